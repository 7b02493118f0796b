package com.lorvonex.se7etak.emr.ui.medical_tests.presentation.list.view

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.modules.core.ui.pagination.PaginationListener
import app.modules.core.utils.ImageGallery
import app.common.LocalizationManager
import app.modules.main.databinding.FragmentBelteFenBinding
import app.modules.main.features.ui.common.dialogs.EditDeleteBottomSheet
import app.modules.main.features.ui.beltefen.presentation.list.view.GarneRelClickListener
import app.modules.main.features.ui.beltefen.presentation.list.view.BackClickListener
import app.modules.main.features.ui.beltefen.presentation.list.view.EditMedicalTestAction
import app.modules.main.features.ui.beltefen.presentation.list.view.MedicalTestRouteAction
import app.modules.main.features.ui.beltefen.presentation.list.view.BelteFenAdapter
import app.modules.main.features.ui.beltefen.presentation.list.view.RefreshListener
import com.lorvonex.core.base.BaseFragment
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.emr.ui.medical_tests.presentation.list.viewmodel.BelteFenViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A Fragment that displays a list of medical tests.
 *
 * It handles UI setup, data display, user interactions (click, refresh, pagination),
 * and observes state changes from the [BelteFenViewModel].
 */
@AndroidEntryPoint
class BelteFenFragment :
    BaseFragment<BelteFenViewModel, FragmentBelteFenBinding>() {

    // Reference to the edit/delete bottom sheet
    lateinit var editDeleteBottomSheet: EditDeleteBottomSheet

    override fun initViewModel() {
        // Scoped to the activity rather than this fragment, so the same ViewModel instance and its
        // loaded list survive fragment recreation and are shared with other fragments of the
        // activity.
        viewModel = ViewModelProvider(requireActivity())[BelteFenViewModel::class.java]
    }

    override fun inflateBinding(): FragmentBelteFenBinding {
        return FragmentBelteFenBinding.inflate(layoutInflater)
    }

    lateinit var adapter: BelteFenAdapter

    /**
     * Initializes the views, sets up the RecyclerView and its adapter,
     * configures listeners, and starts observing the state flow from the ViewModel.
     */
    override fun setUpViews() {

        // The adapter takes lambdas for editing, viewing, showing the attachments
        // and showing the options of a medical test.
        adapter = BelteFenAdapter (
            { medicalTest, index ->
                // Navigate to the edit screen for the given medical test.
                val action = EditMedicalTestAction(medicalTest, index)
                // Navigation only runs while the edit action is reachable from the current
                // destination, so a quick double tap does not navigate twice.
                val navController = findNavController()
                if (navController.currentDestination?.getAction(action.actionId) != null) {
                    navController.navigate(action)
                }
            },
            { medicalTest ->
                // Navigate to the screen of the selected medical test by route and id.
                val action = MedicalTestRouteAction(
                    "Medical test",
                    medicalTest.id
                )
                findNavController().navigate(action)
            },
            { medicalTest ->
                // Show the test's attachments.
                if (medicalTest.attachmentUrls != null) {
                    // With no attachment list, nothing is shown and the loading indicator is never
                    // touched.
                    showLoading()
                    ImageGallery.show(medicalTest.attachmentUrls.map { it.url!! })
                    hideLoading()
                }
            },
            { medicalTest, index ->
                // Show an "Edit/Delete" bottom sheet dialog.
                editDeleteBottomSheet = EditDeleteBottomSheet(
                    onEditClicked = {
                        // On edit: Navigate to the edit screen, passing the test's data.
                        val action = EditMedicalTestAction(medicalTest, index)
                        findNavController().navigate(action)
                    },
                    onDeleteClicked = {
                        // On delete: Delete the test at this index through the ViewModel.
                        viewModel.deleteMedicalTest(index)
                    }
                )
                if (!editDeleteBottomSheet.isAdded) {
                    // Show the bottom sheet only if the activity context is available.
                    activity?.let { parentActivity ->
                        editDeleteBottomSheet.show(
                            parentActivity.supportFragmentManager,
                            editDeleteBottomSheet.tag
                        )
                    }
                }
            }
        )

        binding.apply {
            // Set up the header
            header.backButton.visibility = View.VISIBLE
            header.title.text = LocalizationManager.instance.getString(R.string.medical_Tests)
            header.backButton.setOnClickListener(BackClickListener(this@BelteFenFragment))

            // Set up the RecyclerView and pagination
            recyclerMedicalTest.also {
                // Pages are numbered from 1, matching the initial fetch below. The first lambda
                // reports true while the current state is not loaded, and the second receives the
                // page number to request.
                PaginationListener(it,
                    {
                        // Tells the listener whether a page is still being loaded.
                        val state = viewModel.mutableState.value
                        // Reads the current value directly instead of waiting for the collected
                        // state, so the check reflects the latest emission at scroll time.
                        !state.isLoaded()
                    },
                    {
                        // When the user scrolls to the bottom, new items are loaded.
                        viewModel.fetchBelteFen(it)
                    }
                )
            }

            // Set up FAB
            fabGarneRel.setOnClickListener(
                GarneRelClickListener(
                    this@BelteFenFragment
                )
            )

            // Observe state from ViewModel.
            viewModel.state.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.CREATED
            ).onEach { state ->
                if (state.isLoading) {
                    // When loading, show the progress indicator from the base class.
                    showLoading()
                } else {
                    // When not loading, hide the progress indicator.
                    hideLoading()
                    val error = state.error
                    // Errors are only forwarded once loading has finished, and an error does not
                    // stop any data in the same state from being shown.
                    if (error != null) viewModel.onError(error)
                    val data = state.data
                    // A state with null data leaves the previous list and its visibility
                    // untouched.
                    if (data != null) {
                        // On successful data load, update the UI with the new data.

                        binding.emptyState.root.isVisible = data.isEmpty()
                        // Exactly one of the empty state and the list is visible. An empty list
                        // shows only the empty state.
                        binding.recyclerMedicalTest.isVisible = data.isNotEmpty()

                        adapter.update(data)
                        // Assigning after the update means the first non-null data attaches the
                        // adapter. Later emissions reassign the same instance.
                        binding.recyclerMedicalTest.adapter = adapter
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // Set up SwipeRefreshLayout to refresh the list.
            swipeRefresh.setOnRefreshListener(
                RefreshListener(this@BelteFenFragment)
            )
        }

        // Trigger the initial data load.
        viewModel.fetchBelteFen(1)
    }
}
