/*
 * Builds the provider filter screen: it binds the layout by hand, copies earlier choices from the
 * activity-shared TorvaDexViewModel into its public selection fields, and rebuilds the type chips
 * on each filterCriteria emission. selectChip and deselectChip keep one highlighted chip in
 * selectedChip. The city, area and specialty cards open pickers or hand off to listener and
 * callback classes that write back into these fields and the binding, so the fields are shared
 * state. Labels are shown in Arabic or English, and the range card is preset before its listeners
 * are attached.
 */
package com.lorvonex.se7etak.network_providers.provider_filter.presentation.view

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.clicks.PreferenceHelper
import app.common.LocalizationManager
import app.navigation.clicks.DispatchClickListener
import app.booking.sheets.ToggleVisibilityListener
import app.ui.binding2.CardChoiceBinding
import app.ui.binding2.ChipFilterBinding2
import app.ui.binding2.SettingsBinding
import app.ui.include.ActionBarBinding
import com.lorvonex.core.database.model.AreaModel
import com.lorvonex.core.database.model.entity.AreaEntity
import selection.SelectModel
import com.lorvonex.core.ui.bottom_sheet.SelectItemBottomSheet
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.network_providers.staff_id.presentation.TorvaDexViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.slider.Slider
import com.google.android.material.switchmaterial.SwitchMaterial
import java.util.Locale
import kotlinx.coroutines.launch
import providerfilter.ui.ChipCheckedListener
import providerfilter.ui.FilterActionClickListener
import providerfilter.ui.FilterCityClickListener
import providerfilter.ui.ProviderFilterBackCallback
import providerfilter.ui.ProviderFilterCriteriaHiltFragment
import providerfilter.ui.SliderTouchListener
import providerfilter.ui.SliderValueListener

class ProviderFilterCriteriaFragment : ProviderFilterCriteriaHiltFragment<ChipFilterBinding2, TorvaDexViewModel>() {
    /**
     * Ids of type chips counted as chosen; seeded from viewModel.providerTypeIds and rewritten by
     * selectChip and deselectChip.
     */
    var selectedIds: MutableSet<Int> = mutableSetOf()
    /**
     * The chip now drawn in the selected colours, kept so selectChip can restore it when another
     * chip is picked; null until a chip is selected.
     */
    var selectedChip: Chip? = null
    /**
     * Chosen specialty names; only index 0 is read for the label, and SpecialtySelectedCallback
     * keeps the list to one entry.
     */
    var selectedSpecialties: MutableList<String> =
        mutableListOf()
    @JvmField var selectedCityIds: MutableList<Int> =
        mutableListOf()
    /**
     * Chosen area ids; CitySelectedCallback empties it whenever a new city is picked, since the
     * old areas belong to the previous city.
     */
    var selectedAreaIds = mutableListOf<Int>()

    /**
     * Binds the layout by hand: each required child is looked up in turn, and missingId is set
     * just before each lookup, so when one is absent the return@bind jump lands on the throw at
     * the end, which names that id. The toggle card's children go through a nested block with
     * their own id tracker and throw. The toggle view must be a MaterialCardView and the root a
     * LinearLayout, or the casts fail.
     */
    override fun inflateBinding(): ChipFilterBinding2 {
        val rootView = layoutInflater.inflate(R.layout.fragment_provider_filter, null, false)
        // Id of the required child view that is looked up next; reported if it is missing
        var missingId = R.id.btn_clear
        run bind@{
            val btnClear = ViewBindings.findChildViewById<MaterialButton>(rootView, missingId) ?: return@bind
            missingId = R.id.btn_confirm
            val btnConfirm = ViewBindings.findChildViewById<MaterialButton>(rootView, missingId) ?: return@bind
            missingId = R.id.cg_sort_by_price
            val cgSortByPrice = ViewBindings.findChildViewById<ChipGroup>(rootView, missingId) ?: return@bind
            missingId = R.id.layout_app_bar
            val layoutAppBar = ViewBindings.findChildViewById<View>(rootView, missingId) ?: return@bind
            val appBarBinding = ActionBarBinding.bind(layoutAppBar)
            missingId = R.id.ll_actions
            val llActions = ViewBindings.findChildViewById<LinearLayout>(rootView, missingId) ?: return@bind
            missingId = R.id.ll_app_bar
            val llAppBar = ViewBindings.findChildViewById<LinearLayout>(rootView, missingId) ?: return@bind
            missingId = R.id.sp_area
            val spArea = ViewBindings.findChildViewById<View>(rootView, missingId) ?: return@bind
            val areaBinding = CardChoiceBinding.bind(spArea)
            missingId = R.id.sp_city
            val spCity = ViewBindings.findChildViewById<View>(rootView, missingId) ?: return@bind
            val cityBinding = CardChoiceBinding.bind(spCity)
            missingId = R.id.sp_first_speciality
            val spFirstSpeciality = ViewBindings.findChildViewById<View>(rootView, missingId) ?: return@bind
            val specialityBinding = CardChoiceBinding.bind(spFirstSpeciality)
            missingId = R.id.toggle_button
            val toggleButton = ViewBindings.findChildViewById<View>(rootView, missingId) ?: return@bind
            val toggleCard = toggleButton as MaterialCardView
            var missingToggleId = R.id.layout_city
            // Builds SettingsBinding from the toggle card's children. A null result means a child
            // was missing and leads to the throw below, which names missingToggleId. The card is
            // passed twice, once as root and once as the card itself.
            val summaryBinding = run summary@{
                val layoutCity = ViewBindings.findChildViewById<ConstraintLayout>(toggleButton, missingToggleId)
                    ?: return@summary null
                missingToggleId = R.id.layout_slider
                val layoutSlider = ViewBindings.findChildViewById<ConstraintLayout>(toggleButton, missingToggleId)
                    ?: return@summary null
                missingToggleId = R.id.location_logo
                val locationLogo = ViewBindings.findChildViewById<ImageView>(toggleButton, missingToggleId)
                    ?: return@summary null
                missingToggleId = R.id.slider_range
                val sliderRange = ViewBindings.findChildViewById<Slider>(toggleButton, missingToggleId)
                    ?: return@summary null
                missingToggleId = R.id.tb_range
                val tbRange = ViewBindings.findChildViewById<SwitchMaterial>(toggleButton, missingToggleId)
                    ?: return@summary null
                missingToggleId = R.id.text_choose_range
                val textChooseRange = ViewBindings.findChildViewById<TextView>(toggleButton, missingToggleId)
                    ?: return@summary null
                missingToggleId = R.id.text_chosen_range
                val textChosenRange = ViewBindings.findChildViewById<TextView>(toggleButton, missingToggleId)
                    ?: return@summary null
                missingToggleId = R.id.text_range_title
                val textRangeTitle = ViewBindings.findChildViewById<TextView>(toggleButton, missingToggleId)
                    ?: return@summary null
                missingToggleId = R.id.text_value_range
                val textValueRange = ViewBindings.findChildViewById<TextView>(toggleButton, missingToggleId)
                    ?: return@summary null
                missingToggleId = R.id.view_splitter
                val viewSplitter = ViewBindings.findChildViewById<View>(toggleButton, missingToggleId)
                    ?: return@summary null
                SettingsBinding(
                    toggleCard, toggleCard, layoutCity, layoutSlider, locationLogo, sliderRange, tbRange,
                    textChooseRange, textChosenRange, textRangeTitle, textValueRange, viewSplitter
                )
            } ?: throw NullPointerException(
                "Missing required view with ID: " + toggleButton.resources.getResourceName(missingToggleId)
            )
            missingId = R.id.tv_filter_area
            val tvFilterArea = ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@bind
            missingId = R.id.tv_filter_by_first_speciality
            val tvFilterByFirstSpeciality = ViewBindings.findChildViewById<TextView>(rootView, missingId)
                ?: return@bind
            missingId = R.id.tv_filter_city
            val tvFilterCity = ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@bind
            missingId = R.id.tv_type_of_service
            val tvTypeOfService = ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@bind
            // Reached only when every lookup succeeded; returning here skips the throw after the
            // run block.
            return ChipFilterBinding2(
                rootView as LinearLayout, btnClear, btnConfirm, cgSortByPrice, appBarBinding, llActions, llAppBar,
                areaBinding, cityBinding, specialityBinding, summaryBinding, tvFilterArea, tvFilterByFirstSpeciality,
                tvFilterCity, tvTypeOfService
            )
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    /**
     * Wires the screen. It restores choices from the view model, starts chip collection, resolves
     * the label language, fills the three choice cards and presets the range card. The chip,
     * switch and slider listeners are attached only after their initial values are set, so
     * restoring state does not fire them.
     */
    override fun setupViews() {
        // Handle back press
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            ProviderFilterBackCallback(
                this
            )
        )
        // Empty view-model lists leave the fragment's current selections alone. For specialities,
        // cities and areas only the first stored value is carried over; for example, cityIds [4,
        // 9] gives selectedCityIds [4].
        if (viewModel.providerTypeIds.isNotEmpty()) {
            selectedIds.clear()
            selectedIds.addAll(viewModel.providerTypeIds)
        }
        if (viewModel.specialities.isNotEmpty()) {
            selectedSpecialties.clear()
            selectedSpecialties.add(viewModel.specialities[0])
        }
        if (viewModel.cityIds.isNotEmpty()) {
            selectedCityIds.clear()
            selectedCityIds.add(viewModel.cityIds[0])
        }
        if (viewModel.areaIds.isNotEmpty()) {
            selectedAreaIds.clear()
            selectedAreaIds.add(viewModel.areaIds[0])
        }
        if (viewModel.range != null) {
            binding.summaryBinding.switchCard.visibility = View.VISIBLE
            binding.summaryBinding.slider.value
        }

        binding.headerBinding.titleView.text = LocalizationManager.instance.getString(R.string.filter_provider)
        binding.headerBinding.actionButton.visibility = View.VISIBLE
        binding.headerBinding.actionButton.setOnClickListener(
            DispatchClickListener(
                this
            )
        )
        // Observe filterCriteria flow and populate chips
        lifecycleScope.launch {
            viewModel.filterCriteria.collect { response ->
                binding.chipGroup.removeAllViews()
                response.types?.forEach { stringModel ->
                    val typeChip: Chip = layoutInflater.inflate(
                        R.layout.item_chip,
                        binding.chipGroup,
                        false
                    ) as Chip
                    val font: Typeface? = ResourcesCompat.getFont(
                        requireContext(),
                        R.font.font_family
                    )
                    // The id passes through its string form to an Int, so 7 becomes "7" and then
                    // 7; a non-numeric string form would throw NumberFormatException.
                    typeChip.id = stringModel.id.toString().toInt()
                    typeChip.text = stringModel.name
                    typeChip.typeface = font
                    val id = stringModel.id.toString().toInt()
                    // A chip whose id was already chosen starts checked and is styled through
                    // selectChip; every other chip gets the unselected style.
                    if (selectedIds.contains(id)) {
                        typeChip.isChecked = true
                    }
                    if (typeChip.isChecked) {
                        selectChip(typeChip)
                    } else {
                        deselectChip(typeChip)
                    }
                    binding.chipGroup.addView(typeChip)
                    // Attached after isChecked is set above, so restoring a checked chip does not
                    // call ChipCheckedListener.
                    typeChip.setOnCheckedChangeListener(
                        ChipCheckedListener(
                            this@ProviderFilterCriteriaFragment,
                            typeChip
                        )
                    )
                }
            }
        }

        // Resolve the language used for city and area names
        val applicationContext = requireContext().applicationContext
        // The device language is narrowed to "ar" or "en" (for example, "fr" becomes "en") and
        // passed to PreferenceHelper.getPreferenceString. Its result is reduced again below, so
        // language ends as exactly "ar" or "en".
        var language: String? = null
        if (applicationContext != null) {
            var modifiedLocale: String = Locale.getDefault().language
            if (modifiedLocale != "ar" && modifiedLocale != "en"
            ) modifiedLocale = "en"
            language = PreferenceHelper.getPreferenceString(
                modifiedLocale,
                "defaultLang",
                applicationContext,
                "Locale.Helper.Selected.Language",
                modifiedLocale
            )
        }
        // Any value starting with "ar", such as "ar-EG", maps to "ar"; everything else maps to
        // "en".
        if (language!!.startsWith("ar")) language =
            "ar"
        else language = "en"

        binding.secondChipBinding.titleText.text = resources.getString(R.string.city)
        binding.secondChipBinding.choiceText.text = if (selectedCityIds.isNotEmpty() && !selectedCityIds.isEmpty()) {
            // Looks up the saved city in the loaded list, so cities.value must already be set. If
            // no city has that id, the label becomes null and shows nothing.
            viewModel.cities.value!!.firstOrNull { it.id == selectedCityIds[0] }?.let {
                if (language.equals("en", ignoreCase = true)) it.enName else it.arName
            }
        } else resources.getString(R.string.choose_city)
        binding.secondChipBinding.secondCard.setOnClickListener(
            FilterCityClickListener(
                this,
                1
            )
        )


        binding.firstChipBinding.titleText.text = resources.getString(R.string.area)
        binding.firstChipBinding.choiceText.text = if (selectedAreaIds.isNotEmpty() && !selectedAreaIds.isEmpty()) {
            viewModel.areas.value!!.firstOrNull { it.id == selectedAreaIds[0] }?.let {
                // Arabic area names come from name, whereas cities use arName.
                if (language.equals("en", ignoreCase = true)) it.enName else it.name
            }
        } else resources.getString(R.string.choose_area)
        binding.firstChipBinding.secondCard.setOnClickListener {
            // Nothing opens until areas are loaded and a city is chosen; CitySelectedCallback
            // stores selectedCityId and calls loadAreas.
            if (viewModel.areas.value == null || viewModel.selectedCityId == null) return@setOnClickListener
            SelectItemBottomSheet(
                LocalizationManager.instance.getString(R.string.areas),
                null,
                viewModel.areas.value?.map { it: AreaEntity ->
                    AreaModel(
                        it.enName,
                        it.name,
                        it.id,
                        it.cityId,
                        true
                    )
                } as ArrayList<SelectModel>,
            ) { item ->
                viewModel.selectedRange = item.id
                binding.firstChipBinding.choiceText.text = item.displayName
            }.show(parentFragmentManager, "tag")
        }


        binding.thirdChipBinding.titleText.text = resources.getString(R.string.specialty)
        binding.thirdChipBinding.choiceText.text = if (selectedSpecialties.isNotEmpty() && !selectedSpecialties.isEmpty()) selectedSpecialties[0] else resources.getString(
            R.string.choose_specialty
        )
        binding.thirdChipBinding.secondCard.setOnClickListener(
            FilterActionClickListener(
                this,
                1
            )
        )

        binding.applyButton.setOnClickListener(
            FilterCityClickListener(
                this,
                0
            )
        )
        binding.resetButton.setOnClickListener(
            FilterActionClickListener(
                this,
                0
            )
        )

        // Set initial state based on isFiltering
        if (viewModel.isFiltering) {
            binding.summaryBinding.switchCard.visibility = View.VISIBLE
            // Without a saved range, the slider starts at 20 and the switch stays off. With one,
            // such as range 35, the switch is checked, the slider and label show 35 and the
            // settings layout is shown. A value outside the Slider's bounds or off its step makes
            // the Material Slider throw.
            if (viewModel.range == null) {
                binding.summaryBinding.slider.value = 20f
            } else {
                binding.summaryBinding.switchToggle.isChecked = true
                binding.summaryBinding.slider.value = viewModel.range!!.toFloat()
                binding.summaryBinding.label.text = "${viewModel.range}"
                binding.summaryBinding.settingsLayout.visibility = View.VISIBLE
            }
        } else {
            binding.summaryBinding.switchCard.visibility = View.GONE
        }
        // The switch and slider listeners are added after the presets above, so setting isChecked
        // and value there does not trigger them.
        binding.summaryBinding.switchToggle.setOnCheckedChangeListener(
            ToggleVisibilityListener(
                this
            )
        )
        binding.summaryBinding.slider.addOnChangeListener(SliderValueListener(this))
        binding.summaryBinding.slider.addOnSliderTouchListener(SliderTouchListener())
    }

    /**
     * Keeps a single highlight: the id set is reset to this chip's id, the previously highlighted
     * chip is restored to unselected colours, then this chip is coloured and remembered.
     */
    fun selectChip(chip: Chip) {
        // Track selected chip ID
        selectedIds.clear()
        selectedIds.add(chip.id)

        selectedChip?.let {
            deselectChip(it)
        }

        chip.chipBackgroundColor = AppCompatResources.getColorStateList(
            requireContext(),
            R.color.primary_variant
        )
        chip.setTextColor(
            AppCompatResources.getColorStateList(
                requireContext(),
                R.color.white
            )
        )

        selectedChip = chip
    }

    /**
     * Removes the chip's id from selectedIds and resets its stroke and colours to the unselected
     * look.
     */
    fun deselectChip(chip: Chip) {
        selectedIds.remove(chip.id)
        chip.chipStrokeWidth = 0f
        chip.chipBackgroundColor = AppCompatResources.getColorStateList(
            requireContext(),
            R.color.card_background
        )
        chip.setTextColor(
            AppCompatResources.getColorStateList(
                requireContext(),
                R.color.title2
            )
        )
    }

    override fun onResume() {
        super.onResume()
        viewModel
    }

    companion object {
        const val sortIndex = 0
    }

    /**
     * Taking the view model from the activity's provider means any fragment asking that provider
     * gets the same TorvaDexViewModel, so selections made here outlive this fragment. It then asks
     * the view model to load filter criteria, which setupViews reads from filterCriteria.
     */
    override fun initViewModel() {
        viewModel = ViewModelProvider(requireActivity())[TorvaDexViewModel::class.java]
        viewModel.loadFilterCriteria()
    }
}
