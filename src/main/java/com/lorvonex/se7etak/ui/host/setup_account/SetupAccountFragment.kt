/*
 * Drives the screen where a user first sets up or later edits their profile. initUI reads the
 * stored user, copies each present field into viewModel.user (the draft that gets submitted) and
 * into the views, and starts LiveData lookups for country, city and area names and lists. Separate
 * listener, watcher, observer and selection-action classes receive this fragment and call back
 * into its public fields and methods, so imageFile, the lists, the sheets and viewModel.user are
 * shared state. Any change that may complete the form must be followed by updateSubmitButton, the
 * only place the finish button is enabled or disabled.
 */
package com.lorvonex.se7etak.ui.host.setup_account

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.lorvonex.core.ui.bottom_sheet.SelectItemBottomSheet
import app.common.DateFormatter
import app.common.LocalizationManager
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.database.model.entity.AreaEntity
import com.lorvonex.se7etak.database.model.entity.CityEntity
import com.lorvonex.se7etak.database.model.entity.CountryEntity
import com.lorvonex.se7etak.databinding.FragmentSetupAccountBinding
import com.lorvonex.se7etak.databinding.LayoutRowBinding
import com.lorvonex.se7etak.ui.host.setup.AddPhotoClickListener
import com.lorvonex.se7etak.ui.host.setup.AreaObserver
import com.lorvonex.se7etak.ui.host.setup.AreasByCityObserver
import com.lorvonex.core.base.BaseFragment
import com.lorvonex.se7etak.ui.host.setup.BirthDateClickListener
import com.lorvonex.se7etak.ui.host.setup.CitiesByCountryObserver
import com.lorvonex.se7etak.ui.host.setup.CityObserver
import com.lorvonex.se7etak.ui.host.setup.CountriesObserver
import com.lorvonex.se7etak.ui.host.setup.CountryObserver
import com.lorvonex.se7etak.ui.host.setup.DatePickedListener
import com.lorvonex.se7etak.ui.host.setup.EditProfileClickListener
import com.lorvonex.se7etak.ui.host.setup.EmailTextWatcher
import com.lorvonex.se7etak.ui.host.setup.FemaleClickListener
import com.lorvonex.se7etak.ui.host.setup.FinishClickListener
import com.lorvonex.se7etak.ui.host.setup.MaleClickListener
import com.lorvonex.se7etak.ui.host.setup.NameTextWatcher
import com.lorvonex.se7etak.ui.host.setup.ProfileUpdateObserver
import com.lorvonex.se7etak.ui.host.setup.SetupClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SetupAccountFragment : BaseFragment<FragmentSetupAccountBinding, SetupAccountViewModel>() {

    /**
     * These start null and are public so the classes handed this fragment can set and read them.
     */
    var cities: List<CityEntity>? = null
    var areas: List<AreaEntity>? = null
    var countries: List<CountryEntity>? = null
    var citySheet: SelectItemBottomSheet? = null
    var areaSheet: SelectItemBottomSheet? = null
    var countrySheet: SelectItemBottomSheet? = null
    /**
     * Photo picked in this session; ImagePickedAction sets it, and updateSubmitButton counts it as
     * meeting the photo requirement.
     */
    var imageFile: File? = null
    /**
     * Long month-name format in the device default locale; dateFormat2 pins English so the numeric
     * MM-dd-yyyy value kept in the draft user does not vary with the device locale.
     */
    val dateFormat: DateFormat = SimpleDateFormat("dd MMMM yyyy")
    val dateFormat2: DateFormat = SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH)

    companion object {
        // Used as the finish button's stroke width in its enabled style.
        const val ZERO = 0
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this).get(SetupAccountViewModel::class.java)
    }

    override fun inflateBinding(): FragmentSetupAccountBinding {
        return FragmentSetupAccountBinding.inflate(layoutInflater)
    }

    override fun initUI() {

        val currentUser = viewModel.profileRepo.userPref.getUser()

        // A user whose account is already set up gets the edit title and the app-bar edit button;
        // otherwise the setup title and the app-bar finish button, each with its own click
        // listener.
        if (currentUser?.isAccountSetup == true) {
            binding.appBar.btnEdit.visibility = View.VISIBLE
            binding.appBar.title.text =
                LocalizationManager.instance.getString(R.string.edit_my_profile)
            binding.appBar.btnEdit.setOnClickListener(EditProfileClickListener(this))
        } else {
            binding.appBar.btnFinish.visibility = View.VISIBLE
            binding.appBar.title.text =
                LocalizationManager.instance.getString(R.string.setup_your_account)
            binding.appBar.btnFinish.setOnClickListener(SetupClickListener(this))
        }

        binding.layoutCity.title.text =
            LocalizationManager.instance.getString(R.string.city)
        binding.layoutBirthday.title.text =
            LocalizationManager.instance.getString(R.string.birth_day)

        binding.layoutCountry.title.text =
            LocalizationManager.instance.getString(R.string.Country)

        binding.layoutArea.title.text =
            LocalizationManager.instance.getString(R.string.area)

        val user = viewModel.profileRepo.userPref.getUser()

        // Each stored field is copied into viewModel.user as well as the view, because
        // updateSubmitButton checks only the draft and never reads the views.
        user?.let { it ->
            it.fullName?.let {
                binding.etName.setText(it)
                viewModel.user.fullName = it
            }
        }

        user?.let { it ->
            it.gender?.let {
                viewModel.updateGender(it)
                // Only the exact string Male gets the male style; any other non-null gender styles
                // the female button as selected.
                if (it == "Male") {
                    styleGenderButtons(binding.btnMale, binding.btnFemale)
                } else {
                    styleGenderButtons(binding.btnFemale, binding.btnMale)
                }

                updateSubmitButton()
            }
        }

        // A stored image path counts toward the photo requirement, so editing does not need a new
        // pick.
        user?.let { it ->
            it.imagePath?.let { path ->
                viewModel.user.imagePath = path
                updateSubmitButton()
                Glide.with(this).asDrawable().load(path)
                    .transform(CircleCrop())
                    .into(binding.ivUserPhoto)
            }
        }

        user?.let { it ->
            it.email?.let { email ->
                viewModel.user.email = email
                updateSubmitButton()
                binding.etEmail.setText(email)
            }
        }

        // With a stored city, its areas are loaded and its name is fetched for display by
        // CityObserver; without one, the city placeholder is shown.
        user?.cityId?.let { it ->
            getAreas(it)
            viewModel.getCity(it).observe(this, CityObserver(this, it))
        } ?: run {
            binding.layoutCity.subTitle.text =
                LocalizationManager.instance.getString(R.string.select_your_city)
        }

        // The country list is loaded in both branches; a stored country also loads its cities and
        // fetches its own name for display.
        user?.countryId?.let { it ->
            getCountries()
            getCities(it)
            viewModel.getCountry(it).observe(this, CountryObserver(this, it))
        } ?: run {
            binding.layoutCountry.subTitle.text =
                LocalizationManager.instance.getString(R.string.select_your_city)
            getCountries()
        }

        // A stored area only needs its name fetched here; the area list comes from getAreas in the
        // city branch above.
        user?.areaId?.let {
            viewModel.getArea(it).observe(this, AreaObserver(this, it))
        } ?: run {
            binding.layoutArea.subTitle.text =
                LocalizationManager.instance.getString(R.string.select_your_area)
        }

        // The stored birth date uses the yyyy-MM-dd'T'HH:mm:ss pattern; it is shown as dd MMMM
        // yyyy and kept in the draft as MM-dd-yyyy, and a value not matching the pattern makes
        // parse throw a ParseException.
        user?.birthDate?.let { it ->
            binding.layoutBirthday.subTitle.text =
                DateFormatter
                    .toString("yyyy-MM-dd'T'HH:mm:ss", "dd MMMM yyyy", it)
            val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(it)
            viewModel.user.birthDate =
                dateFormat2.format(date)
            DateFormatter.toString("yyyy-MM-dd'T'HH:mm:ss", "MM-dd-yyyy", it)
            updateSubmitButton()
        } ?: run {
            binding.layoutBirthday.subTitle.text =
                LocalizationManager.instance.getString(R.string.select_your_birth_date)
        }

        // Runs once more after all stored fields are applied, so the button reflects the restored
        // draft even when the user had none of these fields.
        updateSubmitButton()

        val calendar = Calendar.getInstance()
        calendar.time = Date()

        // The picker opens seven years before now and only allows dates before that point, so a
        // picked birth date lies more than seven years back.
        calendar.add(Calendar.YEAR, -7)
        val constraintsBuilder =
            CalendarConstraints.Builder().setValidator(
                DateValidatorPointBackward.before(
                    calendar.time.time
                )
            )
                .setOpenAt(calendar.time.time)

        val datePicker =
            MaterialDatePicker.Builder.datePicker().setTitleText(
                LocalizationManager.instance.getString(R.string.select_your_birth_date)
            )
                .setCalendarConstraints(constraintsBuilder.build())
                .setTheme(R.style.MaterialCalendarTheme)
                .build()

        // DatePickedListener handles a confirmed date, and BirthDateClickListener gets this same
        // picker instance to show it.
        datePicker.addOnPositiveButtonClickListener(DatePickedListener(this))

        binding.layoutBirthday.btn.setOnClickListener(
            BirthDateClickListener(
                datePicker,
                this
            )
        )

        binding.btnAddPhoto.setOnClickListener(AddPhotoClickListener(this))
        binding.btnMale.setOnClickListener(MaleClickListener(this))
        binding.btnFemale.setOnClickListener(FemaleClickListener(this))
        binding.etName.addTextChangedListener(NameTextWatcher(this))
        binding.etEmail.addTextChangedListener(EmailTextWatcher(this))
        binding.btnFinish.setOnClickListener(FinishClickListener(this))

        val user2 = viewModel.profileRepo.userPref.getUser()
        // Insurance type 2 shows the divider and, for each of national id and nationality that is
        // stored, pre-fills its editable field and shows its label and input; any other type hides
        // the divider and the nationality layout.
        if (user2?.insuranceType == 2) {
            binding.divider4.visibility = View.VISIBLE
            viewModel.profileRepo.userPref.getUser()?.nationalId?.let {
                binding.editNationalId.setText(
                    viewModel.profileRepo.userPref.getUser()?.nationalId.toString(),
                    TextView.BufferType.EDITABLE
                )
                binding.textNationalId.visibility = View.VISIBLE
                binding.ilNationalId.visibility = View.VISIBLE
            }
            viewModel.profileRepo.userPref.getUser()?.nationality?.let {
                binding.editNationality.setText(
                    viewModel.profileRepo.userPref.getUser()?.nationality.toString(),
                    TextView.BufferType.EDITABLE
                )
                binding.textNationality.visibility = View.VISIBLE
                binding.ilNationality.visibility = View.VISIBLE
            }
        } else {
            binding.divider4.visibility = View.GONE
            binding.layoutNationality.visibility = View.GONE
        }
    }

    /**
     * Enabled only when all seven draft fields are non-null and the photo rule passes. A photo is
     * required only when no file was picked and imagePath is exactly empty: with no file, a null
     * imagePath counts as satisfied while an empty one keeps the button disabled.
     */
    fun updateSubmitButton() {
        val isButtonEnabled = viewModel.user.cityId != null &&
                viewModel.user.countryId != null &&
                viewModel.user.areaId != null &&
                viewModel.user.birthDate != null &&
                viewModel.user.email != null &&
                viewModel.user.fullName != null &&
                viewModel.user.gender != null
        val isImageHasToSet = imageFile == null && viewModel.user.imagePath == ""

        // Enabled style is a filled primary background, white text and no stroke; disabled is
        // white with grey text and a 1-pixel stroke, and isEnabled false blocks clicks.
        if (isButtonEnabled && !isImageHasToSet) {
            binding.btnFinish.isEnabled = true
            binding.btnFinish.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.btnFinish.strokeWidth = ZERO
            binding.btnFinish.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.primary_color
                )
            )
        } else {
            binding.btnFinish.isEnabled = false
            binding.btnFinish.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.grey_200
                )
            )
            binding.btnFinish.strokeWidth = 1
            binding.btnFinish.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
        }
    }

    /**
     * The selected button gets primary text, a 1-pixel primary stroke and the selected_status
     * background; the other is reset to black text, no stroke and white, so calling it with the
     * arguments swapped toggles the pair.
     */
    fun styleGenderButtons(
        selectedButton: MaterialButton,
        unselectedButton: MaterialButton
    ) {
        selectedButton.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.primary_color
            )
        )
        selectedButton.strokeWidth = 1
        selectedButton.strokeColor = ContextCompat.getColorStateList(
            requireContext(),
            R.color.primary_color
        )
        selectedButton.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.selected_status
            )
        )

        unselectedButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        unselectedButton.strokeWidth = 0
        unselectedButton.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
    }

    /**
     * showLoading is called here and not in getAreas or getCities; CountriesObserver receives the
     * country list.
     */
    fun getCountries() {
        showLoading()
        viewModel.getCountries().observe(this, CountriesObserver(this))
    }

    /**
     * Each call observes the LiveData the view model returns for the id with a new observer bound
     * to this fragment's lifecycle.
     */
    fun getAreas(cityId: Int) {
        viewModel.getAreasByCity(cityId).observe(this, AreasByCityObserver(this))
    }

    fun getCities(countryId: Int) {
        viewModel.getCitiesByCountry(countryId).observe(this, CitiesByCountryObserver(this))
    }

    /**
     * Submits the draft through the view model; ProfileUpdateObserver receives the outcome.
     */
    fun updateProfile() {
        viewModel.updateProfile().observe(this, ProfileUpdateObserver(this))
    }

    /**
     * Picks the Arabic text only when the current language is exactly ar; any other value,
     * including a regional variant, gets the English text.
     */
    fun setLocalizedText(
        messageEn: String,
        messageAr: String,
        label: LayoutRowBinding
    ) {
        val currentLocale = LocalizationManager.instance.getLanguage()

        if (currentLocale == "ar") {
            label.subTitle.text = messageAr
        } else {
            label.subTitle.text = messageEn
        }
    }
}
