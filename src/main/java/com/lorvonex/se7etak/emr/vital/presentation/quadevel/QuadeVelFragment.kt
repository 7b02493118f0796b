/*
 * Shows the details of one vital-signs record that arrives through navigation arguments. bindViews
 * copies the record into the activity-scoped view model and puts "-" in place of missing readings.
 * It then fills the binding: toolbar title and back action, the creation date in the app's
 * language, who added the entry, and yes/no labels for alcohol and smoking. bindViews reads and
 * writes viewModel, so it depends on initViewModel having set it first.
 */
package com.lorvonex.se7etak.emr.vital.presentation.quadevel

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.ui.binding2.AbstractQuadeVelBinding
import com.lorvonex.core.base.BaseFragment
import com.lorvonex.se7etak.R
import app.common.DateFormatter
import app.common.LocalizationManager
import health.ui.ActionClickListener
import quadevel.QuadeVelFragmentArgs
import quadevel.QuadeVelViewModel

class QuadeVelFragment : BaseFragment<AbstractQuadeVelBinding, QuadeVelViewModel>() {
    override fun initViewModel() {
        // Scoped to the activity, so quadeVel is shared with other fragments of that activity;
        // bindViews overwrites it from the nav args on every bind.
        viewModel = ViewModelProvider(requireActivity()).get(QuadeVelViewModel::class.java)
    }

    override fun createViewBinding(): ViewBinding {
        return AbstractQuadeVelBinding.inflate(layoutInflater)
    }

    /**
     * The arguments are read lazily from the fragment's arguments the first time they are used,
     * which is in bindViews.
     */
    private val navArgs: QuadeVelFragmentArgs by navArgs()

    override fun bindViews() {
        // An empty bundle is logged each time the views are bound.
        logEvent("profile_ehr_vitals_details", bundleOf())
        // Missing readings become "-" so the binding never shows "null".
        navArgs.vitalModel.apply {
            viewModel.quadeVel = com.lorvonex.se7etak.emr.vital.presentation.quadevel.QuadeVel(
                id,
                doctorName,
                addedBy,
                bloodPressure?:"-",
                creationDate,
                emergencyContact,
                heartRate?: "-",
                height?: "-",
                isAlcoholic,
                isSmoker,
                oxygenSaturation?: "-",
                respiratoryRate?: "-",
                temperature?: "-",
                weight?: "-",
                randomBloodSugar?: "-",
                channel
            )
        }
        binding.apply {
            // This is assigned after the view model's copy is rebuilt, so the layout sees this
            // record's values.
            quadeVel = viewModel.quadeVel

            includedBinding.toolbar.title =
                LocalizationManager.instance.getString(R.string.vital_details)
            includedBinding.toolbar.setNavigationOnClickListener(ActionClickListener(this@QuadeVelFragment))
            // The stored date is parsed as yyyy-MM-dd'T'HH:mm:ss. For English, whatever daySuffix
            // returns is put in quotes so the formatter prints it as literal text, not as pattern
            // letters. Any other language shows the raw string.
            titleView.text =
                when (LocalizationManager.instance.language) {
                    "en" -> DateFormatter.formatDate(
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "MMM d'${DateFormatter.daySuffix(viewModel.quadeVel.creationDate)}', yyyy",
                        viewModel.quadeVel.creationDate
                    )
                    "ar" -> DateFormatter.formatDate(
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "dd MMMM yyyy",
                        viewModel.quadeVel.creationDate
                    )
                    else -> viewModel.quadeVel.creationDate
                }
            // Channel 5 entries are shown as added by the user, others by the doctor
            if (viewModel.quadeVel.channel != 5)
            // Without braces, the if covers only this assignment. The dr string and the doctor
            // name are joined with no space added here.
            valueView.text =
                "${LocalizationManager.instance.getString(R.string.dr)}${viewModel.quadeVel.doctorName}"
            else
                valueView.text =
                    getString(R.string.you)
            // Comparing with true makes a null flag show no. Alcohol status goes into
            // creationDateText and smoking status into nationalIdText of the reused block.
            prescriptionsBlock.creationDateText.text = if (viewModel.quadeVel.isAlcoholic == true) requireContext().getString(R.string.yes) else requireContext().getString(R.string.no)
            prescriptionsBlock.nationalIdText.text = if (viewModel.quadeVel.isSmoker == true) requireContext().getString(R.string.yes) else requireContext().getString(R.string.no)
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
