/*
 * Holds an approvals or reimbursement request form and sends it through the RequestRepository.
 * Each edit goes through updateState, which builds a new state from the given values merged with
 * the previous state, works out whether the form is incomplete and publishes the result on state.
 * Picked files are kept in File fields, while their paths go into the state's name fields.
 * submitRequestClicked turns the files and text into multipart parts and moves the state to
 * Submitted once the repository returns data.
 */
package com.lorvonex.se7etak.service.ui.requestapprovals

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.shared.common.service.repository.RequestRepository
import app.shared.common.service.ui.requests.RequestFormState
import app.shared.common.service.ui.requests.RequestFormState.Draft
import app.shared.common.service.ui.requests.RequestFormState.Submitted
import app.shared.common.service.ui.requests.StateObserver
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.se7etak.service.ui.myRequestsHistory.RequestType
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ApprovalsOrReimbursementRequestViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: RequestRepository,
) : BaseViewModel() {
    /**
     * Starts as an empty Draft, so the first calls to setRequestType and updateState have a
     * previous value to read.
     */
    private val _state = MutableLiveData<RequestFormState>(RequestFormState.Draft())
    val state: LiveData<RequestFormState> = _state

    var firstImage: File? = null
    var secondImage: File? = null
    var cardImage: File? = null
    var receiptFile: File? = null

    /**
     * The first part records the chosen pick action and the second records which slot the picked
     * file fills.
     */
    var pendingAttachment: Pair<PickFileActionType?, AttachmentType?> =
        null to null

    init {
        // An Int stored under "requestTypeId" sets the request type as soon as the view model is
        // created.
        savedStateHandle.get<Int>("requestTypeId")?.let(::setRequestType)

        // The observer is registered with observeForever, so no lifecycle owner removes it.
        events().observeForever(StateObserver(this))
    }

    /**
     * A null argument keeps the field's value from the current state, so each caller passes only
     * the field it changes. Completeness is only worked out while the current state is a Draft,
     * and any update made after Submitted is marked incomplete.
     */
    private fun updateState(
        object_: RequestFormState,
        requestTitle: String? = null,
        firstName: String? = null,
        secondName: String? = null,
        cardName: String? = null,
        additionalNotes: String? = null,
        requestType: RequestType = _state.value?.requestType ?: RequestType.APPROVALS,
    ) {
        val isIncomplete: Boolean
        object_.apply {
            this.requestType = requestType
            this.requestTitle = requestTitle ?: _state.value?.requestTitle
            this.firstName = firstName ?: _state.value?.firstName
            // result is not used
            firstName.isNullOrBlank() && _state.value?.firstName.isNullOrBlank()
            this.secondName = secondName ?: _state.value?.secondName
            this.cardName = cardName ?: _state.value?.cardName
            // result is not used
            cardName.isNullOrBlank() && _state.value?.cardName.isNullOrBlank()
            this.additionalNotes = additionalNotes ?: _state.value?.additionalNotes
            // A field counts as filled when the previous state or the new argument has a non-blank
            // value, and the type checked is the previous state's. For example, an APPROVALS draft
            // with a title and a front image path is complete. The same draft as REIMBURSEMENT
            // also needs a back image path, a card path and a non-null receiptFile.
            isIncomplete = when (_state.value) {
                is Draft -> !(
                    (!_state.value?.requestTitle.isNullOrBlank() || !requestTitle.isNullOrBlank()) &&
                        (!_state.value?.firstName.isNullOrBlank() || !firstName.isNullOrBlank()) &&
                        !(_state.value?.secondName.isNullOrBlank() && secondName.isNullOrBlank() && _state.value?.requestType == RequestType.REIMBURSEMENT) &&
                        !(_state.value?.cardName.isNullOrBlank() && cardName.isNullOrBlank() && _state.value?.requestType == RequestType.REIMBURSEMENT) &&
                        (receiptFile != null || _state.value?.requestType != RequestType.REIMBURSEMENT)
                    )

                else -> true
            }
        }.apply Draft@{
            this@Draft.isIncomplete = isIncomplete

            _state.value = this@Draft
        }
    }

    fun updateAttachment(filePath: String?) {
        // Throws a NullPointerException if no attachment type has been recorded. The path goes
        // into firstName for FRONT, secondName for BACK and cardName for INSURANCE_CARD; any other
        // type leaves the state as it is.
        when (pendingAttachment.second!!) {
            AttachmentType.FRONT ->
                updateState(Draft(), null, filePath, null, null, null)

            AttachmentType.BACK ->
                updateState(Draft(), null, null, filePath, null, null)

            AttachmentType.INSURANCE_CARD ->
                updateState(Draft(), null, null, null, filePath, null)

            else -> Unit
        }
    }

    fun setPickFileAction(pickFileActionType: PickFileActionType) {
        pendingAttachment = pickFileActionType to pendingAttachment.second
    }

    fun setRequestSubject(requestSubject: String) {
        // Skips text that is already stored, so repeated input doesn't publish a new state.
        if (_state.value?.requestTitle == requestSubject) return

        updateState(Draft(), requestSubject, null, null, null, null)
    }

    fun setRequestType(code: Int) {
        // Codes other than 2 fall back to APPROVALS. The current state object is changed in place
        // and no new value is emitted; the default argument of updateState carries the type into
        // the next state.
        _state.value?.requestType = when (code) {
            1 -> RequestType.APPROVALS
            2 -> RequestType.REIMBURSEMENT
            else -> RequestType.APPROVALS
        }
    }

    fun submitRequestClicked() {
        viewModelScope.launch {
            // Both prescription images are sent under the one part name "rxImages", first image
            // before second.
            val rxImages = mutableListOf<MultipartBody.Part>()
            val firstRxImage = firstImage?.let {
                MultipartBody.Part.createFormData(
                    "rxImages",
                    it.name,
                    it.asRequestBody(MultipartBody.FORM)
                )
            }
            val secondRxImage =
                secondImage?.let {
                    MultipartBody.Part.createFormData(
                        "rxImages",
                        it.name,
                        it.asRequestBody(MultipartBody.FORM)
                    )
                }
            val se7etakCard = cardImage?.let {
                MultipartBody.Part.createFormData(
                    "se7etakCard",
                    it.name,
                    it.asRequestBody(MultipartBody.FORM)
                )
            }
            // The receipt is attached only to REIMBURSEMENT requests, even when a file was picked
            // under another type.
            val receipt = receiptFile
                .takeIf { state.value?.requestType == RequestType.REIMBURSEMENT }
                ?.let {
                    MultipartBody.Part.createFormData(
                        "receipt",
                        it.name,
                        it.asRequestBody(MultipartBody.FORM)
                    )
                }
            if (firstImage != null) firstRxImage?.let(rxImages::add)
            if (secondImage != null) secondRxImage?.let(rxImages::add)

            // A null field other than the notes is sent as the text "null", because toString on a
            // null value yields that; missing notes are sent empty.
            val map = hashMapOf(
                "requestTypeId" to state.value?.requestType?.code.toString().toRequestBody(),
                "requestTitle" to state.value?.requestTitle.toString().toRequestBody(),
                "additionalNotes" to (state.value?.additionalNotes ?: "").toRequestBody(),
            )
            val res = repository.submitApprovalOrReimbursementRequest(
                map,
                rxImages,
                se7etakCard,
                receipt
            )
            // When the result has no data, the form stays in its current state.
            if (res.data != null) {
                updateState(Submitted(), null, null, null, null, null)
            }
        }
    }
}
