/*
 * Edits a provider filter by copying saved choices from the view model into the fragment's own
 * lists. It then fills the provider-type chips, the city, area and two specialty pickers, and the
 * range toggle from those lists and from view model state. Provider-type chips are rebuilt from
 * the filterCriteria flow on each emission while the view exists. The nested callbacks take a
 * SelectModel picked in a selection sheet and write it back into the fragment lists, view model
 * fields and bound views. setupViews reads viewModel throughout, so it relies on initViewModel
 * having assigned it.
 */
package com.lorvonex.se7etak.ui.host.digitalmedicalcard.provider_filter.presentation.view

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import selection.SelectModel
import app.common.LocalizationManager
import com.app.main.databinding.FragmentProviderFilterBinding
import com.app.main.ui.host.digitalmedicalcard.provider_filter.presentation.view.AreaObserver
import com.app.main.ui.host.digitalmedicalcard.provider_filter.presentation.view.BackClickListener
import com.app.main.ui.host.digitalmedicalcard.provider_filter.presentation.view.BackPressedCallback
import com.lorvonex.core.base.BaseFragment
import com.app.main.ui.host.digitalmedicalcard.provider_filter.presentation.view.ChipCheckListener
import com.app.main.ui.host.digitalmedicalcard.provider_filter.presentation.view.CityClickListener
import com.app.main.ui.host.digitalmedicalcard.provider_filter.presentation.view.ClearClickListener
import com.app.main.ui.host.digitalmedicalcard.provider_filter.presentation.view.ConfirmClickListener
import com.app.main.ui.host.digitalmedicalcard.provider_filter.presentation.view.FirstSpecialtyClickListener
import com.app.main.ui.host.digitalmedicalcard.provider_filter.presentation.view.RangeChangeListener
import com.app.main.ui.host.digitalmedicalcard.provider_filter.presentation.view.SecondSpecialtyClickListener
import com.app.main.ui.host.digitalmedicalcard.provider_filter.presentation.view.SliderTouchListener
import com.app.main.ui.host.digitalmedicalcard.provider_filter.presentation.view.SortSwitchListener
import com.lorvonex.core.ui.bottom_sheet.SelectItemBottomSheet
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.database.model.AreaModel
import com.lorvonex.se7etak.ui.network_providers.TorvaDexViewModel
import com.google.android.material.chip.Chip
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Edits provider filter criteria held in the activity-scoped TorvaDexViewModel, so the
 * choices outlive this screen and are visible to other fragments of the same activity.
 */
class ProviderFilterCriteriaFragment :
    BaseFragment<FragmentProviderFilterBinding, TorvaDexViewModel>() {

    companion object {
        const val DEFAULT_CHIP_INDEX = 0
    }

    /**
     * Ids of provider-type chips to show as checked; a chip is checked on rebuild only if its id
     * is in this list.
     */
    var selectedChipIds: MutableList<Int> = mutableListOf()
    /**
     * setupViews and FirstSpecialtySelectCallback keep at most one name here, and only index 0 is
     * displayed.
     */
    var firstSpecialtyNames: MutableList<String> = mutableListOf()
    var secondSpecialtyNames: MutableList<String> = mutableListOf()
    /**
     * Only index 0 is read when the city label is filled; setupViews copies just the view model's
     * first city id.
     */
    var selectedCityIds: MutableList<Int> = mutableListOf()
    /**
     * CitySelectCallback clears this when a new city is picked, so a stale area cannot stay paired
     * with a different city.
     */
    var selectedAreaIds: MutableList<Int> = mutableListOf()

    /**
     * Lazy, so every city pick passes the same observer instance, which LiveData accepts again for
     * the same owner instead of throwing.
     */
    private val areaObserver by lazy { AreaObserver(this) }

    override fun createBinding(): FragmentProviderFilterBinding {
        return FragmentProviderFilterBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        with(binding as FragmentProviderFilterBinding) {
            // Registered with the fragment as lifecycle owner, so the dispatcher drops the
            // callback when the fragment is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(
                this@ProviderFilterCriteriaFragment, BackPressedCallback(this@ProviderFilterCriteriaFragment)
            )

            // Lists are only overwritten when the view model has values, so an empty view model
            // list leaves the fragment's own selection as it was.
            if (viewModel.getProviderTypesIds().isNotEmpty()) {
                selectedChipIds.clear()
                selectedChipIds.addAll(0, viewModel.getProviderTypesIds())
            }
            // Only the first stored speciality is taken, e.g. ["Cardiology", "Dermatology"]
            // becomes ["Cardiology"].
            if (viewModel.getFirstSpecialities().isNotEmpty()) {
                firstSpecialtyNames.clear()
                firstSpecialtyNames.add(viewModel.getFirstSpecialities()[0])
            }
            if (viewModel.getSecondSpecialities().isNotEmpty()) {
                secondSpecialtyNames.clear()
                secondSpecialtyNames.add(viewModel.getSecondSpecialities()[0])
            }
            if (viewModel.getCitiesIds().isNotEmpty()) {
                selectedCityIds.clear()
                selectedCityIds.add(viewModel.getCitiesIds()[0])
            }
            if (viewModel.getAreasIds().isNotEmpty()) {
                selectedAreaIds.clear()
                selectedAreaIds.add(viewModel.getAreasIds()[0])
            }
            // The visibility set here is set again by the isFilterApplied branch further down,
            // which decides the final state of the toggle container.
            if (viewModel.getRange() != null) {
                toggleButton.root.visibility = View.VISIBLE
                toggleButton.sliderRange.value
            }

            layoutAppBar.textTitle.text = LocalizationManager.instance.getString(R.string.filter_provider)
            layoutAppBar.imageBack.visibility = View.VISIBLE
            layoutAppBar.imageBack.setOnClickListener(BackClickListener(this@ProviderFilterCriteriaFragment))

            // Collection runs in the view lifecycle scope, so it stops when the view is destroyed
            // and restarts with the next view.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.filterCriteria.collect { response ->
                    binding.cgSortByPrice.removeAllViews()
                    response.types?.forEach { providerFilterCriteriaResponseData ->
                        val chip =
                            layoutInflater.inflate(
                                R.layout.item_chip,
                                binding.cgSortByPrice,
                                false,
                            ) as Chip

                        // The id goes through its text form to an Int, e.g. 7 becomes chip id 7;
                        // text that is not an integer throws NumberFormatException.
                        chip.id = providerFilterCriteriaResponseData.id.toString().toInt()
                        chip.text = providerFilterCriteriaResponseData.name

                        chip.typeface =
                            ResourcesCompat.getFont(requireContext(), R.font.font_family)

                        binding.cgSortByPrice.addView(chip)
                        // The checked state is restored before the listener is attached, so
                        // restoring a selection does not fire ChipCheckListener.
                        if (selectedChipIds.contains(providerFilterCriteriaResponseData.id.toString().toInt())) chip.isChecked = true
                        chip.setOnCheckedChangeListener(
                            ChipCheckListener(
                                this@ProviderFilterCriteriaFragment, chip
                            )
                        )
                    }
                }
            }

            // lang is null when there is no context, and null ends up as "en" below. With no
            // stored preference the device language is used if it is "ar" or "en"; a "fr" device
            // reads "en".
            val lang = context?.let {
                val currentLanguage = Locale.getDefault().language
                PreferenceManager.getDefaultSharedPreferences(it)
                    .getString(
                        "Locale.Helper.Selected.Language",
                        if (currentLanguage == "ar" || currentLanguage == "en") currentLanguage else "en"
                    )
            }
            // Anything other than Arabic is treated as English.
            val language = if (lang == "ar") "ar" else "en"

            spCity.tvTitle.setText(R.string.city)
            if (selectedCityIds.isNotEmpty()){
                // The !! throws if the cities LiveData holds no value yet; an id with no matching
                // city leaves the label empty. English uses enName, otherwise arName.
                spCity.tvValue.text = viewModel.cities.value!!.find { it.id == selectedCityIds[0] }
                    ?.run { if (language.equals("en",true))  enName else arName}
            }else{
                spCity.tvValue.text = resources.getString(R.string.choose_city)
            }
            spCity.llSpinnerItem.setOnClickListener(CityClickListener(this@ProviderFilterCriteriaFragment))

            spArea.tvTitle.setText(R.string.area)
            if (selectedAreaIds.isNotEmpty()){
                // Areas show enName for English and name otherwise, and the same !! and no-match
                // behaviour as the city label applies.
                spArea.tvValue.text = viewModel.areas.value!!.find { it.id == selectedAreaIds[0] }
                    ?.run { if (language.equals("en",true)) enName else name  }
            }else{
                spArea.tvValue.text = resources.getString(R.string.choose_area)
            }

            spArea.llSpinnerItem.setOnClickListener {
                // The sheet opens only once areas are loaded and defaultRange is set.
                // CitySelectCallback sets defaultRange to the picked city's id, so choosing a city
                // is one way to enable this picker.
                if (viewModel.areas.value != null && viewModel.defaultRange != null) {
                    SelectItemBottomSheet(
                        LocalizationManager.instance.getString(R.string.areas),
                        null,
                        viewModel.areas.value?.map { AreaModel(it.enName, it.name, it.id, it.cityId, true) }
                            ?.let { ArrayList(it) } as ArrayList<SelectModel>,
                        AreaSelectCallback(this@ProviderFilterCriteriaFragment)
                    ).show(
                        parentFragmentManager, "tag"
                    )
                }
            }

            // Both specialty pickers use the same title string and placeholder and differ only in
            // their lists and listeners.
            spFirstSpeciality.tvTitle.setText(R.string.specialty)
            if (firstSpecialtyNames.isNotEmpty()){
                spFirstSpeciality.tvValue.text = firstSpecialtyNames[0]
            }else{
                spFirstSpeciality.tvValue.text = resources.getString(R.string.choose_specialty)
            }

            spFirstSpeciality.llSpinnerItem.setOnClickListener(
                FirstSpecialtyClickListener(this@ProviderFilterCriteriaFragment)
            )

            spSecondSpeciality.tvTitle.setText(R.string.specialty)
            if (secondSpecialtyNames.isNotEmpty()){
                spSecondSpeciality.tvValue.text = secondSpecialtyNames[0]
            }else{
                spSecondSpeciality.tvValue.text = resources.getString(R.string.choose_specialty)
            }
            spSecondSpeciality.llSpinnerItem.setOnClickListener(
                SecondSpecialtyClickListener(this@ProviderFilterCriteriaFragment)
            )

            btnClear.setOnClickListener(ClearClickListener(this@ProviderFilterCriteriaFragment))
            btnConfirm.setOnClickListener(ConfirmClickListener(this@ProviderFilterCriteriaFragment))

            // With a filter applied and no stored range, the slider is preset to 20f and the
            // switch keeps its layout state. With a stored range of 35 the switch is checked, the
            // slider sits at 35f, the label shows the range's text and the slider row is shown.
            if (viewModel.isFilterApplied){
                toggleButton.root.visibility = View.VISIBLE
                if (viewModel.getRange() == null) {
                    toggleButton.sliderRange.value = 20f
                } else {
                    toggleButton.tbRange.isChecked = true
                    toggleButton.sliderRange.value =
                        viewModel.getRange()!!.toFloat()
                    toggleButton.textChosenRange.text =
                        viewModel.getRange().toString()
                    toggleButton.layoutSlider.visibility = View.VISIBLE
                }
            }else{
                toggleButton.root.visibility = View.GONE
            }

            // These listeners are attached after the initial isChecked and value are set above, so
            // restoring state does not trigger SortSwitchListener or RangeChangeListener.
            toggleButton.tbRange.setOnCheckedChangeListener(
                SortSwitchListener(this@ProviderFilterCriteriaFragment)
            )
            toggleButton.sliderRange.addOnChangeListener(
                RangeChangeListener(this@ProviderFilterCriteriaFragment)
            )
            toggleButton.sliderRange.addOnSliderTouchListener(
                SliderTouchListener()
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Reads the view model; the value is not used.
        viewModel
    }

    override fun initViewModel() {
        // Scoped to the activity, so this needs an attached activity; loadFilterCriteria is called
        // every time initViewModel runs.
        viewModel = ViewModelProvider(requireActivity())[TorvaDexViewModel::class.java]
        viewModel.loadFilterCriteria()
    }

    /**
     * Implements Function1 so it can be passed where a (SelectModel) -> Unit is expected. Picking
     * a city stores its id in defaultRange, resets the area label and selection, and reloads areas
     * for that city.
     */
    class CitySelectCallback(
        private val fragment: ProviderFilterCriteriaFragment
    ) : Function1<SelectModel, Unit> {

        override fun invoke(p1: SelectModel) {
            fragment.viewModel.defaultRange = p1.getRangeId()
            with(fragment.binding as FragmentProviderFilterBinding) {
                fragment.binding.spCity.tvValue.text = p1.getRangeName()
                spArea.tvValue.setText(R.string.choose_area)
                fragment.selectedAreaIds.clear()
                fragment.viewModel.loadAreas(p1.getRangeId())
                // Observed with the fragment, not viewLifecycleOwner, as owner, so the observer
                // lives as long as the fragment.
                fragment.viewModel.areas.observe(fragment, fragment.areaObserver)
            }
        }
    }

    /**
     * Records the picked area only in the view model's selectedAreaId and the label;
     * selectedAreaIds is not changed here.
     */
    private class AreaSelectCallback(
        private val fragment: ProviderFilterCriteriaFragment
    ) : Function1<SelectModel, Unit> {

        override fun invoke(p1: SelectModel) {
            fragment.viewModel.selectedAreaId = p1.getRangeId()
            with(fragment.binding as FragmentProviderFilterBinding) {
                spArea.tvValue.text = p1.getRangeName()
            }
        }
    }

    /**
     * Clearing before inserting at index 0 leaves exactly one name, the latest pick, which
     * setupViews shows if the views are rebuilt.
     */
    class FirstSpecialtySelectCallback(
        private val fragment: ProviderFilterCriteriaFragment
    ) : Function1<SelectModel, Unit> {

        override fun invoke(p1: SelectModel) {
            fragment.firstSpecialtyNames.clear()
            fragment.firstSpecialtyNames.add(0, p1.getRangeName())
            with(fragment.binding as FragmentProviderFilterBinding) {
                fragment.binding.spFirstSpeciality.tvValue.text = p1.getRangeName()
            }
        }
    }

    /**
     * Same pattern as the first specialty, applied to secondSpecialtyNames and the second picker's
     * label.
     */
    class SecondSpecialtySelectCallback(
        private val fragment: ProviderFilterCriteriaFragment
    ) : Function1<SelectModel, Unit> {

        override fun invoke(p1: SelectModel) {
            // Reads the view model; the value is not used.
            fragment.viewModel
            fragment.secondSpecialtyNames.clear()
            fragment.secondSpecialtyNames.add(0, p1.getRangeName())
            with(fragment.binding as FragmentProviderFilterBinding) {
                fragment.binding.spSecondSpeciality.tvValue.text = p1.getRangeName()
            }
        }
    }

}
