/*
 * Collects the details of a lab test request: whether the test happens at home or at the lab, the
 * city, the area or areas, and a home address. It then enables the save button only when the
 * required choices are made. It keeps all its state in an activity-scoped LabTestRequestViewModel,
 * reads the address from an activity-scoped MapViewModel, and binds its layout by hand in
 * createBinding. Tab switches go through syncSelectedArea, which moves the chosen area between the
 * single `area` field (home) and the `areas` list (lab). Every path that changes a choice ends by
 * calling updateButtonState.
 */
package com.lorvonex.se7etak.lab_test_request.presentation.view

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.lorvonex.core.database.model.AreaModel
import com.lorvonex.core.database.model.CityModel
import com.lorvonex.core.utils.ValidationUtil
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.lab_test_request.presentation.viewModel.LabTestRequestViewModel
import com.lorvonex.se7etak.service.ui.maps.MapViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import app.ui.binding2.CardChoiceBinding
import app.ui.binding2.PrescriptionDetailsBinding
import app.ui.binding2.TextPairBinding
import app.ui.include.AddressInputBinding
import app.ui.include.TopAppBarBinding
import kotlinx.coroutines.launch
import app.labrequest.navigation.InjectableLabTestRequestDetailsFragment
import app.labrequest.navigation.LabTestRequestDetailsAreasClickListener
import app.labrequest.navigation.LabTestRequestDetailsBackCallback
import app.labrequest.navigation.LabTestRequestDetailsCitiesClickListener
import app.labrequest.navigation.LabTestRequestDetailsMapClickListener
import app.labrequest.navigation.LabTestRequestDetailsTextWatcher
import app.adapters.ClickDispatcher
import analytics.LogEventManager as DelegatingHandler
import app.common.LocalizationManager
import selection.SelectModel
import app.emr.presentation.ButtonStyler

class LabTestRequestDetailsFragment : InjectableLabTestRequestDetailsFragment<PrescriptionDetailsBinding, LabTestRequestViewModel>() {
    lateinit var logEventManager: DelegatingHandler

    /**
     * Activity-scoped, so an address stored by another fragment of the same activity can be read
     * back here through getAddress.
     */
    val mapViewModel: MapViewModel by activityViewModels()

    /**
     * Holds the callback registered on the latest resume so that the next resume can remove it
     * before adding a new one.
     */
    private var backCallback: LabTestRequestDetailsBackCallback? = null

    override fun setupViews() {
        // A null isVisitHome restores neither tab, so neither tab gets highlighted and the address
        // card keeps its layout visibility.
        viewModel.isVisitHome?.let { isVisitHome ->
            if (isVisitHome) {
                selectHomeTab()
            } else {
                selectLabTab()
            }
        }
        // These run after the tab restore above, so they overwrite whatever text syncSelectedArea
        // put on the area choice.
        binding.endItem.choiceText.text = viewModel.city?.displayName
        binding.startItem.choiceText.text = viewModel.area?.displayName

        viewModel.getCities()

        val toolbar = binding.dateBinding.toolbar
        toolbar.title = getString(R.string.request_details)
        // The numeric argument is passed to the listener class, which decides what to do with it.
        toolbar.setNavigationOnClickListener(LabTestRequestDetailsCitiesClickListener(this, 0))


        binding.secondSection.secondText.text = getString(R.string.choose_your_city)
        binding.firstSection.secondText.text = getString(R.string.choose_your_area)
        binding.endItem.titleText.text = getString(R.string.city)
        binding.startItem.titleText.text = getString(R.string.area)
        binding.cardPatientAddress.addressText.text = getString(R.string.choose_address)
        with(binding) {
            titleText.setOnClickListener(LabTestRequestDetailsAreasClickListener(this@LabTestRequestDetailsFragment, 0))
            subtitleText.setOnClickListener(LabTestRequestDetailsMapClickListener(this@LabTestRequestDetailsFragment, 0))
            endItem.secondCard.setOnClickListener(LabTestRequestDetailsCitiesClickListener(this@LabTestRequestDetailsFragment, 1))
            startItem.secondCard.setOnClickListener(LabTestRequestDetailsAreasClickListener(this@LabTestRequestDetailsFragment, 1))
            cardPatientAddress.detectLocationText.setOnClickListener(LabTestRequestDetailsMapClickListener(this@LabTestRequestDetailsFragment, 1))
            cardPatientAddress.addressInput.addTextChangedListener(LabTestRequestDetailsTextWatcher(this@LabTestRequestDetailsFragment))
            saveButton.setOnClickListener(ClickDispatcher(this@LabTestRequestDetailsFragment, this))
            // Set after the TextWatcher is attached, so the watcher is notified of the restored
            // address.
            cardPatientAddress.addressInput.setText(mapViewModel.getAddress())
        }
    }

    override fun createBinding(): PrescriptionDetailsBinding {
        // Inflated with no parent; the fragment base class is responsible for attaching the root
        // view.
        val view = layoutInflater.inflate(R.layout.fragment_lab_test_request_details, null, false)
        // Id of the view looked up last, reported when that view is missing
        var id = R.id.btn_choose_lab
        val saveButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_choose_lab)
        if (saveButton != null) {
            id = R.id.card_patient_address
            val cardView = ViewBindings.findChildViewById<View>(view, R.id.card_patient_address)
            if (cardView != null) {
                val cardPatientAddress = AddressInputBinding.bind(cardView)
                id = R.id.layout_app_bar
                val appBarView = ViewBindings.findChildViewById<View>(view, R.id.layout_app_bar)
                if (appBarView != null) {
                    val appBar = TopAppBarBinding.bind(appBarView)
                    id = R.id.layout_area_list
                    val areaListView = ViewBindings.findChildViewById<View>(view, R.id.layout_area_list)
                    if (areaListView != null) {
                        val areaList = CardChoiceBinding.bind(areaListView)
                        id = R.id.layout_city_list
                        val cityListView = ViewBindings.findChildViewById<View>(view, R.id.layout_city_list)
                        if (cityListView != null) {
                            val cityList = CardChoiceBinding.bind(cityListView)
                            id = R.id.linear_test_place
                            val testPlace = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.linear_test_place)
                            if (testPlace != null) {
                                id = R.id.text_add_more_details
                                val addMoreDetails = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_add_more_details)
                                if (addMoreDetails != null) {
                                    id = R.id.text_choose_your_area
                                    val chooseAreaView = ViewBindings.findChildViewById<View>(view, R.id.text_choose_your_area)
                                    if (chooseAreaView != null) {
                                        // This cast throws ClassCastException if the view with
                                        // this id is not an AppCompatTextView; the same view fills
                                        // both slots of the TextPairBinding.
                                        val chooseAreaText = chooseAreaView as AppCompatTextView
                                        val chooseArea = TextPairBinding(chooseAreaText, chooseAreaText)
                                        id = R.id.text_choose_your_city
                                        val chooseCityView = ViewBindings.findChildViewById<View>(view, R.id.text_choose_your_city)
                                        if (chooseCityView != null) {
                                            val chooseCityText = chooseCityView as AppCompatTextView
                                            val chooseCity = TextPairBinding(chooseCityText, chooseCityText)
                                            id = R.id.text_home
                                            val textHome = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.text_home)
                                            if (textHome != null) {
                                                id = R.id.text_lab
                                                val textLab = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.text_lab)
                                                if (textLab != null) {
                                                    id = R.id.text_test_location
                                                    val testLocation = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_test_location)
                                                    if (testLocation != null) {
                                                        // Reached only when all twelve lookups succeed; the
                                                        // root is cast to ConstraintLayout, so the layout's
                                                        // root must be one.
                                                        return PrescriptionDetailsBinding(
                                                            view as ConstraintLayout, saveButton, cardPatientAddress, appBar,
                                                            areaList, cityList, testPlace, addMoreDetails, chooseArea,
                                                            chooseCity, textHome, textLab, testLocation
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
        }
        // Runs only when some lookup returned null; `id` is then the id of that missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViewModel() {
        // Scoped to the activity rather than the fragment, so choices made here outlive this
        // fragment's view and are shared with other screens of the activity.
        viewModel = ViewModelProvider(requireActivity())[LabTestRequestViewModel::class.java]


    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, so an address picked on another screen appears when the user
        // comes back here.
        binding.cardPatientAddress.addressInput.setText(mapViewModel.getAddress())
        // Bound to viewLifecycleOwner, so the dispatcher drops the callback once the view is
        // destroyed. The one added on an earlier resume is replaced, so only one is registered.
        backCallback?.remove()
        val callback = LabTestRequestDetailsBackCallback(this)
        backCallback = callback
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    fun resetData() {
        // The coroutine runs in the view's lifecycle scope and is cancelled if the view is
        // destroyed; clearRequestFields is called without waiting for it to finish.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.resetAreaState() }
        viewModel.clearRequestFields()
    }

    fun selectHomeTab() {
        val titleText = binding.titleText
        val subtitleText = binding.subtitleText
        highlightTab(titleText, subtitleText)
        // Must be set before syncSelectedArea, which branches on this flag.
        viewModel.isVisitHome = true
        syncSelectedArea()
        updateButtonState()
        binding.cardPatientAddress.root.visibility = View.VISIBLE
    }

    fun selectLabTab() {
        val subtitleText = binding.subtitleText
        val titleText = binding.titleText
        highlightTab(subtitleText, titleText)
        viewModel.isVisitHome = false
        // Leaving home mode drops the latitude and the stored patient address; the visible address
        // text is not cleared.
        viewModel.latitude = null
        syncSelectedArea()
        viewModel.patientAddress = ""
        updateButtonState()
        binding.cardPatientAddress.root.visibility = View.GONE
    }

    /**
     * Keeps one area in `area` for home visits and a list in `areas` for lab visits. Example:
     * switching to lab with area A gives areas=[A] and area=null. Switching back to home gives
     * area=A and an empty areas list.
     */
    fun syncSelectedArea() {
        if (viewModel.isVisitHome == true) {
            // DEFAULT_INDEX+1 is 1, so the first area is taken only when the list is not empty;
            // otherwise the current `area` is kept.
            if (viewModel.areas.size >= DEFAULT_INDEX+1) viewModel.area = viewModel.areas.first()
            viewModel.areas = mutableListOf()
            binding.startItem.choiceText.text = viewModel.area?.displayName
        } else {
            // With no area selected, the lab branch changes nothing, including the displayed text.
            viewModel.area?.let {
                viewModel.areas.add(it)
                binding.startItem.choiceText.text = it.displayName
                viewModel.area = null
            }
        }
    }

    fun highlightTab(selected: MaterialTextView, other: MaterialTextView) {
        selected.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.background_rounded_new_selected)
        // Both tabs get the same text color, so only the background shows which tab is selected.
        selected.setTextColor(ContextCompat.getColor(requireContext(), R.color.title2))

        other.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.background_rounded_white)
        other.setTextColor(ContextCompat.getColor(requireContext(), R.color.title2))
    }

    class SingleAreaSheet(private val fragment: LabTestRequestDetailsFragment) : Function1<SelectModel, Unit> {
        override fun invoke(selectedArea: SelectModel) {
            // Throws ClassCastException if the sheet hands back a SelectModel that is not an
            // AreaModel.
            val area = selectedArea as AreaModel
            fragment.viewModel.area = area
            fragment.binding.startItem.choiceText.text = fragment.viewModel.area?.displayName
            fragment.updateButtonState()
        }
    }

    /**
     * `areas` is the full list that was offered in the sheet, used only to detect that everything
     * was selected.
     */
    class MultipleAreasSheet(private val fragment: LabTestRequestDetailsFragment, private val areas: List<AreaModel>) : Function1<List<SelectModel?>, Unit> {
        override fun invoke(selectedAreas: List<SelectModel?>) {
            // Selections that are null or not AreaModel are dropped from the stored list.
            val areaList = selectedAreas.filterIsInstance<AreaModel>()
            fragment.viewModel.areas = areaList.toMutableList()

            val displayText = when {
                // Compares the raw selection size, nulls included, with the offered list. Example:
                // 5 offered, 3 chosen (A, B, C) gives "A, B,..."; 2 chosen gives "A, B".
                areas.size == selectedAreas.size -> LocalizationManager.instance.getString(R.string.all_areas)
                areaList.size <= 2 -> areaList.take(2).joinToString { it.displayName }
                areaList.size > 2 -> "${areaList.take(2).joinToString { it.displayName }},..."
                else -> areaList.joinToString { it.displayName }
            }

            fragment.binding.startItem.choiceText.text = displayText
            fragment.updateButtonState()
        }
    }

    class CityPickerSheet(private val fragment: LabTestRequestDetailsFragment) : Function1<SelectModel, Unit> {
        override fun invoke(city: SelectModel) {
            // Throws ClassCastException if the picked item is not a CityModel.
            val cityModel = city as CityModel

            fragment.viewModel.apply {
                this.city = null
                // Areas belong to the previous city, so the list and the single area are cleared
                // before the new city is stored.
                areas.clear()
                area = null
                this.city = cityModel
            }

            fragment.binding.endItem.choiceText.text = fragment.viewModel.city?.displayName

            fragment.binding.startItem.choiceText.text = ""
            fragment.viewModel.area = null
            // Reloads areas for the new city; until they arrive, the area text stays empty and
            // home mode keeps the button disabled.
            fragment.viewModel.getAreas(cityModel.id)
            fragment.updateButtonState()
        }
    }

    fun updateButtonState() {
        // Home requires a non-empty address under ValidationUtil's REQUIRED rule plus a city and
        // an area; lab requires only a city. Example: home with city and area set but a blank
        // address gives false, so the button is disabled.
        val isEnabled = when (viewModel.isVisitHome) {
            true -> binding.cardPatientAddress.addressInput.text?.let { text ->
                    val isValidAddress = ValidationUtil.validate(text.toString(), ValidationUtil.ValidationType.REQUIRED).first
                    isValidAddress && viewModel.city != null && viewModel.area != null
                } ?: return
            false -> viewModel.city != null
            else -> null
        }

        isEnabled?.apply {
            if (isEnabled!!) setButtonEnabled() else setButtonDisabled()
        }
    }

    fun setButtonEnabled() = ButtonStyler.styleButton(binding.saveButton, R.color.primary_variant, R.color.white, true)

    /**
     * The disabled look uses the shade colors and passes false where setButtonEnabled passes true.
     */
    fun setButtonDisabled() = ButtonStyler.styleButton(binding.saveButton, R.color.primary_shade_100, R.color.primary_shade_300, false)

    companion object {
        // Index of the area taken from `areas` in home mode; syncSelectedArea requires the list to
        // hold at least DEFAULT_INDEX+1 entries.
        const val DEFAULT_INDEX = 0
    }
}
