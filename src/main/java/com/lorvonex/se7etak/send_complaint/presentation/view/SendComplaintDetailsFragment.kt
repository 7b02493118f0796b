/*
 * Collects a complaint's contact details (name, phone, email, notes) and up to three attached
 * files, then reacts to the result of sending them. setupViews takes the chosen complaint reason
 * from the navigation arguments and stores its id in the view model's formState. It then wires
 * text watchers, click listeners and the file-picker callback, all of which read or replace that
 * shared formState. Two coroutines collect view model flows: user details prefill and lock the
 * contact fields, and a successful send with a true flag opens a dialog that leaves the screen.
 * setupViews uses binding and the view model, so it needs inflateBinding and initViewModel to have
 * run first.
 */
package com.lorvonex.se7etak.send_complaint.presentation.view

import health.ui.ActionClickListener
import adapters.AttachmentAdapter
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import sendcomplaint.ContactFormBinding
import complaint.model.copy
import app.ui.binding2.PhotoUploadBinding
import com.lorvonex.core.database.model.ComplainReasonModel
import com.lorvonex.core.model.Attachment
import com.lorvonex.core.model.response.FlagResponse
import com.lorvonex.core.utils.ValidationUtil
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.send_complaint.presentation.viewmodel.ComplaintsDetailsViewModel
import sendcomplaint.ComplaintClickListener
import sendcomplaint.EmailTextWatcher
import sendcomplaint.HiltFilePickerFragment
import sendcomplaint.MobileTextWatcher
import sendcomplaint.NameTextWatcher
import sendcomplaint.RequiredTextWatcher
import sendcomplaint.SendComplaintDetailsArgs
import dagger.hilt.android.AndroidEntryPoint
import analytics.LogEventManager
import app.click.SuccessDialog
import app.splash.util.DispatchingClickListener
import app.ui.include.ActionBarBinding
import kotlinx.coroutines.launch
import app.common.LocalizationManager
import app.emr.presentation.ButtonStyler
import state.CommonViewState as UiState

@AndroidEntryPoint
class SendComplaintDetailsFragment : HiltFilePickerFragment<ContactFormBinding, ComplaintsDetailsViewModel>() {
    val mode: Int = 1
    @JvmField var logEventManager: LogEventManager? = null
    /**
     * Read lazily from the fragment's arguments; complainModel comes from here.
     */
    private val navArgs: SendComplaintDetailsArgs by navArgs()
    /**
     * Assigned at the start of setupViews; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var complainModel: ComplainReasonModel
    private lateinit var selectedFilesAdapter: AttachmentAdapter
    private lateinit var successDialog: SuccessDialog

    companion object {
        /**
         * Index given to ComplaintClickListener for the header action button; the submit button
         * passes 1 instead, which is how the two clicks are told apart.
         */
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun validateInputs(fragment: SendComplaintDetailsFragment) {
            val viewModel = fragment.getViewModel()
            val binding = fragment.binding

            val onValidationSuccess: () -> Unit = {
                ButtonStyler.styleButton(
                    binding.submitButton, R.color.primary_variant, R.color.white, true
                )
            }

            val onValidationError: (String) -> Unit = {
                ButtonStyler.styleButton(
                    binding.submitButton,
                    R.color.primary_shade_100,
                    R.color.primary_shade_300,
                    false
                )
            }

            // ValidationUtil.validate returns a pair whose first value is the pass flag and whose
            // second is a string resource id. A null field turns into the text "null" through
            // toString, so it is validated as that text.
            val phoneValidation = ValidationUtil.validate(
                viewModel.formState.phone.toString(), ValidationUtil.ValidationType.MOBILE_NUMBER
            )
            val nameValidation = ValidationUtil.validate(
                viewModel.formState.fullName.toString(), ValidationUtil.ValidationType.NAME
            )
            val emailValidation = ValidationUtil.validate(
                viewModel.formState.email.toString(), ValidationUtil.ValidationType.EMAIL
            )
            val notesValidation = ValidationUtil.validate(
                viewModel.formState.complainDetails.toString(), ValidationUtil.ValidationType.REQUIRED
            )

            // The first failing check decides the error message
            val resId = when {
                // Order matters: phone, then name, then notes, then email. For example, an invalid
                // name and empty notes with a valid phone give the name's message.
                !phoneValidation.first -> phoneValidation.second
                !nameValidation.first -> nameValidation.second
                !notesValidation.first -> notesValidation.second
                !emailValidation.first -> emailValidation.second
                else -> return onValidationSuccess()
            }

            // Reached only when some check failed, because the else branch returns from
            // validateInputs after styling the button as enabled.
            onValidationError(LocalizationManager.instance.getString(resId))
        }
    }

    /**
     * For each field holding non-empty text, this writes the text into its edit box and disables
     * that input layout so it can't be edited. Null or empty fields stay editable. It runs once in
     * setupViews and again when user details load.
     */
    fun prefillUserInfo() {
        val viewModel = getViewModel()
        val binding = binding

        viewModel.formState.fullName?.takeIf { it.isNotEmpty() }?.let {
            binding.editAddName.apply {
                // setText fires the text watchers, since setupViews adds them before the first
                // call to this method.
                setText(it)
            }
            binding.textInputLayoutName.isEnabled = false
        }

        viewModel.formState.phone?.takeIf { it.isNotEmpty() }?.let {
            binding.editAddPhone.apply {
                setText(it)
            }
            binding.textInputLayoutPhone.isEnabled = false
        }

        viewModel.formState.email?.takeIf { it.isNotEmpty() }?.let {
            binding.editAddEmail.apply {
                setText(
                    it
                )
            }
            binding.textInputLayoutEmail.isEnabled = false
        }
    }

    override fun inflateBinding(): ContactFormBinding {
        // Inflated with no parent and attachToRoot false, so the root gets its layout params only
        // when it is added to a container.
        val view = layoutInflater.inflate(R.layout.fragment_send_complaint_details, null, false)

        // Looks up a child by id and throws NullPointerException naming the resource when the
        // layout lacks it, so a missing view fails at inflation rather than later.
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        return ContactFormBinding(
            root = view as ConstraintLayout,
            cardView = findRequired(R.id.complain_details_card_view),
            editAddAdditionalComplainsNotes = findRequired(R.id.edit_add_additional_complains_notes),
            editAddEmail = findRequired(R.id.edit_add_email),
            editAddName = findRequired(R.id.edit_add_name),
            editAddPhone = findRequired(R.id.edit_add_phone),
            emailCardView = findRequired(R.id.email_card_view),
            header = ActionBarBinding.bind(findRequired(R.id.layout_app_bar)),
            phoneCardView = findRequired(R.id.phone_card_view),
            submitButton = findRequired(R.id.submit_request_btn),
            textAddAdditionalComplainsNotes = findRequired(R.id.text_add_additional_complain_notes),
            textAdditionalComplainsDetails = findRequired(R.id.text_additional_complain_details),
            textEmailSubtext = findRequired(R.id.text_email_subtext),
            textEmailTitle = findRequired(R.id.text_email_title),
            textFiles = findRequired(R.id.text_files),
            textInputLayoutAdditionalComplainsNotes = findRequired(R.id.text_input_layout_additional_complains_notes),
            textInputLayoutEmail = findRequired(R.id.text_input_layout_email),
            textInputLayoutName = findRequired(R.id.text_input_layout_name),
            textInputLayoutPhone = findRequired(R.id.text_input_layout_phone),
            textNameSubtext = findRequired(R.id.text_name_subtext),
            textNameTitle = findRequired(R.id.text_name_title),
            textPhoneSubtext = findRequired(R.id.text_phone_subtext),
            textPhoneTitle = findRequired(R.id.text_phone_title),
            uploadImageCardView = findRequired(R.id.upload_image_card_view),
            uploadMedicalCardLayout = PhotoUploadBinding.bind(findRequired(R.id.upload_medical_card_layout)),
            userNameCardView = findRequired(R.id.user_name_card_view)
        )
    }

    override fun initViewModel() {
        // Scoped to this fragment, so the same view model instance is returned while the fragment
        // lives.
        val viewModel: ComplaintsDetailsViewModel =
            ViewModelProvider(this).get(ComplaintsDetailsViewModel::class.java)
        this.viewModel = viewModel
    }

    override fun setupViews() {
        // Must come first: the header title and the complainId below both read complainModel.
        complainModel = navArgs.complainModel
        binding.header.apply {
            actionButton.visibility = View.VISIBLE
            actionButton.setOnClickListener(
                ComplaintClickListener(
                    this@SendComplaintDetailsFragment, DEFAULT_INDEX
                )
            )
            val layoutParams = titleView.layoutParams as ViewGroup.MarginLayoutParams
            // setMargins takes pixels, so this is 16 px, not 16 dp.
            val margin = 16
            layoutParams.setMargins(0, margin, 0, margin)
            titleView.layoutParams = layoutParams
            titleView.text = complainModel.getDisplayName()
            titleView.setTextColor(resources.getColor(R.color.primary_color, null))
            val title = getString(R.string.complain_success_dialog_title)
            val msg = getString(R.string.complain_success_dialog_msg)
            val confirmButtonText = getString(R.string.confirm)
            // The arguments are passed by position. Of the three callbacks, the first pops one
            // back-stack entry and the second does nothing. The third pops up to and including
            // sendComplaintListFragment and then dismisses the dialog.
            successDialog = SuccessDialog(
                requireContext(),
                title,
                msg,
                confirmButtonText,
                "", false, null, true,
                {
                    findNavController().popBackStack()
                }, {},
                {
                    findNavController().popBackStack(
                        R.id.sendComplaintListFragment, true
                    )
                    // successDialog is already assigned when this lambda runs, because the lambda
                    // runs only after the dialog is shown.
                    successDialog.dismiss()
                }, 0)
        }
        binding.uploadMedicalCardLayout.imageFirstChosenPhoto.setOnClickListener(
            ActionClickListener(
                this@SendComplaintDetailsFragment
            )
        )
        binding.uploadMedicalCardLayout.viewUploadPhoto.setOnClickListener(
            DispatchingClickListener(
                this@SendComplaintDetailsFragment
            )
        )
        binding.submitButton.setOnClickListener(
            ComplaintClickListener(
                this@SendComplaintDetailsFragment, 1
            )
        )
        // formState is replaced by a copy rather than changed in place, and the copy carries the
        // selected complaint's id.
        getViewModel().formState = getViewModel().formState.copy(complainId = complainModel.id)
        binding.uploadMedicalCardLayout.uploadTitleText.text =
            getString(R.string.complain_attach_image_subtext)
        binding.editAddName.addTextChangedListener(
            NameTextWatcher(
                this@SendComplaintDetailsFragment, binding
            )
        )
        binding.editAddEmail.addTextChangedListener(
            EmailTextWatcher(
                this@SendComplaintDetailsFragment, binding
            )
        )
        binding.editAddPhone.addTextChangedListener(
            MobileTextWatcher(
                this@SendComplaintDetailsFragment, binding
            )
        )
        binding.editAddAdditionalComplainsNotes.addTextChangedListener(
            RequiredTextWatcher(
                this@SendComplaintDetailsFragment,
                binding
            )
        )

        prefillUserInfo()

        // The removal callback takes the file out of formState.filesList by position, in place on
        // the same list object. It then stores a copy of formState and removes the attachment from
        // the adapter. For example, with two files, removing position 0 leaves one file: the
        // add-photo image stays visible and the list stays shown.
        selectedFilesAdapter = AttachmentAdapter { attachment, position ->
            val tempFilesList = getViewModel().formState.filesList

            tempFilesList.removeAt(position)

            getViewModel().formState = getViewModel().formState.copy(filesList = tempFilesList)

            selectedFilesAdapter.removeAttachment(attachment)

            binding.uploadMedicalCardLayout.imageFirstChosenPhoto.visibility =
                if (getViewModel().formState.filesList.size > 0) {
                    View.VISIBLE
                } else View.GONE

            // Once the last file is gone, the upload placeholder comes back and the empty list is
            // hidden.
            if (getViewModel().formState.filesList.isEmpty()) {
                binding.uploadMedicalCardLayout.viewUploadPhoto.visibility = View.VISIBLE
                binding.uploadMedicalCardLayout.rvSelectedFiles.visibility = View.GONE
            }
        }

        binding.uploadMedicalCardLayout.rvSelectedFiles.adapter = selectedFilesAdapter

        // The limit counts existing and new files together. For example, 2 stored plus 2 picked
        // gives 4, which is over 3 and shows the error. A null docs gives a total of 0, passes the
        // checks and adds nothing.
        onFilesSelected = { docs, _ ->
            val tempFilesList = getViewModel().formState.filesList

            val totalFiles = docs?.size?.plus(getViewModel().formState.filesList.size) ?: 0

            if (totalFiles <= 3) {
                // 5 * 1024 * 1024 is 5,242,880 bytes. A single larger file rejects the whole
                // selection.
                val allFilesWithinLimit =
                    docs?.all { (it.length()) <= 5 * 1024 * 1024 } // Check that no file exceeds 5 MB

                if (allFilesWithinLimit == true || docs == null) {
                    docs?.forEach {
                        // Each picked file is added to the attachments list with id -1 and its
                        // path, and to filesList. formState is then replaced on every iteration,
                        // each time with the same list.
                        attachments.add(Attachment(-1, it.path.toString(), it))
                        tempFilesList.add(it)
                        getViewModel().formState = (
                            getViewModel().formState.copy(filesList = tempFilesList)
                        )
                    }
                    if (getViewModel().formState.filesList.size >= 1) {
                        binding.uploadMedicalCardLayout.viewUploadPhoto.visibility = View.GONE
                        binding.uploadMedicalCardLayout.rvSelectedFiles.visibility = View.VISIBLE
                        // At 3 files the add-photo image is hidden, so the picker can't be opened
                        // from it again. Below 3 it stays visible.
                        binding.uploadMedicalCardLayout.imageFirstChosenPhoto.visibility =
                            if (getViewModel().formState.filesList.size < 3) View.VISIBLE else View.GONE

                        binding.uploadMedicalCardLayout.imageFirstChosenPhoto.apply {
                            visibility =
                                if (binding.uploadMedicalCardLayout.imageFirstChosenPhoto.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                        }
                        selectedFilesAdapter.apply {
                            // The adapter gets the full attachments list, which holds every file
                            // added so far, not only this selection.
                            setAttachments(attachments)
                        }
                        binding.uploadMedicalCardLayout.rvSelectedFiles.adapter =
                            selectedFilesAdapter
                    }
                } else {
                    // The same message is shown whether the count limit or the size limit failed.
                    showError(getString(R.string.validation_selected_5_files))
                }
            } else showError(getString(R.string.validation_selected_5_files))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs while the view lifecycle is at least CREATED. It is cancelled when
            // the view is destroyed and restarts if the view is created again.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                getViewModel().userDetails.collect { state ->
                    if (state.isLoading) {
                        showLoading()
                    } else if (state.isSuccess) {
                        hideLoading()
                        state.data?.let {
                            // prefillUserInfo reads formState, not state.data, so the fields show
                            // whatever the view model has stored there.
                            prefillUserInfo()
                        }
                    } else {
                        // Error and idle states both just hide the loading indicator.
                        hideLoading()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                getViewModel().addComplaintResult.collect { state: UiState<FlagResponse> ->
                    if (state.isLoading) {
                        showLoading()
                    } else if (state.isSuccess) {
                        hideLoading()
                        state.data?.let {
                            // Only a true flag opens the success dialog; a false flag just ends
                            // loading and the user stays on the form.
                            if (it.flag) {
                                successDialog.show()
                            }
                        }
                    } else {
                        hideLoading()
                    }
                }
            }
        }
    }

}

// The shared upload card names its add-photo image and title differently.
private val PhotoUploadBinding.imageFirstChosenPhoto get() = firstChosenPhoto
private val PhotoUploadBinding.uploadTitleText get() = textUploadPhotoTitle
