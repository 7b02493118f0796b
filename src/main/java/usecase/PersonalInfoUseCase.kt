package usecase

/**
 * The personal-info screen's update, blood-type and marital-status use cases, which its view model
 * takes under this one type: the update one holds the repository, the other two the labels their
 * enum lists (getEnumNames).
 */
class PersonalInfoUseCase(val repository: Any? = null, private val enumNames: List<String> = emptyList()) {
    fun getEnumNames(): List<String> = enumNames
}
