/*
 * Shows the details of one prescription on a read-only screen. A PrescriptionModel arrives in the
 * launch intent. inflateBinding builds the view binding by hand, and onActivityCreated sets the
 * labels and then makes one of two detail requests through the view model. Each request hands the
 * view model a fresh LiveData to fill, and that LiveData's observer copies the response into the
 * fields and disables them. showLoading is called before a request, and each outcome (either
 * observer, onError, or no usable id) calls hideLoading.
 */
package com.lorvonex.se7etak.emr.should_be_deleted.medications.prescription

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.include.ActionBarBinding
import app.navigation.clicks.DispatchClickListener
import androidx.lifecycle.MutableLiveData
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.PrescriptionModel
import com.lorvonex.se7etak.emr.prescriptions.domain.model.PrescriptionDetailsResponse
import com.google.android.material.card.MaterialCardView
import databinding.ActivityPrescriptionBinding
import app.ui.binding2.InputFieldBinding
import app.ui.binding2.NoteItemBinding
import app.common.DateFormatter
import app.common.LocalizationManager
import app.prescription.InjectedBaseActivity
import app.prescription.MedicinesAdapter
import app.prescription.PrescriptionMedicationAdapter
import app.prescription.PrescriptionViewBinder
import booking.ui.TextAppender

class PrescriptionActivity : InjectedBaseActivity<ActivityPrescriptionBinding, PrescriptionViewModel>() {

    companion object {

        const val DEFAULT_SOURCE = 0

        /**
         * The model goes under the "prescription" key, which is the same key onActivityCreated
         * reads with getParcelableExtra. If the keys differ, the screen makes no request.
         */
        fun start(context: Context, prescription: PrescriptionModel) {
            context.startActivity(Intent(context, PrescriptionActivity::class.java).putExtra("prescription", prescription))
        }

    }

    /**
     * Set from the intent in onActivityCreated and read again inside both observers for the
     * creation date and the doctor. It is null before that point.
     */
    private var prescription: PrescriptionModel? = null

    /**
     * Inflates activity_prescription with no parent and looks up each required child by id in a
     * fixed order. The first missing child ends the run block early, so the exception below names
     * exactly that view. The root must be a LinearLayout for the final cast to succeed.
     */
    override fun inflateBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_prescription, null, false)
        // id of the view being looked up, reported when it is missing
        var id = R.id.additional_notes
        run {
            // return@run leaves only the run lambda, not inflateBinding, so a null here falls
            // through to the throw while id still holds R.id.additional_notes.
            val additionalNotes = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.additional_notes) ?: return@run
            id = R.id.layout_center_name
            val layoutCenterNameView = ViewBindings.findChildViewById<View>(view, R.id.layout_center_name) ?: return@run
            val layoutCenterName = InputFieldBinding.bind(layoutCenterNameView)
            id = R.id.layout_date
            val layoutDateView = ViewBindings.findChildViewById<View>(view, R.id.layout_date) ?: return@run
            val layoutDate = NoteItemBinding.bind(layoutDateView)
            id = R.id.layout_diagnosis
            val layoutDiagnosisView = ViewBindings.findChildViewById<View>(view, R.id.layout_diagnosis) ?: return@run
            val layoutDiagnosis = InputFieldBinding.bind(layoutDiagnosisView)
            id = R.id.layout_extra_notes
            val layoutExtraNotesView = ViewBindings.findChildViewById<View>(view, R.id.layout_extra_notes) ?: return@run
            val layoutExtraNotes = InputFieldBinding.bind(layoutExtraNotesView)
            id = R.id.layout_speciality
            val layoutSpecialityView = ViewBindings.findChildViewById<View>(view, R.id.layout_speciality) ?: return@run
            val layoutSpeciality = NoteItemBinding.bind(layoutSpecialityView)
            id = R.id.layout_test_date
            val layoutTestDateView = ViewBindings.findChildViewById<View>(view, R.id.layout_test_date) ?: return@run
            val layoutTestDate = InputFieldBinding.bind(layoutTestDateView)
            id = R.id.layout_test_names
            val layoutTestNamesView = ViewBindings.findChildViewById<View>(view, R.id.layout_test_names) ?: return@run
            val layoutTestNames = InputFieldBinding.bind(layoutTestNamesView)
            id = R.id.layout_test_result_path
            val layoutTestResultPathView = ViewBindings.findChildViewById<View>(view, R.id.layout_test_result_path) ?: return@run
            val layoutTestResultPath = InputFieldBinding.bind(layoutTestResultPathView)
            id = R.id.prescription_header
            val prescriptionHeaderView = ViewBindings.findChildViewById<View>(view, R.id.prescription_header) ?: return@run
            val prescriptionHeader = ActionBarBinding.bind(prescriptionHeaderView)
            id = R.id.rv_rx
            val rvRx = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_rx) ?: return@run
            id = R.id.test_container
            val testContainer = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.test_container) ?: return@run
            id = R.id.tv_dr_name
            val tvDrName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_dr_name) ?: return@run
            id = R.id.tv_rx
            val tvRx = ViewBindings.findChildViewById<TextView>(view, R.id.tv_rx) ?: return@run
            // Reached only when all fourteen children were found. The arguments are positional
            // after the root view, so their order must match the binding's constructor.
            return ActivityPrescriptionBinding(
                view as LinearLayout, additionalNotes, layoutCenterName, layoutDate,
                layoutDiagnosis, layoutExtraNotes, layoutSpeciality, layoutTestDate, layoutTestNames,
                layoutTestResultPath, prescriptionHeader, rvRx, testContainer, tvDrName, tvRx
            )
        }
        // getResourceName turns the numeric id into the package:id/entry form, so the message
        // reads like "Missing required view with ID: <package>:id/layout_date".
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    // A failed request reaches errorLiveData instead of the observers below, so it ends the loading
    // here.
    override fun onError(response: ErrorResponse?) {
        hideLoading()
    }

    /**
     * ViewModelProvider scopes the view model to this activity, so it returns the same instance
     * after a configuration change.
     */
    override fun createViewModel() {
        viewModel = ViewModelProvider(this).get(PrescriptionViewModel::class.java)
    }

    override fun onActivityCreated() {
        intent.getIntExtra("source", -1)
        val originBinding = binding as ActivityPrescriptionBinding
        // Labels that do not depend on the response are set first: the header title and the center
        // and test field labels.
        PrescriptionViewBinder
                .bindMedicationText(LocalizationManager.instance, R.string.prescription, originBinding.prescriptionHeader.titleView, this)
        PrescriptionViewBinder
                .bindMedicationText(LocalizationManager.instance, R.string.center_name, originBinding.layoutCenterName.label, this)
        PrescriptionViewBinder
                .bindMedicationText(LocalizationManager.instance, R.string.tests, originBinding.layoutTestNames.label, this)
        PrescriptionViewBinder
                .bindMedicationText(LocalizationManager.instance, R.string.test_date, originBinding.layoutTestDate.label, this)
        (PrescriptionViewBinder
                .bindMedicationText(LocalizationManager.instance, R.string.tests_link, originBinding.layoutTestResultPath.label, this) as ActivityPrescriptionBinding)
                .prescriptionHeader.backButton.apply {
                    // The header's back button is hidden until here, and its clicks go to a
                    // DispatchClickListener built on this activity.
                    visibility = View.VISIBLE
                }.setOnClickListener(DispatchClickListener(this))
        // If the extra is missing, prescription stays null, no request is made and showLoading is
        // never called.
        prescription = intent.getParcelableExtra("prescription")
        if (prescription != null) {
            // Loading starts before the branch, so every path below, the final else included, must
            // end it with hideLoading.
            showLoading()
            val appointmentId = prescription!!.appointmentId
            // patientPrescriptionId takes priority when positive, and appointmentId is used only
            // otherwise. For example, ids 12 and 40 use the V2 request with 12, ids 0 and 40 use
            // the older request with 40, and 0 and 0 make no request.
            if (prescription!!.patientPrescriptionId > 0) {
                // A new LiveData is created for each request and passed to the view model to fill.
                // Observing it with this activity as owner ties delivery to the activity's
                // lifecycle.
                MutableLiveData<BaseResponse<PrescriptionDetailsResponseV2>>().also { viewModel.getPrescriptionDetailsV2(prescription!!.patientPrescriptionId, it) }.observe(
                    this,
                    Observer { response ->
                        hideLoading()
                        // A response with null data still ends the loading but leaves every field
                        // unchanged.
                        val data = response.data
                        if (data != null) {
                            // The name is appended straight after the localized prefix with no
                            // separator, so any space must come from the string resource.
                            data.doctorName?.let {
                                originBinding.tvDrName.text = LocalizationManager.instance.getString(R.string.dr) + it
                            }
                            if (prescription != null) {
                                // Only the first 10 characters are used and parsed as yyyy-MM-dd,
                                // so a timestamp with a time part shows as day, full month name
                                // and year. The value must be at least 10 characters long, because
                                // substring(0, 10) throws otherwise.
                                prescription!!.creationDate?.let {
                                    originBinding.layoutDate.noteDesc.text = DateFormatter.formatDate("yyyy-MM-dd", "dd MMMM yyyy",
                                        it.substring(0, 10)
                                    )
                                }
                            }
                            val medicines = data.medicines
                            // The adapter is set only when medicines is present. When it is null,
                            // the list keeps any adapter it already had.
                            medicines?.let {
                                originBinding.rvRx.adapter = MedicinesAdapter(it)
                            }
                            (PrescriptionViewBinder
                                .bindMedicationText(LocalizationManager.instance, R.string.patient_name, originBinding.layoutSpeciality.noteTitle, this) as ActivityPrescriptionBinding)
                                .layoutSpeciality.noteDesc.text = data.patientName ?: ""
                            // The result of bindMedicationText is cast to the activity binding and
                            // used to reach the diagnosis label, and the same call sets the title
                            // of the date row.
                            val diagnosisHeader = (PrescriptionViewBinder
                                .bindMedicationText(LocalizationManager.instance, R.string.date, originBinding.layoutDate.noteTitle, this) as ActivityPrescriptionBinding)
                                .layoutDiagnosis.label
                            diagnosisHeader.text = LocalizationManager.instance.getString(R.string.diagnosis)
                            // Entries are joined with a separator, so ["A", "B"]
                            // shows "A, B". Text already in the field is kept.
                            originBinding.layoutDiagnosis.input.append(data.diagnoses.joinToString(", "))
                            // Disabled so the text stays visible but cannot be edited.
                            originBinding.layoutDiagnosis.input.isEnabled = false
                            val notesHeader = originBinding.layoutExtraNotes.label
                            (PrescriptionViewBinder
                                .bindMedicationText(LocalizationManager.instance, R.string.additional_notes, notesHeader, this) as ActivityPrescriptionBinding)
                                .layoutExtraNotes.input.setText(data.otherMedication ?: "")
                            originBinding.layoutExtraNotes.input.isEnabled = false
                            originBinding.layoutCenterName.input.setText(data.testRequest?.centerName ?: "")
                            originBinding.layoutCenterName.input.isEnabled = false
                            // Each card hides only on null, so an empty otherMedication string
                            // still shows the notes card.
                            originBinding.testContainer.visibility =
                                if (data.testRequest == null) View.GONE else View.VISIBLE
                            originBinding.additionalNotes.visibility =
                                if (data.otherMedication == null) View.GONE else View.VISIBLE
                            // append adds to any text already in the field, unlike the setText
                            // calls used for the date and center name. A null testNames list
                            // leaves the field as it was.
                            if (data.testRequest != null) {
                                data.testRequest.testNames?.let {
                                    originBinding.layoutTestNames.input.append(it.joinToString(", "))
                                }
                            }
                            originBinding.layoutTestNames.input.isEnabled = false
                            // With no testRequest this writes an empty string, and the test card
                            // is already hidden above.
                            originBinding.layoutTestDate.input.setText(data.testRequest?.testDate ?: "")
                            originBinding.layoutTestDate.input.isEnabled = false
                            if (data.testRequest != null) {
                                // Paths are comma-joined like the test names, so ["a", "b"] shows
                                // "a, b".
                                data.testRequest.testResultPath?.let {
                                    originBinding.layoutTestResultPath.input.append(it.joinToString(", "))
                                }
                            }
                            originBinding.layoutTestResultPath.input.isEnabled = false
                        }
                    }
                )
            } else if (appointmentId > 0) {
                MutableLiveData<BaseResponse<PrescriptionDetailsResponse>>().also { viewModel.getPrescriptionDetails(appointmentId, it) }.observe(
                    this,
                    Observer { response ->
                        hideLoading()
                        // The appointment-based response carries no test request, so this branch
                        // always hides the test card.
                        originBinding.testContainer.visibility = View.GONE
                        val data = response.data
                        if (data != null) {
                            originBinding.additionalNotes.visibility =
                                if (data.otherMedication == null) View.GONE else View.VISIBLE
                            // Here the doctor name comes from the model passed in the intent, not
                            // from the response. TextAppender receives a builder that already
                            // holds the localized prefix, the name and the target view.
                            prescription?.let {
                                it.doctor?.let { doctor ->
                                    TextAppender.appendAndShow(
                                        StringBuilder().append(LocalizationManager.instance.getString(R.string.dr)),
                                        doctor.name,
                                        originBinding.tvDrName
                                    )
                                }
                            }
                            if (prescription != null) {
                                prescription!!.creationDate?.let {
                                    originBinding.layoutDate.noteDesc.text = DateFormatter.formatDate("yyyy-MM-dd", "dd MMMM yyyy",
                                        it.substring(0, 10)
                                    )
                                }
                            }
                            // Unlike the V2 branch, a null medication list clears the adapter,
                            // because the let block then yields null.
                            originBinding.rvRx.adapter =
                                data.patientMedications?.let { PrescriptionMedicationAdapter(it) }
                            (PrescriptionViewBinder
                                .bindMedicationText(LocalizationManager.instance, R.string.patient_name, originBinding.layoutSpeciality.noteTitle, this) as ActivityPrescriptionBinding)
                                .layoutSpeciality.noteDesc.text = data.patientName ?: ""
                            // Here the diagnosis is one string set with setText, which replaces
                            // any existing text, rather than a joined list.
                            val diagnosisHeader = (PrescriptionViewBinder
                                .bindMedicationText(LocalizationManager.instance, R.string.date, originBinding.layoutDate.noteTitle, this) as ActivityPrescriptionBinding)
                                .layoutDiagnosis.label
                            (PrescriptionViewBinder
                                .bindMedicationText(LocalizationManager.instance, R.string.diagnosis, diagnosisHeader, this) as ActivityPrescriptionBinding)
                                .layoutDiagnosis.input.setText(data.diagnosis ?: "")
                            originBinding.layoutDiagnosis.input.isEnabled = false
                            val notesHeader = originBinding.layoutExtraNotes.label
                            (PrescriptionViewBinder
                                .bindMedicationText(LocalizationManager.instance, R.string.additional_notes, notesHeader, this) as ActivityPrescriptionBinding)
                                .layoutExtraNotes.input.setText(data.otherMedication ?: "")
                            originBinding.layoutExtraNotes.input.isEnabled = false
                        }
                    }
                )
            } else {
                // Neither id is positive, so no request is made and the loading started above is
                // ended here.
                hideLoading()
            }
        }
    }
}
