/*
 * Holds the lab test catalogue and its selection state for the test screens. On creation it loads
 * test names on the IO dispatcher into testItems and exposes that job so screens can wait for it.
 * Screens flip selected flags directly on those items. setSelectedTest publishes the selected
 * subset through tests, and resetSelectedList returns tests to idle. getAllLabs loads labs on
 * demand into labs, and ErrorHandler routes any failure to postError.
 */
package com.lorvonex.se7etak.emr.medical_tests.presentation.test_lab.view_model

import androidx.lifecycle.viewModelScope
import state.CommonViewState
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.se7etak.emr.medical_tests.domain.model.LabsModel
import com.lorvonex.se7etak.emr.medical_tests.domain.usecase.GarneRelUseCase
import com.lorvonex.se7etak.emr.medical_tests.domain.usecase.DeleteMedicalTestUseCase
import com.lorvonex.se7etak.emr.prescriptions.domain.model.LabsItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import testlab.errors.TestLabExceptionHandler
import com.lorvonex.se7etak.emr.medical_tests.data.repository.getAllLabs
import com.lorvonex.se7etak.emr.medical_tests.data.repository.getTests

class TestLabViewModel(private val loadLabsNames: GarneRelUseCase, private val loadTestsNames: DeleteMedicalTestUseCase) : BaseViewModel() {

    /**
     * Filled once by the init load, and mutated in place by the fragment's adapter through each
     * item's selected flag.
     */
    val testItems = mutableListOf<LabsItem>()
    private val _tests = MutableStateFlow(CommonViewState<List<LabsItem>>(isIdle = true))
    val tests: StateFlow<CommonViewState<List<LabsItem>>> = _tests

    private val _labs = MutableStateFlow(CommonViewState<LabsModel>(isIdle = true))
    val labs: StateFlow<CommonViewState<LabsModel>> = _labs

    /** The load of testItems below; done once the test names are in (or the load failed). */
    val testsLoad: Job

    init {
        // Items are added after withContext returns, on viewModelScope's main dispatcher. If the
        // load fails, the job still ends, so waiting callers resume.
        testsLoad = viewModelScope.launch(TestLabExceptionHandler(CoroutineExceptionHandler, this)) {
            val tests = withContext(Dispatchers.IO) { loadTestsNames.repository.getTests() }
            // A null arName becomes an empty string, and every item starts unselected.
            testItems.addAll(tests.map { LabsItem(it.id, it.name, it.arName ?: "", false) })
        }
    }

    fun getAllLabs() {

        // Keyed by CoroutineExceptionHandler.Key, this element acts as the coroutine's exception
        // handler, so a failed load goes to postError and the emit below is skipped.
        viewModelScope.launch(ErrorHandler(CoroutineExceptionHandler)) {
            val result = withContext(Dispatchers.IO) {
                loadLabsNames.repository.getAllLabs()
            }
            _labs.emit(CommonViewState(isIdle = false, data = result.data))
        }
    }


    fun resetSelectedList() {
        viewModelScope.launch {
            _tests.emit(CommonViewState(isIdle = true))
        }
    }

    fun setSelectedTest() {
        viewModelScope.launch {
            // filter builds a new list, so later toggles do not change which items this emitted
            // list contains.
            val selectedTests = testItems.filter { it.selected }.toMutableList()
            _tests.emit(CommonViewState(isIdle = false, data = selectedTests))
        }
    }


    /**
     * Declared inner so handleException can reach postError on the enclosing view model.
     */
    inner class ErrorHandler(key: CoroutineContext.Key<CoroutineExceptionHandler>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            postError(exception)
        }

    }
}
