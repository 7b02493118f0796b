/*
 * Shows the electronic health record menu: a header with a visible back button and a localized
 * title, plus a list of three entries that each open their own screen. setupViews builds the items
 * and gives the adapter a reference to the private click handler. That handler maps the clicked
 * item's id back to a navigation action, so the ids in the list and the branches of its when must
 * stay in step.
 */
package com.lorvonex.se7etak.emr.ui.fragments

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.common.LocalizationManager
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.databinding.FragmentEmrListBinding
import com.lorvonex.se7etak.emr.model.EmrListItem
import com.lorvonex.se7etak.emr.ui.adapter.EmrListAdapter
import com.lorvonex.se7etak.emr.ui.myemr.MyEMrViewModel

class EmrListFragment : BaseFragment2() {
    companion object {
        const val defaultValue = 0
    }

    override fun inflateBinding(): ViewBinding {
        return FragmentEmrListBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        (binding as FragmentEmrListBinding).apply {
            header.backButton.visibility = View.VISIBLE
            header.backButton.setOnClickListener(EmrListOnClickListener(this@EmrListFragment))
            header.title.text =
                LocalizationManager.instance.getString(R.string.my_electronic_health_record)

            // Ids 1, 2 and 3 are the keys the click handler switches on, so a new item needs a
            // matching branch there.
            val emrItems = listOf(
                EmrListItem(1, getString(R.string.personal_info), R.drawable.ic_pulse),
                EmrListItem(2, getString(R.string.medical_Tests), R.drawable.ic_coronavirus),
                EmrListItem(3, getString(R.string.prescriptions), R.drawable.ic_pills),

            )
            rvEmrItems.adapter = EmrListAdapter(emrItems,::emrListOnIconOrTextClickLister)
        }
    }

    override fun initViewModel() {
        // Scoping to requireActivity() hands back the same MyEMrViewModel instance that any other
        // fragment in this activity obtains the same way.
        setViewModel(ViewModelProvider(requireActivity())[MyEMrViewModel::class.java])
    }


    // Opens the screen that belongs to the clicked EMR item id
    private fun emrListOnIconOrTextClickLister(id: Int) {
        // An id with no branch, such as 4, matches nothing and no navigation happens.
        when (id) {
            1 -> {
                findNavController()
                    .navigate(ActionOnlyNavDirections(R.id.action_emrListFragment_to_personalInfoFragment))
            }
            2->{
                findNavController()
                    .navigate(ActionOnlyNavDirections(R.id.action_emrListFragment_to_belteFenFragment))
            }
            3->{
                findNavController()
                    .navigate(ActionOnlyNavDirections(R.id.action_emrListFragment_to_prescriptionsFragment))
            }


        }
    }
}
