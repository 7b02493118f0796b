package com.lorvonex.se7etak.service.ui.moreDetials

import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import app.common.LocalizationManager
import app.ui.binding2.DetailScreenBinding
import app.ui.moredetails.HiltBaseMoreDetailsFragment
import app.ui.moredetails.MoreDetailsActionClickListener
import app.ui.moredetails.MoreDetailsClickListener
import app.ui.moredetails.MoreDetailsClickListener2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lorvonex.core.database.model.AreaModel
import com.lorvonex.core.database.model.CityModel
import com.lorvonex.core.database.model.entity.AreaEntity
import com.lorvonex.core.database.model.entity.CityEntity
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.service.ui.TestsViewModel
import selection.SelectModel

/**
 * Step two of the tests flow (TestActivity's pager): who the tests are for (myself or another
 * patient: name, e-mail, phone), the city and area, and where (at home, with an address from the
 * map, or at the lab's branch). Shares the activity's TestsViewModel; submitting stores the patient's
 * details there and moves the pager to the labs step (MoreDetailsClickListener2).
 */
class MoreDetailsFragment : HiltBaseMoreDetailsFragment<DetailScreenBinding, TestsViewModel>() {
    companion object {
        const val INITIAL_VALUE = 0
        const val DEFAULT_CODE = 0
    }

    enum class PlaceType { AT_HOME, AT_BRANCH }

    enum class PatientType { MY_SELF, OTHER }

    @JvmField var nameFilled = false
    @JvmField var phoneFilled = false

    /**
     * True for a visit at home (then the map address is required), false at the branch.
     */
    @JvmField var requiresOtherName = false
    @JvmField var userModel: UserModel? = null
    @JvmField var areas: List<AreaEntity>? = null
    var cities: List<CityEntity>? = null

    /**
     * The chosen city: the view model's city for the labs query; its areas are loaded again.
     */
    var selectedCity: SelectModel? = null
        set(value) {
            field = value
            viewModel.selectedCity = value as? CityModel
            viewModel.selectedArea = null
            areas = null
            binding.areaTv.text = ""
            if (value != null) viewModel.getAreas(value.id).observe(this) { areas = it }
        }

    /**
     * The area picked in the areas sheet (MoreDetailsClickListener).
     */
    @JvmField val onAreaSelected: (SelectModel) -> Unit = { item ->
        viewModel.selectedArea = item as? AreaModel
        binding.areaTv.text = item.displayName
    }

    /**
     * MapsActivity answers with result code 1 and the address under "ADDRESS_KEY".
     */
    @JvmField val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == 1) {
            binding.footer.cardDetails.text = it.data?.extras?.getString("ADDRESS_KEY") ?: ""
            updateSubmitState()
        }
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(requireActivity()).get(TestsViewModel::class.java)
    }

    override fun inflateBinding(): DetailScreenBinding {
        val view = layoutInflater.inflate(R.layout.fragment_more_details, null, false)
        return DetailScreenBinding(
            view as ConstraintLayout,
            view.findViewById<EditText>(R.id.name_input),
            view.findViewById<EditText>(R.id.email_input),
            view.findViewById<EditText>(R.id.phone_input),
            view.findViewById<TextView>(R.id.city_tv),
            view.findViewById<TextView>(R.id.area_tv),
            view.findViewById<TextView>(R.id.address_tv),
            view.findViewById<TextView>(R.id.option_myself),
            view.findViewById<TextView>(R.id.option_other),
            view.findViewById<TextView>(R.id.option_at_home),
            view.findViewById<TextView>(R.id.option_at_branch),
            view.findViewById<android.widget.Button>(R.id.btn_map),
            view.findViewById<FloatingActionButton>(R.id.floating_action_button)
        )
    }

    override fun onFragmentCreated() {
        userModel = viewModel.currentUser
        viewModel.getCities().observe(this) { cities = it }
        binding.optionMyself.setOnClickListener(MoreDetailsActionClickListener(this, 0))
        binding.optionOther.setOnClickListener(MoreDetailsClickListener2(this, 1))
        binding.optionAtHome.setOnClickListener(MoreDetailsClickListener(this, 1))
        binding.optionAtBranch.setOnClickListener(MoreDetailsActionClickListener(this, 1))
        binding.mapButton.setOnClickListener(MoreDetailsActionClickListener(this, 2))
        binding.cityTv.setOnClickListener(MoreDetailsClickListener2(this, 0))
        binding.areaTv.setOnClickListener(MoreDetailsClickListener(this, 0))
        binding.submitButton.setOnClickListener(MoreDetailsClickListener2(this, 2))
        binding.nameInput.doAfterTextChanged { nameFilled = !it.isNullOrBlank(); updateSubmitState() }
        binding.phoneLayout.phoneInput.doAfterTextChanged { phoneFilled = !it.isNullOrBlank(); updateSubmitState() }
        highlightPatientType(PatientType.OTHER)
        highlightPlaceType(PlaceType.AT_BRANCH)
        updateSubmitState()
    }

    /**
     * The submit button turns on once a name and a phone are given (and, at home, an address).
     */
    fun updateSubmitState() {
        val enabled = nameFilled && phoneFilled &&
            (!requiresOtherName || binding.footer.cardDetails.text.isNotBlank())
        binding.submitButton.isEnabled = enabled
        binding.submitButton.backgroundTintList = ContextCompat.getColorStateList(
            requireContext(), if (enabled) R.color.primary_color else R.color.netural_400
        )
    }

    fun highlightPatientType(type: PatientType) {
        binding.optionMyself.isSelected = type == PatientType.MY_SELF
        binding.optionOther.isSelected = type == PatientType.OTHER
    }

    fun highlightPlaceType(type: PlaceType) {
        binding.optionAtHome.isSelected = type == PlaceType.AT_HOME
        binding.optionAtBranch.isSelected = type == PlaceType.AT_BRANCH
        binding.mapButton.isEnabled = type == PlaceType.AT_HOME
    }

    /**
     * The name, the phone and the city are required; at home, the address from the map too.
     */
    fun validateForm(): Boolean {
        val message = when {
            binding.nameInput.text.isNullOrBlank() -> R.string.please_enter_a_valid_name
            binding.phoneLayout.phoneInput.text.isNullOrBlank() -> R.string.enter_valid_phone
            selectedCity == null -> R.string.please_select_city
            requiresOtherName && binding.footer.cardDetails.text.isBlank() -> R.string.please_select_address
            else -> return true
        }
        showMessage(LocalizationManager.instance.getString(message))
        return false
    }
}
