/*
 * Collects the profile fields needed to finish account setup or to edit it (country, city, birth
 * date, email, gender and a photo), prefills them from the session user and lets the user pick
 * each one. Every change stores a value in a fragment field and then calls updateFinishButton,
 * which enables the finish button only when all fields hold a value. Countries load on start.
 * Picking a country resets the city and loads that country's cities into a new bottom sheet. On
 * finish, a newly picked photo is uploaded first; then updateProfile sends all fields and, once
 * the current user is read back, opens the artist or regular main activity and finishes this one.
 */
package com.lorvonex.host.ui.host.setup_account

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.lorvonex.core.base.BaseFragment
import selection.SelectModel
import com.lorvonex.core.ui.bottom_sheet.SelectItemBottomSheet
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import com.bumptech.glide.load.resource.bitmap.CircleCrop

import com.lorvonex.host.databinding.FragmentSetupAccountBinding
import com.lorvonex.host.databinding.LayoutLabeledFieldBinding
import com.lorvonex.data.model.entity.City
import com.lorvonex.data.model.entity.Country
import com.lorvonex.data.model.CityModel
import com.lorvonex.data.model.CountryModel
import app.common.LocalizationManager
import com.lorvonex.util.DateFormatUtil
import com.lorvonex.se7etak.R

@AndroidEntryPoint
class SetupAccountFragment :
    BaseFragment<SetupAccountViewModel, FragmentSetupAccountBinding>() {
    override fun initViewModel() {
        // The ViewModel is scoped to this fragment rather than to the host activity.
        viewModel = ViewModelProvider(this)[SetupAccountViewModel::class.java]
    }

    /**
     * Last lists delivered by the view model; they are used only to build the selection bottom
     * sheets.
     */
    private var countries:List<Country>?= null
    private var cities:List<City>?= null
    /**
     * Assigned only inside the load observers, and each click listener is registered right after
     * its sheet is built, so a tap cannot reach an unassigned sheet.
     */
    private lateinit var citiesBottomSheet:SelectItemBottomSheet
    private lateinit var countriesBottomSheet:SelectItemBottomSheet
    private var userImageFile:File?=null
    /**
     * -1 means nothing is chosen, and updateFinishButton treats it as missing.
     */
    private var cityId = -1
    private var countryId = -1
    /**
     * Holds the date in apiDateFormat, for example "03-05-2010" for 5 March 2010;
     * updateFinishButton treats it as unset while empty.
     */
    private var birthDay:String = ""
    /**
     * Either this stored server path or a freshly picked userImageFile satisfies the photo
     * requirement.
     */
    private var userImagePath:String = ""
    private var email:String = ""
    private var gender:String = ""
    private val displayDateFormat: DateFormat = SimpleDateFormat("dd MMMM yyyy")
    /**
     * The fixed English locale keeps the sent date format independent of the device locale, while
     * the display format follows the default locale for month names.
     */
    private val apiDateFormat: DateFormat = SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH)
    override fun createBinding(): FragmentSetupAccountBinding {
        return FragmentSetupAccountBinding.inflate(layoutInflater)
    }

    @SuppressLint("ResourceType")
    override fun initUI() {
        // A user who already finished setup is editing, so the back button is shown; first-time
        // setup shows the action button instead, and both only go back.
        val isUpdate = getSessionManager().getUser()?.isAccountSetup?:false
        if (isUpdate){
            binding.appBar.ibBack.visibility = View.VISIBLE
            binding.appBar.tvAppBarTitle.text = LocalizationManager.instance.getString(R.string.edit_my_profile)
            binding.appBar.ibBack.setOnClickListener {
                requireActivity().onBackPressed()
            }
        }else{
            binding.appBar.ibAction.visibility = View.VISIBLE
            binding.appBar.tvAppBarTitle.text = LocalizationManager.instance.getString(R.string.setup_your_account)
            binding.appBar.ibAction.setOnClickListener {
                requireActivity().onBackPressed()
            }
        }
        binding.layoutCity.title.text = LocalizationManager.instance.getString(R.string.city)
        binding.layoutBirthday.title.text = LocalizationManager.instance.getString(R.string.birth_day)
        binding.layoutCountry.title.text = LocalizationManager.instance.getString(R.string.Country)
        val user = getSessionManager().getUser()
        user?.fullName?.let {
            binding.tvUserName.text = it
        }
        user?.gender?.let {
            gender = it
            // Any stored gender other than "Male" highlights the female button, while the field
            // keeps the stored string unchanged.
            if (it == "Male") {
                toggleGenderButtons(binding.btnMale, binding.btnFemale)
            }else{
                toggleGenderButtons(binding.btnFemale, binding.btnMale)
            }
            updateFinishButton()
        }
        // Keeping the stored path lets an existing photo pass the finish check without a new
        // upload.
        user?.imagePath?.let {
            userImagePath = it
            updateFinishButton()
            Glide
                .with(this)
                .load("https://images.example/$it")
                .transform(k())
                .into(binding.ivUserPhoto)
        }
        user?.email?.let {
            email = it
            updateFinishButton()
            binding.etEmail.setText(it)
        }

        val userCityId = user?.cityId
        // cityId is set only when the lookup emits, so the finish button stays disabled until the
        // city has loaded.
        if (userCityId != null){
            viewModel.getCity(userCityId).observe(this) { city ->
                cityId = userCityId
                setLocalizedText(city.name, city.nameAr, binding.layoutCity)
                updateFinishButton()
            }
        } else {
            binding.layoutCity.value.text =
                LocalizationManager.instance.getString(R.string.select_your_city)
        }

        val userCountryId = user?.countryId
        if (userCountryId != null){
            // Both lists start loading so that both sheets work for an existing user; the saved
            // cityId stays until another country is picked.
            loadCountries()
            loadCities(userCountryId)
            viewModel.getCountry(userCountryId).observe(this) {
                countryId = userCountryId
                setLocalizedText(it.name, it.nameAr, binding.layoutCountry)
                updateFinishButton()
            }
        } else {
            binding.layoutCountry.value.text =
                LocalizationManager.instance.getString(R.string.select_your_city)
            loadCountries()
        }
        val birthDate = user?.birthDate
        if (birthDate != null){
            binding.layoutBirthday.value.text =
                DateFormatUtil.convert("yyyy-MM-dd'T'HH:mm:ss", "dd MMMM yyyy", birthDate)
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            // A stored value such as "2010-03-05T00:00:00" becomes birthDay "03-05-2010"; parse
            // throws if the string does not match this pattern.
            val parsed: Date = formatter.parse(birthDate)
            val formattedBirthDate = apiDateFormat.format(parsed)
            birthDay = formattedBirthDate
            DateFormatUtil.convert("yyyy-MM-dd'T'HH:mm:ss", "MM-dd-yyyy", birthDate)
            updateFinishButton()
        } else {
            binding.layoutBirthday.value.text =
                LocalizationManager.instance.getString(R.string.select_your_birth_date)
        }

        // This call covers a user with none of these fields, so the button starts out styled as
        // disabled.
        updateFinishButton()

        // Only birth dates at least 7 years in the past can be picked
        val calendarRange = Calendar.getInstance().apply {
            // If today falls in year Y, the latest day that can be picked is the same day in year
            // Y-7.
            time = Date()
            add(Calendar.YEAR, -7)
        }

        // before() accepts only days earlier than that point, and setOpenAt makes the calendar
        // open at that month instead of the current one.
        val constraintsBuilder = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointBackward.before(calendarRange.time.time))
            .setOpenAt(calendarRange.time.time)

        val datePicker =
            MaterialDatePicker.Builder.datePicker()
                .setTitleText(LocalizationManager.instance.getString(R.string.select_your_birth_date))
                .setCalendarConstraints(constraintsBuilder.build())
                .setTheme(R.style.MaterialCalendarTheme)
                .build()

        datePicker.addOnPositiveButtonClickListener {
            // The display text and birthDay are both formatted from the same Date, so the shown
            // and sent dates name the same day.
            val selectedDate = Date(it)
            val formattedDate = displayDateFormat.format(selectedDate)
            val formattedDateForApi = apiDateFormat.format(selectedDate)
            binding.layoutBirthday.value.text = formattedDate
            birthDay = formattedDateForApi
            updateFinishButton()
        }

        binding.layoutBirthday.container.setOnClickListener {
            datePicker.show(requireActivity().supportFragmentManager, "selectBirthDate")
        }


        binding.btnAddPhoto.setOnClickListener{
            // The picker is limited to the gallery, with the result compressed to about 512 KB and
            // at most 1080x1080 pixels.
            ImagePicker.with(this)
                .galleryOnly()
                .compress(512)
                .maxResultSize(1080, 1080)
                .start { resultCode, data ->
                    when (resultCode) {
                        Activity.RESULT_OK -> {
                            // The file is only kept locally here; the upload waits until finish is
                            // pressed. A cancelled pick matches no branch and changes nothing.
                            val file = ImagePicker.getFile(data)
                            file?.let {
                                userImageFile = it
                                Glide
                                    .with(this)
                                    .asBitmap()
                                    .load(file)
                                    .transform(k())
                                    .into(binding.ivUserPhoto)
                                updateFinishButton()
                            }
                        }
                        ImagePicker.RESULT_ERROR -> {
                            showError(ImagePicker.getError(data))
                        }
                    }
                }
        }
        binding.btnFemale.setOnClickListener {
            toggleGenderButtons(binding.btnFemale, binding.btnMale)
            gender = "Female"
            updateFinishButton()
        }
        binding.btnMale.setOnClickListener {
            toggleGenderButtons(binding.btnMale, binding.btnFemale)
            gender = "Male"
            updateFinishButton()
        }

        binding.etEmail.addTextChangedListener {
            // Any non-empty text counts as an email for the finish check, since no format is
            // checked here.
            email = binding.etEmail.text.toString()
                updateFinishButton()
        }

        binding.btnFinish.setOnClickListener {
            // A newly picked photo is uploaded first, and the profile is sent with the path it gets.
            val file = userImageFile
            // With no new file, the existing userImagePath goes straight into the profile update.
            if (file == null) {
                updateProfile()
            } else viewModel.uploadFile(file).observe(this) {
                when (it) {
                    is ResultApi.Error -> {
                        showError(it.exception.message.toString())
                        hideLoading()
                    }

                    ResultApi.Loading -> {
                        showLoading()
                    }

                    is ResultApi.Success -> {
                        // The uploaded path replaces the old one, so the profile is saved with the
                        // new photo; loading stays visible until updateProfile succeeds or fails.
                        userImagePath = it.data.path
                        updateProfile()
                    }
                }
            }
        }
    }

    /**
     * Sends the current field values. On success it reads the current user back and routes by
     * isArtist, then finishes the activity so going back does not return to setup. If that user is
     * null, an error is shown instead.
     */
    private fun updateProfile() {
        viewModel.updateProfile(userImagePath, countryId, cityId, birthDay, email, gender)
            .observe(this) {
                when (it) {
                    is ResultApi.Error -> {
                        showError(it.exception.message.toString())
                        hideLoading()
                    }

                    ResultApi.Loading -> {
                        showLoading()
                    }

                    is ResultApi.Success -> {
                        hideLoading()
                        viewModel.currentUser().observe(this) { user ->
                            if (user != null) {
                                if (user.isArtist){
                                    startActivity(ArtistMainActivity.createIntent(requireContext()))
                                }else {
                                    startActivity(MainActivity.createIntent(requireContext()))
                                }
                                requireActivity().finish()
                            }else {
                                showError(LocalizationManager.instance.getString(R.string.something_went_wrong_please_try_again_later))
                            }
                        }
                    }
                }
            }
    }

    // Shows the Arabic name when the app language is Arabic
    private fun setLocalizedText(name: String?, nameAr: String?, layout: LayoutLabeledFieldBinding) {
        // Any language other than "ar" shows the default name.
        if (LocalizationManager.instance.getLanguage() == "ar") {
            layout.value.text = nameAr
        } else {
            layout.value.text = name
        }
    }

    /**
     * The chosen button is filled with the primary color and has no stroke, while the other turns
     * white with a 1 px stroke, so only one looks selected.
     */
    private fun toggleGenderButtons(enabled: MaterialButton, disabled: MaterialButton) {
        enabled.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        enabled.setStrokeWidth(0)
        enabled.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.primary_color))

        disabled.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        disabled.setStrokeWidth(1)
        disabled.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
    }


    private fun loadCities(countryId:Int) {
            // Each emission rebuilds citiesBottomSheet from the new list, and picking an item
            // updates the city label and cityId; setting the click listener again replaces the
            // earlier one.
            viewModel.getCities(countryId).observe(this){
                cities = it
                citiesBottomSheet = SelectItemBottomSheet(LocalizationManager.instance.getString(R.string.cities), null, cities?.let { CityModel.toModelList(it) } as ArrayList<SelectModel>){
                    binding.layoutCity.value.text = it.title
                    cityId = it.id
                    updateFinishButton()
                }
                hideLoading()
                initCitiesClick()
            }
    }


    private fun loadCountries() {
        // The loading indicator shows until the country list arrives in the observer below.
        showLoading()
        viewModel.getCountries().observe(this) {
            countries = it
            // Picking a country sets cityId back to -1 so a city from another country cannot be
            // kept; this disables finish until a city from the new list is chosen.
            countriesBottomSheet = SelectItemBottomSheet(LocalizationManager.instance.getString(R.string.countries), null, countries?.let { CountryModel.toModelList(it) } as ArrayList<SelectModel>){
                binding.layoutCountry.value.text = it.title
                binding.layoutCity.value.text = LocalizationManager.instance.getString(R.string.select_your_city)
                countryId = it.id
                this.cityId = -1
                updateFinishButton()
                loadCities(countryId)
            }
            hideLoading()
            initCountriesClick()
        }
    }
    private fun initCitiesClick(){
        // Opens the sheet built by the latest loadCities call.
        binding.layoutCity.container.setOnClickListener {
            citiesBottomSheet.show(requireActivity().supportFragmentManager)
        }
    }
    private fun updateFinishButton(){
        // For example, with every field set but gender still empty, this branch runs and the
        // button stays disabled and grey.
        if (cityId== -1 || countryId==-1 || birthDay== "" || email=="" || gender=="" || (userImageFile==null && userImagePath =="")){
            binding.btnFinish.isEnabled = false
            binding.btnFinish.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.grey_200
                )
            )
            binding.btnFinish.strokeWidth = 1
            binding.btnFinish.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        }else{
            // The enabled style mirrors the selected gender button: primary fill, white text and
            // no stroke.
            binding.btnFinish.isEnabled = true
            binding.btnFinish.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            binding.btnFinish.strokeWidth = 0
            binding.btnFinish.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.primary_color))
        }
    }

    private fun initCountriesClick(){
        // The listener is set only after countries load, so taps on the field before then do
        // nothing.
        binding.layoutCountry.container.setOnClickListener {
            countriesBottomSheet.show(requireActivity().supportFragmentManager)
        }
    }
}
