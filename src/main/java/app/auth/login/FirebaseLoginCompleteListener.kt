/*
 * Completion callback for a Firebase anonymous sign-in task. When the task succeeds, it stores the
 * signed-in user's uid in the use case's user preferences under the "user_firebase_token" key.
 */
package app.auth.login

import com.lorvonex.core.domain.FirebaseAnonymousLoginUseCase
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult

/**
 * The constructor is private, so action always matches the target's type: 0 for the use case.
 */
class FirebaseLoginCompleteListener private constructor(@JvmField val action: Int, @JvmField val target: Any)  : OnCompleteListener<AuthResult> {

    constructor(target: FirebaseAnonymousLoginUseCase) : this(0, target)

    override fun onComplete(task: Task<AuthResult>) {
        when (action) {
            0 -> {
                val useCase = target as FirebaseAnonymousLoginUseCase
                // A failed task returns here, so nothing is written and any previously stored
                // token stays as it was.
                if (!task.isSuccessful) return
                val user = (task.result as AuthResult).user
                val firebaseUserToken = user?.uid as String
                useCase.prefRepo.userPref.preferences.putString("user_firebase_token", firebaseUserToken)
            }
        }
    }
}
