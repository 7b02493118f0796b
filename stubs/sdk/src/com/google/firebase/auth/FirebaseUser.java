// Stand-in for FirebaseUser of com.google.firebase:firebase-auth, which no registry here serves.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public abstract class FirebaseUser {
    @NonNull
    public abstract String getUid();
}
