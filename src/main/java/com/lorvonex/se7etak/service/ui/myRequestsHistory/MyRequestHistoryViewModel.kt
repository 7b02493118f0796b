/*
 * Holds the merged request list and publishes a filtered UiState for one request type at a time.
 * The fragment calls getMyRequests inside a coroutine, stores the result in allRequests and then
 * calls filterRequests. onTabSelected reruns filtering on that stored list without fetching again,
 * so allRequests must already be filled.
 */
package com.lorvonex.se7etak.service.ui.myRequestsHistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.service.model.RequestHistoryResponse
import com.lorvonex.se7etak.service.model.RequestModel
import com.lorvonex.se7etak.service.model.type.RequestTabLayoutType
import com.lorvonex.se7etak.service.repo.RequestRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyRequestHistoryViewModel(
    val serviceRepository: RequestRepository
) : BaseViewModel() {
    lateinit var requestType: RequestType
    val uiState: MutableLiveData<UiState> = MutableLiveData()
    val uiStateLiveData: LiveData<UiState> get() = uiState
    var allRequests: List<RequestModel> = emptyList()

    init {
        // observeForever takes no lifecycle owner, so RequestsObserver keeps receiving events
        // until it is removed.
        eventsLiveData().observeForever(RequestsObserver(this))

    }

    suspend fun getMyRequests(): List<RequestModel> {
        val requestHistoryResponse: BaseResponse<RequestHistoryResponse?> =
            withContext(Dispatchers.IO) { serviceRepository.getRequests() }
        val responseData = requestHistoryResponse.data
        if (responseData == null) {
            return emptyList()
        }
        // The approvals list itself collects the other request kinds.
        val allRequests = responseData.approvals as ArrayList<RequestModel>
        allRequests.addAll(responseData.reimbursements as ArrayList<RequestModel>)
        // Only prescriptions are tagged here, with typeId 3; approvals and reimbursements keep the
        // typeId they arrived with.
        responseData.prescriptions?.forEach { item -> item.typeId = 3 }
        allRequests.addAll(responseData.prescriptions as ArrayList<RequestModel>)

        return allRequests


    }

    fun filterRequests(requestType: RequestType) {
        val filteredRequests = allRequests.filter { it.typeId == requestType.code }

        // Every filtered item shares requestType.code, so at most one of these lists is non-empty;
        // for example, a type whose code is 2 fills only reimbursementRequests.
        val approvalRequests = filteredRequests.filter { it.typeId == 1 }
        val reimbursementRequests = filteredRequests.filter { it.typeId == 2 }
        val prescriptionRequests = filteredRequests.filter { it.typeId == 3 }
        val isEmpty = filteredRequests.isEmpty()
        // Setting value must happen on the main thread; this is reached from viewModelScope, which
        // runs on the main dispatcher.
        uiState.value = UiState.Data(
            requestType,
            approvalRequests,
            reimbursementRequests,
            prescriptionRequests,
            isEmpty
        )
    }


    fun onTabSelected(index: Int?) {
        // A null or unknown index returns without changing uiState.
        val selectedRequestType: RequestType = when (index) {
            RequestTabLayoutType.APPROVALS.index -> RequestType.APPROVALS
            RequestTabLayoutType.REIMBURSEMENT.index -> RequestType.REIMBURSEMENT
            RequestTabLayoutType.PRESCRIPTION.index -> RequestType.PRESCRIPTION
            else -> return
        }
        filterRequests(selectedRequestType)
    }
}
