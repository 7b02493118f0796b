/*
 * Manages a form for adding, editing and deleting a vital record. Screen actions go through
 * dispatchAction to handleAction, which turns each AddVitalAction into a flow of AddVitalUpdate
 * values for the MVIBaseViewModel base class. Two actions only recompute whether the button is
 * enabled, by comparing or validating currentDetails against originalDetails. The other three call
 * a use case: they emit a loading update first, then a success update or an error event. Both
 * detail fields are shared mutable state read when an action runs, so they must hold the form's
 * values before dispatching.
 */
package com.lorvonex.se7etak.emr.vital.presentation.addvital

import com.lorvonex.core.utils.ValidationUtil
import state.CommonViewState
import com.lorvonex.core_mvi.presentation.viewmodel.MVIBaseViewModel
import com.lorvonex.se7etak.emr.vital.domain.model.Vital
import com.lorvonex.se7etak.emr.vital.presentation.quadevel.QuadeVel
import converter.CalendarSelector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import app.result.Resource
import usecase.AddVitalUseCase
import providers.VitalsDeleter as DeleteVitalUseCase
import usecase.EditVitalUseCase
import app.emr.presentation.VitalViewState

class AddEditVitalViewModel(
    private val addVitalUseCase: AddVitalUseCase,
    private val editVitalUseCase: EditVitalUseCase,
    private val deleteVitalUseCase: DeleteVitalUseCase
) : MVIBaseViewModel<AddVitalAction, AddVitalUpdate, VitalViewState>() {

    /**
     * Holds the values the form currently shows. The edit and delete paths read its id and convert
     * it with CalendarSelector.toVital, and both button checks read its fields.
     */
    var currentDetails: QuadeVel = QuadeVel()
    /**
     * Baseline for change detection: the save check compares all ten fields against it, and the
     * submit check compares the smoker and alcoholic flags against it.
     */
    var originalDetails: QuadeVel = QuadeVel()

    override fun initialState(): VitalViewState = VitalViewState()

    /** The form's state, as the screen collects it. */
    val vitalViewState get() = state

    fun dispatchAction(action: AddVitalAction) = executeAction(action)

    /**
     * Each call builds a new cold flow. The when covers five cases: BackAction runs the delete
     * path and DismissAction runs the edit path.
     */
    override fun handleAction(action: AddVitalAction): Flow<AddVitalUpdate> = flow {
        when (action) {
            is AddVitalAction.AddVital -> handleAddVital(this, action.vital)
            is AddVitalAction.BackAction -> handleDeleteVital(this)
            is AddVitalAction.DismissAction -> handleEditVital(this)
            is AddVitalAction.SaveAction -> {
                // Pairs each form field with its baseline. For example, heartRate "80" against
                // "72" makes hasChange true, while a form whose ten pairs are all equal emits
                // false.
                currentDetails.let { detail ->
                    originalDetails.let { originalDetail ->
                        val hasChange = listOf(
                            detail.bloodPressure to originalDetail.bloodPressure,
                            detail.heartRate to originalDetail.heartRate,
                            detail.temperature to originalDetail.temperature,
                            detail.randomBloodSugar to originalDetail.randomBloodSugar,
                            detail.respiratoryRate to originalDetail.respiratoryRate,
                            detail.height to originalDetail.height,
                            detail.weight to originalDetail.weight,
                            detail.oxygenSaturation to originalDetail.oxygenSaturation,
                            detail.isSmoker to originalDetail.isSmoker,
                            detail.isAlcoholic to originalDetail.isAlcoholic
                        ).any { it.first != it.second }
                        emit(AddVitalUpdate.SetButtonValidationUpdate(hasChange))
                    }
                }
            }
            is AddVitalAction.SubmitAction -> {
                // FREE is passed for all eight text fields, so each one is checked by the same
                // rule.
                val validationType = ValidationUtil.ValidationType.FREE
                currentDetails.let { detail ->
                    originalDetails.let { originalDetail ->
                        // The fields are only validated when something was entered or a flag changed
                        val nothingEntered =
                            detail.bloodPressure.isNullOrEmpty() && detail.heartRate.isNullOrEmpty() && detail.temperature.isNullOrEmpty()
                                    && detail.respiratoryRate.isNullOrEmpty() && detail.height.isNullOrEmpty()
                                    && detail.weight.isNullOrEmpty() && detail.oxygenSaturation.isNullOrEmpty()
                                    && detail.randomBloodSugar.isNullOrEmpty()
                                    && detail.isSmoker == originalDetail.isSmoker
                                    && detail.isAlcoholic == originalDetail.isAlcoholic
                        // Example: with every text field empty but isSmoker toggled,
                        // nothingEntered is false, so eight empty strings are validated and the
                        // button follows their result.
                        if (!nothingEntered) {
                            // any { !it.first }.not() is true only when every result's first
                            // component is true. A null field reaches validate as empty text.
                            val isValid = listOf(
                                ValidationUtil.validate(detail.bloodPressure.orEmpty(), validationType),
                                ValidationUtil.validate(detail.heartRate.orEmpty(), validationType),
                                ValidationUtil.validate(detail.temperature.orEmpty(), validationType),
                                ValidationUtil.validate(detail.respiratoryRate.orEmpty(), validationType),
                                ValidationUtil.validate(detail.height.orEmpty(), validationType),
                                ValidationUtil.validate(detail.weight.orEmpty(), validationType),
                                ValidationUtil.validate(detail.oxygenSaturation.orEmpty(), validationType),
                                ValidationUtil.validate(detail.randomBloodSugar.orEmpty(), validationType)
                            ).any { !it.first }.not()
                            emit(AddVitalUpdate.SetButtonValidationUpdate(isValid))
                        } else {
                            // An empty form with both flags unchanged keeps the button disabled.
                            emit(AddVitalUpdate.SetButtonValidationUpdate(false))
                        }
                    }
                }
            }
        }
    }

    /**
     * Emits a loading state, then edits the record identified by currentDetails.id on the IO
     * dispatcher. When id is null no call is made, the response is null, and only the loading
     * update is emitted.
     */
    private suspend fun handleEditVital(flowCollector: FlowCollector<AddVitalUpdate>) {
        flowCollector.emit(
            AddVitalUpdate.ShowEditVitalUpdate(
                CommonViewState(isLoading = true)))
        // Captured once, so the id and the converted vital come from the same object even if
        // currentDetails is reassigned while the call suspends.
        val currentQuadeVel = currentDetails

        val editVitalResponse = currentQuadeVel.id?.let { vitalId ->
            val vital = CalendarSelector.toVital(currentQuadeVel)
            withContext(Dispatchers.IO) {
                editVitalUseCase.editVital(vitalId, vital)
            }
        }
        when (editVitalResponse) {
            is Resource.SuccessResult -> {
                flowCollector.emit(AddVitalUpdate.ShowEditVitalUpdate(
                    CommonViewState(
                        data = editVitalResponse.value,
                        isSuccess = true
                    )
                ))
            }
            is Resource.ErrorResult -> {
                // Errors are sent as a one-off event through the base class rather than as a state
                // update; a null error emits nothing.
                editVitalResponse.error?.let { emitEvent(it) }
            }
            else -> Unit
        }
    }

    /**
     * Follows the same steps as the edit path but calls deleteVital without switching dispatcher.
     * A null id likewise leaves only the loading update.
     */
    private suspend fun handleDeleteVital(flowCollector: FlowCollector<AddVitalUpdate>) {
        flowCollector.emit(
            AddVitalUpdate.ShowDeleteVitalUpdate(
                CommonViewState(isLoading = true)
            ))
        val currentQuadeVel = currentDetails

        val deleteVitalResponse = currentQuadeVel.id?.let { vitalId ->
            deleteVitalUseCase.deleteVital(vitalId)
        }
        when (deleteVitalResponse) {
            is Resource.SuccessResult -> {
                // The success flag comes from the response body, so a successful call carrying a
                // false flag still emits a state whose isSuccess is false.
                val success = deleteVitalResponse.value.flag
                // The emitted data is built from currentDetails as it stands now, not from the
                // response or the captured currentQuadeVel.
                val vital = CalendarSelector.toVital(currentDetails)
                flowCollector.emit(AddVitalUpdate.ShowDeleteVitalUpdate(
                    CommonViewState(
                        data = vital,
                        isSuccess = success
                    )
                ))
            }
            is Resource.ErrorResult -> deleteVitalResponse.error?.let { emitEvent(it) }
            else -> Unit
        }
    }

    /**
     * Unlike edit and delete, the vital to add arrives with the action rather than from
     * currentDetails. The call always runs, on the IO dispatcher, after the loading update.
     */
    private suspend fun handleAddVital(flowCollector: FlowCollector<AddVitalUpdate>, vital: Vital) {
        flowCollector.emit(
            AddVitalUpdate.ShowAddVitalUpdate(
                CommonViewState(isLoading = true)))
        val vitalResponse = withContext(Dispatchers.IO) {
            addVitalUseCase.addVital(vital)
        }
        when (vitalResponse) {
            is Resource.SuccessResult -> {
                flowCollector.emit(AddVitalUpdate.ShowAddVitalUpdate(
                    CommonViewState(
                        data = vitalResponse.value,
                        isSuccess = true
                    )
                ))
            }
            is Resource.ErrorResult -> vitalResponse.error?.let { emitEvent(it) }
        }
    }
}
