package com.lorvonex.se7etak.medicinerequest.presentation

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import adapters.AttachmentAdapter
import app.emr.presentation.ButtonStyler
import app.ui.binding2.MedicineRequestBinding
import com.lorvonex.core.database.model.AreaModel
import com.lorvonex.core.database.model.CityModel
import com.lorvonex.core.model.Attachment
import com.lorvonex.se7etak.R
import kotlinx.coroutines.launch
import medicinerequest.ActionMedicineRequestToLcaRequests
import medicinerequest.HiltFilePickerFragment
import medicinerequest.MedicineRequestAreasClickListener
import medicinerequest.MedicineRequestInputWatcher
import medicinerequest.MedicineRequestMapClickListener
import medicinerequest.MedicineRequestNavigationClickListener
import medicinerequest.MedicineRequestTextWatcher
import selection.SelectModel

/**
 * Orders medicines: photos of the prescription, the delivery city, area and address (picked on
 * the map), and any medicines to add. The request is enabled once a photo, a city, an area and an
 * address are there; a sent request opens the requests tab on its type.
 */
class MedicineRequestFragment : HiltFilePickerFragment<MedicineRequestBinding, MedicineRequestViewModel>() {
    /** The delivery cities and the areas of the chosen city, as the pickers show them. */
    @JvmField
    var cities: List<CityModel>? = null

    @JvmField
    var areas: List<AreaModel>? = null

    private lateinit var selectedFilesAdapter: AttachmentAdapter

    /** The city picker's choice: its areas are loaded and the earlier area is cleared. */
    val onCitySelected: (SelectModel) -> Unit = { item ->
        val city = item as CityModel
        viewModel.cityId = city.id
        viewModel.areaId = null
        areas = null
        binding.cityText.text = city.displayName
        binding.areaText.text = ""
        viewModel.getAreas(city.id)
        refreshSubmitState()
    }

    val onAreaSelected: (SelectModel) -> Unit = { item ->
        val area = item as AreaModel
        viewModel.areaId = area.id
        binding.areaText.text = area.displayName
        refreshSubmitState()
    }

    override fun createBinding(): MedicineRequestBinding =
        MedicineRequestBinding.bind(layoutInflater.inflate(R.layout.fragment_medicine_request, null, false))

    override fun createViewModel() {
        viewModel = ViewModelProvider(this)[MedicineRequestViewModel::class.java]
    }

    // Set up once per fragment (its listeners and flows run on this fragment's lifecycle): back from
    // the map the form's view is reused with the user's choices, as on the add-test form.
    override val keepsView = true

    override fun setupViews() {
        binding.layoutAppBar.toolbar.title = getString(R.string.medicine_request)
        binding.layoutAppBar.toolbar.setNavigationOnClickListener(MedicineRequestNavigationClickListener(this, 1))
        binding.layoutUpload.textUploadPhotoTitle.text = getString(R.string.upload_your_prescription)
        binding.layoutUpload.textTabToUploadPhoto.text = getString(R.string.tap_to_upload_image_or_pdf)
        binding.medicineLayout.title.text = getString(R.string.additional_medicines)

        binding.layoutUpload.viewUploadPhoto.setOnClickListener(MedicineRequestMapClickListener(this, 0))
        binding.layoutUpload.firstChosenPhoto.setOnClickListener(MedicineRequestAreasClickListener(this, 0))
        binding.cityText.setOnClickListener(MedicineRequestNavigationClickListener(this, 0))
        binding.areaText.setOnClickListener(MedicineRequestAreasClickListener(this, 1))
        binding.changeAddress.setOnClickListener(MedicineRequestMapClickListener(this, 1))
        binding.addressText.addTextChangedListener(MedicineRequestTextWatcher(this))
        binding.medicineLayout.editText.addTextChangedListener(MedicineRequestInputWatcher(this))

        // A removed photo leaves the request and the list.
        selectedFilesAdapter = AttachmentAdapter { attachment, index ->
            viewModel.photos.removeAt(index)
            selectedFilesAdapter.removeAttachment(attachment)
            showChosenPhotos()
            refreshSubmitState()
        }
        binding.layoutUpload.rvSelectedFiles.adapter = selectedFilesAdapter
        // at most 3 photos in total, each no larger than 2 MB, as the other request screens
        onFilesSelected = { files, _ ->
            if (viewModel.photos.size + files.size <= 3 && files.all { it.length() <= 2 * 1024 * 1024 }) {
                files.forEach { file ->
                    attachments.add(Attachment(-1, file.path, file))
                    viewModel.photos.add(file)
                }
                selectedFilesAdapter.setAttachments(attachments)
                showChosenPhotos()
                refreshSubmitState()
            } else {
                showMessage(getString(R.string.validation_selected_files))
            }
        }

        // The map screen hands back the address it confirmed.
        parentFragmentManager.setFragmentResultListener("address", this) { _, result ->
            binding.addressText.text = result.getString("address").orEmpty()
        }

        binding.btnRequestNow.setOnClickListener {
            viewModel.address = binding.addressText.text.toString().trim()
            viewModel.additionalMedicines = binding.medicineLayout.editText.text?.toString()?.trim()?.ifEmpty { null }
            logEvent("medicine_request_upload", bundleOf("City" to viewModel.cityId, "Area" to viewModel.areaId))
            viewModel.addMedicineRequest()
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch { viewModel.citiesState.collect { if (it.isSuccess) cities = it.data } }
                launch { viewModel.areasState.collect { if (it.isSuccess) areas = it.data } }
                viewModel.medicineRequestState.collect { state ->
                    when {
                        state.isLoading -> showLoading()
                        state.isSuccess && state.data != null -> {
                            hideLoading()
                            logEvent("medicine_request_success", bundleOf())
                            viewModel.resetMedicineRequestState()
                            // the requests tab, on the medicines type
                            findNavController().navigate(ActionMedicineRequestToLcaRequests(MEDICINES_TYPE))
                        }
                        // the message itself is shown by the base screen's error handling
                        state.error != null -> hideLoading()
                    }
                }
            }
        }
        viewModel.getCities()
        viewModel.getCurrentUser()
        refreshSubmitState()
    }

    /** Request enabled with a photo, a city, an area and an address; the button shows it. */
    fun refreshSubmitState() {
        val ready = viewModel.photos.isNotEmpty() && (viewModel.cityId ?: 0) != 0 && viewModel.areaId != null &&
            binding.addressText.text.isNotBlank()
        if (ready) {
            ButtonStyler.styleButton(binding.btnRequestNow, R.color.primary_variant, R.color.white, true)
        } else {
            ButtonStyler.styleButton(binding.btnRequestNow, R.color.primary_shade_100, R.color.primary_shade_300, false)
        }
    }

    /** Clears the areas of the city left behind, as the back action leaves the screen. */
    fun resetAreas() {
        viewLifecycleOwner.lifecycleScope.launch { viewModel.resetAreasState() }
    }

    private fun showChosenPhotos() {
        val chosen = viewModel.photos.isNotEmpty()
        binding.layoutUpload.viewUploadPhoto.visibility = if (chosen) View.GONE else View.VISIBLE
        binding.layoutUpload.rvSelectedFiles.visibility = if (chosen) View.VISIBLE else View.GONE
        binding.layoutUpload.firstChosenPhoto.visibility =
            if (chosen && viewModel.photos.size < 3) View.VISIBLE else View.GONE
    }

    companion object {
        /** The medicines type of the requests tab. */
        const val MEDICINES_TYPE = 4
    }
}
