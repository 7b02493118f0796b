package store

import app.session.UserSession
import com.lorvonex.core.shared_pref.model.UserModel

/**
 * Persists the user model, with the token pair a refresh just returned, in the session's encrypted
 * preferences.
 */
object SessionSaver {
    fun save(session: UserSession, model: UserModel?) {
        session.userModel = model
    }
}
