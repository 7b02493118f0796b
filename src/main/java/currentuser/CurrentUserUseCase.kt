package currentuser

import app.session.UserSession
import com.lorvonex.core.shared_pref.model.UserModel

/**
 * The signed-in user saved in the session, or null for a guest.
 */
class CurrentUserUseCase(val userSession: UserSession) {
    operator fun invoke(): UserModel? = userSession.getUserModel()

    fun getCurrentUser(): UserModel? = invoke()
}
