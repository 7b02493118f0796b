package com.lorvonex.core.domain

import com.lorvonex.core.repo.PrefRepo
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CancellationException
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
            // Suspends until the sign-in task completes; rethrows its cancellation. A failure is
            // left to the listener, as thrown here it would crash the app.
            try {
                task.await()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
            }
        }
    }
}
