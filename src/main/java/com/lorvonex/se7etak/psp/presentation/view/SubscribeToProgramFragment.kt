/*
 * Builds the program subscription form for either a patient or a caregiver, chosen by the
 * subscription type in the navigation arguments, and keeps the view model's fields in step with
 * what the user types or picks. Text watchers, the date picker and the relation sheet write into
 * the view model and call validateInputs. Its validationErrorsState then enables or greys out the
 * finish button. Picked files return through onFileSelected for the prescription and
 * onFilesSelected for national ID and report uploads, where limits are checked and panels switch
 * between placeholder and file list. The ui state flow drives the loading indicator and, on a
 * flagged success, a dialog leading home or to the manage screen.
 */
package com.lorvonex.se7etak.psp.presentation.view

import adapters.AttachmentAdapter
import android.text.InputFilter
import android.text.InputType
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import app.common.DateFormatter
import app.labrequest.navigation.collectErrorEvents
import app.common.LocalizationManager
import app.ui.binding2.PhotoUploadBinding
import app.navigation2.AdapterClickListener
import app.navigation2.DoctorNameWatcher
import app.navigation2.FullNameWatcher
import app.navigation2.HiltBaseFragment
import app.navigation2.HospitalNameWatcher
import app.navigation2.AttachmentAdapter as MultiAttachmentAdapter
import app.navigation2.NationalIdWatcher
import app.navigation2.PassportIdWatcher
import app.navigation2.SelectionClickListener
import app.navigation2.SelectionSheetClickListener
import app.navigation2.SubscribeClickListener
import app.navigation2.SubscribeToManagePspAction
import app.navigation2.SubscribeToProgramArgs
import app.ui.binding2.FragmentSubscribeToProgramBinding
import app.ui.include.ActionRowBinding
import app.ui.include.TitledEditTextBinding
import com.lorvonex.core.base.SelectionType
import com.lorvonex.core.model.Attachment
import selection.SelectModel
import com.lorvonex.core.ui.bottom_sheet.SelectItemBottomSheet
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.psp.presentation.viewmodel.SubscribeToProgramViewModel
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import dialog2.SuccessDialog
import home.HomeNavigator
import kotlinx.coroutines.launch
import app.booking.journey.ActionDispatcher
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorvonex.core.base.screenNameOf
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Screen for subscribing to a program, with view binding and view model supplied through the base
 * fragment; all wiring happens in initViews.
 */
class SubscribeToProgramFragment :
    HiltBaseFragment<FragmentSubscribeToProgramBinding, SubscribeToProgramViewModel>() {
    val defaultRequestCode = 1
    /**
     * onFilesSelected branches on these codes, so 1001 sends picked files to the national ID list
     * and 1002 to the reports list; any other code is ignored there.
     */
    val nationalIdRequestCode = 1001
    val reportsRequestCode = 1002

    /**
     * Built without an explicit locale, so month names follow the device default; the same pattern
     * is passed to DateFormatter when the displayed date is converted for the view model.
     */
    val dateFormat: DateFormat = SimpleDateFormat("dd MMMM yyyy")

    val args: SubscribeToProgramArgs by navArgs()
    /**
     * Stays null until the relations data first arrives, and is replaced by a new sheet on every
     * later emission.
     */
    var relationBottomSheet: SelectItemBottomSheet? = null
    lateinit var selectedNationalIdAdapter: AttachmentAdapter
    lateinit var selectedReportsAdapter: MultiAttachmentAdapter
    /**
     * Keeps every accepted report across separate picks, because the reports adapter is given this
     * whole list after each pick rather than only the new files.
     */
    val reportAttachments = mutableListOf<Attachment>()

    // The base's view model under the name this screen uses.
    private var vm: SubscribeToProgramViewModel by this::viewModel

    override fun initViewModel() {
        // Assigning vm writes through the delegate to the base's viewModel, so both names refer to
        // this single instance.
        vm = ViewModelProvider(this)[SubscribeToProgramViewModel::class.java]
    }

    override fun createBinding(): FragmentSubscribeToProgramBinding =
        FragmentSubscribeToProgramBinding.inflate(layoutInflater)

    override fun initViews() {
        with(binding) {
            with(vm) {
                // Both values must be set before the branching below, since the toolbar title and
                // the when on subscriptionType read them right away.
                subscriptionType = args.pspSubscriptionTypeId
                program = args.programModel
                // The view model's cityName is later read by sendFillPatientForm for analytics.
                loadCityName()
            }

            layoutAppBar.toolbar.apply {
                // The back arrow is removed; the close menu item is the screen's exit, and its
                // clicks go to ActionDispatcher.
                navigationIcon = null
                vm.program?.let {
                    title = it.name
                }
                menu.findItem(R.id.item_close).isVisible = true
                setOnMenuItemClickListener(ActionDispatcher(this@SubscribeToProgramFragment))
            }

            // user details title
            tvUserTitle.visibility = View.VISIBLE

            // listen to vm values to enable/disable finish button
            vm.validationErrorsState.observe(this@SubscribeToProgramFragment) {
                // A true value disables the finish button, and false enables it; see
                // updateBtnFinishState.
                updateBtnFinishState(it)
            }

            // Only 1 (patient) and 2 (caregiver) get extra setup; any other value skips both
            // branches but still binds the shared fields below.
            when (vm.subscriptionType) {
                /**Patient**/
                1 -> {
                    "PSP_PatientForm".trackScreen()
                    tvUserTitle.text =
                        LocalizationManager.instance.getString(R.string.personal_details)
                    // hide the title of upload national id
                    layoutUploadNationalId.apply {
                        textUploadPhotoTitle.visibility = View.GONE
                        tabToUploadText.text =
                            getString(R.string.tap_to_upload_national_id_as_image_pdf)
                    }
                    // set title and text of upload reports
                    layoutUploadReports.apply {
                        textUploadPhotoTitle.text =
                            LocalizationManager.instance.getString(R.string.additional_medical_reports)
                        tabToUploadText.text = getString(R.string.tap_to_upload_image_or_pdf)
                    }

                }

                /**Care Giver**/
                2 -> {
                    "PSP_CaregiverForm".trackScreen()
                    tvUserTitle.text =
                        LocalizationManager.instance.getString(R.string.care_receiver_details)

                    // Date of birth picker
                    layoutDateOfBirth.bindActionRow(
                        visibility = View.VISIBLE, R.string.date_of_birth
                    )


                    // only dates up to now can be picked
                    val calendar = Calendar.getInstance()
                    calendar.time = Date()
                    calendar.add(Calendar.YEAR, 0)

                    // The validator allows dates up to the current moment, and the calendar opens
                    // on the current month.
                    val constraintsBuilder =
                        CalendarConstraints.Builder().setValidator(
                            DateValidatorPointBackward.before(calendar.timeInMillis)
                        ).setOpenAt(calendar.timeInMillis)

                    val dateOfBirthPicker =
                        MaterialDatePicker.Builder.datePicker().setCalendarConstraints(
                            constraintsBuilder.build()
                        ).setTheme(R.style.MaterialCalendarTheme).build()

                    // The picked millis are first shown as text through dateFormat; the view model
                    // value is then made by parsing that text back and writing it as MM-dd-yyyy.
                    dateOfBirthPicker.addOnPositiveButtonClickListener {
                        val calendar = Calendar.getInstance(Locale.ENGLISH);
                        calendar.timeInMillis = it
                        layoutDateOfBirth.contentText.text = dateFormat.format(calendar.time)
                        // update vm value
                        vm.guardianId = DateFormatter.formatDate(
                            "dd MMMM yyyy",
                            "MM-dd-yyyy",
                            layoutDateOfBirth.contentText.text.toString()
                        )

                        // validate vm values
                        vm.validateInputs()
                    }

                    layoutDateOfBirth.root.setOnClickListener(
                        AdapterClickListener(dateOfBirthPicker, this@SubscribeToProgramFragment),
                    )


                    // relation type
                    layoutRelationType.bindActionRow(
                        visibility = View.VISIBLE, R.string.type_of_relation
                    )
                    // get values from vm
                    val relationsData = MutableLiveData<ArrayList<SelectModel>>()
                    // getRelations fills relationsData; on each emission a fresh sheet is built
                    // whose selection writes the label to the row, the id to vm.relationId, and
                    // revalidates.
                    vm.getRelations(data = relationsData)
                    relationsData.observe(this@SubscribeToProgramFragment) { result ->
                        relationBottomSheet = SelectItemBottomSheet(
                            title = LocalizationManager.instance.getString(R.string.type_of_relation),
                            selectedItem = null,
                            items = result,
                            onItemSelected = {
                                layoutRelationType.contentText.text = it.label
                                vm.relationId = it.id
                                vm.validateInputs()
                            },
                        )
                    }
                    layoutRelationType.root.setOnClickListener(
                        SelectionSheetClickListener(this@SubscribeToProgramFragment, 2)
                    )


                    // full name
                    layoutFullName.bindTitledEditText(
                        visibility = View.VISIBLE,
                        title = R.string.full_name,
                        hint = LocalizationManager.instance.getString(R.string.full_name)
                    )
                    layoutFullName.editText.addTextChangedListener(
                        FullNameWatcher(this@SubscribeToProgramFragment)
                    )
                }
            }

            // national id
            layoutNationalId.bindTitledEditText(
                visibility = View.VISIBLE,
                title = R.string.national_id,
                hint = getString(R.string.national_id)
            )
            // The numeric keypad accepts digits only. The length
            // filter caps typed and pasted text at 14 characters.
            layoutNationalId.editText.inputType = InputType.TYPE_CLASS_NUMBER
            layoutNationalId.editText.filters = arrayOf(InputFilter.LengthFilter(14))
            // Each watcher receives the fragment; the fields' view model updates are left to these
            // watcher classes.
            layoutNationalId.editText.addTextChangedListener(
                NationalIdWatcher(this@SubscribeToProgramFragment)
            )

            // passport id
            layoutPassportId.bindTitledEditText(
                visibility = View.VISIBLE,
                title = R.string.passport_id,
                hint = getString(R.string.passport_id)
            )
            // Unlike the national ID, no numeric input type is set here, so letters are allowed,
            // up to 14 characters.
            layoutPassportId.editText.filters = arrayOf(InputFilter.LengthFilter(14))
            layoutPassportId.editText.addTextChangedListener(
                PassportIdWatcher(this@SubscribeToProgramFragment)
            )

            // Hospital name
            layoutHospitalName.bindTitledEditText(
                visibility = View.VISIBLE,
                title = R.string.hospital_name,
                hint = "xxx"
            )
            layoutHospitalName.editText.addTextChangedListener(
                HospitalNameWatcher(this@SubscribeToProgramFragment)
            )

            // Doctor name
            layoutDoctorName.bindTitledEditText(
                visibility = View.VISIBLE,
                title = R.string.doctor_name,
                hint = LocalizationManager.instance.getString(R.string.full_name)
            )
            layoutDoctorName.editText.addTextChangedListener(
                DoctorNameWatcher(this@SubscribeToProgramFragment)
            )

            // The prescription row takes one file; its picked file name appears in this row's
            // content text through onFileSelected.
            layoutRx.bindActionRow(visibility = View.VISIBLE, R.string.attach_rx)
            // set image drawable
            layoutRx.icon.apply {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_attach2
                    )
                )
            }

            // listener
            layoutRx.root.setOnClickListener(
                SelectionClickListener(this@SubscribeToProgramFragment, 1)
            )

            // set national adapter
            selectedNationalIdAdapter = AttachmentAdapter({ uri, position ->
                vm.files.removeAt(position)
                // update vm
                vm.validateInputs()
                // remove from adapter
                selectedNationalIdAdapter.removeAttachment(uri)
                // update visibilty
                layoutUploadNationalId.imageFirstChosenPhoto.visibility = when (vm.files.size > 0) {
                    // vm.files and the adapter's list share the same order, so the adapter
                    // position is used to remove from vm.files. The add-photo tile stays visible
                    // while at least one file remains below the two-file limit.
                    true -> View.VISIBLE
                    else -> View.GONE
                }

                // if no files go back to default tab
                if (vm.files.isEmpty()) {
                    // With no files left, the empty placeholder returns and the list is hidden,
                    // reversing what onFilesSelected did on the first pick.
                    layoutUploadNationalId.viewUploadPhoto.visibility = View.VISIBLE
                    layoutUploadNationalId.rvSelectedFiles.visibility = View.GONE
                }
            })

            // update adapter
            layoutUploadNationalId.rvSelectedFiles.adapter = selectedNationalIdAdapter


            // set reports adapter
            selectedReportsAdapter = MultiAttachmentAdapter({
                // The adapter's add-more action opens the multi-selection picker under
                // reportsRequestCode, so its results land in the reports branch of
                // onFilesSelected.
                getAttachment(selectionType = SelectionType.MULTI_SELECTION, requestCode = reportsRequestCode)
            }, { uri, position ->
                    vm.extraFiles.removeAt(position)
                    // The file is removed both from vm.extraFiles by position and from the adapter
                    // by uri, and a full refresh redraws the list.
                    selectedReportsAdapter.attachments.remove(uri)
                    selectedReportsAdapter.notifyDataSetChanged()

                    // Removing the last report brings back the upload placeholder; report removal
                    // does not call validateInputs.
                    if (vm.extraFiles.isEmpty()) {
                        layoutUploadReports.viewUploadPhoto.visibility = View.VISIBLE
                        layoutUploadReports.rvSelectedFiles.visibility = View.GONE
                    }
            }, 10)

            // update adapter
            layoutUploadReports.rvSelectedFiles.adapter = selectedReportsAdapter

            viewLifecycleOwner.lifecycleScope.launch {
                // Collection runs while the view lifecycle is at least CREATED and restarts if the
                // view is created again.
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    vm.uiStateFlow.collect { response ->
                        when {
                            // isLoading is checked first, so a loading state wins even if
                            // isSuccess is also set; a failure only hides the loader, because its
                            // message comes through collectErrorEvents.
                            response.isLoading -> {
                                showLoading()
                            }

                            !response.isSuccess -> {
                                hideLoading()
                            }

                            response.isSuccess -> {
                                hideLoading()
                                // A successful response with null data only hides the loader.
                                response.data?.let {
                                    with(it) {
                                        // The success dialog is shown only when flag is set. Any
                                        // other successful response only hides the loading indicator.
                                        if (flag) {
                                            hideLoading()
                                            // The dialog gets two callbacks: one goes to the home
                                            // screen, the other to the manage screen for the
                                            // current subscription type.
                                            val successDialog = SuccessDialog(requireContext(), {
                                                HomeNavigator.navigateToHome(context = requireContext())
                                            }, {
                                                findNavController().navigate(SubscribeToManagePspAction(vm.subscriptionType))
                                            }, R.string.program_subscribe_success_dialog_title, R.string.program_subscribe_success_dialog_desc, null, null, 0)
                                            // trace event
                                            "PSP_SubscriptionConfirmation".trackScreen()
                                            // show dialog
                                            successDialog.show()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // A failed request's error is shown as a message.
            collectErrorEvents { showError(it.message.orEmpty()) }

            // this listen to single file picker
            onFileSelected = { file, _ ->
                layoutRx.contentText.text = file?.path.toString().split("/").last()
                vm.document = file
                vm.validateInputs()
            }

            // this listen to multi file picker; each file may be at most 2 MB
            onFilesSelected = { files, requestCode ->
                when (requestCode) {
                    nationalIdRequestCode -> {
                        // A pick is accepted only if the new plus existing national ID files total
                        // at most two and none is over 2097152 bytes (2 × 1024 × 1024). For
                        // example, one stored file plus two new ones makes three and is rejected.
                        // A null list counts as zero and passes, but adds nothing.
                        when {
                            ((files?.let { it.size + vm.files.size } ?: 0) <= 2) && (files?.none { it.length() > 2097152L } ?: true) -> {
                                files?.forEachIndexed { _, file ->
                                    attachments.add(Attachment(-1, file.path, file))
                                    vm.files.add(file)
                                    // validateInputs runs after each added file, so the finish
                                    // button state follows the national ID count.
                                    vm.validateInputs()
                                }

                                // The first accepted file swaps the placeholder for the file list,
                                // and the adapter is refreshed with the full attachments list.
                                if (vm.files.size >= 1) {
                                    // update visibility to show photos
                                    layoutUploadNationalId.viewUploadPhoto.visibility = View.GONE
                                    layoutUploadNationalId.rvSelectedFiles.visibility = View.VISIBLE
                                    // update first chosen photo visibility
                                    layoutUploadNationalId.imageFirstChosenPhoto.visibility =
                                        when (vm.files.size >= 2) {
                                            // At two files, the limit, the tile for adding another
                                            // photo is hidden; with one it stays visible.
                                            true -> View.GONE
                                            else -> View.VISIBLE
                                        }
                                    // update adapter
                                    selectedNationalIdAdapter.setAttachments(attachments)
                                    // set adapter
                                    layoutUploadNationalId.rvSelectedFiles.adapter = selectedNationalIdAdapter
                                }
                            }

                            else -> {
                                // A whole pick is rejected if it breaks either rule, so none of
                                // its files are kept.
                                showError(getString(R.string.validation_nid_selected_files))
                            }
                        }
                    }

                    reportsRequestCode -> {
                        // Same rules as the national ID branch, but with a limit of ten files in
                        // total; for example, eight stored plus three picked is rejected. Accepted
                        // reports do not call validateInputs.
                        when {
                            ((files?.let { it.size + vm.extraFiles.size } ?: 0) <= 10) && (files?.none { it.length() > 2097152L } ?: true) -> {
                                files?.forEachIndexed { _, file ->
                                    reportAttachments.add(Attachment(-1, file.path, file))
                                    vm.extraFiles.add(file)
                                }

                                // The adapter is handed the whole reportAttachments list, which
                                // holds every report accepted so far.
                                if (vm.extraFiles.size >= 1) {
                                    // update visibility to show photos
                                    layoutUploadReports.viewUploadPhoto.visibility = View.GONE
                                    layoutUploadReports.rvSelectedFiles.visibility = View.VISIBLE
                                    // update adapter
                                    selectedReportsAdapter.attachments = reportAttachments
                                    // set adapter
                                    layoutUploadReports.rvSelectedFiles.adapter = selectedReportsAdapter
                                }
                            }

                            else -> {
                                // Shown when the ten-file total or the 2 MB per-file size is
                                // exceeded; none of that pick's files are added.
                                showError(getString(R.string.validation_selected_10_files))
                            }
                        }
                    }
                }

            }

            // finish button click listener
            btnFinish.setOnClickListener(SubscribeClickListener(this@SubscribeToProgramFragment, 0))

            // upload nationals
            layoutUploadNationalId.viewUploadPhoto.setOnClickListener(
                SelectionSheetClickListener(this@SubscribeToProgramFragment, 0)
            )
            // Both national ID upload views lead to the fragment's selection listeners with
            // selector 0, and the report views below use selector 1.
            layoutUploadNationalId.imageFirstChosenPhoto.setOnClickListener(
                SelectionClickListener(this@SubscribeToProgramFragment, 0)
            )

            // upload reports
            layoutUploadReports.viewUploadPhoto.setOnClickListener(
                SubscribeClickListener(this@SubscribeToProgramFragment, 1)
            )
            layoutUploadReports.imageFirstChosenPhoto.setOnClickListener(
                SelectionSheetClickListener(this@SubscribeToProgramFragment, 1)
            )
        }

    }

    /**
     * Bind methods
     * **/
    fun ActionRowBinding.bindActionRow(visibility: Int, titleId: Int) {
        // Makes an action row visible or hidden and sets its title from a string resource through
        // LocalizationManager.
        root.visibility = visibility
        titleText.text = LocalizationManager.instance.getString(titleId)
    }

    /**
     * Sets up a titled text field: the title is a resource looked up through LocalizationManager,
     * while the hint is used exactly as passed.
     */
    fun TitledEditTextBinding.bindTitledEditText(
        visibility: Int,
        title: Int,
        hint: String?
    ) {
        root.visibility = visibility
        this.title.text = LocalizationManager.instance.getString(title)
        this.editText.hint = hint
    }

    /**
     * change enabled state and colors of the finish button
     */
    private fun updateBtnFinishState(state: Boolean) {
        // Takes the view model's error state: true means errors remain, so the button is disabled.
        with(binding) {
            when (state) {
                true -> {
                    // The disabled look uses a neutral background with a one-pixel stroke, and the
                    // enabled look uses the primary color with no stroke; the text stays white in
                    // both.
                    btnFinish.isEnabled = false
                    btnFinish.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.white
                        )
                    )
                    btnFinish.strokeWidth = 1
                    btnFinish.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.netural_400
                        )
                    )
                }

                else -> {
                    btnFinish.isEnabled = true
                    btnFinish.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    btnFinish.strokeWidth = 0
                    btnFinish.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.primary_color
                        )
                    )
                }
            }
        }
    }

    /** Logs a screen view under the screen's analytics name. */
    private fun String.trackScreen() =
        logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to screenNameOf(this)))

    companion object {
        // Declared as an extension inside the companion, so it needs a fragment receiver and can
        // still read the private vm.
        fun SubscribeToProgramFragment.sendFillPatientForm() {
                val cityName = vm.cityName
                val programData = vm.program
                // Only the program's first product is reported; an empty or null product list
                // sends a null product name.
                val productData = vm.program?.products?.let { if (it.isNotEmpty()) it.first() else null }
                // Every subscription type other than 1 is reported as care_giver.
                val pspVisionSupport = when (vm.subscriptionType) {
                    1 -> "patient"
                    else -> "care_giver"
                }

                // log event
                logEvent(
                    "psp_fill_patient_form", bundleOf(
                        // send user city
                        "UserCity" to cityName,
                        // send program name
                        "ProgramName" to programData?.name,
                        // send product name
                        "ProductName" to productData?.name,
                        // send subscription option to know care giver or patient
                        "SubscriptionOption" to pspVisionSupport
                    )
                )
        }
    }
}

// The bindings' and the list items' members under the names this screen uses.
private val PhotoUploadBinding.tabToUploadText get() = textTabToUploadPhoto
/**
 * Short local names for generated binding and model members, used in initViews.
 */
private val PhotoUploadBinding.imageFirstChosenPhoto get() = firstChosenPhoto
private val SelectModel.label get() = displayName
