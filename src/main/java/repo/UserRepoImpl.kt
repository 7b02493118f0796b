package repo

import remote.UserRemoteDataSourceImpl

/**
 * The user's account repository; onLogOut (profile/data/repo) runs the logout on it.
 */
class UserRepoImpl(val remoteDataSource: UserRemoteDataSourceImpl)
