/*
 * Every edit to a vitals field takes the same path. The watcher writes the new text into the view
 * model's current details through its own update, then asks the fragment to re-evaluate the save
 * action. The subclasses differ only in the field they set.
 */
package vitalform

import android.text.Editable
import android.text.TextWatcher
import app.emr.presentation.ButtonStyler
import com.google.android.material.button.MaterialButton
import com.lorvonex.se7etak.emr.vital.presentation.addvital.AddEditVitalFragment
import com.lorvonex.se7etak.emr.vital.presentation.addvital.AddEditVitalViewModel
import com.lorvonex.se7etak.emr.vital.presentation.quadevel.QuadeVel

/**
 * A field of the vitals form: each change is written to the view model's current details, then
 * the screen re-checks its save button.
 */
abstract class VitalTextWatcher(private val fragment: AddEditVitalFragment) : TextWatcher {
    /**
     * Runs with the details as receiver, so each override sets one of its fields directly.
     */
    abstract fun QuadeVel.update(text: String)

    override fun afterTextChanged(s: Editable?) {
        (fragment.viewModel as AddEditVitalViewModel).currentDetails.update(s.toString())
        // Called after the write, so the save check sees the value just typed.
        fragment.dispatchSaveAction()
    }

    /**
     * Left empty because only the finished text is used.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}

/**
 * The text is stored exactly as typed; nothing here parses or validates it.
 */
class BloodPressureTextWatcher(fragment: AddEditVitalFragment) : VitalTextWatcher(fragment) {
    override fun QuadeVel.update(text: String) { bloodPressure = text }
}

class HeartRateTextWatcher(fragment: AddEditVitalFragment) : VitalTextWatcher(fragment) {
    override fun QuadeVel.update(text: String) { heartRate = text }
}

class TemperatureTextWatcher(fragment: AddEditVitalFragment) : VitalTextWatcher(fragment) {
    override fun QuadeVel.update(text: String) { temperature = text }
}

class RespiratoryRateTextWatcher(fragment: AddEditVitalFragment) : VitalTextWatcher(fragment) {
    override fun QuadeVel.update(text: String) { respiratoryRate = text }
}

class HeightTextWatcher(fragment: AddEditVitalFragment) : VitalTextWatcher(fragment) {
    override fun QuadeVel.update(text: String) { height = text }
}

class WeightTextWatcher(fragment: AddEditVitalFragment) : VitalTextWatcher(fragment) {
    override fun QuadeVel.update(text: String) { weight = text }
}

class OxygenSaturationTextWatcher(fragment: AddEditVitalFragment) : VitalTextWatcher(fragment) {
    override fun QuadeVel.update(text: String) { oxygenSaturation = text }
}

/**
 * The blood sugar field is stored as randomBloodSugar.
 */
class BloodSugarTextWatcher(fragment: AddEditVitalFragment) : VitalTextWatcher(fragment) {
    override fun QuadeVel.update(text: String) { randomBloodSugar = text }
}

/** The save button's colours and enabled state (colour resource ids). */
fun MaterialButton.setupStyle(backgroundColorRes: Int, textColorRes: Int, enabled: Boolean) =
    ButtonStyler.styleButton(this, backgroundColorRes, textColorRes, enabled)
