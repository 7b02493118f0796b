/*
 * This fragment collects up to three prescription files of at most 2 MB each, plus free-text
 * notes, and submits them as a hospital request through HospitalRequestViewModel. setupViews wires
 * everything at once: the file list adapter, the success dialog, click and text listeners, a
 * collector of addRequestStateFlow, back handling and the onFilesSelected picker callback. Chosen
 * files are kept in two places, viewModel.prescriptionFiles and the inherited attachments list,
 * and the adapter displays them. The submit button's look follows those files and the notes text.
 * createBinding builds ActionPanelBinding by hand, and the extension properties at the end give
 * its fields this screen's names.
 */
package com.lorvonex.se7etak.hospital_request.presentation

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.lorvonex.core.model.Attachment
import com.lorvonex.core.utils.ValidationUtil
import com.lorvonex.se7etak.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import adapters.AttachmentAdapter
import app.chat.ChatLauncher
import app.ui.binding2.ActionPanelBinding
import app.ui.binding2.PhotoUploadBinding
import app.click.SuccessDialog
import health.ui.ActionClickListener
import hospitalrequest.HiltFilePickerFragment
import hospitalrequest.LcaRequestsNavAction
import app.ui.include.TitledEditTextBinding
import app.ui.include.TopAppBarBinding
import kotlinx.coroutines.launch
import app.labs.tests.ClickHandler
import app.emr.presentation.ButtonStyler

/**
 * binding, viewModel, attachments and onFilesSelected are not declared in this class; they are
 * inherited and are used here through the binding and view model types given as type arguments.
 */
class HospitalRequestFragment : HiltFilePickerFragment<ActionPanelBinding, HospitalRequestViewModel>() {
    /**
     * Assigned in setupViews before any callback can run, so the removal lambda can safely refer
     * to it.
     */
    private lateinit var selectedFilesAdapter: AttachmentAdapter
    /**
     * Built once per setupViews call and shown only when the submit response's flag is true.
     */
    private lateinit var successDialog: SuccessDialog

    val initialStep = 1
    /**
     * The adapter and dialog must be created before the flow collector and picker callback below,
     * because both use them.
     */
    override fun setupViews() {
        binding.layoutAppBar.toolbar.apply {
            title = getString(R.string.hospital_request)
            setNavigationOnClickListener { findNavController().popBackStack() }
        }


        binding.layoutUpload.uploadTitleText.text =
            getString(R.string.upload_your_hospital_prescription)
        binding.layoutUpload.tabToUploadText.text =
            getString(R.string.tap_to_upload_image_or_pdf)

        binding.specialNotes.title.text = getString(R.string.if_you_need_to_clarify_any_item)

        // The file is removed from the view model list by index and from the adapter by attachment.
        selectedFilesAdapter = AttachmentAdapter { attachment, index ->
            viewModel.prescriptionFiles.removeAt(index)
            // This path enables submit whenever files remain, based only on the file count, while
            // updateSubmitButton also requires valid notes.
            if (viewModel.prescriptionFiles.isEmpty()) showSubmitDisabled() else showSubmitEnabled()
            selectedFilesAdapter.removeAttachment(attachment)
            // The first-chosen-photo view shows while one or more files remain. For example,
            // removing one of three files leaves two, so a view that was hidden at three becomes
            // visible again.
            with(binding.layoutUpload.imageFirstChosenPhoto) {
                visibility = if (viewModel.prescriptionFiles.size > 0) View.VISIBLE else View.GONE
            }
            // Once the last file is removed, the empty upload view replaces the list.
            if (viewModel.prescriptionFiles.isEmpty()) {
                binding.layoutUpload.viewUploadPhoto.visibility = View.VISIBLE
                binding.layoutUpload.rvSelectedFiles.visibility = View.GONE
            }
        }
        binding.layoutUpload.rvSelectedFiles.adapter = selectedFilesAdapter

        // The dialog's close button goes home, "chat with us" opens the chat and the main button
        // opens the requests filtered to hospitals.
        successDialog = SuccessDialog(
            requireContext(),
            getString(R.string.hospital_request_submitted_successfully),
            getString(R.string.your_request_is_being_processed),
            getString(R.string.check_my_request),
            getString(R.string.chat_with_us), true,
            {
                // Reset before navigating so a stale success is not replayed when this screen is
                // entered again.
                viewModel.resetHospitalRequestState()

                // An insuranceType of 2 selects the TPA home. Any other value, or a null user,
                // falls back to the LCA home; popping with false keeps that destination on the
                // stack.
                var destinationId = viewModel.currentUser?.insuranceType?.let {
                    if (it == 2) R.id.homeTpaFragment else R.id.homeLcaFragment
                } ?: R.id.homeLcaFragment
                findNavController().popBackStack(destinationId, false)
            },
            true, {
                // Reads the user from currentUserStateFlow rather than currentUser. A missing name
                // or email is passed to the chat as an empty string.
                val userName = viewModel.currentUserStateFlow.value.data?.fullName
                val userEmail = viewModel.currentUserStateFlow.value.data?.email
                val isTpa = viewModel.currentUserStateFlow.value.data?.insuranceType == 2

                // Navigates home first, then opens the chat on top of the activity.
                findNavController().navigate(
                    if (isTpa) R.id.action_hospitalRequestFragment_to_homeTpaFragment else R.id.action_hospitalRequestFragment_to_homeLcaFragment
                )
                ChatLauncher.launchChat(requireActivity(), userName ?: "", userEmail ?: "")
            }, {}, {
                // The requests destination is given the argument 5, and the state is reset before
                // leaving.
                logEvent("requests_from_popup", bundleOf())
                viewModel.resetHospitalRequestState()
                findNavController().navigate(LcaRequestsNavAction(5))
            }, 0
        )

        // Both listeners receive this fragment itself.
        binding.layoutUpload.viewUploadPhoto.setOnClickListener(ClickHandler(this))
        binding.layoutUpload.imageFirstChosenPhoto.setOnClickListener(ActionClickListener(this))

        binding.btnRequestNow.setOnClickListener {
            // Only the file list is checked here, and the notes are sent exactly as typed. With no
            // files, a tap does nothing.
            if (viewModel.prescriptionFiles.isNotEmpty()) {
                viewModel.addHospitalRequest(
                    binding.specialNotes.editText.text.toString(),
                    viewModel.prescriptionFiles
                )
            }
        }
        // Button state is recomputed after every edit of the notes.
        binding.specialNotes.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs while the view lifecycle is at least CREATED, so a result that
            // arrives while the screen is stopped is still handled. Every handled outcome calls
            // resetHospitalRequestState, so a restarted collection does not handle it twice.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.addRequestStateFlow.collect { result ->
                    when {
                        // Branches are tried in order: loading, then success, then error.
                        result.isLoading -> showLoading()
                        result.isSuccess -> {
                            // Only a non-null response is acted on, and its flag chooses between
                            // the dialog and a generic error message.
                            result.data?.let { response ->
                                if (response.flag) {
                                    hideLoading()
                                    logEvent("hospital_request_success", bundleOf())
                                    successDialog.show()
                                } else {
                                    hideLoading()
                                    showMessage(getString(R.string.something_went_wrong))
                                }
                                viewModel.resetHospitalRequestState()
                            }
                        }

                        result.error != null -> {
                            hideLoading()
                            // An error without a message hides the loading state but shows
                            // nothing.
                            result.error?.message?.let { showMessage(it) }
                            viewModel.resetHospitalRequestState()
                        }
                    }
                }
            }
        }
        // Loads the user that the dialog callbacks read when choosing the TPA or LCA home.
        viewModel.getCurrentUser()
        // Registered against viewLifecycleOwner, so the callback is removed when the view is
        // destroyed; back simply pops the stack.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewLifecycleOwner.lifecycleScope.launch {
                    }
                    findNavController().popBackStack()

                }
            })

        onFilesSelected = onFilesSelected@{ filePaths, _ ->
            // at most 3 files in total, each no larger than 2 MB
            val totalFiles = filePaths?.let { viewModel.prescriptionFiles.size + it.size } ?: 0
            if (totalFiles <= 3) {
                // 2 * 1024 * 1024 is 2,097,152 bytes, compared against File.length. One oversized
                // file rejects the entire batch.
                val isValidSize = filePaths?.all { it.length() <= 2 * 1024 * 1024 } ?: true
                if (isValidSize) {
                    filePaths?.forEach { filePath ->
                        attachments.add(Attachment(-1, filePath.path, filePath))
                        // Each file goes into both lists in the same order, which keeps the
                        // adapter's index valid for removal from prescriptionFiles.
                        viewModel.prescriptionFiles.add(filePath)
                    }
                    updateSubmitButton()
                    // If the selection left the list empty, the layout is not switched to list
                    // mode.
                    if (viewModel.prescriptionFiles.size < 1) return@onFilesSelected
                    with(binding.layoutUpload) {
                        viewUploadPhoto.visibility = View.GONE
                        rvSelectedFiles.visibility = View.VISIBLE
                        // At three files, the limit, the first-chosen-photo view is hidden.
                        imageFirstChosenPhoto.visibility =
                            if (viewModel.prescriptionFiles.size >= 3) View.GONE else View.VISIBLE
                    }
                    // The adapter receives the whole accumulated attachments list, not just the
                    // new batch.
                    selectedFilesAdapter.setAttachments(attachments)
                    binding.layoutUpload.rvSelectedFiles.adapter = selectedFilesAdapter
                } else {
                    showMessage(getString(R.string.validation_selected_files))
                }
            } else {
                showMessage(getString(R.string.validation_selected_files))
            }
        }
    }

    /**
     * Each required child is looked up in turn, and id tracks the one currently being checked, so
     * the exception names the first missing view. Inflating with a null parent means the root gets
     * no layout params from a container.
     */
    override fun createBinding(): ActionPanelBinding {
        val view = layoutInflater.inflate(R.layout.fragment_hospital_request, null, false)
        var id = R.id.btn_request_now
        val btnRequestNow = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_request_now)
        if (btnRequestNow != null) {
            id = R.id.card_special_notes
            val cardSpecialNotes =
                ViewBindings.findChildViewById<MaterialCardView>(view, R.id.card_special_notes)
            if (cardSpecialNotes != null) {
                id = R.id.card_upload_prescription
                val cardUploadPrescription =
                    ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.card_upload_prescription)
                if (cardUploadPrescription != null) {
                    id = R.id.constraint_layout
                    val constraintLayout =
                        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraint_layout)
                    if (constraintLayout != null) {
                        id = R.id.layout_app_bar
                        val appBarView = ViewBindings.findChildViewById<View>(view, R.id.layout_app_bar)
                        if (appBarView != null) {
                            val layoutAppBar = TopAppBarBinding.bind(appBarView)
                            id = R.id.layout_upload
                            val uploadView = ViewBindings.findChildViewById<View>(view, R.id.layout_upload)
                            if (uploadView != null) {
                                val layoutUpload = PhotoUploadBinding.bind(uploadView)
                                id = R.id.special_notes
                                val notesView = ViewBindings.findChildViewById<View>(view, R.id.special_notes)
                                if (notesView != null) {
                                    val specialNotes = TitledEditTextBinding.bind(notesView)
                                    id = R.id.text_prescription_details
                                    val textPrescriptionDetails = ViewBindings.findChildViewById<AppCompatTextView>(
                                        view,
                                        R.id.text_prescription_details
                                    )
                                    if (textPrescriptionDetails != null) {
                                        id = R.id.text_special_notes
                                        val textSpecialNotes = ViewBindings.findChildViewById<MaterialTextView>(
                                            view,
                                            R.id.text_special_notes
                                        )
                                        if (textSpecialNotes != null) {
                                            // The root view is cast to ConstraintLayout, so the
                                            // layout's root must be one.
                                            return ActionPanelBinding(
                                                view as ConstraintLayout,
                                                btnRequestNow,
                                                cardSpecialNotes,
                                                cardUploadPrescription,
                                                constraintLayout,
                                                layoutAppBar,
                                                layoutUpload,
                                                specialNotes,
                                                textPrescriptionDetails,
                                                textSpecialNotes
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
        // For example, if special_notes is absent, id still holds R.id.special_notes and its full
        // resource name appears in the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createViewModel() {
        // Scoping the view model to this fragment keeps prescriptionFiles alive across view
        // recreation for as long as the fragment lives.
        viewModel = ViewModelProvider(this)[HospitalRequestViewModel::class.java]
    }


    private fun updateSubmitButton() {
        // Null text counts as invalid. The first element of the pair returned by validate is taken
        // as the result.
        val isTextValid =
            binding.specialNotes.editText.text?.let {
                ValidationUtil.validate(
                    it.toString(),
                    ValidationUtil.ValidationType.FREE
                ).first
            } ?: false
        // Submit needs both valid notes and at least one file.
        val isFilesSelected = viewModel.prescriptionFiles.isNotEmpty()
        if (isTextValid && isFilesSelected) {
            showSubmitEnabled()
        } else {
            showSubmitDisabled()
        }
    }

    /**
     * Light shades and false mark the button as not ready.
     */
    private fun showSubmitDisabled() {
        with(binding.btnRequestNow) {
            ButtonStyler.styleButton(
                this,
                R.color.primary_shade_100,
                R.color.primary_shade_300,
                false
            )
        }
    }

    /**
     * The primary variant colour with white and true mark the button as ready.
     */
    private fun showSubmitEnabled() {
        with(binding.btnRequestNow) {
            ButtonStyler.styleButton(this, R.color.primary_variant, R.color.white, true)
        }
    }

}

// The binding's field names under the names this screen uses.
private val ActionPanelBinding.btnRequestNow get() = primaryButton
private val ActionPanelBinding.layoutAppBar get() = leftPanel
private val ActionPanelBinding.layoutUpload get() = contentPanel
private val ActionPanelBinding.specialNotes get() = footerPanel
private val PhotoUploadBinding.uploadTitleText get() = textUploadPhotoTitle
private val PhotoUploadBinding.tabToUploadText get() = textTabToUploadPhoto
/**
 * The view whose visibility tracks the file count, in both the picker callback and the removal
 * callback.
 */
private val PhotoUploadBinding.imageFirstChosenPhoto get() = firstChosenPhoto
