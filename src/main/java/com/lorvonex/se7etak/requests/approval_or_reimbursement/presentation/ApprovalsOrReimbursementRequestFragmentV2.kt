/*
 * Builds and runs the approval or reimbursement request form: it inflates the layout by hand into
 * a FormInputBinding, sets up the form for the request type passed in the navigation arguments,
 * and forwards taps, text edits and picked files to the view model. Chosen files go into
 * viewModel.formState, and each one triggers validateForm, which sends a Retry event to the view
 * model. A collector on viewModel.state then shows or hides loading, leaves the screen on a
 * successful submit, and restyles the submit button from the validation result. The view model has
 * to exist before onFragmentCreated runs, because that method reads it right away.
 */
package com.lorvonex.se7etak.requests.approval_or_reimbursement.presentation

import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.lorvonex.se7etak.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.approvals.ui.ApprovalAttachmentClickListener
import app.approvals.ui.ApprovalRequestFragmentArgs
import app.approvals.ui.ApprovalSubjectTextWatcher
import app.approvals.ui.ApprovalUploadClickListener
import app.approvals.ui.ReceiptClearClickListener
import app.approvals.ui.HiltFilePickerFragment
import app.approvals.ui.NotesTextWatcher
import app.approvals.ui.RxClearClickListener
import app.approvals.ui.SubscriptionSuccessDialog
import app.emr.presentation.ButtonStyler
import kotlinx.coroutines.flow.launchIn
import app.ui.binding2.FormInputBinding
import app.ui.binding2.PhotoUploadBinding2
import app.ui.binding2.RxItemBinding
import app.ui.include.TitledEditTextBinding
import app.ui.include.TopAppBarBinding
import kotlinx.coroutines.flow.onEach

class ApprovalsOrReimbursementRequestFragmentV2 :
    HiltFilePickerFragment<FormInputBinding, ApprovalsOrReimbursementRequestViewModel>() {
    /**
     * The arguments are read lazily from the fragment's arguments bundle on first access, and that
     * access throws if the fragment was opened without arguments.
     */
    private val navArgs: ApprovalRequestFragmentArgs by navArgs()
    /**
     * Looks up each child view by id, in order, and wraps them in FormInputBinding. If any lookup
     * returns null, return@bind leaves the run block and the code falls through to the throw. The
     * id variable still holds the failing lookup, so the message names that view's resource.
     */
    override fun createBinding(): FormInputBinding {
        // The view is inflated with a null parent and attachToRoot false, so it is not attached
        // here. The cast to ConstraintLayout below assumes the layout's root is of that type.
        val view = layoutInflater.inflate(R.layout.fragment_approvals_or_reimbursement_request_v2, null, false)
        var id = R.id.content_card_view
        run bind@{
            val contentCardView = ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@bind
            id = R.id.edit_add_additional_notes
            val editAddAdditionalNotes =
                ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@bind
            id = R.id.layout_app_bar
            val layoutAppBar = ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            val appBar = TopAppBarBinding.bind(layoutAppBar)
            id = R.id.request_subject
            val requestSubjectView = ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            val requestSubject = TitledEditTextBinding.bind(requestSubjectView)
            id = R.id.submit_request_btn
            val submitRequestBtn = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@bind
            id = R.id.text_add_additional_notes
            val textAddAdditionalNotes =
                ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.text_additional_details
            val textAdditionalDetails =
                ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.text_attach_rx
            val textAttachRx = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.text_files
            val textFiles = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.text_input_layout_additional_notes
            val textInputLayoutAdditionalNotes =
                ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@bind
            id = R.id.upload_first_rx_layout
            val uploadFirstRxView = ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            val uploadFirstRxLayout = RxItemBinding.bind(uploadFirstRxView)
            id = R.id.upload_medical_card_layout
            val uploadMedicalCardView = ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            val uploadMedicalCardLayout = PhotoUploadBinding2.bind(uploadMedicalCardView)
            id = R.id.upload_receipt_layout
            val uploadReceiptView = ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            val uploadReceiptLayout = PhotoUploadBinding2.bind(uploadReceiptView)
            id = R.id.upload_second_rx_layout
            val uploadSecondRxView = ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            val uploadSecondRxLayout = RxItemBinding.bind(uploadSecondRxView)
            return FormInputBinding(
                view as ConstraintLayout, contentCardView, editAddAdditionalNotes,
                appBar, requestSubject, submitRequestBtn, textAddAdditionalNotes, textAdditionalDetails,
                textAttachRx, textFiles, textInputLayoutAdditionalNotes, uploadFirstRxLayout,
                uploadMedicalCardLayout, uploadReceiptLayout, uploadSecondRxLayout
            )
        }
        // This line is reached only when a lookup failed. It turns the id that was last assigned
        // into a readable resource name for the exception.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Gives other objects read access to the navigation arguments, since navArgs itself is
     * private.
     */
    fun getArgs(): ApprovalRequestFragmentArgs = navArgs

    companion object {
        const val DEFAULT_VALUE = 0

    }


    override fun onFragmentCreated() {
        // The request type is copied into the form state first, so the view model knows it before
        // any file or text event reaches it.
        viewModel.formState.requestTypeId = getArgs().requestTypeId
        // A requestTypeId of 1 selects the approval title. Any other value, such as 2, falls to
        // the reimbursement title.
        binding.appBar.toolbar.setTitle(getString(if (getArgs().requestTypeId == 1) R.string.request_approval else R.string.request_reimbursement))
        binding.appBar.toolbar.menu.findItem(R.id.item_close).isVisible = true
        // With the navigation icon removed, the close menu item is the toolbar's only way back.
        binding.appBar.toolbar.navigationIcon = null
        // Returning true marks the close item as handled. Returning false lets any other menu item
        // go on to default handling.
        binding.appBar.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.item_close -> {
                    findNavController().navigateUp()
                    true
                }

                else -> {
                    false
                }
            }
        }
        binding.requestSubject.title.text = (getString(R.string.request_subject))
        binding.uploadMedicalCardLayout.uploadTitleText.text =
            getString(R.string.attach_limitless_care_card_photos_front_and_back)
        binding.uploadReceiptLayout.uploadTitleText.text = getString(R.string.attach_receipt)

        // Approval (type 1) shows the second Rx slot and hides the receipt. Every other type hides
        // the second Rx slot and shows the receipt upload.
        if (getArgs().requestTypeId == 1) {
            binding.uploadSecondRxLayout.root.visibility = View.VISIBLE
            binding.uploadReceiptLayout.root.visibility = View.GONE
        } else {
            binding.uploadSecondRxLayout.root.visibility = View.GONE
            binding.uploadReceiptLayout.root.visibility = View.VISIBLE
        }

        // Each listener gets this fragment and an integer index, and RxClearClickListener also
        // gets the binding. What each index selects is decided inside those listener classes.
        binding.uploadMedicalCardLayout.uploadPhotoView.setOnClickListener(ApprovalAttachmentClickListener(this, 0))
        binding.uploadMedicalCardLayout.firstCancelIcon.setOnClickListener(ReceiptClearClickListener(this, 0))
        binding.uploadFirstRxLayout.attachImage.setOnClickListener(ApprovalUploadClickListener(this, 0))
        binding.uploadFirstRxLayout.cancelImage.setOnClickListener(RxClearClickListener(this, binding, 0))
        binding.uploadSecondRxLayout.attachImage.setOnClickListener(ApprovalAttachmentClickListener(this, 1))
        binding.uploadSecondRxLayout.cancelImage.setOnClickListener(RxClearClickListener(this, binding, 1))
        binding.uploadReceiptLayout.uploadPhotoView.setOnClickListener(ReceiptClearClickListener(this, 1))
        binding.uploadReceiptLayout.firstCancelIcon.setOnClickListener(RxClearClickListener(this, binding, 2))
        binding.submitButton.setOnClickListener(ApprovalUploadClickListener(this, 1))


        // Both watchers get the fragment, so edits to the subject and the notes can reach the form
        // from outside this class.
        binding.requestSubject.editText.addTextChangedListener(ApprovalSubjectTextWatcher(this))
        binding.inputField.addTextChangedListener(NotesTextWatcher(this))
        // flowWithLifecycle collects only while the view is at least STARTED, and launchIn ties
        // the job to the view lifecycle scope. The collector therefore stops when the view is
        // destroyed and resumes on the next start.
        viewModel.state.flowWithLifecycle(
            viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED
        ).onEach { state ->
            val requestSummitUiState = state.summitViewState
            // Loading is checked before success, so a state that is both loading and successful
            // only shows loading.
            when {
                requestSummitUiState.isLoading -> showLoading()
                requestSummitUiState.isSuccess -> {
                    hideLoading()
                    // A success with null data only hides the loading indicator. The screen
                    // leaves, shows the dialog and logs the event only when data is present.
                    requestSummitUiState.data?.let {
                        findNavController().navigateUp()
                        // requireContext is called after navigateUp, while the fragment is still
                        // attached, so the dialog gets a valid context.
                        SubscriptionSuccessDialog(requireContext()).show()
                        logEvent(
                            if (getArgs().requestTypeId == 1) "approval_request_success" else "reimbursement_request_success",
                            bundleOf()
                        )
                    }
                }

                else -> {
                    hideLoading()
                }
            }
            // Null and false both give the disabled styling. Only an explicit true gives the
            // enabled colours, and the last argument is true only in that case.
            if (state.approvalValidateViewState.data == true) {
                ButtonStyler.styleButton(binding.submitButton, R.color.primary_variant, R.color.white, true)
            } else {
                ButtonStyler.styleButton(binding.submitButton, R.color.primary_shade_500, R.color.title2, false)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // type: 1 medical card photo, 2 first Rx, 3 second Rx, 4 receipt photo
        onFileSelected = { file, type ->
            if (file != null) {
                // every chosen file must be at most 2 MB
                if (file.length() <= 2097152L) {
                    // Each branch shows the picked file in its slot, hides the attach control and
                    // shows the cancel control. It then stores the file in the form state and runs
                    // validateForm again.
                    when (type) {
                        1 -> {
                            binding.uploadMedicalCardLayout.firstChosenImage.setImageURI(Uri.fromFile(file))
                            binding.uploadMedicalCardLayout.firstChosenImage.visibility = View.VISIBLE
                            binding.uploadMedicalCardLayout.firstCancelIcon.visibility = View.VISIBLE
                            binding.uploadMedicalCardLayout.uploadPhotoView.visibility = View.GONE
                            viewModel.formState.medicalCardImage = file
                            validateForm()
                        }

                        2 -> {
                            // The display name is the text after the last slash, so a path like
                            // /cache/rx_1.jpg shows rx_1.jpg. A path with no slash is shown whole.
                            binding.uploadFirstRxLayout.nameText.text = file.path.toString().split("/").last()
                            binding.uploadFirstRxLayout.attachImage.visibility = View.GONE
                            binding.uploadFirstRxLayout.cancelImage.visibility = View.VISIBLE
                            // Each pick appends to rxImages, so picking again for this slot adds
                            // another entry. firstRxFile keeps only the latest file.
                            viewModel.formState.rxImages.add(file)
                            viewModel.firstRxFile = file
                            validateForm()
                        }

                        3 -> {
                            binding.uploadSecondRxLayout.nameText.text = file.path.toString().split("/").last()
                            binding.uploadSecondRxLayout.attachImage.visibility = View.GONE
                            binding.uploadSecondRxLayout.cancelImage.visibility = View.VISIBLE
                            // Same as the first slot: the file is appended to the shared rxImages
                            // list, and secondRxFile holds the latest pick for this slot.
                            viewModel.formState.rxImages.add(file)
                            viewModel.secondRxFile = file
                            validateForm()
                        }

                        4 -> {
                            binding.uploadReceiptLayout.firstChosenImage.setImageURI(Uri.fromFile(file))
                            binding.uploadReceiptLayout.firstChosenImage.visibility = View.VISIBLE
                            binding.uploadReceiptLayout.firstCancelIcon.visibility = View.VISIBLE
                            binding.uploadReceiptLayout.uploadPhotoView.visibility = View.GONE
                            viewModel.formState.receiptImage = file
                            validateForm()
                        }

                        else -> {
                            // A type outside 1 to 4 changes no form state. It only shows a generic
                            // error.
                            showErrorMessage(getString(R.string.something_went_wrong))
                        }
                    }
                } else {
                    // An oversized file is rejected with a message, and the form state is left as
                    // it was.
                    showErrorMessage(getString(R.string.validation_single_file))
                }
            }
        }

    }

    /**
     * Every file change calls this. It dispatches the Retry event, and the state collector in
     * onFragmentCreated restyles the submit button whenever a new state is emitted.
     */
    fun validateForm() {
        viewModel.executeAction(ApprovalRequestEvent.Retry.INSTANCE)
    }

    /**
     * The provider is scoped to this fragment, so every call for this fragment instance gets the
     * same view model and form state. That view model is kept across configuration changes.
     */
    override fun createViewModel() {
        viewModel =
            ViewModelProvider(this)[ApprovalsOrReimbursementRequestViewModel::class.java]
    }

}
