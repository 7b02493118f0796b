/*
 * Decides whether a service request may go ahead based on the stored user's email. A card click
 * either asks for login, passes the request type straight on, or stores an email form state and
 * raises emailError. validateEmailClicked then sends the stored email to the repository. On
 * success it saves the email on the user, clears the form state and emits the request type that
 * updateState stored earlier.
 */
package com.lorvonex.se7etak.service.ui.validate_email

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import app.modules.main.service.repo.RequestRepository
import app.modules.main.service.ui.validateemail.EmailFormState
import com.lorvonex.se7etak.service.ui.myRequestsHistory.RequestType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ValidateEmailViewModel(private val serviceRepository: RequestRepository) : BaseViewModel() {

    /**
     * Set to the request type once it may proceed: directly for PRESCRIPTION or an already valid
     * email, or after validation succeeds.
     */
    val requestTypeData = MutableLiveData<RequestType?>(null)
    val requestType: LiveData<RequestType?>
        get() = requestTypeData

    val loginRequired = MutableLiveData<Boolean?>(null)

    val emailError = MutableLiveData<Boolean?>(null)
    val emailErrorData: LiveData<Boolean?>
        get() = emailError

    private val formState = MutableLiveData<EmailFormState?>(null)
    val formStateData: LiveData<EmailFormState?>
        get() = formState

    fun updateState(
        emailFormState: EmailFormState,
        emailValue: String? = null,
        requestTypeValue: RequestType? = null,
        isEmailError: Boolean = false
    ) {
        val oldState = formStateData.value

        // apply changes the passed state object itself, and a null argument keeps the old field
        // value, so a field can't be cleared here. For example, old email E with type A, then
        // updateState(Valid, requestTypeValue = B), gives email E with type B.
        val newState = emailFormState
            .apply {
                email = emailValue ?: oldState?.email
                requestType = requestTypeValue ?: oldState?.requestType
            }

        formState.value = newState
    }

    fun tpaServiceCardClicked(requestType: RequestType) {
        // Exceptions thrown in this coroutine, including those from the preference calls, reach
        // handleError through ExceptionHandler.
        viewModelScope.launch(ExceptionHandler(this)) {

            if (getPrefRepo().isLoggedIn()) {

                // PRESCRIPTION skips the email check entirely.
                if (requestType == RequestType.PRESCRIPTION) {
                    requestTypeData.postValue(requestType)
                } else {

                    val user = getPrefRepo().userPrefs.getUser()
                    // With no stored user nothing is emitted.
                    user ?: return@launch

                    if (user.email.isNullOrBlank()) {
                        updateState(EmailFormState.MissingEmail, requestTypeValue = requestType)
                        emailError.value = true
                    } else {
                        if (user.isValidEmail) {
                            updateState(EmailFormState.Valid, requestTypeValue = requestType)
                            // This is the requestType just passed in, since the non-null argument
                            // replaced the old one.
                            requestTypeData.postValue(formStateData.value?.requestType)
                        } else {
                            updateState(EmailFormState.Invalid, user.email, requestType, isEmailError = true)
                            emailError.value = true
                        }
                    }
                }

            } else {
                loginRequired.value = true
            }

        }
    }

    fun validateEmailClicked() {
        viewModelScope.launch {

            // A null email leaves params empty rather than holding a null value.
            val params = hashMapOf<String, String?>(
                "Email" to formStateData.value?.email
            )
                .filterValues { it != null }
                .mapValues { it.value!! }

            val response = withContext(Dispatchers.IO) {
                serviceRepository.validateUserEmail(params as HashMap<String,String>)
            }

            // A response without data changes nothing.
            if (response.data != null) {
                getPrefRepo().userPrefs.getUser()?.isValidEmail = true
                getPrefRepo().userPrefs.getUser()?.apply {
                    email = formStateData.value?.email
                    getPrefRepo().userPrefs.saveUser(this)
                }

                formState.postValue(null)
                emailError.value = false
                // The posted null is applied later, so this still reads the submitted state's
                // request type; the direct assignment below clears it.
                requestTypeData.postValue(formStateData.value?.requestType)
                formState.value = null

            }

        }
    }

    /**
     * Sends uncaught coroutine exceptions to the view model's handleError; its key is the
     * CoroutineExceptionHandler companion, which is how coroutines find it as the handler.
     */
    class ExceptionHandler(private val viewModel: ValidateEmailViewModel) :
        CoroutineExceptionHandler {

        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.handleError(exception)
        }

    }
}
