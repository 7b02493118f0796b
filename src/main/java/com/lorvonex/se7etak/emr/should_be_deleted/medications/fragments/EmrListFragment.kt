/*
 * Shows a fixed four-row menu of health-record sections, and turns a tapped row into an analytics
 * event followed by a navigation action. The fragment fills in its base class's hooks.
 * inflateBinding builds the binding by hand from fragment_emr_list. initViewModel takes the
 * activity-scoped view model. setupViews configures the toolbar and list through binding!!, so it
 * only works once the binding returned by inflateBinding has been assigned.
 */
package com.lorvonex.se7etak.emr.should_be_deleted.medications.fragments

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.common.LocalizationManager
import app.ui.binding2.RecyclerScreenBinding
import app.ui.include.TopAppBarBinding
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.emr.should_be_deleted.medications.myemr.MyEMrViewModel
import emr.list.ui.EmrListAdapter
import emr.list.ui.HiltBaseFragment
import health.ui.ActionClickListener

class EmrListFragment : HiltBaseFragment<RecyclerScreenBinding, MyEMrViewModel>() {

    override fun setupViews() {
        binding!!.includedHeader.toolbar.apply {
            this.setNavigationOnClickListener(ActionClickListener(this@EmrListFragment))
            title = LocalizationManager.instance.getString(R.string.my_electronic_health_record)
            setTitleTextAppearance(this@EmrListFragment.context, R.style.smallToolbarStyle)
        }
        // The ids 1 to 4 match the branches of the when below. A row added here needs its own
        // branch there, because an unmatched value falls through with no event and no navigation.
        val list = listOf(
            EmrListItem(1, getString(R.string.personal_info), R.drawable.ic_pulse),
            EmrListItem(2, getString(R.string.medical_Tests), R.drawable.ic_coronavirus),
            EmrListItem(3, getString(R.string.prescriptions), R.drawable.ic_pills),
            EmrListItem(4, getString(R.string.vitals), R.drawable.ic_health_chart)
        )
        binding!!.recyclerView.apply {
            // Each branch first logs an event with an empty bundle and then navigates with an
            // action that carries no arguments, so the destination screens get nothing from this
            // list.
            adapter = EmrListAdapter(list) {
                when (it) {
                    1 -> {
                        logEvent("profile_ehr_personal_information", bundleOf())
                        findNavController().navigate(ActionOnlyNavDirections(R.id.action_emrListFragment_to_personalInfoFragment))
                    }
                    2 -> {
                        logEvent("profile_ehr_medical_tests", bundleOf())
                        findNavController().navigate(ActionOnlyNavDirections(R.id.action_emrListFragment_to_belteFenFragment))
                    }
                    3 -> {
                        logEvent("profile_ehr_prescriptions", bundleOf())
                        findNavController().navigate(ActionOnlyNavDirections(R.id.action_emrListFragment_to_prescriptionsFragment))
                    }
                    4 -> {
                        logEvent("profile_ehr_vitals", bundleOf())
                        findNavController().navigate(ActionOnlyNavDirections(R.id.action_emrListFragment_to_vitalsFragment))
                    }
                }
            }
        }
    }

    override fun initViewModel() {
        // The view model is scoped to requireActivity(), so this fragment gets the same instance
        // the hosting activity and its other fragments get. It throws if called while the fragment
        // is detached.
        viewModel = ViewModelProvider(
            requireActivity()
        ).get(MyEMrViewModel::class.java)
    }

    override fun inflateBinding(): ViewBinding {
        // The layout is inflated with a null parent and not attached, so the hooks treat the
        // returned root as the fragment's whole view.
        val view = layoutInflater.inflate(R.layout.fragment_emr_list, null, false)
        // id of the first required child view that could not be found
        var missingId = R.id.header
        val header = ViewBindings.findChildViewById<View>(view, R.id.header)
        if (header != null) {
            val headerBinding = TopAppBarBinding.bind(header)
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_emr_items)
            if (recyclerView != null) {
                // The cast assumes the layout's root is a ConstraintLayout. Any other root type
                // throws ClassCastException.
                return RecyclerScreenBinding(view as ConstraintLayout, headerBinding, recyclerView)
            }
            // This is reached only when the header exists but the RecyclerView does not.
            missingId = R.id.rv_emr_items
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
