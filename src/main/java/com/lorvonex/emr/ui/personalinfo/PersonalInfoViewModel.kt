/*
 * Loads and saves the user's personal health profile through UserRepo, running each call in a
 * coroutine on viewModelScope and posting the ApiResponse into LiveData. Both calls launch with
 * PersonalInfoExceptionHandler, so an exception thrown by the repository goes to the base view
 * model's handleError instead of the LiveData.
 */
package com.lorvonex.emr.ui.personalinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.emr.model.PersonalInfo
import com.lorvonex.emr.repo.UserRepo
import com.lorvonex.network.data.model.ApiResponse
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class PersonalInfoViewModel(val userRepo: UserRepo) : BaseViewModel() {

    fun getPersonalInfo(): LiveData<ApiResponse<PersonalInfo>> {

        // A new LiveData is made on each call, so each caller observes only its own request.
        val data = MutableLiveData<ApiResponse<PersonalInfo>>()

        // If the repository call throws, the handler takes the exception and this LiveData never
        // gets a value.
        viewModelScope.launch(PersonalInfoExceptionHandler(this)) {
            val response = userRepo.getPersonalInfo()

            data.postValue(response)
        }

        // Returned before the coroutine finishes, so observers see nothing until postValue runs.
        return data

    }

    // Hands uncaught coroutine failures to the base view model's error handling.
    class PersonalInfoExceptionHandler(private val model: PersonalInfoViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.handleError(exception)
        }

    }

    /**
     * The caller owns and passes in the LiveData, so one observer can receive the results of
     * repeated updates.
     */
    fun updatePersonalInfo(
        height: Double,
        weight: Double,
        bloodType: String,
        smoker: Boolean,
        alcohol: Boolean,
        maritalStatus: Int,
        data: MutableLiveData<ApiResponse<*>>
    ) {

        viewModelScope.launch(PersonalInfoExceptionHandler(this)) {
            // The keys are the field names passed to updatePersonalInfo; the values keep their
            // Kotlin types in an Any map.
            val params = hashMapOf<String, Any>(
                "height" to height,
                "weight" to weight,
                "bloodType" to bloodType,
                "smoker" to smoker,
                "alcohol" to alcohol,
                "maritalStatus" to maritalStatus
            )

            val response = userRepo.updatePersonalInfo(params)

            data.postValue(response)
        }

    }

}
