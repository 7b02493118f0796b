// Stand-in for AuthResult of com.google.firebase:firebase-auth, which no registry here serves.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public interface AuthResult {
    @Nullable
    FirebaseUser getUser();
}
