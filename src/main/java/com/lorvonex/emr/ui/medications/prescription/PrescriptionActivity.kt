/*
 * Shows one prescription read-only. A caller opens it through start with a parcelable
 * PrescriptionModel. setupViews reads that model back and, when it is present, requests the
 * details by its appointmentId and observes the returned LiveData. onPrescriptionReceived fills
 * the doctor and date from the passed model, and the medications, patient name, diagnosis and
 * notes from the response.
 */
package com.lorvonex.emr.ui.medications.prescription

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.lorvonex.emr.data.response.PrescriptionData
import com.lorvonex.emr.databinding.ActivityPrescriptionBinding
import com.lorvonex.emr.model.PrescriptionModel
import com.lorvonex.emr.utils.japanesDate
import app.common.LocalizationManager
import com.lorvonex.network.model.response.BaseResponse
import com.lorvonex.se7etak.R

class PrescriptionActivity :
    BaseBindingActivity<ActivityPrescriptionBinding>() {

    /**
     * Set in setupViews and read again in onPrescriptionReceived for the doctor and date, so it
     * has to be assigned before the request starts.
     */
    private var prescription: PrescriptionModel? = null


    override fun inflateBinding(): ViewBinding {
        return ActivityPrescriptionBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        binding().prescriptionHeader.tvAppBarTitle.text =
            LocalizationManager.instance.getString(R.string.prescription)
        binding().prescriptionHeader.ibBack.visibility = View.VISIBLE
        binding().prescriptionHeader.ibBack.setOnClickListener { finish() }
        // The key must match the one written in start; if the extra is missing, nothing is
        // requested and the screen keeps only its header.
        prescription = intent.getParcelableExtra("prescription")
        if (prescription != null) {
            // Progress is shown only on this path and is hidden when the response arrives;
            // appointmentId must be non-null here.
            showProgress()
            (viewModel() as PrescriptionViewModel).getPrescriptionDetails(prescription?.appointmentId!!)
                .observe(this, Observer(::onPrescriptionReceived))
        }
    }

    private fun onPrescriptionReceived(it: BaseResponse<PrescriptionData>) {
        hideProgress()
        val response = it.data
        // On failure the view model posts a response without data, so this branch is skipped and
        // only the progress is hidden.
        if (response != null) {
            Log.d("99999999", prescription.toString())
            prescription?.doctor?.let { doctor ->
                binding().tvDrName.text =
                    LocalizationManager.instance.getString(R.string.dr) + doctor.name
            }
            prescription?.creationDate?.let { date ->
                // Only the first ten characters (the date part) are shown
                binding().layoutDate.tvNoteDesc.text = date.substring(0, 10).japanesDate()
            }
            binding().rvRx.adapter = PrescriptionAdapter(response.medications)
            binding().layoutSpeciality.tvNote.text =
                LocalizationManager.instance.getString(R.string.patient_name)
            binding().layoutSpeciality.tvNoteDesc.text = response.patientName ?: ""
            binding().layoutDate.tvNote.text = LocalizationManager.instance.getString(R.string.date)
            binding().layoutDiagnosis.tvLable.text =
                LocalizationManager.instance.getString(R.string.diagnosis)
            binding().layoutDiagnosis.etInputField.setText(response.diagnose ?: "")
            // These fields are input layouts, so they are disabled to keep the screen read-only.
            binding().layoutDiagnosis.etInputField.isEnabled = false
            binding().layoutExtraNotes.tvLable.text =
                LocalizationManager.instance.getString(R.string.additional_notes)
            binding().layoutExtraNotes.etInputField.setText(response.otherMedication ?: "")
            binding().layoutExtraNotes.etInputField.isEnabled = false
        }
    }

    override fun initViewModel() {
        // setupViews casts viewModel() to PrescriptionViewModel, so this type must stay the same.
        setViewModel(ViewModelProvider(this).get(PrescriptionViewModel::class.java))
    }

    companion object {
        fun start(context: Context, prescription: PrescriptionModel) {
            val intent = Intent(context, PrescriptionActivity::class.java)
            intent.putExtra("prescription", prescription)
            context.startActivity(intent)
        }
    }
}
