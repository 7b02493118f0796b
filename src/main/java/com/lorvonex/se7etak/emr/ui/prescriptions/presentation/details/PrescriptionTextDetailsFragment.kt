/*
 * Shows one prescription's details from the activity-shared PrescriptionViewModel. initViews sets
 * up the header, the medicines adapter, back handling and the section titles, then asks the view
 * model to load details for the prescriptionId navigation argument. onViewCreated collects
 * detailsState and, on each success, fills the summary, medicines, lab tests, radiology,
 * physiotherapy and notes, hiding each section whose data is null or empty. The adapter is a
 * lateinit set in initViews, so it must be assigned before a success state with a non-null
 * medicines list reaches the collector.
 */
package com.lorvonex.se7etak.emr.ui.prescriptions.presentation.details

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.lorvonex.core.base.BaseFragment
import com.lorvonex.se7etak.PrescriptionsNavGraphDirections
import com.lorvonex.se7etak.databinding.FragmentPrescriptionTextDetailsBinding
import com.lorvonex.se7etak.emr.ui.prescriptions.presentation.details.adapter.PrescribedMedicinesAdapter
import com.lorvonex.se7etak.emr.ui.prescriptions.presentation.list.viewmodel.PrescriptionViewModel
import app.common.LocalizationManager
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.lorvonex.se7etak.R

class PrescriptionTextDetailsFragment : BaseFragment() {

    /**
     * Supplies the prescriptionId that initViews passes to getPrescriptionDetails.
     */
    private val navArgs: PrescriptionTextDetailsFragmentArgs by navArgs()

    /**
     * Created and attached to rvMedicines in initViews; the detailsState collector only refills
     * its items list.
     */
    private lateinit var adapter: PrescribedMedicinesAdapter

    override fun inflateBinding(): ViewBinding? =
        FragmentPrescriptionTextDetailsBinding.inflate(layoutInflater)

    override fun initViewModel() {
        // The provider is scoped to the activity, so every fragment of that activity asking for
        // PrescriptionViewModel gets this same instance, and it outlives this fragment.
        viewModel = ViewModelProvider(requireActivity())[PrescriptionViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This local cast shadows the inherited viewModel property for the rest of this method.
        val viewModel = viewModel as PrescriptionViewModel

        // Collection runs while this fragment's view lifecycle is at least CREATED, so updates are
        // still applied while the fragment is stopped.
        viewModel.detailsState.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.CREATED
        ).onEach {

            // States that are neither loading nor success only hide the loading indicator and
            // change nothing else here.
            if (it.isLoading)
                showLoading()
            else if (it.isSuccess) {
                hideLoading()
                val data = it.data

                // A success state with null data leaves every view as the previous state set it.
                if (data != null) {

                    val prescriptionDetailsFragment = binding as FragmentPrescriptionTextDetailsBinding

                    val prescriptionSummary = data.prescriptionSummary
                    prescriptionDetailsFragment.run {
                        // The diagnosis label, its list and the divider share one condition, so a
                        // null summary or a null or empty diagnoses list hides all three together.
                        textDiagnosis.visibility =
                            if (prescriptionSummary?.diagnoses?.isNotEmpty() == true)
                                View.VISIBLE
                            else
                                View.GONE
                        textDiagnosisList.visibility =
                            if (prescriptionSummary?.diagnoses?.isNotEmpty() == true)
                                View.VISIBLE
                            else
                                View.GONE
                        divider.visibility =
                            if (prescriptionSummary?.diagnoses?.isNotEmpty() == true)
                                View.VISIBLE
                            else
                                View.GONE

                        // The creation date is parsed from the "yyyy-MM-dd'T'HH:mm:ss" form and
                        // reformatted by app language; a null summary or creationDate leaves the
                        // text null.
                        textCreationDate.text =
                        when(LocalizationManager.instance.getLanguage()){
                            "en" -> {
                                prescriptionSummary?.creationDate?.let { creationDate ->
                                    try {
                                        // The quoted literal is the English ordinal suffix of the
                                        // day number.
                                        val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(creationDate) as Date
                                        // The output locale comes from the language code, so month
                                        // names follow the app language rather than the device
                                        // default. For day 22 the pattern becomes MMM d'nd', yyyy.
                                        SimpleDateFormat("MMM d'${daySuffix(date)}', yyyy", Locale(LocalizationManager.instance.getLanguage())).format(
                                            date
                                        )
                                    }catch (e: ParseException){
                                        // A creationDate that does not match the input pattern
                                        // shows an empty text instead of the raw value.
                                        e.printStackTrace()
                                        ""
                                    }
                                }
                            }
                            "ar" -> {
                                prescriptionSummary?.creationDate?.let { creationDate ->
                                    try {
                                        // Arabic uses a two-digit day and the full month name,
                                        // with no ordinal suffix.
                                        SimpleDateFormat("dd MMMM yyyy", Locale(LocalizationManager.instance.getLanguage())).format(
                                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(creationDate) as Date
                                        )
                                    }catch (e: ParseException){
                                        e.printStackTrace()
                                        ""
                                    }
                                }
                            }
                            else -> {
                                // Any other language shows the server string unformatted.
                                prescriptionSummary?.creationDate
                            }
                        }

                        // A null doctorName is filled into %s as an empty text.
                        textDoctorName.text =
                            String.format(
                                LocalizationManager.instance.getString(R.string.dr_s),
                                prescriptionSummary?.doctorName ?: ""
                            )
                        // Each diagnosis goes on its own line, so a list of A and B gives the text
                        // "A\nB".
                        textDiagnosisList.text =
                            prescriptionSummary?.diagnoses?.joinToString("\n")
                    }

                    // When medicines is null, the adapter is left unchanged and keeps any rows
                    // from an earlier state.
                    val medicines = data.prescribedMedicines

                    prescriptionDetailsFragment.rvMedicines.run {
                        visibility =
                            if (medicines?.isNotEmpty() == true)
                                View.VISIBLE
                            else
                                View.GONE
                    }
                    prescriptionDetailsFragment.textPrescribedMedicines.visibility =
                        if (medicines?.isNotEmpty() == true)
                            View.VISIBLE
                        else
                            View.GONE

                    // Items are added only when the incoming list is not equal to the adapter's
                    // current list, so re-emitting the same list does not repeat rows. A different
                    // list replaces the existing items.
                    if (medicines != null) {
                        if (medicines != adapter.items) {
                            adapter.items.clear()
                            adapter.items.addAll(medicines)
                        }
                        // This runs for every non-null list, including one equal to the current
                        // items.
                        adapter.notifyDataSetChanged()
                    }

                    val labTests = data.labTests
                    prescriptionDetailsFragment.labTestLayout.root.visibility =
                        if (labTests?.isNotEmpty() == true)
                            View.VISIBLE
                        else
                            View.GONE
                    // Only each item's name is shown, one per line. A null list leaves the text
                    // null, while the section is already hidden.
                    prescriptionDetailsFragment.labTestLayout.content.text =
                        labTests?.map { labItem -> labItem.name }?.joinToString("\n")

                    val radiology = data.radiology
                    prescriptionDetailsFragment.radiologyLayout.root.visibility =
                        if (radiology?.isNotEmpty() == true)
                            View.VISIBLE
                        else
                            View.GONE
                    // Built the same way as the lab tests section, from the item names.
                    prescriptionDetailsFragment.radiologyLayout.content.text =
                        radiology?.map { labItem -> labItem.name }?.joinToString("\n")

                    val physiotherapy = data.physiotherapy
                    prescriptionDetailsFragment.physiotherapyLayout.root.visibility =
                        if (physiotherapy?.isNotEmpty() == true)
                            View.VISIBLE
                        else
                            View.GONE
                    // Built the same way as the lab tests section, from the item names.
                    prescriptionDetailsFragment.physiotherapyLayout.content.text =
                        physiotherapy?.map { labItem -> labItem.name }?.joinToString("\n")

                    val additionalNotes = data.additionalNotes
                    // An empty notes string hides the card just as null does.
                    prescriptionDetailsFragment.additionalNotesCardView.visibility =
                        if (additionalNotes?.isNotEmpty() == true)
                            View.VISIBLE
                        else
                            View.GONE
                    // The text is set even when the card is hidden.
                    prescriptionDetailsFragment.textAdditionalNotesValue.text = data.additionalNotes
                }
            } else
                hideLoading()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun initViews() {

        val prescriptionDetailsFragment = binding as FragmentPrescriptionTextDetailsBinding

        //region HEADER
        prescriptionDetailsFragment.header.backButton.visibility = View.VISIBLE
        // The title is read through LocalizationManager, while the section titles below use the
        // fragment's getString.
        prescriptionDetailsFragment.header.title.text =
            LocalizationManager.instance.getString(R.string.prescriptions_details)
        prescriptionDetailsFragment.header.backButton.setOnClickListener {
            // The header back button returns to whatever screen is below this one on the back
            // stack.
            findNavController().popBackStack()
        }
        //endregion

        adapter = PrescribedMedicinesAdapter()
        prescriptionDetailsFragment.rvMedicines.adapter = adapter

        // Tied to this fragment's view lifecycle, so it only applies while the view is at least
        // STARTED. System back goes to the prescriptions list through the global action, while the
        // header button pops the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Unlike the header button, system back always navigates to the prescriptions
                    // list through the global action, whatever screen opened these details.
                    findNavController().navigate(
                        PrescriptionsNavGraphDirections.actionGlobalPrescriptionsListFragment()
                    )
                }
            }
        )


        // The three sections share one included layout, so only their titles are set here and
        // their content comes from the collector.
        prescriptionDetailsFragment.labTestLayout.title.text =
            getString(R.string.lab_tests)
        prescriptionDetailsFragment.radiologyLayout.title.text =
            getString(R.string.radiology)
        // The load request follows all view setup, so the adapter and titles are in place before
        // details are requested.
        prescriptionDetailsFragment.physiotherapyLayout.title.text =
            getString(R.string.physiotherapy)

        (viewModel as PrescriptionViewModel).getPrescriptionDetails(navArgs.prescriptionId)
    }

    /**
     * Returns the English ordinal suffix for the date's day of month, used inside the English
     * creation date pattern.
     */
    private fun daySuffix(date: Date): String {
        // Formatting with Locale.US gives ASCII digits, so toInt parses the day whatever the
        // device locale.
        val day = SimpleDateFormat("d", Locale.US).format(date).toInt()
        return when {
            // This is checked before the last-digit cases, so 11, 12 and 13 get "th" rather than
            // "st", "nd" and "rd".
            day in 11..13 -> "th"
            // Days 1, 21 and 31 end in 1 and get "st", because 11 was already taken above.
            day % 10 == 1 -> "st"
            day % 10 == 2 -> "nd"
            day % 10 == 3 -> "rd"
            else -> "th"
        }
    }
}
