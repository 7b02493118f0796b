package user

/**
 * Reaches the settings repository that holds the user's answers.
 */
class GetUserUseCase(val settingsRepository: Any)
