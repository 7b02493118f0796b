package logout

import com.lorvonex.se7etak.profile.data.repo.onLogOut
import repo.UserRepoImpl

/**
 * Logs the user out on the backend (the profile, staff-id and home screens).
 */
class UserLogOutUseCase(val repository: UserRepoImpl) {
    suspend fun fetchData() = onLogOut(repository)
}
