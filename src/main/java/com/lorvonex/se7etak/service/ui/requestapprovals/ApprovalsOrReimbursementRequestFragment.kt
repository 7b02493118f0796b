/*
 * Hosts the form for an approval or reimbursement request, typed by a navigation argument that
 * initViewModel hands to the view model. onFragmentCreated reads viewModel, so initViewModel must
 * have assigned it first. It then observes the view model's state, attaches click handler objects
 * that each receive this fragment, and installs filePickedCallback. That callback checks the size
 * of a picked file, then routes it by code into one of four attachment slots. The slot's view
 * changes and the matching view model fields are set together. Two text watchers push the request
 * subject and the additional notes into the view model's state on every edit.
 */
package com.lorvonex.se7etak.service.ui.requestapprovals

import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import com.lorvonex.se7etak.R

import app.common.LocalizationManager
import app.modules.core.utils.isEmptyText
import app.modules.core.utils.textOf
import app.modules.service.databinding.ApprovalsOrReimbursementRequestBinding
import app.modules.service.ui.request.approvals.ApprovalsOrReimbursementRequestFragmentArgs
import app.modules.service.ui.request.approvals.BaseBindingFragment
import app.modules.service.ui.request.approvals.FirstRxAttachClick
import app.modules.service.ui.request.approvals.FirstRxCancelClick
import app.modules.service.ui.request.approvals.MedicalCardCancelClick
import app.modules.service.ui.request.approvals.MedicalCardUploadClick
import app.modules.service.ui.request.approvals.ReceiptCancelClick
import app.modules.service.ui.request.approvals.ReceiptUploadClick
import app.modules.service.ui.request.approvals.RequestFormState
import app.modules.service.ui.request.approvals.SecondRxAttachClick
import app.modules.service.ui.request.approvals.SecondRxCancelClick
import app.modules.service.ui.request.approvals.StateObserver
import app.modules.service.ui.request.approvals.SubmitClick

class ApprovalsOrReimbursementRequestFragment :
    BaseBindingFragment<ApprovalsOrReimbursementRequestBinding, ApprovalsOrReimbursementRequestViewModel>() {

    /**
     * Resolved lazily from the navigation arguments on first access; only requestType is used
     * here.
     */
    private val args: ApprovalsOrReimbursementRequestFragmentArgs by navArgs()

    /**
     * Turns the toolbar into a close-only header by clearing the navigation icon and showing the
     * close item. The listener returns true only for that item, so any other menu item is reported
     * as unhandled.
     */
    fun setToolbarTitle(title: Int) {
        binding.layoutAppBar.toolbar.title = LocalizationManager.instance.getString(title)
        binding.layoutAppBar.toolbar.menu.findItem(R.id.item_close).isVisible = true
        binding.layoutAppBar.toolbar.navigationIcon = null
        binding.layoutAppBar.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.item_close) {
                showConfirmCloseDialog()
                return@setOnMenuItemClickListener true
            }
            return@setOnMenuItemClickListener false
        }
    }

    override fun inflateBinding(): ApprovalsOrReimbursementRequestBinding =
        ApprovalsOrReimbursementRequestBinding.inflate(layoutInflater)

    override fun initViewModel() {
        // ViewModelProvider(this) scopes the view model to this fragment, so setRequestType runs
        // again on the existing instance each time this method is called.
        viewModel =
            ViewModelProvider(this).get(ApprovalsOrReimbursementRequestViewModel::class.java).also {
                it.setRequestType(args.requestType)
            }
    }

    override fun onFragmentCreated() {
        binding.additionalMedicines.label.text = getString(R.string.request_subject)
        binding.editAddAdditionalNotes.hint = getString(R.string.edittext_additional_notes_hint)
        // Observing with viewLifecycleOwner ties the observer to the view's lifetime rather than
        // the fragment's.
        viewModel.state.observe(viewLifecycleOwner, StateObserver(this))
        binding.uploadMedicalCardLayout.uploadPrompt.setOnClickListener(MedicalCardUploadClick(this))
        binding.uploadMedicalCardLayout.cancel.setOnClickListener(MedicalCardCancelClick(this))
        binding.cancelRx.setOnClickListener(FirstRxCancelClick(this))
        binding.cancelRx2.setOnClickListener(SecondRxCancelClick(this))
        binding.uploadReceiptLayout.uploadPrompt.setOnClickListener(ReceiptUploadClick(this))
        binding.uploadReceiptLayout.cancel.setOnClickListener(ReceiptCancelClick(this))
        binding.imageRxAttach.setOnClickListener(FirstRxAttachClick(this))
        binding.imageRx2Attach.setOnClickListener(SecondRxAttachClick(this))
        binding.submitRequestBtn.setOnClickListener(SubmitClick(this))
        // A null file is ignored with no message. Codes other than 1 to 4, such as
        // DEFAULT_REQUEST_CODE, also fall through every branch and change nothing.
        filePickedCallback = { file, code ->
            if (file != null) {
                // every picked file must be at most 2 MB
                val isValidLength = file.walkTopDown().none { it.length() > 2097152L }
                if (isValidLength) {
                    // All four slots report the same pick action to the view model.
                    val action = PickFileActionType.FILE_CHOOSER_ACTIVITY

                    // codes: 1 medical card, 2 first prescription, 3 second prescription, 4 receipt
                    if (code == 2) {
                        // Shows only the last path segment, so "/storage/docs/rx.jpg" is shown as
                        // "rx.jpg".
                        binding.textRxName.text = file.path.split("/").last()
                        viewModel.firstImage = file
                        val appType = AttachmentType.FIRST_RX_PRESCRIPTION
                        // Keeps the first element of pendingAttachment and replaces only the
                        // attachment type. updateAttachment then receives the file path.
                        viewModel.pendingAttachment = Pair(viewModel.pendingAttachment.first, appType)
                        viewModel.setPickFileAction(action)
                        viewModel.updateAttachment(file.path)
                        // Swaps the attach icon for the cancel button, so the slot offers removal
                        // instead of another pick.
                        binding.imageRxAttach.visibility = View.GONE
                        binding.cancelRx.visibility = View.VISIBLE
                    } else if (code == 3) {
                        binding.textRx2Name.text = file.path.split("/").last()
                        viewModel.secondImage = file
                        val appType = AttachmentType.SECOND_RX_PRESCRIPTION
                        viewModel.pendingAttachment = Pair(viewModel.pendingAttachment.first, appType)
                        viewModel.setPickFileAction(action)
                        viewModel.updateAttachment(file.path)
                        binding.imageRx2Attach.visibility = View.GONE
                        binding.cancelRx2.visibility = View.VISIBLE
                    } else if (code == 1) {
                        // Unlike the prescription slots, which show a file name, the card and
                        // receipt slots preview the image itself. They also hide the upload
                        // prompt.
                        binding.uploadMedicalCardLayout.image.setImageURI(Uri.fromFile(file))
                        binding.uploadMedicalCardLayout.image.visibility = View.VISIBLE
                        binding.uploadMedicalCardLayout.cancel.visibility = View.VISIBLE
                        binding.uploadMedicalCardLayout.uploadPrompt.visibility = View.GONE
                        viewModel.cardImage = file
                        val appType = AttachmentType.MEDICAL_CARD
                        viewModel.pendingAttachment = Pair(viewModel.pendingAttachment.first, appType)
                        viewModel.setPickFileAction(action)
                        viewModel.updateAttachment(file.path)
                    } else if (code == 4) {
                        binding.uploadReceiptLayout.image.setImageURI(Uri.fromFile(file))
                        binding.uploadReceiptLayout.image.visibility = View.VISIBLE
                        binding.uploadReceiptLayout.cancel.visibility = View.VISIBLE
                        binding.uploadReceiptLayout.uploadPrompt.visibility = View.GONE
                        // Each branch fills only its own view model field, so the four attachments
                        // are tracked independently.
                        viewModel.receiptFile = file
                        val appType = AttachmentType.RECEIPT
                        viewModel.pendingAttachment = Pair(viewModel.pendingAttachment.first, appType)
                        viewModel.setPickFileAction(action)
                        viewModel.updateAttachment(file.path)
                    }
                } else showError(getString(R.string.validation_selected_files))
            }
        }

        binding.additionalMedicines.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // When the field is empty, requestSubject is nulled directly on the current state
            // object before setRequestSubject receives the text. If the state has no value yet,
            // that step is skipped.
            override fun afterTextChanged(s: Editable?) {
                if (binding.additionalMedicines.editText.isEmptyText())
                    viewModel.mutableState.value?.requestSubject = null

                viewModel.setRequestSubject(binding.additionalMedicines.editText.textOf())
            }
        })

        binding.editAddAdditionalNotes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // An empty field stores empty notes, so clearing the field clears the notes in the
                // state.
                val nodalText = if (binding.editAddAdditionalNotes.isEmptyText()) ""
                else binding.editAddAdditionalNotes.textOf()
                // Comparing first avoids pushing a new Draft state when the text has not changed.
                // An update replaces the state with a fresh RequestFormState.Draft carrying the
                // notes.
                if (viewModel.mutableState.value?.additionalNotes != nodalText) {
                    viewModel.updateState(
                        RequestFormState.Draft(),
                        additionalNotes = nodalText
                    )
                }

            }
        })
    }

    companion object {
        /**
         * Zero lies outside the codes 1 to 4 that filePickedCallback handles.
         */
        const val DEFAULT_REQUEST_CODE = 0
    }
}
