package com.lorvonex.core.domain

import com.lorvonex.core.repo.PrefRepo
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import app.auth.login.FirebaseLoginCompleteListener

class FirebaseAnonymousLoginUseCase constructor(val prefRepo: PrefRepo) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            val auth=FirebaseAuth.getInstance()
            // The listener is built with this use case and attached before awaiting, so it runs
            // whether sign-in succeeds or fails.
            val task = auth.signInAnonymously().addOnCompleteListener(
                FirebaseLoginCompleteListener(
                    this@FirebaseAnonymousLoginUseCase
                )
            )
            // Suspends until the sign-in task completes; rethrows its failure or cancellation
            task.await()
        }
    }
}
