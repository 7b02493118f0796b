package disclosure

/**
 * Stores the user's answer to the prominent-disclosure notice through its repository.
 */
class SetProminentDisclosureUseCase(val repository: Any)
