/*
 * Shows an edit form for one medication: it sets localized labels and asks its own view model to
 * load the details for the id passed in the navigation arguments. When that load succeeds, the
 * fields are filled in. Save and delete clicks go to separate listener objects that receive this
 * fragment, so args and prescriptionViewModel are read from outside. Two coroutines collect, one
 * for the load result and one for the save result, and each hides the loading indicator on success
 * or on an error.
 */
package com.lorvonex.se7etak.emr.ui.prescriptions.presentation.add_edit.view

import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.lorvonex.core.base.BaseFragment
import app.common.LocalizationManager
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.databinding.FragmentEditEmrPrescriptionBinding
import com.lorvonex.se7etak.emr.ui.prescriptions.domain.model.PersonalPrescriptionDetails
import com.lorvonex.se7etak.emr.ui.prescriptions.presentation.add_edit.viewmodel.EditPrescriptionViewModel
import com.lorvonex.se7etak.emr.ui.prescriptions.presentation.list.viewmodel.PrescriptionViewModel

import kotlinx.coroutines.launch

class EditEmrPrescriptionFragment :
    BaseFragment<EditPrescriptionViewModel, FragmentEditEmrPrescriptionBinding>() {
    val args: EditEmrPrescriptionFragmentArgs by navArgs()
    /**
     * Taken from the activity scope, so any other screen that asks the same activity gets this
     * instance. It is assigned in initViewModels and must be set before the delete action runs.
     */
    lateinit var prescriptionViewModel : PrescriptionViewModel
    override fun inflateBinding(): FragmentEditEmrPrescriptionBinding {
        return FragmentEditEmrPrescriptionBinding.inflate(layoutInflater)
    }

    override fun initViewModels() {
        // Scoped to this fragment, so the load and save state lasts only as long as the fragment
        // does.
        viewModel = ViewModelProvider(this)[EditPrescriptionViewModel::class.java]
        prescriptionViewModel = ViewModelProvider(requireActivity())[PrescriptionViewModel::class.java]
    }

    override fun intiUi() {
        binding.toolbar.title.text = LocalizationManager.instance.getString(R.string.edit_medication)
        binding.toolbar.backButton.visibility = View.VISIBLE
        binding.toolbar.backButton.setOnClickListener {
            lifecycleScope.launch { findNavController().navigateUp() }
        }

        binding.medicineNameLayout.label.text = LocalizationManager.instance.getString(R.string.medicine_name)
        binding.medicineNameLayout.editText.hint = LocalizationManager.instance.getString(R.string.enter_medicine_name)
        binding.notesLayout.label.text = LocalizationManager.instance.getString(R.string.notes)
        binding.notesLayout.editText.hint = LocalizationManager.instance.getString(R.string.enter_additional_notes)
        binding.saveButton.text = LocalizationManager.instance.getString(R.string.save)
        binding.deleteButton.text = LocalizationManager.instance.getString(R.string.delete_medication)
        val cl = ContextCompat.getColorStateList(binding.root.context, R.color.red_color)
        binding.deleteButton.setTextColor(cl)
        // The indicator stays up until observeGetDataState sees a success or an error.
        showLoading()
        viewModel.getPrescriptionDetails((args.details.id).toString())
        binding.saveButton.setOnClickListener(SaveClickListener(this))
        binding.deleteButton.setOnClickListener(DeleteClickListener(this))
        // Each collector gets its own coroutine because collect suspends for as long as it runs.
        // Both are cancelled with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch { observeEditState() }
        viewLifecycleOwner.lifecycleScope.launch { observeGetDataState() }
    }

    /**
     * repeatOnLifecycle restarts the collection each time the lifecycle reaches CREATED again. A
     * state that has neither success nor an error leaves the loading indicator showing.
     */
    private suspend fun observeEditState() { repeatOnLifecycle(Lifecycle.State.CREATED) {
        viewModel.state.collect { state ->
            if(state.isSuccess) {
                showMessage(LocalizationManager.instance.getString(R.string.successfully_updated))
                findNavController().navigateUp()
                hideLoading()
            }
            else {
                val error = state.error
                if(error != null) {
                    showError(error.message.toString())
                    hideLoading()
                }
            }
        }
    } }
    private suspend fun observeGetDataState() { repeatOnLifecycle(Lifecycle.State.CREATED) {
        viewModel.details.collect { state ->
            if(state.isSuccess) {
                // Both casts throw if data is not PersonalPrescriptionDetails or isChronic is
                // null.
                val prescriptionDetails = state.data as PersonalPrescriptionDetails
                binding.medicineNameLayout.editText.setText(prescriptionDetails.medicineName.toString())
                binding.notesLayout.editText.setText(prescriptionDetails.medicineNotes.toString())
                binding.chronicSwitch.isChecked = prescriptionDetails.isChronic as Boolean
                hideLoading()
            }
            else {
                val error = state.error
                if(error != null) {
                    showError(error.message.toString())
                    hideLoading()
                }
            }
        }
    } }
}
