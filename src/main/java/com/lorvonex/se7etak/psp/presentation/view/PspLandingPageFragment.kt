/*
 * Builds a landing screen with two program lists, binding its views by hand and reacting to
 * LiveData from the view model. setupView starts the city-name load and the login check, then
 * registers observers. Each login result reloads the landing page. The programList and
 * availablePrograms results fill the two lazily created adapters and show or hide their
 * containers. Every availablePrograms emission also runs a first-access check that can show a
 * banner.
 */
package com.lorvonex.se7etak.psp.presentation.view

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.navigation.clicks.DispatchClickListener
import com.lorvonex.core.ui.bottom_sheet.SelectItemBottomSheet
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.psp.presentation.viewmodel.PspLandingPageViewModel
import com.google.android.material.button.MaterialButton
import app.ui.binding2.ScrollListBinding2
import dialog2.FirstAccessBannerDialog
import app.ui.include.ActionBarBinding
import app.navigation2.ActionPspLandingToProgramDetails
import app.navigation2.ProgramAdapter
import app.navigation2.ProgramAdapter2
import app.navigation2.PspLandingFragmentBase
import app.navigation2.PspLandingPageClickListener
import com.lorvonex.se7etak.psp.domain.model.ProgramModel

class PspLandingPageFragment : PspLandingFragmentBase<ScrollListBinding2, PspLandingPageViewModel>() {

    /**
     * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var sortBottomSheet: SelectItemBottomSheet

    /**
     * Adapter for the current-programs list (secondList). A click logs an event, then navigates to
     * the program's details, passing -1 as the second argument.
     */
    private val currentProgramAdapter: ProgramAdapter by lazy {
        ProgramAdapter { program ->
            logEvent("click_psp_program", bundleOf())
            findNavController().navigate(ActionPspLandingToProgramDetails(program, -1))
        }
    }

    /**
     * Adapter for the available-programs list (firstList). It navigates the same way as the
     * current-programs adapter but logs nothing.
     */
    private val programAdapter: ProgramAdapter2 by lazy {
        ProgramAdapter2 { program ->
            findNavController().navigate(ActionPspLandingToProgramDetails(program, -1))
        }
    }

    /**
     * Inflates the layout with no parent and looks up each required child in a fixed order. It
     * returns the binding only if all of them exist; otherwise it throws, naming the first missing
     * view.
     */
    override fun createViewBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.fragment_psp_landing_page, null, false)
        // Holds the id being looked up so the first missing view can be reported by name
        var id = R.id.btn_manage
        val addButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_manage)
        if (addButton != null) {
            id = R.id.btn_sort
            val cancelButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_sort)
            if (cancelButton != null) {
                id = R.id.cl_available_program
                val availableProgramsContainer =
                    ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_available_program)
                if (availableProgramsContainer != null) {
                    id = R.id.cl_current_program
                    val rightContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_current_program)
                    if (rightContainer != null) {
                        id = R.id.header
                        val header = ViewBindings.findChildViewById<View>(view, R.id.header)
                        if (header != null) {
                            // The header is an included layout, so it gets its own
                            // ActionBarBinding before the remaining lookups.
                            val searchBinding = ActionBarBinding.bind(header)
                            id = R.id.rv_available_programs
                            val firstList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_available_programs)
                            if (firstList != null) {
                                id = R.id.rv_current_programs
                                val secondList =
                                    ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_current_programs)
                                if (secondList != null) {
                                    id = R.id.title_tv
                                    val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.title_tv)
                                    if (titleText != null) {
                                        // The cast throws ClassCastException if the layout's root
                                        // is not a NestedScrollView.
                                        return ScrollListBinding2(
                                            view as NestedScrollView,
                                            addButton,
                                            cancelButton,
                                            availableProgramsContainer,
                                            rightContainer,
                                            searchBinding,
                                            firstList,
                                            secondList,
                                            titleText
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id tried, which is the missing one; for example, if btn_sort is
        // absent, the message names btn_sort.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupView() {
        viewModel.loadCityName()

        binding.searchBinding.backButton.visibility = View.VISIBLE
        // The second argument selects the listener's action: 1 here for back, 0 below for the
        // btn_sort view held in cancelButton.
        binding.searchBinding.backButton.setOnClickListener(PspLandingPageClickListener(this, 1))
        binding.searchBinding.titleView.text = ""

        with(binding) {
            secondList.adapter = currentProgramAdapter
            firstList.adapter = programAdapter

            cancelButton.setOnClickListener(PspLandingPageClickListener(this@PspLandingPageFragment, 0))
            addButton.setOnClickListener(DispatchClickListener(this@PspLandingPageFragment))
        }

        // The check runs before the observer is attached, so a value already set is delivered when
        // observation starts.
        viewModel.checkUserLoggedIn()
        viewModel.userLoggedInLiveData.observe(viewLifecycleOwner, Observer { isLoggedIn ->
            logEvent("view_psp_landing_page", if (isLoggedIn) {
                bundleOf("UserCity" to viewModel.cityName, "IsAuthenticated" to true)
            } else {
                bundleOf("UserCity" to viewModel.cityName, "IsAuthenticated" to false)
            })

            // hasSubscription mirrors the login state and later picks the bundle for the
            // first-access event. Every login emission triggers a fresh landing-page load.
            viewModel.hasSubscription = isLoggedIn
            viewModel.loadPspLandingPage()
        })

        // The current-programs container is hidden when data is null, programs is null, or the
        // list is empty. It is shown and refilled only for a non-empty list.
        viewModel.programList.observe(viewLifecycleOwner, Observer {
            with(binding) {
                it.data?.let { program ->
                    program.programs?.let { list ->
                        if (list.isEmpty()) {
                            rightContainer.visibility = View.GONE
                        } else {
                            rightContainer.visibility = View.VISIBLE
                            // toList copies the list, so the adapter does not share the view
                            // model's list object.
                            currentProgramAdapter.submitList(list.toList())
                        }
                    } ?: run {
                        rightContainer.visibility = View.GONE
                    }
                } ?: run {
                    rightContainer.visibility = View.GONE
                }
            }
        })

        // Each emission, including the re-post done by SortSelectionListener, creates a new
        // LiveData and observer for the first-access check.
        viewModel.availablePrograms.observe(viewLifecycleOwner, Observer { response ->
            val firstAccessLiveData = MutableLiveData<Boolean>()
            viewModel.isFirstAccess(firstAccessLiveData)
            firstAccessLiveData.observe(viewLifecycleOwner, Observer {
                // The observer removes itself on its first value, so one emission can show the
                // banner at most once.
                firstAccessLiveData.removeObservers(viewLifecycleOwner)
                if (it) {
                    FirstAccessBannerDialog(requireContext()) {
                        // Runs from the banner's callback: it records first access, then logs
                        // using the stored login state.
                        viewModel.setFirstAccess()
                        logEvent("first_psp_subscription", if (viewModel.hasSubscription) {
                            bundleOf("UserCity" to viewModel.cityName, "IsAuthenticated" to true)
                        } else {
                            bundleOf("UserCity" to viewModel.cityName, "IsAuthenticated" to false)
                        })
                    }.show()
                }
            })

            with(binding) {
                // When data or programs is null, the container is made visible and the adapter
                // keeps its previous list.
                response.data?.programs?.let { list ->
                    if (list.isEmpty()) {
                        availableProgramsContainer.visibility = View.GONE
                    } else {
                        availableProgramsContainer.visibility = View.VISIBLE
                        programAdapter.submitList(list.toList())
                    }
                } ?: run {
                    availableProgramsContainer.visibility = View.VISIBLE
                }
            }
        })
    }

    override fun createViewModel() {
        // The ViewModel is scoped to this fragment, so SortSelectionListener reaches the same
        // instance through fragment.viewModel.
        viewModel = ViewModelProvider(this)[PspLandingPageViewModel::class.java]
    }

    companion object {
        /**
         * Sort id that SortSelectionListener treats as sort-by-program name; id 1 sorts by first
         * product name.
         */
        const val DEFAULT_INDEX = 0
    }
}

// The binding's field under the name this screen uses.
private val ScrollListBinding2.availableProgramsContainer get() = leftContainer

// The two program lists take a new list and redraw.
private fun ProgramAdapter.submitList(list: List<ProgramModel>) {
    // Replaces the whole list; notifyDataSetChanged then rebinds every row rather than animating
    // changes.
    programs = list
    notifyDataSetChanged()
}

private fun ProgramAdapter2.submitList(list: List<ProgramModel>) {
    programs = list
    notifyDataSetChanged()
}
