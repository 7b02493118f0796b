/*
 * Runs the screen for adding a new medication, or for editing or deleting an existing one, chosen
 * by whether the launching Intent carries a "medication" extra. setupViews labels the name and
 * notes fields, then wires Save (and Delete in edit mode) to start view model calls in
 * viewModelScope, each with its own exception handler. When the view model's isSaving turns true,
 * the screen closes with RESULT_OK so the caller can react. The casts of binding and viewModel
 * depend on inflateBinding and initViewModel supplying exactly these types.
 */
package com.lorvonex.emr.ui.medications

import android.app.Activity
import android.content.Intent
import android.text.InputType
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import app.main.emr.databinding.ActivityAddMidicationBinding
import app.main.emr.screens.medication.AddMedicationExceptionHandler
import com.lorvonex.core.base.BaseActivity
import app.main.emr.screens.medication.DeleteMedicationExceptionHandler
import app.main.emr.screens.medication.EditMedicationExceptionHandler
import app.main.emr.screens.medication.dialogs.ConfirmDeleteDialog
import app.common.LocalizationManager
import com.lorvonex.emr.model.MedicationModel
import com.lorvonex.se7etak.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class AddMidicationActivity : BaseActivity() {
    /**
     * Gives a typed view of the base class binding; the cast holds only because inflateBinding
     * returns this binding type.
     */
    private val activityBinding: ActivityAddMidicationBinding
        get() = binding as ActivityAddMidicationBinding

    override fun inflateBinding(): ViewBinding {
        return ActivityAddMidicationBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        activityBinding.addMedicationHeader.ibBack.visibility = View.VISIBLE
        activityBinding.addMedicationHeader.ibBack.setOnClickListener {
            finish()
        }

        activityBinding.layoutMedication.etInputField.inputType = InputType.TYPE_CLASS_TEXT
        activityBinding.layoutMedication.etInputField.hint =
            LocalizationManager.instance.getString(R.string.enter_additional_notes)
        activityBinding.layoutMedication.tvLable.text =
            LocalizationManager.instance.getString(R.string.medication_name)
        activityBinding.layoutMedication.etInputField.hint =
            LocalizationManager.instance.getString(R.string.enter_medication_name)

        activityBinding.layoutNotes.etInputField.inputType = InputType.TYPE_CLASS_TEXT
        activityBinding.layoutNotes.tvLable.text = LocalizationManager.instance.getString(R.string.notes)
        activityBinding.layoutNotes.etInputField.hint =
            LocalizationManager.instance.getString(R.string.enter_additional_notes)


        // A null extra means add mode, and a MedicationModel parcelable switches the screen into
        // edit mode.
        val medication: MedicationModel? = intent.getParcelableExtra("medication")

        if (medication == null) {
            activityBinding.addMedicationHeader.tvAppBarTitle.text =
                LocalizationManager.instance.getString(R.string.add_medication)
            activityBinding.layoutMedication.etInputField.hint =
                LocalizationManager.instance.getString(R.string.enter_medication_name)
            activityBinding.btnCancel.text = LocalizationManager.instance.getString(R.string.cancel)

            activityBinding.btnSave.setOnClickListener {
                if (isMedicationNameValid()) {
                    val viewModel = viewModel as AddMedicationViewModel
                    val medicineName = activityBinding.layoutMedication.etInputField.text.toString()
                    val medicineNotes = activityBinding.layoutNotes.etInputField.text.toString()
                    // The add call takes the chronic flag as 1 or 0, while the edit and delete
                    // paths put the Boolean straight into MedicationModel.
                    val isChronic = if (activityBinding.switchChronic.isChecked) 1 else 0

                    // The request runs in the view model's scope rather than the activity's, and
                    // any uncaught failure goes to the add-specific handler built with the
                    // CoroutineExceptionHandler key and the view model.
                    viewModel.viewModelScope.launch(
                        AddMedicationExceptionHandler(
                            CoroutineExceptionHandler,
                            viewModel
                        )
                    ) {
                        viewModel.addMedication(medicineName, medicineNotes, isChronic)
                    }

                    // Finishing waits for isSaving to emit true; a false value leaves the screen
                    // open.
                    viewModel.isSaving.observe(this) {
                        if (it) {
                            finishWithResult()
                        }
                    }
                } else {
                    showMessage(LocalizationManager.instance.getString(R.string.please_add_medication_name))
                }
            }

            activityBinding.btnCancel.setOnClickListener {
                finish()
            }
        } else {
            // The callback runs only after the user confirms in the dialog. It rebuilds the model
            // from the original id, patient id and drug index plus whatever is in the fields at
            // that moment.
            val deleteMedicationDialog = ConfirmDeleteDialog(this) {
                val viewModel = viewModel as AddMedicationViewModel
                val medication = MedicationModel(
                    medication.id,
                    medication.patientId,
                    medication.drugIndexId,
                    activityBinding.layoutMedication.etInputField.text.toString(),
                    activityBinding.layoutNotes.etInputField.text.toString(),
                    activityBinding.switchChronic.isChecked
                )

                viewModel.viewModelScope.launch(
                    DeleteMedicationExceptionHandler(
                        CoroutineExceptionHandler,
                        viewModel
                    )
                ) {
                    viewModel.deleteMedication(medication)
                }
            }
            activityBinding.addMedicationHeader.tvAppBarTitle.text =
                LocalizationManager.instance.getString(R.string.edit_medication)
            // The name, notes and chronic switch are filled in from the loaded model.
            activityBinding.layoutMedication.etInputField.setText(medication.medicineName)
            activityBinding.layoutNotes.etInputField.setText(medication.medicineNotes)
            activityBinding.switchChronic.isChecked = medication.isChronic
            // In edit mode the cancel button is reused as the delete button and recolored red.
            activityBinding.btnCancel.text = LocalizationManager.instance.getString(R.string.delete_medication)
            activityBinding.btnCancel.setTextColor(resources.getColor(R.color.red_color))

            activityBinding.btnSave.setOnClickListener {
                if (isMedicationNameValid()) {
                    val viewModel = viewModel as AddMedicationViewModel
                    // The stored ids come from the loaded model so the edit targets the same
                    // record, while the name, notes and chronic flag come from the form.
                    val medication = MedicationModel(
                        medication.id,
                        medication.patientId,
                        medication.drugIndexId,
                        activityBinding.layoutMedication.etInputField.text.toString(),
                        activityBinding.layoutNotes.etInputField.text.toString(),
                        activityBinding.switchChronic.isChecked
                    )

                    viewModel.viewModelScope.launch(
                        EditMedicationExceptionHandler(
                            CoroutineExceptionHandler,
                            viewModel
                        )
                    ) {
                        viewModel.editMedication(medication)
                    }

                    viewModel.isSaving.observe(this) {
                        if (it) {
                            finishWithResult()
                        }
                    }
                } else {
                    showMessage(LocalizationManager.instance.getString(R.string.please_add_medication_name))
                }
            }

            activityBinding.btnCancel.setOnClickListener {
                // The button text is compared with the localized delete label; in edit mode it was
                // set to exactly that string, so the dialog opens.
                if (activityBinding.btnCancel.text == LocalizationManager.instance.getString(R.string.delete_medication)) {
                    deleteMedicationDialog.show()
                }


                val viewModel = viewModel as AddMedicationViewModel
                // Observing here lets a finished delete also close the screen with RESULT_OK.
                viewModel.isSaving.observe(this) {
                    if (it) {
                        finishWithResult()
                    }
                }
            }

        }
    }

    /**
     * For example, a name of three spaces trims to an empty string, so this returns false and Save
     * shows the please-add-name message instead of calling the view model.
     */
    fun isMedicationNameValid(): Boolean {
        val editText = activityBinding.layoutMedication.etInputField
        // Every character up to and including the space counts as blank
        return editText.text!!.trim { it <= ' ' }.toString().isNotEmpty()
    }

    override fun initViewModel() {
        // ViewModelProvider keeps one instance per activity across configuration changes; it is
        // passed to setViewModel, and the casts in setupViews expect this type.
        val viewModel = ViewModelProvider(this)[AddMedicationViewModel::class.java]
        setViewModel(viewModel)
    }

    fun finishWithResult() {
        // The empty Intent carries no data, so the caller learns only that the save or delete
        // finished.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }
}
