/*
 * Shows and edits a patient's personal health details: weight, height, blood type, marital status,
 * and the alcohol and smoker switches. setupUI asks the view model for the data, wires the header
 * and the save and cancel buttons, and observes the result through DataObserver. bindPersonalInfo
 * then fills each field from a PersonalInfo that may be null. The marital status choice is tracked
 * separately in maritalIndex, which is set only by the dropdown's item-click listener.
 */
package com.lorvonex.emr.ui.personalinfo

import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.lorvonex.se7etak.R
import com.lorvonex.emr.databinding.ActivityPersonalInfoBinding
import com.lorvonex.emr.databinding.DropdownFieldBinding
import com.lorvonex.emr.model.PersonalInfo
import com.lorvonex.emr.util.DecimalInputFilter
import app.common.LocalizationManager
class PersonalInfoActivity : PersonalInfoBaseActivity() {

    // 0 when the first marital status option is chosen, 1 otherwise
    var maritalIndex: Int = 1

    override fun setupViewModel() {
        viewModel = ViewModelProvider(this)[PersonalInfoViewModel::class.java]
    }

    override fun setupUI() {
        viewModel.getPersonalInfo()
        binding.header.ibBack.visibility = View.VISIBLE
        binding.header.tvAppBarTitle.text =
            LocalizationManager.getInstance().getString(R.string.personal_info)
        binding.header.ibBack.setOnClickListener(BackClickListener(this))
        binding.btnSave.setOnClickListener(SaveClickListener(this))
        binding.btnCancel.setOnClickListener(CancelClickListener(this))
        setupViews()
        // Observing with this activity as lifecycle owner ties the delivery of data to
        // DataObserver to the activity's lifecycle.
        viewModel.getPersonalInfo().observe(this, DataObserver(this))
        // Position 0 (single) gives 0, and any other position (married is 1) gives 1.
        // bindPersonalInfo never updates maritalIndex, so a loaded status leaves it at whatever it
        // already holds until the user picks an item.
        binding.layoutMaritalStatus.tvChoosedItem.setOnItemClickListener { _, _, position, _ ->
            maritalIndex = if (position == 0) 0 else 1
        }
    }

    override fun createBinding(): ViewBinding = ActivityPersonalInfoBinding.inflate(layoutInflater)

    /**
     * The adapter is attached only when the layout's edit text is an AutoCompleteTextView;
     * otherwise it is skipped without error. chooseItem is shown as a hint, not as selected text,
     * so a null value keeps the existing hint.
     */
    fun setupDropdown(
        layout: DropdownFieldBinding,
        list: List<String>,
        label: Int,
        chooseItem: String?,
        visibility: Int?
    ) {
        (layout.textInputLayout.editText as? AutoCompleteTextView)?.apply {
            setAdapter(
                ArrayAdapter(
                    this@PersonalInfoActivity,
                    R.layout.support_simple_spinner_dropdown_item,
                    list
                )
            )
        }
        layout.tvDropListTitle.text = LocalizationManager.getInstance().getString(label)
        // A null visibility hides the optional label. Blood type passes VISIBLE and marital status
        // passes GONE.
        layout.tvOptional.visibility = visibility ?: View.GONE
        chooseItem?.let {
            layout.tvChoosedItem.hint = it
        }
    }

    companion object {
        /**
         * When data is null, the weight and height fields are cleared, the dropdown hints stay
         * unchanged and both switches end up unchecked.
         */
        fun bindPersonalInfo(activity: PersonalInfoActivity, data: PersonalInfo?) {
            (activity.binding.layoutWeight).let {
                val bodyWeight = data?.weight
                // Assigning filters replaces any earlier input filters, leaving only the decimal
                // filter on the field.
                it.etInputField.filters = arrayOf(DecimalInputFilter())
                it.tvLable.text = activity.resources.getText(R.string.width_in_kg)
                // For example, a weight of 72.5 becomes "72.5" and a null weight becomes "", so
                // the field never shows "null".
                it.etInputField.setText(bodyWeight?.toString().orEmpty())
            }
            (activity.binding.layoutHeight).let {
                val bodyHeight = data?.height
                it.etInputField.filters = arrayOf(DecimalInputFilter())
                it.tvLable.text = activity.resources.getText(R.string.height_in_cm)
                it.etInputField.setText(bodyHeight?.toString().orEmpty())
            }
            (activity.binding.layoutBloodType).let {
                // The order of this list fixes the adapter positions of the blood type options.
                val list = listOf(
                    LocalizationManager.getInstance().getString(R.string.a_positive),
                    LocalizationManager.getInstance().getString(R.string.a_negative),
                    LocalizationManager.getInstance().getString(R.string.b_positive),
                    LocalizationManager.getInstance().getString(R.string.b_negative),
                    LocalizationManager.getInstance().getString(R.string.o_positive),
                    LocalizationManager.getInstance().getString(R.string.o_negative),
                    LocalizationManager.getInstance().getString(R.string.ab_positive),
                    LocalizationManager.getInstance().getString(R.string.ab_negative)
                )
                val chosenItem = data?.bloodType
                activity.setupDropdown(it, list, R.string.blood_type, chosenItem, View.VISIBLE)
            }
            (activity.binding.layoutMaritalStatus).let {
                val list = listOf(
                    LocalizationManager.getInstance().getString(R.string.single),
                    LocalizationManager.getInstance().getString(R.string.married)
                )
                // The stored status string becomes the hint as it is, without being matched
                // against the localized options in the list.
                val entity = data?.maritalStatusString
                activity.setupDropdown(it, list, R.string.marital_status, entity, View.GONE)
            }
            // With no data, both switches start unchecked.
            activity.binding.switchAlcohol.isChecked = data?.alcohol ?: false
            activity.binding.switchSmoker.isChecked = data?.smoker ?: false
        }
    }
}
