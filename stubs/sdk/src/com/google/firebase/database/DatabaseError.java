// Stand-in for DatabaseError of com.google.firebase:firebase-database, which no registry here
// serves. The app only receives it in onCancelled; the in-process database never cancels a listener.
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
