package com.lorvonex.booking.ui.booking_host.doctors.doctor_filter

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.lorvonex.booking.databinding.FragmentDoctorFilterBinding
import com.lorvonex.booking.model.FiltrationModel
import com.lorvonex.core.base.BaseFragment
import app.common.LocalizationManager
import com.lorvonex.se7etak.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DoctorFilterFragment : BaseFragment<FragmentDoctorFilterBinding, DoctorFilterViewModel>() {

    /**
     * This throws NullPointerException whenever filterBinding is null.
     */
    private val binding get() = filterBinding!!
    private val navArgs by navArgs<DoctorFilterArgs>()

    private var filtrationModel = FiltrationModel()
    var feeLabels = mutableListOf<String>()
    var doctorTypeLabels = mutableListOf<String>()
    var genderLabels = mutableListOf<String>()

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this)[DoctorFilterViewModel::class.java]
    }

    override fun inflateBinding(): FragmentDoctorFilterBinding {
        return FragmentDoctorFilterBinding.inflate(layoutInflater,null,false)
    }

    override fun setupViews() {
        // A passed filter is used as is. Otherwise the four id lists start empty, because the chip
        // listeners dereference them with !!.
        if(navArgs.filtration != null)
            filtrationModel = navArgs.filtration!!
        else {
            filtrationModel.fees = arrayListOf<Int>()
            filtrationModel.gender = arrayListOf<Int>()
            filtrationModel.titleID = arrayListOf<Int>()
            filtrationModel.doctorType = arrayListOf<Int>()
        }
        binding.layoutAppBar.tvAppBarTitle.text = LocalizationManager.getInstance().getString(R.string.filter_doctors)
        binding.layoutAppBar.ibAction.visibility = View.VISIBLE
        binding.layoutAppBar.ibAction.setOnClickListener{backClicked()}
        // Chip ids double as the filter values compared in addFilterChip, so changing an id
        // changes the stored value. Ids repeat across groups and are only unique within one group.
        // Gender starts at 1, the other groups at DEFAULT_ID.
        LocalizationManager.getInstance().getString(R.string.ascending).addFilterChip(DEFAULT_ID,binding.cgSortByPrice)
        LocalizationManager.getInstance().getString(R.string.descending).addFilterChip(1, binding.cgSortByPrice)
        LocalizationManager.getInstance().getString(R.string.nearest).addFilterChip(DEFAULT_ID, binding.cgSortByAvailability)
        LocalizationManager.getInstance().getString(R.string.furthest).addFilterChip(1, binding.cgSortByAvailability)
        LocalizationManager.getInstance().getString(R.string.male).addFilterChip(1, binding.cgGender)
        LocalizationManager.getInstance().getString(R.string.female).addFilterChip(2,binding.cgGender)
        LocalizationManager.getInstance().getString(R.string.today).addFilterChip(DEFAULT_ID,binding.cgAvailabilityFilter)
        LocalizationManager.getInstance().getString(R.string.one_week_from_now).addFilterChip(1,binding.cgAvailabilityFilter)
        LocalizationManager.getInstance().getString(R.string.two_week_from_now).addFilterChip(2,binding.cgAvailabilityFilter)
        LocalizationManager.getInstance().getString(R.string.one_month_from_now).addFilterChip(3,binding.cgAvailabilityFilter)
        LocalizationManager.getInstance().getString(R.string.le_0_100).addFilterChip(DEFAULT_ID,binding.cgFees)
        LocalizationManager.getInstance().getString(R.string.le_100_500).addFilterChip(1,binding.cgFees)
        LocalizationManager.getInstance().getString(R.string.le_500_1000).addFilterChip(2,binding.cgFees)
        // The per-chip handler in addFilterChip has no branch for the two sort groups, so their
        // selection goes through these group listeners.
        binding.cgSortByPrice.setOnCheckedChangeListener(ChipCheckListener(this))
        binding.cgSortByAvailability.setOnCheckedChangeListener(ChipCheckListener(this))
        observeViewModel()
        viewModel.doctorTitles.observe(
            this,FeesObserver(this)
        )
        viewModel.doctorTypes.observe(
            this,
            AvailabilityObserver(this)
        )
        viewModel.loading.observe(
            this,
            FilterObserver(this))

        binding.btnConfirm.setOnClickListener{
            // filterObj refers to the same FiltrationModel instance, not a copy.
            val filterObj = filtrationModel
            activity?.onBackPressed()
            viewModel.setFilterLiveData(filterObj)
        }
        // Clear resets every field, then publishes null rather than the emptied model.
        binding.btnClear.setOnClickListener{
            filtrationModel.fees = arrayListOf<Int>()
            filtrationModel.gender = arrayListOf<Int>()
            filtrationModel.titleID = arrayListOf<Int>()
            filtrationModel.doctorType = arrayListOf<Int>()
            filtrationModel.sortByPrice = null
            filtrationModel.sortByAvailability = null
            filtrationModel.availability = null
                backClicked();viewModel.setFilterLiveData(null)
        }
    }

    // Adds a chip to the group, checks it when the current filter already holds its id
    // and keeps the filter and label lists in sync with the chip's checked state.
    private fun String?.addFilterChip(numberID: Int, group: ChipGroup){
        val font = ResourcesCompat.getFont(requireContext(), R.font.font_family)
        val newChip = layoutInflater.inflate(R.layout.item_chip, group, false) as Chip
        newChip.id = numberID
        newChip.text = this
        newChip.typeface = font
        group.addView(newChip)
        // A group matching no branch gets its chip added but never pre-checked.
        when(group){
            binding.cgAvailabilityFilter ->{
                if (filtrationModel.availability!=null) {
                    if (filtrationModel.availability == numberID) {
                        newChip.isChecked = true
                    }
                }
            }
            binding.cgSortByAvailability ->{
                if (filtrationModel.sortByAvailability!=null) {
                    if (filtrationModel.sortByAvailability == numberID) {
                        newChip.isChecked = true
                    }
                }
            }
            binding.cgFees ->{
                when {
                    filtrationModel.fees?.contains(numberID) == true -> {
                        newChip.isChecked = true
                    }
                    else -> {
                    }
                }
            }
            binding.cgGender ->{
                when {
                    filtrationModel.gender?.contains(numberID) == true -> {
                        newChip.isChecked = true
                    }
                    else -> {
                    }
                }
            }
            binding.cgSortByPrice -> {
                when {
                    filtrationModel.sortByPrice!=null  -> {
                        if (filtrationModel.sortByPrice == numberID)
                        newChip.isChecked = true
                    }
                    else -> {
                    }
                }
            }
            binding.cgTitle -> {
                when {
                    filtrationModel.titleID?.contains(numberID) == true  -> {
                        newChip.isChecked = true
                    }
                    else -> {
                    }
                }
            }
            binding.cgDrType ->{
                when {
                    filtrationModel.doctorType?.contains(numberID) == true  -> {
                        newChip.isChecked = true
                    }
                    else -> {
                    }
                }
            }
        }
        // This listener is attached only after the initial check state is set, so chips
        // pre-checked from an existing filter do not add their ids or labels a second time.
        newChip.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked) {
                when (group) {
                    binding.cgFees -> {
                        // These lists must be non-null by now. When no filter argument is passed,
                        // setupViews sets them to empty lists first.
                        filtrationModel.fees!!.add(numberID)
                        // The receiver label must be non-null for fees, gender and doctor type
                        // chips, or toggling them throws. Removal deletes the first equal label.
                        feeLabels.add(this!!)
                    }
                    binding.cgGender -> {
                        filtrationModel.gender!!.add(numberID)
                        genderLabels.add(this!!)
                    }
                    // Title chips update ids only and keep no label list.
                    binding.cgTitle -> {
                        filtrationModel.titleID!!.add(numberID)
                    }
                    binding.cgDrType -> {
                        filtrationModel.doctorType!!.add(numberID)
                        doctorTypeLabels.add(this!!)
                    }
                }
            } else {
            when (group) {
                binding.cgFees -> {
                    // With an Int argument on a list of Int, Kotlin's remove deletes the first
                    // matching value, not the element at that index.
                    filtrationModel.fees!!.remove(numberID)
                    feeLabels.remove(this!!)
                }
                binding.cgGender -> {
                    filtrationModel.gender!!.remove(numberID)
                    genderLabels.remove(this!!)
                }
                binding.cgTitle -> {
                    filtrationModel.titleID!!.remove(numberID)
                }
                binding.cgDrType -> {
                    filtrationModel.doctorType!!.remove(numberID)
                    doctorTypeLabels.remove(this!!)
                }
            }
            }
        }
    }

}
