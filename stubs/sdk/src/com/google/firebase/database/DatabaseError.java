// Stand-in for DatabaseError of com.google.firebase:firebase-database, which no registry here
// serves. The app only receives it in onCancelled; the in-process database never cancels a listener.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
