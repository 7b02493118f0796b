/*
 * Screen for sending a prescription request: the user picks a city and then an area, a delivery
 * option, a patient address, up to two prescription photos and an ID card photo, and a floating
 * submit button turns on only once the required parts are present. Views come from a binding built
 * by hand in inflateBinding. State is split between fields here and the activity-scoped
 * TestsViewModel and MapViewModel. The chosen-handlers in this package set cityChosen and
 * areaChosen and call updateSubmitButton. Picked images come back through onActivityResult, which
 * uses currentImageSlot to decide which photo view and view-model field they fill.
 */
package com.lorvonex.se7etak.service.ui.requestapprovals

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ScrollView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.modules.core.bindings.AdditionalMedicinesBinding
import app.modules.core.bindings.AppBarBinding
import app.modules.core.bindings.PatientAddressBinding
import app.modules.main.bindings.LabelBinding
import app.modules.main.bindings.PhotoUploadBinding
import app.modules.main.bindings.PrescriptionFulfilmentBinding
import app.modules.main.bindings.SpinnerItemBinding
import app.modules.main.screens.services.listeners.AddressTextWatcher
import app.modules.main.screens.services.listeners.AreaSpinnerClickListener
import app.modules.main.screens.services.listeners.AtHomeClickListener
import app.modules.main.screens.services.listeners.AtLabClickListener
import app.modules.main.screens.services.listeners.ChangeAddressClickListener
import app.modules.main.screens.services.listeners.CitiesObserver
import app.modules.main.screens.services.listeners.CitySpinnerClickListener
import app.modules.main.screens.services.listeners.CloseMenuClickListener
import app.modules.main.screens.services.listeners.ContainsTestsCheckedListener
import app.modules.main.screens.services.listeners.FulfilmentObserver
import app.modules.main.screens.services.listeners.IdCardCaptureClickListener
import app.modules.main.screens.services.listeners.IdCardPhotoClickListener
import app.modules.main.screens.services.listeners.PrescriptionCaptureClickListener
import app.modules.main.screens.services.listeners.PrescriptionFirstPhotoClickListener
import app.modules.main.screens.services.listeners.PrescriptionSecondPhotoClickListener
import app.modules.main.screens.services.listeners.RemoveFirstPrescriptionPhotoListener
import app.modules.main.screens.services.listeners.RemoveIdCardPhotoListener
import app.modules.main.screens.services.listeners.RemoveSecondPrescriptionPhotoListener
import app.modules.main.screens.services.listeners.SubmitClickListener
import com.lorvonex.core.base.BaseFragment
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.database.model.entity.AreaEntity
import com.lorvonex.se7etak.database.model.entity.CityEntity
import com.lorvonex.se7etak.service.ui.TestsViewModel
import com.lorvonex.se7etak.service.ui.maps.MapViewModel
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textview.MaterialTextView

class PrescriptionFulfilmentFragment : BaseFragment() {

    /**
     * Both lists stay null until something assigns them.
     */
    var cities: List<CityEntity>? = null
    var areas: List<AreaEntity>? = null
    var selectionEnabled = false
    /**
     * Holds the result intent of the last image picked for the SECOND slot; the other slots leave
     * it unchanged.
     */
    var pendingImageIntent: Intent? = null

    /**
     * Together with imageSelected and a non-empty address, these flags decide in
     * updateSubmitButton whether submit is enabled.
     */
    var cityChosen = false
    var areaChosen = false
    /**
     * Set to true when either prescription slot gets an image; the ID card slot never sets it.
     */
    var imageSelected = false

    /**
     * Starts true, matching the selected stroke that setupViews gives the at-home card.
     */
    var atHomeSelected = true

    /**
     * Assigned in initViewModels; setupViews and onResume read it, and reading it before that
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var mapViewModel: MapViewModel

    /**
     * Read in onActivityResult when a picked image arrives; it starts at the first prescription
     * photo.
     */
    var currentImageSlot = IMAGES.FIRST

    override fun setupViews() {
        // Runs before the two LiveData observers are attached; both use this fragment as lifecycle
        // owner, so they get updates only while it is started and are removed when it is
        // destroyed.
        setupObservers()
        (viewModel as TestsViewModel).allCitiesLiveData.observe(this, CitiesObserver(this))
        (viewModel as TestsViewModel).fulfilmentLiveData.observe(this, FulfilmentObserver(this))


        (binding as PrescriptionFulfilmentBinding).layoutAppBar.toolbar.apply {
            // Only the close item is shown; clearing navigationIcon removes the back arrow, and
            // menu clicks go to CloseMenuClickListener.
            title = getString(R.string.prescription_fulfilment)
            menu.findItem(R.id.item_close).isVisible = true
            navigationIcon = null
            setOnMenuItemClickListener(CloseMenuClickListener(this@PrescriptionFulfilmentFragment))
        }

        // Submit starts disabled; nothing later in this method re-enables it, so only a later
        // updateSubmitButton call can.
        disableSubmitButton()

        (binding as PrescriptionFulfilmentBinding).cardAtHome.apply {
            // Gives the at-home card its selected stroke to match atHomeSelected = true; its
            // background is left as the layout sets it.
            strokeWidth = 1
            strokeColor = ContextCompat.getColor(requireContext(), R.color.primary_color)
        }

        (binding as PrescriptionFulfilmentBinding).prescription.textViewFirstPhoto.text = getString(R.string.upload_prescription_lab_test_photo_here)
        (binding as PrescriptionFulfilmentBinding).idCard.textViewFirstPhoto.text = getString(R.string.attach_limitless_care_id)

        (binding as PrescriptionFulfilmentBinding).tbPrescriptionContainsTests.setOnCheckedChangeListener(
            ContainsTestsCheckedListener(binding as PrescriptionFulfilmentBinding, this)
        )

        (binding as PrescriptionFulfilmentBinding).additionalMedicines.textViewAddMedicineToPrescription.text =
            getString(R.string.you_can_add_below_extra_needed_medication)

        (binding as PrescriptionFulfilmentBinding).chooseYourCity.label.text = getString(R.string.choose_your_city)
        (binding as PrescriptionFulfilmentBinding).chooseYourArea.label.text = getString(R.string.choose_your_area)
        (binding as PrescriptionFulfilmentBinding).city.header.text = getString(R.string.city)
        (binding as PrescriptionFulfilmentBinding).area.header.text = getString(R.string.area)
        (binding as PrescriptionFulfilmentBinding).patientAddress.patientAddressHeader.text = getString(R.string.patient_address)

        (binding as PrescriptionFulfilmentBinding).prescription.constraintLayoutCapturePhoto.setOnClickListener(PrescriptionCaptureClickListener(this))
        (binding as PrescriptionFulfilmentBinding).prescription.imageViewFirstPhoto.setOnClickListener(PrescriptionFirstPhotoClickListener(this))
        (binding as PrescriptionFulfilmentBinding).prescription.imageViewRemoveFirstPhoto.setOnClickListener(
            RemoveFirstPrescriptionPhotoListener(this, binding as PrescriptionFulfilmentBinding)
        )
        (binding as PrescriptionFulfilmentBinding).prescription.imageViewRemoveSecondPhoto.setOnClickListener(
            RemoveSecondPrescriptionPhotoListener(binding as PrescriptionFulfilmentBinding, this)
        )
        (binding as PrescriptionFulfilmentBinding).idCard.imageViewRemoveFirstPhoto.setOnClickListener(
            RemoveIdCardPhotoListener(binding as PrescriptionFulfilmentBinding, this)
        )

        (binding as PrescriptionFulfilmentBinding).prescription.imageViewSecondPhoto.setOnClickListener(PrescriptionSecondPhotoClickListener(this))
        (binding as PrescriptionFulfilmentBinding).idCard.constraintLayoutCapturePhoto.setOnClickListener(IdCardCaptureClickListener(this))
        (binding as PrescriptionFulfilmentBinding).idCard.imageViewFirstPhoto.setOnClickListener(IdCardPhotoClickListener(this))

        (binding as PrescriptionFulfilmentBinding).cardAtHome.setOnClickListener(AtHomeClickListener(this))
        (binding as PrescriptionFulfilmentBinding).cardAtLab.setOnClickListener(AtLabClickListener(this))
        (binding as PrescriptionFulfilmentBinding).floatingActionButton.setOnClickListener(
            SubmitClickListener(this, binding as PrescriptionFulfilmentBinding)
        )

        (binding as PrescriptionFulfilmentBinding).patientAddress.textChangeAddress.setOnClickListener(ChangeAddressClickListener(this))
        (binding as PrescriptionFulfilmentBinding).patientAddress.address.addTextChangedListener(AddressTextWatcher(this))

        (binding as PrescriptionFulfilmentBinding).city.spinner.setOnClickListener(CitySpinnerClickListener(this))
        (binding as PrescriptionFulfilmentBinding).area.spinner.setOnClickListener(AreaSpinnerClickListener(this))

        // show the address held by the map view model
        (binding as PrescriptionFulfilmentBinding).patientAddress.address.setText(mapViewModel.address)
    }

    /**
     * Marks one delivery card as selected: true picks at home, false picks at lab. The chosen card
     * gets the selected_status background and a 1-unit primary_color stroke, the other gets a
     * white background and stroke 0, and atHomeSelected records the choice.
     */
    fun selectDeliveryOption(d: Boolean) {
        if ( d ) {
            atHomeSelected = true

            (binding as PrescriptionFulfilmentBinding).cardAtHome.apply {
                setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.selected_status))
                strokeWidth = 1
                strokeColor = ContextCompat.getColor(requireContext(), R.color.primary_color)
            }
            (binding as PrescriptionFulfilmentBinding).cardAtLab.apply {
                setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                strokeWidth = 0
            }
        }
        else {
            atHomeSelected = false
            (binding as PrescriptionFulfilmentBinding).cardAtHome.apply {
                setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                strokeWidth = 0
            }
            (binding as PrescriptionFulfilmentBinding).cardAtLab.apply {
                setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.selected_status))
                strokeWidth = 1
                strokeColor = ContextCompat.getColor(requireContext(), R.color.primary_color)
            }
        }
    }

    /**
     * Starts the gallery picker; its result comes back to onActivityResult, and the image goes to
     * whichever slot currentImageSlot holds at that moment, so the slot must be set before this is
     * called.
     */
    fun openImagePicker() {
        // The MIME list limits gallery picks to PNG and JPEG; compress(3 * 1024) caps the image at
        // 3072 in the library's kilobyte unit, about 3 MB.
        ImagePicker.with(this)
            .galleryOnly()
            .galleryMimeTypes(  //Exclude gif images
                mimeTypes = arrayOf(
                    "image/png",
                    "image/jpg",
                    "image/jpeg"
                )
            )
            .compress(3 * 1024)
            .start()
    }

    /**
     * Enables submit only when cityChosen, areaChosen and imageSelected are all true and the
     * address is non-empty. For example, with a city, an area and a photo set but an empty
     * address, it falls back to disableSubmitButton.
     */
    fun updateSubmitButton() {
        val address = (binding as PrescriptionFulfilmentBinding).patientAddress.address.text
        // With a null Editable neither branch runs, and the button keeps its current look and
        // state.
        if ( address != null ) {
            if (cityChosen && areaChosen && imageSelected && address.isNotEmpty()) {
                (binding as PrescriptionFulfilmentBinding).floatingActionButton.backgroundTintList = ContextCompat
                    .getColorStateList(
                        requireContext(),
                        R.color.primary_color
                    )
                (binding as PrescriptionFulfilmentBinding).floatingActionButton.supportImageTintList = ContextCompat
                    .getColorStateList(requireContext(), R.color.white)
                (binding as PrescriptionFulfilmentBinding).floatingActionButton.isEnabled = true
            } else {
                disableSubmitButton()
            }
        }
    }

    /**
     * Gives the button the inverse of the enabled colours (deep_purple_50 background,
     * primary_color icon) and makes it unclickable.
     */
    fun disableSubmitButton() {
        (binding as PrescriptionFulfilmentBinding).floatingActionButton.backgroundTintList = ContextCompat
            .getColorStateList(
                requireContext(),
                R.color.deep_purple_50
            )
        (binding as PrescriptionFulfilmentBinding).floatingActionButton.supportImageTintList = ContextCompat
            .getColorStateList(
                requireContext(),
                R.color.primary_color
            )
        (binding as PrescriptionFulfilmentBinding).floatingActionButton.isEnabled = false
    }


    /**
     * Builds the PrescriptionFulfilmentBinding by hand: it inflates the layout with no parent,
     * looks up each required child by id and wraps the included layouts in their own bindings.
     */
    override fun inflateBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.fragment_prescription_fulfilment, null, false)
        // id of the view being looked up, reported if that view is missing
        var id = R.id.additional_medicines
        // Each lookup first writes its id into id, so a null findViewById exits through return@run
        // with id naming that view. The plain return on success leaves inflateBinding itself, so
        // the code after this block runs only when a view is missing.
        run {
            val additionalMedicinesView = view.findViewById<View>(R.id.additional_medicines) ?: return@run
            val additionalMedicines = AdditionalMedicinesBinding.bind(additionalMedicinesView)
            id = R.id.area
            val areaView = view.findViewById<View>(R.id.area) ?: return@run
            val area = SpinnerItemBinding.bind(areaView)
            id = R.id.card_at_home
            val cardAtHome = view.findViewById<MaterialCardView>(R.id.card_at_home) ?: return@run
            id = R.id.card_at_lab
            val cardAtLab = view.findViewById<MaterialCardView>(R.id.card_at_lab) ?: return@run
            id = R.id.card_view_additional_info
            val cardViewAdditionalInfo = view.findViewById<MaterialCardView>(R.id.card_view_additional_info) ?: return@run
            id = R.id.card_view_additional_medicines
            val cardViewAdditionalMedicines = view.findViewById<MaterialCardView>(R.id.card_view_additional_medicines) ?: return@run
            id = R.id.card_view_prescription_details
            val cardViewPrescriptionDetails = view.findViewById<MaterialCardView>(R.id.card_view_prescription_details) ?: return@run
            id = R.id.choose_your_area
            val chooseYourAreaView = view.findViewById<View>(R.id.choose_your_area) ?: return@run
            // The same AppCompatTextView fills both fields of LabelBinding; a view of another type
            // throws ClassCastException here instead of the missing-view error.
            val chooseYourAreaText = chooseYourAreaView as AppCompatTextView
            val chooseYourArea = LabelBinding(chooseYourAreaText, chooseYourAreaText)
            id = R.id.choose_your_city
            val chooseYourCityView = view.findViewById<View>(R.id.choose_your_city) ?: return@run
            val chooseYourCityText = chooseYourCityView as AppCompatTextView
            val chooseYourCity = LabelBinding(chooseYourCityText, chooseYourCityText)
            id = R.id.city
            val cityView = view.findViewById<View>(R.id.city) ?: return@run
            val city = SpinnerItemBinding.bind(cityView)
            id = R.id.constraint_layout
            val constraintLayout = view.findViewById<ConstraintLayout>(R.id.constraint_layout) ?: return@run
            id = R.id.floating_action_button
            val floatingActionButton = view.findViewById<FloatingActionButton>(R.id.floating_action_button) ?: return@run
            id = R.id.guideline_50
            val guideline50 = view.findViewById<Guideline>(R.id.guideline_50) ?: return@run
            id = R.id.id_card
            val idCardView = view.findViewById<View>(R.id.id_card) ?: return@run
            val idCard = PhotoUploadBinding.bind(idCardView)
            id = R.id.layout_app_bar
            val layoutAppBarView = view.findViewById<View>(R.id.layout_app_bar) ?: return@run
            val layoutAppBar = AppBarBinding.bind(layoutAppBarView)
            id = R.id.patient_address
            val patientAddressView = view.findViewById<View>(R.id.patient_address) ?: return@run
            val patientAddress = PatientAddressBinding.bind(patientAddressView)
            id = R.id.prescription
            val prescriptionView = view.findViewById<View>(R.id.prescription) ?: return@run
            val prescription = PhotoUploadBinding.bind(prescriptionView)
            id = R.id.scroll_view
            val scrollView = view.findViewById<ScrollView>(R.id.scroll_view) ?: return@run
            id = R.id.tb_prescription_contains_tests
            val tbPrescriptionContainsTests = view.findViewById<SwitchMaterial>(R.id.tb_prescription_contains_tests) ?: return@run
            id = R.id.text_additional_info
            val textAdditionalInfo = view.findViewById<MaterialTextView>(R.id.text_additional_info) ?: return@run
            id = R.id.text_additional_medicines
            val textAdditionalMedicines = view.findViewById<MaterialTextView>(R.id.text_additional_medicines) ?: return@run
            id = R.id.text_at_home
            val textAtHome = view.findViewById<MaterialTextView>(R.id.text_at_home) ?: return@run
            id = R.id.text_at_lab
            val textAtLab = view.findViewById<MaterialTextView>(R.id.text_at_lab) ?: return@run
            id = R.id.text_prescription_contains_tests
            val textPrescriptionContainsTests = view.findViewById<MaterialTextView>(R.id.text_prescription_contains_tests) ?: return@run
            id = R.id.text_prescription_details
            val textPrescriptionDetails = view.findViewById<MaterialTextView>(R.id.text_prescription_details) ?: return@run
            // The inflated root must be a ConstraintLayout, or this cast throws.
            return PrescriptionFulfilmentBinding(
                view as ConstraintLayout, additionalMedicines, area,
                cardAtHome, cardAtLab, cardViewAdditionalInfo, cardViewAdditionalMedicines, cardViewPrescriptionDetails, chooseYourArea,
                chooseYourCity, city, constraintLayout, floatingActionButton, guideline50, idCard,
                layoutAppBar, patientAddress, prescription, scrollView, tbPrescriptionContainsTests, textAdditionalInfo,
                textAdditionalMedicines, textAtHome, textAtLab, textPrescriptionContainsTests, textPrescriptionDetails
            )
        }
        // Example: if card_at_lab is absent, id still holds R.id.card_at_lab, and the message ends
        // with its full resource name in the form package:id/card_at_lab.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViewModels() {
        // Both view models come from the activity's ViewModelProvider, so this fragment shares the
        // same instances with other fragments of that activity.
        viewModel = ViewModelProvider(requireActivity()).get(TestsViewModel::class.java)
        mapViewModel = ViewModelProvider(requireActivity()).get(MapViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()

        // Reloads the address from the shared MapViewModel on every resume; a null address leaves
        // the field's current text in place.
        if ( mapViewModel.address != null )
            (binding as PrescriptionFulfilmentBinding).patientAddress.address.setText(mapViewModel.address)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                data?.let { intent ->
                    when (currentImageSlot) {
                        // The first prescription photo also reveals the second-photo view and
                        // hides the capture area, so a second image can be added.
                        IMAGES.FIRST -> {
                            (binding as PrescriptionFulfilmentBinding).prescription.apply {
                                imageViewFirstPhoto.setImageURI(intent.data)
                                imageViewFirstPhoto.visibility = View.VISIBLE
                                imageViewRemoveFirstPhoto.visibility = View.VISIBLE

                                imageViewSecondPhoto.visibility = View.VISIBLE
                                constraintLayoutCapturePhoto.visibility = View.GONE
                            }

                            imageSelected = true

                            (viewModel as TestsViewModel).firstImage = ImagePicker.getFile(intent)
                        }
                        IMAGES.SECOND -> {
                            // This slot keeps its intent in pendingImageIntent as well as storing
                            // the picked file.
                            pendingImageIntent = intent

                            (binding as PrescriptionFulfilmentBinding).prescription.apply {
                                imageViewSecondPhoto.setImageURI(intent.data)
                                imageViewSecondPhoto.visibility = View.VISIBLE
                                imageViewRemoveSecondPhoto.visibility = View.VISIBLE

                                constraintLayoutCapturePhoto.visibility = View.GONE
                            }

                            imageSelected = true

                            (viewModel as TestsViewModel).secondImage = ImagePicker.getFile(intent)
                        }
                        // The ID card photo returns before updateSubmitButton and leaves
                        // imageSelected untouched, so it never changes whether submit is enabled.
                        IMAGES.THIRD -> {
                            (binding as PrescriptionFulfilmentBinding).idCard.apply {
                                imageViewFirstPhoto.setImageURI(intent.data)
                                imageViewFirstPhoto.visibility = View.VISIBLE
                                imageViewRemoveFirstPhoto.visibility = View.VISIBLE

                                constraintLayoutCapturePhoto.visibility = View.GONE
                            }

                            (viewModel as TestsViewModel).thirdImage = ImagePicker.getFile(intent)
                            return
                        }
                        else -> return
                    }

                    // Reached only for the two prescription slots, after imageSelected was set to
                    // true.
                    updateSubmitButton()
                }
            }
            // A picker failure only shows a long toast; no slot, flag or view-model field changes.
            ImagePicker.RESULT_ERROR -> {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.error_in_uploading_image),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    companion object {
        const val DEFAULT_IMAGE_SLOT = 0
    }
}
