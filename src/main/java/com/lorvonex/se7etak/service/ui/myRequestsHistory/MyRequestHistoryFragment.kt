/*
 * Shows the user's request history for one request type. initViewModel maps the tab navigation
 * argument to the view model's requestType. When the network is connected, setupData fetches all
 * requests and asks the view model to filter them. An observer registered in onViewCreated renders
 * the resulting UiState, and chip changes go through CheckedChangeListener. showUserRequests
 * installs a RecyclerView adapter whose clicks open the details screen chosen by the current
 * state's request type. Without connectivity the empty banner is shown and its button gets a retry
 * listener instead.
 */
package com.lorvonex.se7etak.service.ui.myRequestsHistory

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.databinding.EmptyBannerBinding
import com.lorvonex.se7etak.databinding.MyRequestHistoryBinding
import com.lorvonex.se7etak.service.model.RequestModel
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class MyRequestHistoryFragment :
    BaseFragment2<MyRequestHistoryBinding, MyRequestHistoryViewModel>() {

    private val navArgs: MyRequestHistoryFragmentArgs by navArgs()
    lateinit var adapter: RequestHistoryAdapter

    companion object {
        const val DEFAULT_TAB = 0
    }

    // Binds the views by hand; a missing view is reported by its resource name.
    override fun inflateBinding(): MyRequestHistoryBinding {
        val root = layoutInflater.inflate(R.layout.my_request_history_fragment, null, false)
        // missingId always holds the root-level id about to be looked up, so whichever lookup
        // returns null is the one named in the exception; for example, if request_history_rv is
        // absent, missingId equals R.id.request_history_rv when the throw after the nested block
        // runs.
        var missingId = R.id.contentContainer
        val contentContainer: ConstraintLayout? = root.findViewById(R.id.contentContainer)
        if (contentContainer != null) {
            missingId = R.id.empty_banner_info
            val emptyBannerView: View? = root.findViewById(R.id.empty_banner_info)
            if (emptyBannerView != null) {
                // Banner ids are tracked separately because they are looked up inside
                // emptyBannerView and reported through its resources by the second throw.
                var bannerMissingId = R.id.btn_add_request
                val btnAddRequest: Button? = emptyBannerView.findViewById(R.id.btn_add_request)
                if (btnAddRequest != null) {
                    bannerMissingId = R.id.iv_empty_state
                    val ivEmptyState: ImageView? = emptyBannerView.findViewById(R.id.iv_empty_state)
                    if (ivEmptyState != null) {
                        // The banner root is a LinearLayout and is passed twice to
                        // EmptyBannerBinding, once as its root and once as a named view.
                        val bannerRoot = emptyBannerView as LinearLayout
                        bannerMissingId = R.id.tv_empty_state_subtitle
                        val tvEmptyStateSubtitle: TextView? =
                            emptyBannerView.findViewById(R.id.tv_empty_state_subtitle)
                        if (tvEmptyStateSubtitle != null) {
                            bannerMissingId = R.id.tv_empty_state_title
                            val tvEmptyStateTitle: TextView? =
                                emptyBannerView.findViewById(R.id.tv_empty_state_title)
                            if (tvEmptyStateTitle != null) {
                                val emptyBannerInfo = EmptyBannerBinding(
                                    bannerRoot,
                                    btnAddRequest,
                                    ivEmptyState,
                                    bannerRoot,
                                    tvEmptyStateSubtitle,
                                    tvEmptyStateTitle
                                )
                                missingId = R.id.request_history_rv
                                val requestHistoryRv: RecyclerView? = root.findViewById(R.id.request_history_rv)
                                if (requestHistoryRv != null) {
                                    missingId = R.id.txt_chip
                                    val txtChip: Chip? = root.findViewById(R.id.txt_chip)
                                    if (txtChip != null) {
                                        missingId = R.id.txt_chip2
                                        val txtChip2: Chip? = root.findViewById(R.id.txt_chip2)
                                        if (txtChip2 != null) {
                                            missingId = R.id.txt_chip3
                                            val txtChip3: Chip? = root.findViewById(R.id.txt_chip3)
                                            if (txtChip3 != null) {
                                                missingId = R.id.view_chips
                                                val viewChips: ChipGroup? = root.findViewById(R.id.view_chips)
                                                if (viewChips != null) {
                                                    // Reached only when every view above was found; the
                                                    // root is cast to LinearLayout, so a different root
                                                    // type throws ClassCastException rather than
                                                    // NullPointerException.
                                                    return MyRequestHistoryBinding(
                                                        root as LinearLayout,
                                                        contentContainer,
                                                        emptyBannerInfo,
                                                        requestHistoryRv,
                                                        txtChip,
                                                        txtChip2,
                                                        txtChip3,
                                                        viewChips
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached when a root-level view looked up after the banner is
                                // missing.
                                throw NullPointerException(
                                    "Missing required view with ID: " + root.resources.getResourceName(missingId)
                                )
                            }
                        }
                    }
                }
                // Reached when one of the four views inside the banner is missing.
                throw NullPointerException(
                    "Missing required view with ID: " + emptyBannerView.resources.getResourceName(bannerMissingId)
                )
            }
        }
        // Reached when contentContainer or the empty banner itself is missing.
        throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(missingId)
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The chip is checked before the chip listener is attached below, so this preselection
        // does not trigger CheckedChangeListener.
        if (navArgs.tab == 3)
            binding.txtChip.isChecked = true
        // Tying the observer to viewLifecycleOwner stops updates once the fragment's view is
        // destroyed.
        viewModel.uiStateLiveData.observe(
            viewLifecycleOwner, UiStateObserver(this)
        )
        binding.viewChips.setOnCheckedChangeListener(CheckedChangeListener(this))
    }


    override fun initViewModel() {
        viewModel = ViewModelProvider(this)[MyRequestHistoryViewModel::class.java]
        // Tabs 1, 2 and 3 map to approvals, reimbursement and prescription; any other tab,
        // including DEFAULT_TAB 0, returns before requestType is assigned.
        val requestType = when (navArgs.tab) {
            1 -> RequestType.APPROVALS
            2 -> RequestType.REIMBURSEMENT
            3 -> RequestType.PRESCRIPTION
            else -> return
        }
        viewModel.requestType = requestType
    }


    override fun setupData() {
        // The callback is bound to the view lifecycle, so it is removed along with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, BackPressedCallback(this)
        )

        if (viewModel.networkManager().connectivity.isConnected()) {
            // Loading is set before the coroutine starts so the observer can show progress while
            // the request runs.
            viewModel.uiState.value = UiState.Loading
            // Exceptions thrown inside the block are passed to RequestsExceptionHandler, which is
            // built with the view model.
            viewModel.viewModelScope.launch(
                RequestsExceptionHandler(CoroutineExceptionHandler.Key, viewModel)
            ) {
                // allRequests must be stored before filterRequests runs, because filtering reads
                // that field rather than taking the list as an argument.
                viewModel.allRequests = viewModel.getMyRequests()
                viewModel.filterRequests(viewModel.requestType)
            }

        } else {
            // Offline, no request is made; the empty banner is shown and its add button is reused
            // as a retry.
            binding.emptyBannerInfo.root.visibility = View.VISIBLE
            binding.emptyBannerInfo.btnAddRequest.setOnClickListener(
                RetryClickListener(this)
            )
        }

    }



    /**
     * Only a non-empty list replaces the adapter; null or empty input leaves whatever the
     * RecyclerView already shows.
     */
    fun showUserRequests(myRequests:List<RequestModel>?){
        val list = myRequests
        if (!list.isNullOrEmpty()) {

            adapter = RequestHistoryAdapter(
            list = list,
            onItemClick = { item: RequestModel ->

                val currentTab = (viewModel.uiStateLiveData.value as? UiState.Data)?.requestType?.code?.toString()



                when((viewModel.uiStateLiveData.value as UiState.Data).requestType.code){
                    // Approval items open the standard details action with type id 1.
                    1 -> {
                            val action = ToRequestDetailsAction(
                                requestId = item.id,
                                typeId =1
                            )
                            findNavController().navigate(action)
                        }
                    // Reimbursement items use the same action with type id 2.
                    2 -> {
                            val action = ToRequestDetailsAction(
                                requestId = item.id,
                                typeId = 2
                            )
                            findNavController().navigate(action)
                        }
                    else -> {
                                // Any other code, such as 3, opens the alternate details action
                                // with the item id and 2.
                                val action =
                                    ToRequestDetailsAltAction(item.id, 2)
                                findNavController().navigate(action)
                            }
            }
          }
            )
            binding.requestHistoryRv.adapter = adapter
        }
    }

}
