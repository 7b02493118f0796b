/*
 * Drives the account setup and profile edit screen: it builds the form binding by hand, fills the
 * fields from the view model's current user, and writes the user's choices into the view model's
 * user object. Country, city and area are chained, so picking a country loads its cities, picking
 * a city loads its areas, and each higher pick resets the lower ids to -1. Birth dates are shown
 * in a long display format but stored in the user as MM-dd-yyyy. The finish button uploads a
 * picked photo first when one exists, then sends the profile, and on success saves the returned
 * user and opens the main screen. Lists arrive through LiveData observed with the fragment as
 * owner, so each emission rebuilds its bottom sheet picker and its click handler.
 */
package com.lorvonex.se7etak.setup_account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.include.ActionBarBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.lorvonex.core.database.model.AreaModel
import com.lorvonex.core.database.model.CityModel
import com.lorvonex.core.database.model.CountryModel
import com.lorvonex.core.database.model.entity.AreaEntity
import com.lorvonex.core.database.model.entity.CityEntity
import com.lorvonex.core.database.model.entity.CountryEntity
import selection.SelectModel
import com.lorvonex.core.ui.bottom_sheet.SelectItemBottomSheet
import com.lorvonex.se7etak.R
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import app.setupaccount.EditFormBinding
import app.ui.binding2.InfoRowBinding
import app.setupaccount.BaseSetupFragment
import app.setupaccount.EmailWatcher
import app.setupaccount.FullNameWatcher
import app.common.DateFormatter
import app.common.LocalizationManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Supplies BaseSetupFragment with a hand-built EditFormBinding and a SetupAccountViewModel; the
 * form state lives in that view model's user object, while this class holds only the loaded lists,
 * the current pickers and the picked photo.
 */
class SetupAccountFragment : BaseSetupFragment<EditFormBinding, SetupAccountViewModel>() {

    /**
     * Last lists emitted by the view model; each is replaced on every emission and used only to
     * build the matching picker.
     */
    private var cities: List<CityEntity>? = null
    private var areas: List<AreaEntity>? = null
    private var countries: List<CountryEntity>? = null
    /**
     * Pickers are rebuilt on each emission; the row click handlers read these fields at tap time,
     * so the newest sheet is the one shown.
     */
    private var countryPicker: SelectItemBottomSheet? = null
    private var cityPicker: SelectItemBottomSheet? = null
    private var areaPicker: SelectItemBottomSheet? = null
    /**
     * Set only by imagePickerLauncher; when non-null the finish button uploads it before updating
     * the profile.
     */
    private var photoFile: File? = null

    /**
     * A denied permission leaves nothing to do, so only a grant continues to the picker.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            openImagePicker()
        }
    }

    private val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A successful result without a Uri is ignored and leaves any earlier photo in place.
            val uri = result.data?.data ?: return@registerForActivityResult
            // The file is built from the Uri's path component and is null when the Uri has no
            // path; the preview below is set from the Uri either way.
            photoFile = uri.path?.let { File(it) }
            binding.ivUserPhoto.setImageURI(uri)
        } else if (result.resultCode != Activity.RESULT_CANCELED) {
            // Every result other than RESULT_OK or a cancelled pick ends up here.
            val errorMsg = ImagePicker.getError(result.data)
            // ImagePicker.getError reads the library's error message out of the result intent.
            showError(errorMsg)
        }
    }

    // Display format for UI (e.g., "04 February 1996")
    private val displayDateFormat = SimpleDateFormat("dd MMMM yyyy")
    // Server format (e.g., "02-04-1996" = MM-dd-yyyy)
    private val serverDateFormat = SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH)

    /**
     * Looks up each child by id with ViewBindings and wraps the two included layouts with their
     * own bind methods. Inside run, a missing view jumps out with return@run and leaves id at the
     * view that failed; when all are found, the return inside the inline run leaves the whole
     * method.
     */
    override fun inflateBinding(): ViewBinding {
        val view = layoutInflater.inflate(com.lorvonex.se7etak.R.layout.fragment_setup_account, null, false)
        // Look up every required child view; the id of the first missing one is reported below.
        var id = R.id.app_bar
        run {
            val appBarView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            val appBar = ActionBarBinding.bind(appBarView)
            id = R.id.btn_add_photo
            val btnAddPhoto = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
            id = R.id.btn_finish
            val btnFinish = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
            id = R.id.divider_4
            val divider4 = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.edit_national_id
            val editNationalId = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
            id = R.id.edit_nationality
            val editNationality = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
            id = R.id.et_email
            val etEmail = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
            id = R.id.et_name
            val etName = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
            id = R.id.il_email
            val ilEmail = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@run
            id = R.id.il_name
            val ilName = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@run
            id = R.id.il_national_id
            val ilNationalId = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@run
            id = R.id.il_nationality
            val ilNationality = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@run
            id = R.id.iv_user_photo
            val ivUserPhoto = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.layout_area
            val layoutAreaView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            val layoutArea = InfoRowBinding.bind(layoutAreaView)
            id = R.id.layout_birthday
            val layoutBirthdayView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            val layoutBirthday = InfoRowBinding.bind(layoutBirthdayView)
            id = R.id.layout_city
            val layoutCityView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            val layoutCity = InfoRowBinding.bind(layoutCityView)
            id = R.id.layout_country
            val layoutCountryView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            val layoutCountry = InfoRowBinding.bind(layoutCountryView)
            id = R.id.layout_nationality
            val layoutNationality = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.name
            val name = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.text_female
            val textFemale = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = R.id.text_male
            val textMale = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = R.id.text_national_id
            val textNationalId = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.text_nationality
            val textNationality = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // The root is cast to LinearLayout, so the layout's top element must be one.
            return EditFormBinding(
                view as LinearLayout, appBar, btnAddPhoto, btnFinish, divider4, editNationalId,
                editNationality, etEmail, etName, ilEmail, ilName, ilNationalId, ilNationality,
                ivUserPhoto, layoutArea, layoutBirthday, layoutCity, layoutCountry,
                layoutNationality, name, textFemale, textMale, textNationalId, textNationality
            )
        }
        // For example, if btn_finish is absent, id still holds R.id.btn_finish and getResourceName
        // gives its package-qualified name of the form package:id/btn_finish.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViewModel() {
        // Scoped to this fragment, so the view model lives as long as this fragment and is not
        // shared with the activity.
        val provider = ViewModelProvider(this@SetupAccountFragment)
        viewModel = provider.get(SetupAccountViewModel::class.java)
    }

    override fun initUI() {
        // Declared var because it is read again further down, before the nationality section.
        var user = (getViewModel() as SetupAccountViewModel).currentUser
        // A missing user counts as not yet set up.
        val isActive = user?.isAccountSetup ?: false

        binding.apply {
            // Edit mode shows the header's back button and setup mode its action button; both
            // simply run the back press.
            if (isActive){
                appBar.editModeButton.visibility = View.VISIBLE
                appBar.title.text = LocalizationManager.instance.getString(com.lorvonex.se7etak.R.string.edit_my_profile)
                appBar.editModeButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            }else {
                appBar.setupModeButton.visibility = View.VISIBLE
                appBar.title.text = LocalizationManager.instance.getString(com.lorvonex.se7etak.R.string.setup_your_account)
                appBar.setupModeButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            }

            layoutCity.label.text = LocalizationManager.instance.getString(com.lorvonex.se7etak.R.string.city)
            layoutBirthday.label.text = LocalizationManager.instance.getString(com.lorvonex.se7etak.R.string.birth_day)
            layoutCountry.label.text = LocalizationManager.instance.getString(com.lorvonex.se7etak.R.string.Country)
            layoutArea.label.text = LocalizationManager.instance.getString(com.lorvonex.se7etak.R.string.area)

            //Auto Fill Fields Data.
            //Full Name.
            user?.fullName?.let {
                // Fields are prefilled and also copied into the view model's user, so an untouched
                // form still submits the stored values.
                etName.setText(it)
                (getViewModel() as SetupAccountViewModel).user.fullName = it
            }

            // Gender.
            user?.gender?.let {
                (getViewModel() as SetupAccountViewModel).updateGender(it)
                // Only the exact string Male selects the male chip; any other stored value selects
                // female.
                if (it == "Male") {
                    setGenderSelected(textMale, textFemale)
                }else {
                    setGenderSelected(textFemale, textMale)
                }
            }

            // Image Path.
            user?.imagePath?.let {
                (getViewModel() as SetupAccountViewModel).user.imagePath = it
                // The stored path is loaded as is with a circular crop; photoFile stays null, so
                // finishing without a new pick keeps this path.
                Glide.with(this@SetupAccountFragment).load(it).transform(CircleCrop()).into(ivUserPhoto)
            }

            // Email.
            user?.email?.let {
                (getViewModel() as SetupAccountViewModel).user.email = it
                etEmail.setText(it)
            }

            // City id.
            user?.cityId?.let {
                // Stored ids are converted with toInt before being passed to the view model
                // lookups.
                val id = it.toInt()
                //Fetch the areas of the city and show the city name.
                getAreas(id)
                (getViewModel() as SetupAccountViewModel).getCity(id).observe(this@SetupAccountFragment) { city ->
                    (getViewModel() as SetupAccountViewModel).updateCityId(id)
                    // A null Arabic city name becomes an empty string, so Arabic users see an
                    // empty value in that case.
                    setLocalizedText(city.enName, city.arName ?: "", layoutCity)
                }
            } ?: run {
                // Without a city id no areas are fetched, so the area row has no click handler
                // until a city is picked.
                layoutCity.value.text = LocalizationManager.instance.getString(com.lorvonex.se7etak.R.string.select_your_city)
            }

            // Country.
            user?.countryId?.let {
                val id = it.toInt()
                // With a stored country, both the country list and that country's cities are
                // loaded, so the city picker works without choosing a country again.
                getCountries()
                getCities(id)
                (getViewModel() as SetupAccountViewModel).getCountry(id).observe(this@SetupAccountFragment) { response ->
                    (getViewModel() as SetupAccountViewModel).user.countryId = id
                    setLocalizedText(response.enName, response.arName, layoutCountry)
                }
            } ?: run {
                layoutCountry.value.text = LocalizationManager.instance.getString(com.lorvonex.se7etak.R.string.select_your_city)
                // Without a country only the country list is loaded; cities follow from the
                // country picker.
                getCountries()
            }

            // Area.
            user?.areaId?.let {
                // No area list is fetched here; the area picker comes from getAreas in the city
                // branch above.
                val id = it.toInt()
                // get area.
                (getViewModel() as SetupAccountViewModel).getArea(id).observe(this@SetupAccountFragment) { area ->
                    (getViewModel() as SetupAccountViewModel).user.areaId = id
                    // AreaEntity supplies its Arabic text as name, which is passed as the ar
                    // argument.
                    setLocalizedText(area.enName, area.name, layoutArea)
                }
            } ?: run {
                layoutArea.value.text = LocalizationManager.instance.getString(com.lorvonex.se7etak.R.string.select_your_area)
            }

            // Birth Date.
            user?.birthDate?.let {
                // The same stored string feeds both the display text and the server value below.
                layoutBirthday.value.text = DateFormatter.formatDate(normalPattern = "dd MMMM yyyy", dateString = it)
                // we should format birth date in this format of server(MM-dd-yyyy) = ex(02-04-1996)
                val dateString = it
                // The stored value is parsed as yyyy-MM-dd'T'HH:mm:ss and written back as
                // MM-dd-yyyy, so 1996-02-04T00:00:00 becomes 02-04-1996; a string that does not
                // start with that pattern makes parse throw ParseException.
                val dateBirth = serverDateFormat.format(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(dateString))
                (getViewModel() as SetupAccountViewModel).user.birthDate = dateBirth
                DateFormatter.formatDate(normalPattern = "MM-dd-yyyy", dateString = it)
            } ?: run {
                //if no birth date could be shown, set the hint message.
                layoutBirthday.value.text = LocalizationManager.instance.getString(com.lorvonex.se7etak.R.string.select_your_birth_date)
            }

            // Create Material Date Picker.
            val today = Calendar.getInstance()
            // today.time.time is the current epoch millis, used both as the validator bound and as
            // the month the calendar opens on.
            today.time = Date()

            // Only dates up to today can be picked.
            val constraintsBuilder = CalendarConstraints.Builder()
                .setValidator(DateValidatorPointBackward.before(today.time.time))
                .setOpenAt(today.time.time)

             // Create Date Picker Dialog .
            val picker = MaterialDatePicker.Builder.datePicker()
                .setTitleText(LocalizationManager.instance.getString(com.lorvonex.se7etak.R.string.select_your_birth_date))
                .setCalendarConstraints(constraintsBuilder.build())
                .setTheme(com.lorvonex.se7etak.R.style.MaterialCalendarTheme)
                .build()

            // Set Date when confirm.
            picker.addOnPositiveButtonClickListener { dateMillis: Long ->
                val utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.ENGLISH)
                // MaterialDatePicker reports the picked day as midnight UTC in millis, so the day
                // fields are read in UTC and copied into a local calendar. For example, in a zone
                // five hours behind UTC, 4 Feb 1996 00:00 UTC is still 3 Feb locally, yet this
                // copy yields local 4 Feb 1996.
                utcCalendar.timeInMillis = dateMillis
                val calendar = Calendar.getInstance(Locale.ENGLISH)
                // clear drops the time fields, so the result is local midnight of the chosen day.
                calendar.clear()
                calendar.set(utcCalendar.get(Calendar.YEAR), utcCalendar.get(Calendar.MONTH), utcCalendar.get(Calendar.DAY_OF_MONTH))

                // The same pick is shown as 04 February 1996 and stored as 02-04-1996.
                layoutBirthday.value.text = displayDateFormat.format(calendar.time)
                val backendFormat = serverDateFormat.format(calendar.time)
                (getViewModel() as SetupAccountViewModel).user.birthDate = backendFormat
            }

            layoutBirthday.container.setOnClickListener {
                // One picker instance is reused for every tap; its toString serves as the fragment
                // tag.
                picker.show(childFragmentManager, picker.toString())
            }

            // Open Image Picker.
            btnAddPhoto.setOnClickListener { openImagePicker() }

            // Choice Gender
            textMale.setOnClickListener {
                // The tapped chip gets the selected background, the other the white one, and the
                // view model gets the fixed gender string.
                setGenderSelected(textMale, textFemale)
                (getViewModel() as SetupAccountViewModel).updateGender("Male")
            }
            textFemale.setOnClickListener {
                setGenderSelected(textFemale, textMale)
                (getViewModel() as SetupAccountViewModel).updateGender("Female")
            }

            // Set Full Name
            etName.addTextChangedListener(FullNameWatcher(this@SetupAccountFragment))

            // Set Email in UserInfo.
            etEmail.addTextChangedListener(EmailWatcher(this@SetupAccountFragment))

            // Upload the picked photo first, then send data to API.
            btnFinish.setOnClickListener {
                // Loading stays visible until updateUser's observer hides it.
                showLoading()
                // Copied into a local so the null check and the upload see the same value.
                val file = photoFile
                if (file != null) {
                    (getViewModel() as SetupAccountViewModel).uploadFile(file).observe(this@SetupAccountFragment) { response ->
                        response.data?.path?.let { imagePath ->
                            (getViewModel() as SetupAccountViewModel).user.imagePath = imagePath
                            // A response without a path still calls updateUser, keeping whatever
                            // imagePath the user had before.
                            updateUser()
                        } ?: updateUser()
                    }
                } else {
                    // Without a new photo the profile is sent with its existing imagePath.
                    updateUser()
                }
            }

            // Show National Id and Nationality Data if insurance type is 2.
            user = (getViewModel() as SetupAccountViewModel).currentUser
            // The national id and nationality rows appear only for insurance type 2, and within
            // that only for values that exist; any other type hides the nationality block.
            if (user?.insuranceType == 2){
                divider4.visibility = View.VISIBLE

                if (user?.nationalId != null) {
                    // BufferType.EDITABLE keeps an Editable buffer, so the prefilled text can be
                    // edited further.
                    editNationalId.setText(user?.nationalId.toString(), TextView.BufferType.EDITABLE)
                    textNationalId.visibility = View.VISIBLE
                    ilNationalId.visibility = View.VISIBLE
                }
                if (user?.nationality != null) {
                    editNationality.setText(user?.nationality.toString(), TextView.BufferType.EDITABLE)
                    textNationality.visibility = View.VISIBLE
                    ilNationality.visibility = View.VISIBLE
                }
            } else {
                divider4.visibility = View.GONE
                layoutNationality.visibility = View.GONE
            }
        }
    }

    /**
     * Any language code other than ar falls back to the English name.
     */
    private fun setLocalizedText(en: String, ar: String, binding: InfoRowBinding) {
        val isArabic = LocalizationManager.instance.getLanguage() == "ar"
        binding.value.text = if (isArabic) ar else en
    }

    // Shows the message and marks the given field as invalid.
    private fun showWarning(view: View, messageRes: Int) {
        // messageRes is a string resource id, resolved through LocalizationManager before it is
        // shown.
        showError(LocalizationManager.instance.getString(messageRes))
        view.requestFocus()
        view.setBackgroundResource(R.drawable.warning_background)
    }

    private fun openImagePicker() {
        // Gallery only; compress(512) limits the output to about 512 KB and maxResultSize caps it
        // at 1080 by 1080 pixels, and the built intent goes to imagePickerLauncher so the result
        // lands in its callback.
        ImagePicker.with(this@SetupAccountFragment)
            .galleryOnly()
            .compress(512)
            .maxResultSize(1080, 1080)
            .createIntent { intent ->
                imagePickerLauncher.launch(intent)
            }
    }

    /**
     * Shows loading before the request and hides it on each emission. Every emission rebuilds
     * countryPicker from the fresh list and sets the row's click listener again, so nothing opens
     * on tap before the first emission.
     */
    private fun getCountries(){
        showLoading()

        // Call API to get all countries.
        (getViewModel() as SetupAccountViewModel).getCountries().observe(this) { countryEntities ->
            countries = countryEntities
           // Localized Title
           val lang = LocalizationManager.instance.getString(com.lorvonex.se7etak.R.string.countries)
           // Move data to a list of CountryModel to update ui.
           val list = ArrayList<SelectModel>()
           countries!!.forEach {
               // Move CountryEntity to CountryModel.
               list.add(CountryModel(it.id, it.enName, it.arName, ArrayList()))
           }

               // Create Bottom sheet with country and handling select country to then create city data.
               countryPicker = SelectItemBottomSheet(lang, null, list) { countryModel ->
                       // Update ui.
                       binding.layoutCountry.value.text = countryModel.name
                       // Changing country invalidates the lower levels: city and area go back to
                       // -1 and their rows back to the prompts, so no city or area from the
                       // previous country stays in the submitted user.
                       binding.layoutCity.value.text =
                           LocalizationManager.instance.getString(com.lorvonex.se7etak.R.string.select_your_city)

                       // Update view model (USER info model).
                       (getViewModel() as SetupAccountViewModel).user.countryId = countryModel.id
                       (getViewModel() as SetupAccountViewModel).updateCityId(-1)
                       (getViewModel() as SetupAccountViewModel).user.areaId = -1
                       binding.layoutArea.value.text =
                           LocalizationManager.instance.getString(com.lorvonex.se7etak.R.string.select_your_area)

                       // Fetch all cities to update ui.
                       getCities(countryModel.id)
                   }
            // Runs on each emission, ending the loading shown at the start of this method.
            hideLoading()

            // Open bottom sheet when click on modal to show all countries.
            binding.layoutCountry.container.setOnClickListener {
                countryPicker?.show(childFragmentManager, null)
            }
       }
    }

    /**
     * Loads the cities of countryId; it shows no loading itself, but each emission calls
     * hideLoading, replaces cityPicker and sets the city row's listener again.
     */
    private fun getCities(countryId: Int){
        // Call api to get all cities.
        (getViewModel() as SetupAccountViewModel).getCitiesByCountry(countryId).observe(this) { cityEntities ->
            cities = cityEntities
            // Localized Title
            val lang = LocalizationManager.instance.getString(com.lorvonex.se7etak.R.string.cities)
            // Move data to a list of CityModel to update ui.
            val list = ArrayList<SelectModel>()
            // A null Arabic city name becomes an empty string for CityModel.
            cities!!.forEach {
                // Move CityEntity to CityModel.
                list.add(CityModel(it.id, it.enName, it.arName ?: "", it.countryId, ArrayList()))
            }

            // Picking a city stores its id, resets the area to -1 with the prompt text, and loads
            // that city's areas, so the area picker is rebuilt for the chosen city.
            cityPicker = SelectItemBottomSheet(lang, null, list) { cityModel ->
                    binding.layoutCity.value.text = cityModel.name
                    (getViewModel() as SetupAccountViewModel).updateCityId(cityModel.id)
                    (getViewModel() as SetupAccountViewModel).user.areaId = -1
                    binding.layoutArea.value.text =
                        LocalizationManager.instance.getString(com.lorvonex.se7etak.R.string.select_your_area)
                    getAreas(cityModel.id)
                }
            hideLoading()

            // Open Dialog when click to select city.
            binding.layoutCity.container.setOnClickListener {
                cityPicker?.show(childFragmentManager, null)
            }

        }

    }

    /**
     * Same pattern one level down: each emission replaces areas, areaPicker and the area row
     * listener, and picking an area is the last step, resetting nothing.
     */
    private fun getAreas(cityId: Int){
        // Call api to get all areas.
        (getViewModel() as SetupAccountViewModel).getAreasByCity(cityId).observe(this) { areaEntities ->
            areas = areaEntities

            // Localized Title
            val lang = LocalizationManager.instance.getString(com.lorvonex.se7etak.R.string.areas)
            // Move data to a list of AreaModel to update ui.
            val list = ArrayList<SelectModel>()
            areas!!.forEach {
                // Move AreaEntity to AreaModel.
                list.add(AreaModel(it.enName, it.name, it.id, it.cityId, true))
            }

            // Create Dialog to show areas list.
            areaPicker = SelectItemBottomSheet(lang, null, list) { areaModel ->
                    // Update Ui.
                    binding.layoutArea.value.text = areaModel.name

                    // Set area in view model (user info model)
                    (getViewModel() as SetupAccountViewModel).user.areaId = areaModel.id
                }
            hideLoading()

            // Open bottom sheet when click on modal to show all areas.
            binding.layoutArea.container.setOnClickListener {
                areaPicker?.show(childFragmentManager, null)
            }
        }
    }

    /**
     * Sends the view model's user and acts only on responses with data: the returned user is saved
     * to preferences before leaving the screen. When data is null, this observer does nothing.
     */
    private fun updateUser() {

        // Call Api
        (getViewModel() as SetupAccountViewModel).updateProfile().observe(this) { response ->
            response.data?.let { user ->
                (getViewModel() as SetupAccountViewModel).prefRepo.userPref.setUserModel(user)

                hideLoading()

                // Go Home Screen after the profile is saved.
                val intent = Intent("com.lorvonex.se7etak.ui.main.open").setPackage(requireActivity().packageName)
                // The main screen is opened through an action limited to this app's package;
                // NEW_TASK together with CLEAR_TASK removes the setup screens from the back stack.
                intent.apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
                startActivity(intent)
            }
        }
    }

    /**
     * Swaps the two chips' backgrounds between the selected and white drawables; both texts use
     * the title2 color.
     */
    private fun setGenderSelected(selected: MaterialTextView, unselected: MaterialTextView) {
        selected.background = ContextCompat.getDrawable(requireContext(), com.lorvonex.se7etak.R.drawable.background_rounded_new_selected)
        selected.setTextColor(ContextCompat.getColor(requireContext(), com.lorvonex.se7etak.R.color.title2))
        unselected.background = ContextCompat.getDrawable(requireContext(), com.lorvonex.se7etak.R.drawable.background_rounded_white)
        unselected.setTextColor(ContextCompat.getColor(requireContext(), com.lorvonex.se7etak.R.color.title2))
    }
}

// The shared header and row bindings name these views differently.
private val ActionBarBinding.editModeButton get() = backButton
private val ActionBarBinding.setupModeButton get() = actionButton
private val ActionBarBinding.title get() = titleView
/**
 * Each InfoRow shows a fixed label, a value that holds the current choice or a prompt, and a
 * container that takes the tap.
 */
private val InfoRowBinding.label get() = tvTitle
private val InfoRowBinding.value get() = tvValue
private val InfoRowBinding.container get() = mainContainer
