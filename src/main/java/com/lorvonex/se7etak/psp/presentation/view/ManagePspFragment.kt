/*
 * Lists support programs in three sections under patient and caregiver tabs. inflateBinding builds
 * a TabbedListBinding by hand from the layout, and initViewModel picks the starting user type from
 * the navigation arguments. onViewCreated observes the view model's ProgramListState to switch
 * loading, errors and each section on or off, and passes tab changes back through filterPrograms.
 * Tapping a program logs an analytics event with the city, tab and section, then navigates to that
 * program's details.
 */
package com.lorvonex.se7etak.psp.presentation.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.labs.tests.ClickHandler
import androidx.lifecycle.Observer
import app.navigation.clicks.DispatchClickListener
import app.navigation2.ManagePspFragmentArgs
import app.navigation2.ManagePspFragmentBase
import app.navigation2.ManagePspToProgramDetailsAction
import app.navigation2.ProgramAdapter3
import app.programs.state.ProgramListState
import app.ui.binding2.SimpleButtonBinding
import app.ui.binding2.TabbedListBinding
import app.ui.include.TopAppBarBinding
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.psp.domain.model.ProgramModel
import com.lorvonex.se7etak.psp.domain.util.UserType
import com.lorvonex.se7etak.psp.presentation.viewmodel.ManagePspViewModel
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout

class ManagePspFragment : ManagePspFragmentBase<TabbedListBinding, ManagePspViewModel>() {
  private val args: ManagePspFragmentArgs by navArgs()

  override fun inflateBinding(): ViewBinding {
    val view = layoutInflater.inflate(R.layout.fragment_manage_psp, null, false)
    // id of the first child view that could not be found
    var missingId = R.id.active_programs_rv
    // Each lookup records its ID in missingId first. An early return@bind therefore leaves the
    // block holding the ID of the first absent view, and the throw after the block names it. For
    // example, if contentContainer is missing, the first two lookups succeed and the message names
    // R.id.contentContainer. Only when every view is found does the return inside the block leave
    // the function.
    run bind@{
      val activeProgramsRv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.active_programs_rv) ?: return@bind
      missingId = R.id.active_programs_tv
      val activeProgramsTv = ViewBindings.findChildViewById<TextView>(view, R.id.active_programs_tv) ?: return@bind
      missingId = R.id.contentContainer
      val contentContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.contentContainer) ?: return@bind
      missingId = R.id.empty_banner_info
      val bannerView = ViewBindings.findChildViewById<View>(view, R.id.empty_banner_info) ?: return@bind
      var bannerMissingId = R.id.btn_subscribe_now
      // The included banner is bound against bannerView, with its own bannerMissingId. A missing
      // child makes this block yield null, and the elvis then throws at once naming that child,
      // rather than falling through to the outer throw.
      val banner = run bindBanner@{
        val subscribeButton = ViewBindings.findChildViewById<Button>(bannerView, R.id.btn_subscribe_now)
          ?: return@bindBanner null
        bannerMissingId = R.id.iv_empty_state
        val emptyStateImage = ViewBindings.findChildViewById<ImageView>(bannerView, R.id.iv_empty_state)
          ?: return@bindBanner null
        val bannerRoot = bannerView as LinearLayout
        bannerMissingId = R.id.tv_empty_state_subtitle
        val emptyStateSubtitle = ViewBindings.findChildViewById<TextView>(bannerView, R.id.tv_empty_state_subtitle)
          ?: return@bindBanner null
        bannerMissingId = R.id.tv_empty_state_title
        val emptyStateTitle = ViewBindings.findChildViewById<TextView>(bannerView, R.id.tv_empty_state_title)
          ?: return@bindBanner null
        // bannerRoot fills both the root slot and a second LinearLayout slot.
        SimpleButtonBinding(bannerRoot, subscribeButton, emptyStateImage, bannerRoot, emptyStateSubtitle, emptyStateTitle)
      } ?: throw NullPointerException(
        "Missing required view with ID: " + bannerView.resources.getResourceName(bannerMissingId)
      )
      missingId = R.id.layout_app_bar
      val appBarView = ViewBindings.findChildViewById<View>(view, R.id.layout_app_bar) ?: return@bind
      val appBar = TopAppBarBinding.bind(appBarView)
      missingId = R.id.materialCardView
      val cardView = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.materialCardView) ?: return@bind
      missingId = R.id.pending_programs_rv
      val pendingProgramsRv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.pending_programs_rv) ?: return@bind
      missingId = R.id.pending_programs_tv
      val pendingProgramsTv = ViewBindings.findChildViewById<TextView>(view, R.id.pending_programs_tv) ?: return@bind
      missingId = R.id.previous_subscriptions_rv
      val previousSubscriptionsRv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.previous_subscriptions_rv)
        ?: return@bind
      missingId = R.id.previous_subscriptions_tv
      val previousSubscriptionsTv = ViewBindings.findChildViewById<TextView>(view, R.id.previous_subscriptions_tv)
        ?: return@bind
      missingId = R.id.tab_layout
      val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tab_layout) ?: return@bind
      return TabbedListBinding(
        view as LinearLayout, activeProgramsRv, activeProgramsTv, contentContainer, banner, appBar,
        cardView, pendingProgramsRv, pendingProgramsTv, previousSubscriptionsRv, previousSubscriptionsTv, tabLayout
      )
    }
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }

  override fun initViewModel() {
    viewModel = ViewModelProvider(this)[ManagePspViewModel::class.java]
    // Only IDs 1 and 2 set userType; any other value leaves the view model's existing userType
    // unchanged.
    when (args.userTypeId) {
      1 -> viewModel.userType = UserType.PATIENT
      2 -> viewModel.userType = UserType.CARE_GIVER
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    // The cast holds because inflateBinding only ever returns a TabbedListBinding.
    val binding = binding as TabbedListBinding
    binding.summary.toolbar.title = requireContext().resources.getString(R.string.manage_my_dm_label)
    binding.summary.toolbar.setNavigationOnClickListener(ClickHandler(this))

    // Tying the observer to viewLifecycleOwner ends it with the view, so a recreated view does not
    // stack a second observer.
    viewModel.state.observe(viewLifecycleOwner, Observer<ProgramListState> { programState->
      when(programState){
        is ProgramListState.Idle -> {
          showLoading()
          // INVISIBLE rather than GONE keeps the container's space in the layout while loading.
          binding.container.visibility = View.INVISIBLE
        }
        is ProgramListState.Failed -> {
          binding.container.visibility = View.VISIBLE
          val message = (programState).message
          showError(message)
          hideLoading()
        }
        is ProgramListState.Loaded -> {
          binding.container.visibility = View.VISIBLE
          // Tab position 0 is PATIENT and position 1 is CARE_GIVER, the same mapping onTabSelected
          // uses in reverse. When this selects a different tab, TabLayout fires onTabSelected,
          // which calls filterPrograms.
          when(programState.tab){
            UserType.PATIENT -> {
              binding.tabs.selectTab(binding.tabs.getTabAt(0))
            }
            UserType.CARE_GIVER -> {
              binding.tabs.selectTab(binding.tabs.getTabAt(1))
            }
          }
          // programs feeds the second list, filteredPrograms the first and archivedPrograms the
          // third. The click logging below labels these Pending, Active and Previous.
          showOrHideProgramSection(programState.programs, binding.secondEmptyText, binding.secondList)
          showOrHideProgramSection(programState.filteredPrograms, binding.emptyText, binding.list)
          showOrHideProgramSection(programState.archivedPrograms, binding.thirdEmptyText, binding.thirdList)
          // The header card and its button show only while hasMore is true.
          binding.header.root.visibility = if(programState.hasMore) View.VISIBLE else View.GONE
          hideLoading()
        }
        null -> {}
      }


    })

    binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab, or a position other than 0 or 1, returns without filtering.
        val userType: UserType = when(tab?.position){
          0 -> UserType.PATIENT
          1 -> UserType.CARE_GIVER
          else -> return
        }

        viewModel.filterPrograms(userType)
      }

      override fun onTabReselected(tab: TabLayout.Tab? ){

      }
      override fun onTabUnselected(tab: TabLayout.Tab? ){

      }

    })


    binding.header.button.setOnClickListener(DispatchClickListener(this))


  }

  /**
   * Shows the loading indicator at once instead of waiting for the observer; the Loaded or Failed
   * branch hides it again.
   */
  fun reloadData() {
    showLoading()
    viewModel.loadPrograms()
  }

  private fun showOrHideProgramSection(
    list: List<ProgramModel>,
    emptyText: TextView,
    recyclerView: RecyclerView
  ) {
    // An empty list hides both the section label and its list. A non-empty list shows both and
    // gets a new ProgramAdapter3 on every call.
    if (list.isEmpty()) {
      emptyText.visibility = View.GONE
      recyclerView.visibility = View.GONE
    } else {
      emptyText.visibility = View.VISIBLE
      recyclerView.visibility = View.VISIBLE
      recyclerView.adapter = ProgramAdapter3(list) {
        val event = "Click_PSP_Subscription"
        val binding = binding as TabbedListBinding
        val city = viewModel.cityName
        // The tab name comes from the current state when it is Loaded, and is an empty string
        // otherwise.
        val currentTab = if (viewModel.state.value is ProgramListState.Loaded) {
          (viewModel.state.value as ProgramListState.Loaded).tab.name
        } else {
          ""
        }
        // The section is chosen by comparing the RecyclerView instance: binding.list is Active,
        // secondList is Pending, and anything else, such as thirdList, is Previous.
        val subStatus = when (recyclerView) {
        binding.list -> "Active"
        binding.secondList -> "Pending"
        else -> "Previous"
      }

        // Only the first product's name is logged; a null or empty product list gives a null
        // ProductName.
        val productName = it.products?.takeIf { it.isNotEmpty() }?.first()?.name
        logEvent(event,
          bundleOf(
            "UserCity" to city,
            "SelectedTab" to currentTab,
            "SubscriptionStatus" to subStatus,
            "ProgramName" to it.name,
            "ProductName" to productName
          )
        )
        findNavController().navigate(ManagePspToProgramDetailsAction(it, -1))
      }
    }


  }

  companion object {
    /**
     * Position 0 is the PATIENT tab in the tab mappings above.
     */
    const val defaultTab = 0
  }
}
