/*
 * Loads the patient's programs from the repository, keeps them in memory and publishes them to the
 * screen grouped by user type. A load runs once when the view model is created and again on each
 * loadPrograms call. Both loads launch in viewModelScope with ManagePspExceptionHandler and then
 * call filterPrograms. filterPrograms reads only the cached list, so switching user type needs no
 * new request. Any value posted to errorLiveData replaces the state with Failed.
 */
package com.lorvonex.se7etak.psp.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.programs.state.ProgramListState
import app.psp.errorhandlers.ManagePspExceptionHandler
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.se7etak.psp.domain.model.ProgramModel
import com.lorvonex.se7etak.psp.domain.repository.PSPRepo
import com.lorvonex.se7etak.psp.domain.repository.getCurrentPrograms
import com.lorvonex.se7etak.psp.domain.util.UserType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ManagePspViewModel(
    private val repository: PSPRepo
) : BaseViewModel() {

    private val _state = MutableLiveData<ProgramListState>()
    val state: LiveData<ProgramListState> = _state

    private var programs = listOf<ProgramModel>()
    var userType = UserType.PATIENT

    init {
        // Idle is set synchronously, so observers have a value before the first load finishes.
        _state.value = ProgramListState.Idle.INSTANCE

        viewModelScope.launch(ManagePspExceptionHandler(CoroutineExceptionHandler, this)) {
            // The cache must be assigned before filtering, because filterPrograms reads only the
            // programs field.
            programs = getAllPrograms()
            filterPrograms(userType)
        }

        // A null error falls back to the fixed message.
        errorLiveData.observeForever { errorResponse ->
            _state.value = ProgramListState.Failed(errorResponse?.toString() ?: "Default error")
        }
    }

    /** Loads again (the screen's reload), then shows the current user type. */
    fun loadPrograms() = viewModelScope.launch(ManagePspExceptionHandler(CoroutineExceptionHandler, this)) {
        programs = getAllPrograms()
        filterPrograms(userType)
    }

    private suspend fun getAllPrograms(): List<ProgramModel> {
        val statusIds = listOf(1, 2)
        var idsString = ""
        // For the ids 1 and 2, the loop builds "1,2,", and removing the suffix leaves "1,2".
        statusIds.forEach { id -> idsString += "$id," }
        idsString = idsString.removeSuffix(",")
        // Create proper array format for the query
        val statusIdsParam = "[$idsString]"

        val filters = hashMapOf<String, Any>(
            "patientSubscriptionTypeIds" to statusIdsParam
        )

        val response = repository.getCurrentPrograms(filters)
        // A null data or null programs value throws inside the launched coroutine, so nothing is
        // cached or filtered.
        return response.data?.programs!!
    }

    /**
     * Example: a program whose typeId equals type.code and whose statusId is 4 lands only in
     * archived. A status outside 1 to 6 stays in filtered but appears in no group.
     */
    fun filterPrograms(type: UserType) {
        val filtered = programs.filter {
            it.subscription!!.typeId == type.code
        }

        val activePrograms = filtered.filter {
            it.subscription!!.statusId == 1
        }

        val pendingPrograms = filtered.filter {
            it.subscription!!.statusId == 2
        }

        val archivedPrograms = filtered.filter {
            it.subscription!!.statusId in listOf(
                3,
                4,
                5,
                6
            )
        }

        // Emptiness is taken from the type-filtered list, not from the three groups.
        val isEmpty = filtered.isEmpty()

        _state.value = ProgramListState.Loaded(
            type,
            activePrograms,
            pendingPrograms,
            archivedPrograms,
            isEmpty
        )
    }
}
