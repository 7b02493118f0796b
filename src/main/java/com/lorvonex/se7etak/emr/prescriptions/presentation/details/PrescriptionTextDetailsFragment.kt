/*
 * Shows the details of one prescription. It builds its view binding by hand, asks an
 * activity-scoped view model for the prescription whose id comes from the navigation arguments,
 * and renders each state that model emits. setupViews wires up the toolbar, the medicine adapter,
 * the back handling and the section titles, then sends the details request. The collector started
 * in onViewCreated is the only place the screen reacts to the result: it switches the loading
 * indicator and shows or hides each section depending on whether its data is present.
 */
package com.lorvonex.se7etak.emr.prescriptions.presentation.details

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.R.id as ViewIds
import com.lorvonex.core.base.BaseFragment
import com.lorvonex.se7etak.emr.prescriptions.presentation.list.viewmodel.PrescriptionListIntent
import com.lorvonex.se7etak.emr.prescriptions.presentation.list.viewmodel.PrescriptionViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import prescription.ui.MedicineListAdapter
import prescription.ui.PrescriptionBackPressedCallback
import prescription.ui.PrescriptionTextDetailsFragmentArgs
import health.ui.ActionClickListener
import binding.DetailScreenBinding
import app.ui.binding2.LabItemBinding
import app.ui.include.TopAppBarBinding as HeaderToolbarBinding
import app.common.DateFormatter
import app.common.LocalizationManager as LanguageManager

class PrescriptionTextDetailsFragment:BaseFragment<DetailScreenBinding, PrescriptionViewModel>() {
    /**
     * Read lazily from the fragment's arguments; only prescriptionId is used, as the key of the
     * details request.
     */
    val args: PrescriptionTextDetailsFragmentArgs by navArgs()
    /**
     * Assigned in setupViews; if a successful state carrying medicines reaches the collector
     * before that, reading this lateinit property throws.
     */
    lateinit var adapter: MedicineListAdapter

    override fun inflateBinding(): DetailScreenBinding {
        // The layout is inflated with no parent and without attaching, so the returned root is the
        // layout's own top view; it is later cast to ConstraintLayout.
        val view = layoutInflater.inflate(R.layout.fragment_prescription_text_details, null, false)
        // Every child view is required; remember the id being looked up for the error message
        var missingId = ViewIds.additional_notes_card_view
        // Each lookup ends in ?: return@run, so the block stops at the first view it cannot find
        // while missingId still holds that view's id. For example, if the divider is absent, the
        // card view and button are found, missingId has just been set to divider, and the thrown
        // message names the divider's resource.
        run {
            val additionalNotesCardView = ViewBindings.findChildViewById<MaterialCardView>(view, ViewIds.additional_notes_card_view) ?: return@run
            missingId = ViewIds.btn_order_now
            val btnOrderNow = ViewBindings.findChildViewById<MaterialButton>(view, ViewIds.btn_order_now) ?: return@run
            missingId = ViewIds.divider
            val divider = ViewBindings.findChildViewById<View>(view, ViewIds.divider) ?: return@run
            missingId = ViewIds.header
            val headerView = ViewBindings.findChildViewById<View>(view, ViewIds.header) ?: return@run
            // The header, lab test, physiotherapy and radiology entries are included layouts, so
            // each found root view is wrapped in its own binding instead of being passed as a bare
            // view.
            val header = HeaderToolbarBinding.bind(headerView)
            missingId = ViewIds.lab_test_layout
            val labTestView = ViewBindings.findChildViewById<View>(view, ViewIds.lab_test_layout) ?: return@run
            val labTestLayout = LabItemBinding.bind(labTestView)
            missingId = ViewIds.physiotherapy_layout
            val physiotherapyView = ViewBindings.findChildViewById<View>(view, ViewIds.physiotherapy_layout) ?: return@run
            val physiotherapyLayout = LabItemBinding.bind(physiotherapyView)
            missingId = ViewIds.prescription_summary_card_view
            val prescriptionSummaryCardView = ViewBindings.findChildViewById<MaterialCardView>(view, ViewIds.prescription_summary_card_view) ?: return@run
            missingId = ViewIds.radiology_layout
            val radiologyView = ViewBindings.findChildViewById<View>(view, ViewIds.radiology_layout) ?: return@run
            val radiologyLayout = LabItemBinding.bind(radiologyView)
            missingId = ViewIds.rv_medicines
            val rvMedicines = ViewBindings.findChildViewById<RecyclerView>(view, ViewIds.rv_medicines) ?: return@run
            missingId = ViewIds.text_additional_notes
            val textAdditionalNotes = ViewBindings.findChildViewById<MaterialTextView>(view, ViewIds.text_additional_notes) ?: return@run
            missingId = ViewIds.text_additional_notes_value
            val textAdditionalNotesValue = ViewBindings.findChildViewById<MaterialTextView>(view, ViewIds.text_additional_notes_value) ?: return@run
            missingId = ViewIds.text_creation_date
            val textCreationDate = ViewBindings.findChildViewById<MaterialTextView>(view, ViewIds.text_creation_date) ?: return@run
            missingId = ViewIds.text_diagnosis
            val textDiagnosis = ViewBindings.findChildViewById<MaterialTextView>(view, ViewIds.text_diagnosis) ?: return@run
            missingId = ViewIds.text_diagnosis_list
            val textDiagnosisList = ViewBindings.findChildViewById<MaterialTextView>(view, ViewIds.text_diagnosis_list) ?: return@run
            missingId = ViewIds.text_doctor_name
            val textDoctorName = ViewBindings.findChildViewById<MaterialTextView>(view, ViewIds.text_doctor_name) ?: return@run
            missingId = ViewIds.text_prescribed_medicines
            val textPrescribedMedicines = ViewBindings.findChildViewById<MaterialTextView>(view, ViewIds.text_prescribed_medicines) ?: return@run
            // This return leaves inflateBinding itself, not just the run block, so the throw below
            // runs only when a lookup failed. The arguments must stay in the order the
            // DetailScreenBinding constructor declares them, and the cast fails if the layout's
            // root is not a ConstraintLayout.
            return DetailScreenBinding(
                view as ConstraintLayout,
                additionalNotesCardView,
                btnOrderNow,
                divider,
                header,
                labTestLayout,
                physiotherapyLayout,
                prescriptionSummaryCardView,
                radiologyLayout,
                rvMedicines,
                textAdditionalNotes,
                textAdditionalNotesValue,
                textCreationDate,
                textDiagnosis,
                textDiagnosisList,
                textDoctorName,
                textPrescribedMedicines
            )
        }
        // getResourceName turns the numeric id into its package:type/entry name, which makes the
        // error message readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViewModel() {
        // The view model comes from the activity's store, so other fragments of the same activity
        // share it and it outlives this fragment. Its state can therefore still hold an earlier
        // prescription until the new request completes.
        viewModel = ViewModelProvider(requireActivity()).get(PrescriptionViewModel::class.java)
    }

    override fun setupViews() {
        // The toolbar title is read through LanguageManager, while the section titles below use
        // the fragment's own getString.
        binding.includedSection.toolbar.title = LanguageManager.instance.getString(R.string.prescriptions_details)
        binding.includedSection.toolbar.setNavigationOnClickListener(ActionClickListener(this))

        // A new adapter is made each time the views are set up, so the list starts empty until the
        // next successful emission fills it.
        adapter = MedicineListAdapter()
        binding.rvMedicines.adapter = adapter

        // Attach the custom back pressed callback
        requireActivity().onBackPressedDispatcher.addCallback(this, PrescriptionBackPressedCallback(this))

        // The three sections reuse one item layout, so only the title set here tells them apart.
        binding.labTestLayout.tvSectionTitle.text = getString(R.string.lab_tests)
        binding.radiologyLayout.tvSectionTitle.text = getString(R.string.radiology)
        binding.physiotherapyLayout.tvSectionTitle.text = getString(R.string.physiotherapy)

        // This only dispatches the request; the outcome arrives through the state collected in
        // onViewCreated.
        getViewModel().executeAction(PrescriptionListIntent.GetPrescriptionDetails(args.prescriptionId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, stopping
        // when the view stops and resuming when it starts again. launchIn on the view's
        // lifecycleScope cancels the collection when the view is destroyed.
        getViewModel().state.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { state ->
                val detailsState = state.prescriptionDetailsViewState

                // Loading takes precedence over everything else. When the state is neither loading
                // nor successful, only the loading indicator is hidden, and the views keep
                // whatever they showed before.
                if (detailsState.isLoading) {
                    showLoading()
                } else {
                    hideLoading()
                    if (detailsState.isSuccess) {
                        val details = detailsState.data
                        // A successful state with null data changes no view.
                        details?.let {
                            val summary = it.prescriptionSummary
                            // The diagnosis title, the list and the divider share one condition,
                            // so all three are hidden when the summary is null or has no
                            // diagnoses.
                            binding.textDiagnosis.isVisible = !summary?.diagnoses.isNullOrEmpty()
                            binding.textDiagnosisList.isVisible = !summary?.diagnoses.isNullOrEmpty()
                            binding.divider.isVisible = !summary?.diagnoses.isNullOrEmpty()

                            // Format creation date based on language
                            binding.textCreationDate.text = when (LanguageManager.instance.getLanguage()) {
                                "ar" -> {
                                    // For Arabic the timestamp is reformatted to day, full month
                                    // name and year.
                                    DateFormatter.formatDate(
                                        "yyyy-MM-dd'T'HH:mm:ss",
                                        "dd MMMM yyyy",
                                        summary?.creationDate
                                    )
                                }
                                "en" -> {
                                    // The day suffix is placed inside quotes in the output
                                    // pattern, so the formatter prints it literally after the day
                                    // number. Any language other than the two handled here shows
                                    // the raw creationDate string unchanged.
                                    DateFormatter.formatDate(
                                        "yyyy-MM-dd'T'HH:mm:ss",
                                        "MMM d'${DateFormatter.daySuffix(summary?.creationDate)}', yyyy",
                                        summary?.creationDate
                                    )

                                }
                                else -> summary?.creationDate
                            }

                            // Set doctor name with proper string resource; a null name is
                            // filled in as an empty text
                            binding.textDoctorName.text = String.format(
                                LanguageManager.instance.getString(R.string.dr_s),
                                summary?.doctorName ?: ""
                            )

                            // Diagnoses appear one per line; with a null summary the text becomes
                            // null, but the view is already hidden by then.
                            binding.textDiagnosisList.text = summary?.diagnoses?.joinToString("\n")

                            // Update medicines list visibility and content
                            val medicines = it.prescribedMedicines
                            // The medicines title and the list share one condition, so both are
                            // hidden when the list is null or empty.
                            binding.textPrescribedMedicines.isVisible = !medicines.isNullOrEmpty()
                            binding.rvMedicines.isVisible = !medicines.isNullOrEmpty()

                            // A null medicines list leaves the adapter's old contents in place;
                            // the list is simply hidden.
                            if (medicines != null) {
                                adapter.run {
                                    // The adapter's list is replaced only when its contents
                                    // differ from the incoming list; the whole list is then
                                    // rebound on every successful emission.
                                    if (medicines != adapter.medicines) {
                                        // The != at the line above compares list contents, not
                                        // identity. Clearing and then adding all elements copies
                                        // them into the adapter's own list rather than keeping a
                                        // reference to the state's list.
                                        adapter.medicines.clear()
                                        adapter.medicines.addAll(medicines)
                                    }
                                    adapter.notifyDataSetChanged()
                                }
                            }

                            // Update lab tests
                            val labTests = it.labTests
                            // A null or empty list hides the whole lab test section; each test
                            // name goes on its own line of the section's text.
                            binding.labTestLayout.root.isVisible = !labTests.isNullOrEmpty()
                            binding.labTestLayout.tvLabNamesList.text = labTests?.joinToString(separator = "\n") { labTest -> labTest.name }

                            // Update radiology
                            val radiology = it.radiology
                            // Radiology follows the same rule as lab tests: the section is hidden
                            // when the list is null or empty, and names are joined one per line.
                            binding.radiologyLayout.root.isVisible = !radiology.isNullOrEmpty()
                            binding.radiologyLayout.tvLabNamesList.text = radiology?.joinToString(separator = "\n") { radio -> radio.name }

                            // Update physiotherapy
                            val physiotherapy = it.physiotherapy
                            // Physiotherapy uses the same rule: the section is shown only for a
                            // non-empty list, with one name per line.
                            binding.physiotherapyLayout.root.isVisible = !physiotherapy.isNullOrEmpty()
                            binding.physiotherapyLayout.tvLabNamesList.text = physiotherapy?.joinToString(separator = "\n") { physio -> physio.name }

                            // Update additional notes
                            val additionalNotes = it.additionalNotes
                            // The notes card is shown only for non-empty text, but its value is
                            // assigned either way, so a null or empty note still overwrites
                            // earlier text.
                            binding.additionalNotesCardView.isVisible = !additionalNotes.isNullOrEmpty()
                            binding.textAdditionalNotesValue.text = additionalNotes
                        }
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

    }
}
