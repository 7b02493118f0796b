/*
 * Builds and runs the personal info form. createBinding inflates the layout and binds its child
 * views. setupViews configures the fields, requests the stored profile and starts two collectors
 * on the view lifecycle: ProfileCollector fills the form from the load state, and
 * NavigationCollector leaves the screen through navigateBack once a save succeeds. Save and cancel
 * clicks, dropdown selections and the system back press go to separate listener objects that
 * receive this fragment, and some of them also receive the binding.
 */
package com.lorvonex.se7etak.emr.personalinfo.presentation

import android.content.Intent
import android.text.InputType
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.include.TopAppBarBinding
import app.navigation.clicks.DispatchClickListener
import com.lorvonex.se7etak.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.switchmaterial.SwitchMaterial
import app.ui.binding2.DropdownFieldBinding
import databinding.FragmentPersonalInfoBinding
import app.ui.binding2.InputFieldBinding
import kotlinx.coroutines.launch
import listeners.SaveClickListener
import app.common.LocalizationManager
import personalinfo.ui.PersonalInfoBackCallback
import personalinfo.ui.PersonalInfoHiltFragment
import personalinfo.ui.PersonalInfoSpinnerListener

class PersonalInfoFragment : PersonalInfoHiltFragment<FragmentPersonalInfoBinding, PersonalInfoViewModel>() {
    override fun createBinding(): ViewBinding {
        // The layout is inflated with a null parent, so its root is not attached to any container
        // here.
        val view = layoutInflater.inflate(R.layout.fragment_personal_info, null, false)
        // Every child view is required; the first one missing is reported by its resource name
        var id = R.id.btn_cancel
        // Each lookup is nested inside the previous one's null check, so control reaches the
        // binding constructor only when all eleven views are found; any miss falls through to the
        // throw below.
        val btnCancel = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_cancel)
        if (btnCancel != null) {
            id = R.id.btn_save
            val btnSave = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_save)
            if (btnSave != null) {
                id = R.id.cv_alcohol
                val cvAlcohol = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.cv_alcohol)
                if (cvAlcohol != null) {
                    id = R.id.cv_smoker
                    val cvSmoker = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.cv_smoker)
                    if (cvSmoker != null) {
                        id = R.id.header
                        val headerView = ViewBindings.findChildViewById<View>(view, R.id.header)
                        if (headerView != null) {
                            val header = TopAppBarBinding.bind(headerView)
                            id = R.id.layout_blood_type
                            val bloodTypeView = ViewBindings.findChildViewById<View>(view, R.id.layout_blood_type)
                            if (bloodTypeView != null) {
                                val layoutBloodType = DropdownFieldBinding.bind(bloodTypeView)
                                id = R.id.layout_height
                                val heightView = ViewBindings.findChildViewById<View>(view, R.id.layout_height)
                                if (heightView != null) {
                                    val layoutHeight = InputFieldBinding.bind(heightView)
                                    id = R.id.layout_marital_status
                                    val maritalStatusView =
                                        ViewBindings.findChildViewById<View>(view, R.id.layout_marital_status)
                                    if (maritalStatusView != null) {
                                        val layoutMaritalStatus = DropdownFieldBinding.bind(maritalStatusView)
                                        id = R.id.layout_weight
                                        val weightView = ViewBindings.findChildViewById<View>(view, R.id.layout_weight)
                                        if (weightView != null) {
                                            val layoutWeight = InputFieldBinding.bind(weightView)
                                            id = R.id.switch_alcohol
                                            val switchAlcohol =
                                                ViewBindings.findChildViewById<SwitchMaterial>(view, R.id.switch_alcohol)
                                            if (switchAlcohol != null) {
                                                id = R.id.switch_smoker
                                                val switchSmoker =
                                                    ViewBindings.findChildViewById<SwitchMaterial>(view, R.id.switch_smoker)
                                                if (switchSmoker != null) {
                                                    // The root is cast to ConstraintLayout, so a layout
                                                    // with any other root type throws ClassCastException
                                                    // here even after every child was found.
                                                    return FragmentPersonalInfoBinding(
                                                        view as ConstraintLayout, btnCancel, btnSave, cvAlcohol,
                                                        cvSmoker, header, layoutBloodType, layoutHeight,
                                                        layoutMaritalStatus, layoutWeight, switchAlcohol, switchSmoker
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if btn_save is missing, id still
        // holds R.id.btn_save and the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViewModel() {
        // Scoped to this fragment, so the view model outlives configuration changes but not the
        // fragment's removal.
        viewModel = ViewModelProvider(this)[PersonalInfoViewModel::class.java]
    }

    override fun setupViews() {
        binding.header.toolbar.title = LocalizationManager.instance.getString(R.string.personal_info)
        binding.header.toolbar.setNavigationOnClickListener { navigateBack() }

        // The hint starts as the first marital status entry, so an empty list from
        // getMaritalStatuses throws here; ProfileCollector replaces this hint when a stored status
        // arrives.
        binding.layoutMaritalStatus.dropdownInput.hint = viewModel.getMaritalStatuses()[DEFAULT_INDEX]

        with(binding.layoutHeight) {
            // Height and weight labels come from the fragment's resources, while the toolbar and
            // dropdown titles go through LocalizationManager.
            label.text = resources.getText(R.string.height_in_cm)
            // Plain number class without flags, so the keyboard offers digits only, with no
            // decimal point or sign.
            input.inputType = InputType.TYPE_CLASS_NUMBER
            input.setRawInputType(InputType.TYPE_CLASS_NUMBER)
        }

        with(binding.layoutWeight) {
            label.text = resources.getText(R.string.width_in_kg)
            input.inputType = InputType.TYPE_CLASS_NUMBER
            input.setRawInputType(InputType.TYPE_CLASS_NUMBER)
        }

        // Only blood type shows the optional marker; marital status hides it.
        setupDropdown(binding.layoutBloodType, viewModel.getBloodTypes(), R.string.blood_type, true)
        setupDropdown(binding.layoutMaritalStatus, viewModel.getMaritalStatuses(), R.string.marital_status, false)

        // Both switches start unchecked, and ProfileCollector changes one only when the loaded
        // model holds a non-null value for it.
        with(binding.switchAlcohol) {
            isChecked = false
        }
        with(binding.switchSmoker) {
            isChecked = false
        }

        // Requests the stored profile; its progress and result reach the form through loadState,
        // collected below.
        viewModel.getPersonalInfo()

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs while the view lifecycle is at least CREATED and is cancelled when
            // the view is destroyed, so collection stops with the view.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.loadState.collect(ProfileCollector(this@PersonalInfoFragment))
            }
        }

        // Save results use their own collector, so a completed save navigates away independently
        // of load updates.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.saveState.collect(NavigationCollector(this@PersonalInfoFragment))
            }
        }

        binding.apply {
            // The last argument tells the shared listener class which dropdown fired: 0 for
            // marital status, 1 for blood type.
            layoutMaritalStatus.dropdownInput.onItemClickListener =
                PersonalInfoSpinnerListener(this, this@PersonalInfoFragment, 0)
            layoutBloodType.dropdownInput.onItemClickListener =
                PersonalInfoSpinnerListener(this, this@PersonalInfoFragment, 1)
            // The save listener receives both the fragment and the binding, while the cancel
            // listener receives only the fragment.
            btnSave.setOnClickListener(SaveClickListener(this@PersonalInfoFragment, this))
            btnCancel.setOnClickListener(DispatchClickListener(this@PersonalInfoFragment))
        }

        // Registered with the view lifecycle owner, so the callback is removed when the view is
        // destroyed and a recreated view does not add a second one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, PersonalInfoBackCallback(this))
    }

    /**
     * Called by the toolbar navigation icon and by NavigationCollector after a successful save.
     * findNavController throws when the fragment has no NavController; the fallback then finishes
     * the host activity and starts the activity matching the given action, limited to this app's
     * package.
     */
    fun navigateBack() {
        try {
            findNavController().navigateUp()
        } catch (e: Exception) {
            requireActivity().finish()
            startActivity(
                Intent("com.lorvonex.se7etak.emr.ui.health.open")
                    .setPackage(requireActivity().packageName)
            )
        }
    }

    fun setupDropdown(dropdown: DropdownFieldBinding, list: List<String>, title: Int, optional: Boolean) {
        // The list goes to the adapter as given, so its order is the order shown in the dropdown.
        val adapter = ArrayAdapter(requireContext(), R.layout.support_simple_spinner_dropdown_item, list)
        val editText = dropdown.inputLayout.editText
        // Items are attached only when the edit text is an AutoCompleteTextView; otherwise the
        // title and optional marker are still set but the dropdown has no entries.
        if (editText is AutoCompleteTextView) {
            editText.setAdapter(adapter)
        }
        // title is a string resource id resolved through LocalizationManager rather than the
        // fragment's resources.
        dropdown.dropListTitle.text = LocalizationManager.instance.getString(title)
        dropdown.tvOptional.visibility = if (optional) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Index into the marital status list, used for the initial hint.
         */
        const val DEFAULT_INDEX = 0
    }
}
