/*
 * Drives the add-or-edit screen for one patient vital record, choosing its mode from the
 * navigation argument "action" and an optional vital passed in. setupViews fills the
 * fragment-scoped AddEditVitalViewModel from that vital, labels and limits each input field, sets
 * the two yes/no radio groups, and attaches listeners that feed edits back to the fragment.
 * Several coroutines collect the same vitalViewState flow: one for the add or edit result, one for
 * the main button's enabled style, and, when started, one for deletion. On a successful add, edit
 * or delete, the result is also pushed into the activity-scoped VitalsViewModel, so other screens
 * sharing that model see the change.
 */
package com.lorvonex.se7etak.emr.vital.presentation.addvital

import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.emr.vital.presentation.quadevel.QuadeVel
import com.lorvonex.se7etak.emr.vital.presentation.vitals.VitalsViewModel
import app.ui.binding2.AddEditVitalBinding
import dialog2.SuccessDialog
import health.ui.ActionClickListener
import app.labs.tests.ClickHandler
import app.common.LocalizationManager
import mapper.toVitalDetail
import app.navigation.clicks.DispatchClickListener
import app.vitals2.VitalsAction
import app.emr.presentation.AddEditVitalFragmentArgs
import app.emr.presentation.FragmentRadioListener
import vitalform.BloodPressureTextWatcher
import vitalform.BloodSugarTextWatcher
import vitalform.HeartRateTextWatcher
import vitalform.HeightTextWatcher
import app.emr.presentation.HiltFragment
import vitalform.OxygenSaturationTextWatcher
import vitalform.RespiratoryRateTextWatcher
import vitalform.TemperatureTextWatcher
import app.emr.presentation.TextBinder
import app.emr.presentation.VitalRadioListener
import vitalform.WeightTextWatcher
import vitalform.setupStyle
import kotlinx.coroutines.launch

/**
 * Form screen whose binding and view model types are fixed by HiltFragment; the listener and
 * text-watcher classes get this fragment and reach back into it.
 */
class AddEditVitalFragment:HiltFragment<AddEditVitalBinding, AddEditVitalViewModel>() {
    /**
     * Supplies the "action" string and a nullable vital; every mode check in this class compares
     * action against the literals "add" or "edit".
     */
    val navArgs:AddEditVitalFragmentArgs by navArgs()
    override fun initViewModel() {
        // Scoped to this fragment through ViewModelProvider(this), so form state lives only as
        // long as this screen's owner, unlike vitalsViewModel below.
        viewModel = ViewModelProvider(this).get(AddEditVitalViewModel::class.java)
    }
    /**
     * Shared with the activity's other fragments; used here only to push successful adds, edits
     * and deletes.
     */
    private val vitalsViewModel by activityViewModels<VitalsViewModel>()
    override fun createBinding(): AddEditVitalBinding {
        return AddEditVitalBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        // Any action other than "add" takes the else branch, so it gets the edit title and
        // analytics event.
        if(navArgs.action=="add") {
            firebaseLogEvent("profile_ehr_vitals_add", bundleOf())
            binding.extraPanel.toolbar.title=LocalizationManager.getInstance().getString(R.string.add_new_vital)
        }else{
            firebaseLogEvent("profile_ehr_vitals_edit", bundleOf())
            binding.extraPanel.toolbar.title=LocalizationManager.getInstance().getString(R.string.edit_vital)
            // With no vital in the arguments, edit mode starts from an empty QuadeVel.
            val vitalDetail=navArgs.vital?.toVitalDetail() ?: QuadeVel()
            viewModel.currentDetails=vitalDetail
        }
        binding.extraPanel.toolbar.setNavigationOnClickListener(DispatchClickListener(this))
        // Runs in either mode when a vital is present and overrides the assignment in the edit
        // branch; originalDetails and currentDetails each come from their own toVitalDetail call,
        // and originalDetails is read again after a successful edit.
        navArgs.vital?.let { vital ->
            viewModel.originalDetails=vital.toVitalDetail()
            viewModel.currentDetails=(
                vital.toVitalDetail()
            )
        }
        binding.viewModel = viewModel
        // Blood pressure is free text; the length filter caps it at 7 characters, enough for
        // "120/120" but not "1200/800".
        binding.addingQuadeVelLayout.bloodPressure.editName.inputType=InputType.TYPE_CLASS_TEXT
        binding.addingQuadeVelLayout.bloodPressure.editName.filters= arrayOf(InputFilter.LengthFilter(7))
        TextBinder.setLocalizedText(R.string.blood_pressure_unit, binding.addingQuadeVelLayout.bloodPressure.unit)

        TextBinder.setLocalizedText(R.string.heart_rate, binding.addingQuadeVelLayout.heartRate.title)
        binding.addingQuadeVelLayout.heartRate.editName.hint = LocalizationManager.getInstance().getString(R.string.hint_heart_rate)
        TextBinder.setLocalizedText(R.string.heart_rate_unit, binding.addingQuadeVelLayout.heartRate.unit)
        // Restricts heart rate to digits, so decimals and signs cannot be typed; temperature,
        // height and weight get no key listener here and keep whatever the layout sets.
        binding.addingQuadeVelLayout.heartRate.editName.keyListener = DigitsKeyListener.getInstance("0123456789")

        TextBinder.setLocalizedText(R.string.temperature, binding.addingQuadeVelLayout.temperature.title)
        binding.addingQuadeVelLayout.temperature.editName.hint = LocalizationManager.getInstance().getString(R.string.hint_temperature)
        TextBinder.setLocalizedText(R.string.temperature_unit, binding.addingQuadeVelLayout.temperature.unit)

        TextBinder.setLocalizedText(R.string.respiratory_rate, binding.addingQuadeVelLayout.respiratoryRate.title)
        binding.addingQuadeVelLayout.respiratoryRate.editName.hint = LocalizationManager.getInstance().getString(R.string.hint_raspiratory_rate)
        TextBinder.setLocalizedText(R.string.raspiratory_rate_unit, binding.addingQuadeVelLayout.respiratoryRate.unit)
        binding.addingQuadeVelLayout.respiratoryRate.editName.keyListener = DigitsKeyListener.getInstance("0123456789")

        TextBinder.setLocalizedText(R.string.height_s, binding.addingQuadeVelLayout.height.title)
        binding.addingQuadeVelLayout.height.editName.hint = LocalizationManager.getInstance().getString(R.string.hint_height)
        TextBinder.setLocalizedText(R.string.height_unit, binding.addingQuadeVelLayout.height.unit)

        TextBinder.setLocalizedText(R.string.weight_s, binding.addingQuadeVelLayout.weight.title)
        binding.addingQuadeVelLayout.weight.editName.hint = LocalizationManager.getInstance().getString(R.string.hint_weight)
        TextBinder.setLocalizedText(R.string.kg, binding.addingQuadeVelLayout.weight.unit)

        TextBinder.setLocalizedText(R.string.oxygen_saturation, binding.addingQuadeVelLayout.oxygenSaturation.title)
        binding.addingQuadeVelLayout.oxygenSaturation.editName.hint = LocalizationManager.getInstance().getString(R.string.hint_oxgyen)
        TextBinder.setLocalizedText(R.string.oxygen_unit, binding.addingQuadeVelLayout.oxygenSaturation.unit)

        TextBinder.setLocalizedText(R.string.random_blood_sugar, binding.addingQuadeVelLayout.randomBloodSugar.title)
        binding.addingQuadeVelLayout.randomBloodSugar.editName.hint = LocalizationManager.getInstance().getString(R.string.hint_height)
        binding.addingQuadeVelLayout.randomBloodSugar.unit.text = LocalizationManager.getInstance().getString(R.string.blood_sugar_unit)

        // Only the literal "add" or "edit" starts a result collector; each reads just its own
        // slice of the shared view state.
        when (navArgs.action) {
            "edit" -> {
                    // repeatOnLifecycle with CREATED keeps collecting while the fragment is at
                    // least created and restarts collection if it drops below that state.
                    lifecycleScope.launch {
                        repeatOnLifecycle(Lifecycle.State.CREATED) {
                            viewModel.vitalViewState.collect {
                                val data = (it.editVitalViewState)
                                if (data.isLoading)
                                    showLoading()
                                // On success it logs the returned id, which may be null, shows the
                                // dialog, then forwards the returned vital to the shared
                                // VitalsViewModel.
                                if (data.isSuccess) {
                                    val vitalId = data.data?.id
                                    firebaseLogEvent("edit_Vital", bundleOf("vitalId" to vitalId))
                                    hideLoading()
                                    showSuccessDialog(R.string.vitals_edited_successfully)
                                    data.data?.apply {
                                        // Copies lastUpdate from originalDetails onto the returned
                                        // vital before it is dispatched as an EditLocalVital.
                                        this.lastUpdate = viewModel.originalDetails.lastUpdate
                                        this@AddEditVitalFragment.vitalsViewModel.dispatchAction(
                                            VitalsAction.EditLocalVital(this)
                                        )

                                    }
                                }
                            }
                        }
                    }
            }
            "add" -> {
                    lifecycleScope.launch {
                        repeatOnLifecycle(Lifecycle.State.CREATED) {
                            viewModel.vitalViewState.collect {
                                val data = (it.addVitalViewState)
                                if (data.isLoading)
                                    showLoading()
                                if (data.isSuccess) {
                                    val vitalId = data.data?.id
                                    firebaseLogEvent("submit_Vital", bundleOf("vitalId" to vitalId))
                                    hideLoading()
                                    showSuccessDialog(R.string.new_vitals_added_successfully)
                                    data.data?.apply {
                                        this@AddEditVitalFragment.vitalsViewModel.dispatchAction(VitalsAction.AddLocalVital(this))
                                    }
                                }
                            }
                        }
                    }
                }
        }

        // A null or false isMoodAffected selects the negative button; only an explicit true
        // selects the positive one.
        if (viewModel.currentDetails.isMoodAffected == true)
            binding.addingQuadeVelLayout.moodAffectedType.radioGroup.check(R.id.positiveBtn)
        else
            binding.addingQuadeVelLayout.moodAffectedType.radioGroup.check(R.id.negativeBtn)

        if (viewModel.currentDetails.isPregnant == true)
            binding.addingQuadeVelLayout.pregnancyType.radioGroup.check(R.id.positiveBtn)
        else
            binding.addingQuadeVelLayout.pregnancyType.radioGroup.check(R.id.negativeBtn)

        // Listeners are set after the initial check calls, so the programmatic selections above do
        // not reach VitalRadioListener or FragmentRadioListener.
        binding.addingQuadeVelLayout.moodAffectedType.radioGroup.setOnCheckedChangeListener(VitalRadioListener(this))
        binding.addingQuadeVelLayout.pregnancyType.radioGroup.setOnCheckedChangeListener(FragmentRadioListener(this))

        // In edit mode the main button shows the edit label, the separate save button appears, and
        // SubmitAction is dispatched once during setup.
        if(navArgs.action=="edit") {
            binding.cancelButton.text=LocalizationManager.getInstance().getString(R.string.edit)
            binding.saveButton.visibility=View.VISIBLE
            viewModel.dispatchAction(AddVitalAction.SubmitAction.INSTANCE)
        }else{
            binding.saveButton.visibility=View.GONE
        }
        if(navArgs.action=="edit") {
            binding.saveButton.setOnClickListener(ClickHandler(this))
        }
        binding.cancelButton.setOnClickListener(ActionClickListener(this))
        binding.addingQuadeVelLayout.bloodPressure.editName.addTextChangedListener(BloodPressureTextWatcher(this))
        binding.addingQuadeVelLayout.heartRate.editName.addTextChangedListener(HeartRateTextWatcher(this))
        binding.addingQuadeVelLayout.temperature.editName.addTextChangedListener(TemperatureTextWatcher(this))
        binding.addingQuadeVelLayout.respiratoryRate.editName.addTextChangedListener(RespiratoryRateTextWatcher(this))
        binding.addingQuadeVelLayout.height.editName.addTextChangedListener(HeightTextWatcher(this))
        binding.addingQuadeVelLayout.weight.editName.addTextChangedListener(WeightTextWatcher(this))
        binding.addingQuadeVelLayout.oxygenSaturation.editName.addTextChangedListener(OxygenSaturationTextWatcher(this))
        binding.addingQuadeVelLayout.randomBloodSugar.editName.addTextChangedListener(BloodSugarTextWatcher(this))

        // A further collector on the same flow restyles the main button on every emission; the
        // third setupStyle argument matches isButtonEnabled.
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.CREATED) { viewModel.vitalViewState.collect {buttonStatus->
            if (buttonStatus.isButtonEnabled){
                binding.cancelButton.setupStyle(R.color.primary_variant,R.color.white,true)
            }else{
                binding.cancelButton.setupStyle(R.color.primary_shade_100,R.color.primary_shade_300,false)
            }
        } } }
    }
    /**
     * Edit mode sends SaveAction; every other action value sends SubmitAction.
     */
    fun dispatchSaveAction(){
        if (navArgs.action=="edit"){
            viewModel.dispatchAction(AddVitalAction.SaveAction.INSTANCE)
        }else{
            viewModel.dispatchAction(AddVitalAction.SubmitAction.INSTANCE)

        }
    }

    /**
     * Each call launches a new collector on vitalViewState, so repeated calls add collectors that
     * all react to the same delete result. On success it removes the vital locally only when the
     * result carries an id, then leaves the screen either way.
     */
    fun handleDeleteVitalViewState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.vitalViewState.collect {
                    val data = (it.deleteVitalViewState)
                    if (data.isLoading)
                        showLoading()
                    if (data.isSuccess) {
                        val vitalId = data.data?.id
                        firebaseLogEvent("delete_Vital", bundleOf("vitalId" to vitalId))
                        hideLoading()
                        showMessage(LocalizationManager.getInstance().getString(R.string.vitals_deleted))
                        data.data?.id?.let { id ->
                            vitalsViewModel.dispatchAction(VitalsAction.DeleteLocalVital(id))
                        }
                        findNavController().navigateUp()
                    }
                }
            }
        }
    }

    /**
     * The only callback passed is a lambda that navigates up from this screen; the message
     * resource and R.string.ok are passed through to SuccessDialog.
     */
    private fun showSuccessDialog(message:Int) {
        SuccessDialog(
            requireContext(),
            null,
            {findNavController().navigateUp()},
            message,
            null,
            null, R.string.ok, 0
        ).show()
    }
}
