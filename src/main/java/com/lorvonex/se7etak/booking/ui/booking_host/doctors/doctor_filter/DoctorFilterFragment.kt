package com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_filter

import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.common.LocalizationManager
import app.doctorfilter.ChipCheckListener
import app.doctorfilter.DoctorFilterFragmentArgs
import app.doctorfilter.DoctorFilterHiltFragment
import app.ui.binding2.ChipFilterBinding
import app.ui.include.ActionBarBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.booking.domain.model.FiltrationModel

/**
 * Filters the doctor list: sort by price or availability, availability window, fees, gender,
 * title and doctor type (titles and types from the configuration cache). Confirm hands the filter
 * back to the list under "filter_key" of its back-stack entry; clear unchecks every chip.
 */
class DoctorFilterFragment : DoctorFilterHiltFragment<ChipFilterBinding, DoctorFilterViewModel>() {

    val navArgs by navArgs<DoctorFilterFragmentArgs>()

    @JvmField
    var filtrationModel = FiltrationModel()

    // Labels of the checked fee, gender and doctor-type chips, for the analytics event
    @JvmField
    var titleNames = mutableListOf<String>()
    @JvmField
    var sortNames = mutableListOf<String>()
    @JvmField
    var typeNames = mutableListOf<String>()

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this)[DoctorFilterViewModel::class.java]
    }

    override fun inflateBinding(): ChipFilterBinding {
        val view = layoutInflater.inflate(R.layout.fragment_doctor_filter, null, false)
        fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        return ChipFilterBinding(
            view as LinearLayout, find<MaterialButton>(R.id.btn_clear), find<MaterialButton>(R.id.btn_confirm),
            find<ChipGroup>(R.id.cg_availability_filter), find<ChipGroup>(R.id.cg_dr_type), find<ChipGroup>(R.id.cg_fees),
            find<ChipGroup>(R.id.cg_gender), find<ChipGroup>(R.id.cg_sort_by_availability), find<ChipGroup>(R.id.cg_sort_by_price),
            find<ChipGroup>(R.id.cg_title), ActionBarBinding.bind(find<View>(R.id.layout_app_bar)),
            find<LinearLayout>(R.id.ll_filter_groups), find<LinearLayout>(R.id.ll_filter_buttons)
        )
    }

    override fun setupViews() {
        // A passed filter is used as is. Otherwise the four id lists start empty, because the chip
        // listeners add to them.
        navArgs.filter?.let { filtrationModel = it } ?: run {
            filtrationModel.feesList = arrayListOf()
            filtrationModel.genderList = arrayListOf()
            filtrationModel.titleIds = arrayListOf()
            filtrationModel.doctorTypes = arrayListOf()
        }
        binding.footer.titleView.text = LocalizationManager.instance.getString(R.string.filter_doctors)
        binding.footer.actionButton.visibility = View.VISIBLE
        binding.footer.actionButton.setOnClickListener { findNavController().navigateUp() }
        // Chip ids double as the filter values, so changing an id changes the stored value.
        // Gender starts at 1, the other groups at DEFAULT_ID.
        val strings = LocalizationManager.instance
        addChip(strings.getString(R.string.ascending), DEFAULT_ID, binding.chipGroup6)
        addChip(strings.getString(R.string.descending), 1, binding.chipGroup6)
        addChip(strings.getString(R.string.nearest), DEFAULT_ID, binding.chipGroup5)
        addChip(strings.getString(R.string.furthest), 1, binding.chipGroup5)
        addChip(strings.getString(R.string.male), 1, binding.chipGroup4)
        addChip(strings.getString(R.string.female), 2, binding.chipGroup4)
        addChip(strings.getString(R.string.today), DEFAULT_ID, binding.chipGroup1)
        addChip(strings.getString(R.string.one_week_from_now), 1, binding.chipGroup1)
        addChip(strings.getString(R.string.two_week_from_now), 2, binding.chipGroup1)
        addChip(strings.getString(R.string.one_month_from_now), 3, binding.chipGroup1)
        addChip(strings.getString(R.string.le_0_100), DEFAULT_ID, binding.chipGroup3)
        addChip(strings.getString(R.string.le_100_500), 1, binding.chipGroup3)
        addChip(strings.getString(R.string.le_500_1000), 2, binding.chipGroup3)
        // The single-choice groups: price sort, availability sort and availability window. No
        // checked chip (View.NO_ID) resets the value to null.
        val singleChoice = ChipGroup.OnCheckedChangeListener { group, checkedId ->
            val value = if (checkedId == View.NO_ID) null else checkedId
            when (group) {
                binding.chipGroup6 -> filtrationModel.sortByPrice = value
                binding.chipGroup5 -> filtrationModel.sortByAvailability = value
                binding.chipGroup1 -> filtrationModel.availability = value
            }
        }
        binding.chipGroup6.setOnCheckedChangeListener(singleChoice)
        binding.chipGroup5.setOnCheckedChangeListener(singleChoice)
        binding.chipGroup1.setOnCheckedChangeListener(singleChoice)
        viewModel.doctorTitles.observe(viewLifecycleOwner) { titles ->
            titles.forEach { title ->
                addChip(title.name, title.id, binding.chipGroup7)
            }
        }
        viewModel.doctorTypes.observe(viewLifecycleOwner) { types ->
            types.forEach { type -> addChip(type.type, type.id, binding.chipGroup2) }
        }

        binding.secondButton.setOnClickListener {
            fun joined(names: List<String>) = names.joinToString("") { "$it/" }
            logEvent(
                "filter_doctors", bundleOf(
                    "DoctorTitle" to filtrationModel.titleIds,
                    "DoctorGender" to joined(sortNames),
                    "availableDate" to when (filtrationModel.availability) {
                        DEFAULT_ID -> R.string.today
                        1 -> R.string.one_week_from_now
                        2 -> R.string.two_week_from_now
                        3 -> R.string.one_month_from_now
                        else -> null
                    }?.let { strings.getString(it) },
                    "ConsultationFees" to joined(titleNames),
                    "DoctorType" to joined(typeNames)
                )
            )
            // The filter handed back always starts paging at page 1.
            filtrationModel.currentPage = 1
            findNavController().previousBackStackEntry?.savedStateHandle?.set("filter_key", filtrationModel)
            findNavController().popBackStack()
        }
        binding.firstButton.setOnClickListener {
            listOf(
                binding.chipGroup1, binding.chipGroup2, binding.chipGroup3, binding.chipGroup4,
                binding.chipGroup5, binding.chipGroup6, binding.chipGroup7
            ).forEach { it.clearCheck() }
        }
    }

    /**
     * Adds a chip to the group, checked when the current filter already holds its id. Its listener
     * (ChipCheckListener) keeps the filter's lists and the label lists in step with it.
     */
    fun addChip(text: String?, id: Int, group: ChipGroup) {
        val chip = layoutInflater.inflate(R.layout.item_chip, group, false) as Chip
        chip.id = id
        chip.text = text
        chip.typeface = ResourcesCompat.getFont(requireContext(), R.font.font_family)
        group.addView(chip)
        chip.isChecked = when (group) {
            binding.chipGroup1 -> filtrationModel.availability == id
            binding.chipGroup5 -> filtrationModel.sortByAvailability == id
            binding.chipGroup6 -> filtrationModel.sortByPrice == id
            binding.chipGroup3 -> filtrationModel.feesList?.contains(id) == true
            binding.chipGroup4 -> filtrationModel.genderList?.contains(id) == true
            binding.chipGroup7 -> filtrationModel.titleIds?.contains(id) == true
            binding.chipGroup2 -> filtrationModel.doctorTypes?.contains(id) == true
            else -> false
        }
        // Attached after the initial check, so a chip checked from an existing filter does not add
        // its id a second time.
        chip.setOnCheckedChangeListener(ChipCheckListener(chip, this, group, id, text))
    }
}
