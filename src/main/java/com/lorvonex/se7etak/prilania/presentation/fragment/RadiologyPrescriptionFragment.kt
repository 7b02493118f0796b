/*
 * Runs a screen where the user attaches up to three files plus free-text notes for a radiology
 * prescription request. The view model holds the chosen files and a prescription state flow. The
 * fragment mirrors those files into an attachment list shown by the adapter and switches between
 * the upload tile and the file list. It styles the submit button as enabled only while the notes
 * validate and at least one file exists. Results arrive through the collected state: a positive
 * flag opens a success dialog whose callbacks navigate home, to requests or to chat, while
 * failures and error events show a message and reset the state.
 */
package com.lorvonex.se7etak.prilania.presentation.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.chat.ChatLauncher
import app.click.SuccessDialog
import app.labrequest.navigation.collectErrorEvents
import app.splash.util.RadiologyPrescriptionClickListener
import app.splash.util.RadiologyPrescriptionDirections
import app.splash.util.RadiologyPrescriptionHiltFragment
import app.emr.presentation.ButtonStyler
import app.ui.binding2.RadiologyPrescriptionBinding
import adapters.AttachmentAdapter
import errors.ApiError
import com.lorvonex.core.base.SelectionType
import com.lorvonex.core.model.Attachment
import com.lorvonex.core.utils.ValidationUtil
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.prilania.presentation.viewmodel.RadiologyPrescriptionViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RadiologyPrescriptionFragment : RadiologyPrescriptionHiltFragment<RadiologyPrescriptionBinding, RadiologyPrescriptionViewModel>() {

    val mode = 1

    lateinit var successDialog: SuccessDialog
    lateinit var selectedFilesAdapter: AttachmentAdapter



    override fun createBinding(): RadiologyPrescriptionBinding = RadiologyPrescriptionBinding.inflate(layoutInflater)

    override fun setupViews() {


        binding.appBar.toolbar.apply {
            title = getString(R.string.radiology_prescription)
            setNavigationOnClickListener {
                findNavController().popBackStack()

            }
        }


        // The first callback resets the state and pops back to a home destination already on the
        // stack; passing false keeps that destination rather than popping it too.
        successDialog = SuccessDialog(
            requireContext(),
            getString(R.string.radiology_request_submitted_successfully),
            getString(R.string.your_request_is_being_processed),
            getString(R.string.check_my_request),
            getString(R.string.chat_with_us), true,
            {
                viewModel.resetPrescriptionState()
                val model = viewModel.currentUser

                val insuranceType = model?.insuranceType
                // An insuranceType of 2 selects homeTpaFragment; null or any other value falls
                // back to homeLcaFragment.
                val destinationId = if (insuranceType == 2) R.id.homeTpaFragment else R.id.homeLcaFragment
                findNavController().popBackStack(destinationId, false)

            },
            true, {
                // This callback reads the user from currentUserState rather than currentUser, and
                // a missing name or email reaches the chat launcher as an empty string.
                val fullName = viewModel.currentUserState.value.data?.fullName
                val email = viewModel.currentUserState.value.data?.email
                val isTpa = viewModel.currentUserState.value.data?.insuranceType == 2
                findNavController().navigate(
                    if (isTpa) R.id.action_radiologyPrescriptionFragment_to_homeTpaFragment
                    else R.id.action_radiologyPrescriptionFragment_to_homeLcaFragment
                )
                ChatLauncher.launchChat(requireActivity(), fullName ?: "", email ?: "")
            },
            {
                logEvent("radiology_request_success", bundleOf())
            },

            {
                logEvent("requests_from_popup", bundleOf())
                viewModel.resetPrescriptionState()
                findNavController().navigate(RadiologyPrescriptionDirections(3))
            }, 0
        )

        binding.uploadSection.textUploadPhotoTitle.text = getString(R.string.upload_radiology_prescription)
        binding.uploadSection.textTabToUploadPhoto.text = getString(R.string.tap_to_upload_image_or_pdf)
        binding.specialNotes.title.text = getString(R.string.if_you_need_to_clarify_any_item)


        // The index removes from viewModel.files, so it must line up with the adapter's order;
        // onFilesSelected appends to both lists in the same order to keep them aligned. The button
        // is restyled after removal so it reflects the new count.
        selectedFilesAdapter = AttachmentAdapter { attachment, index ->
            viewModel.files.removeAt(index)
            updateUploadButtonState()
            selectedFilesAdapter.removeAttachment(attachment)

            // Going from 3 files to 2 brings the add tile back because the cap no longer applies;
            // removing the last file restores the upload area and hides the list.
            binding.uploadSection.firstChosenPhoto.visibility = if (viewModel.files.size > 0) View.VISIBLE else View.GONE
            if (viewModel.files.isEmpty()) {

                binding.uploadSection.viewUploadPhoto.visibility = View.VISIBLE
                binding.uploadSection.rvSelectedFiles.visibility = View.GONE

            }
        }
        binding.uploadSection.rvSelectedFiles.adapter = selectedFilesAdapter

        binding.uploadSection.viewUploadPhoto.setOnClickListener {
            getAttachment(SelectionType.MULTI_SELECTION, null)

        }

        binding.uploadSection.firstChosenPhoto.setOnClickListener {

            getAttachment(SelectionType.MULTI_SELECTION, null)

        }


        binding.submitButton.setOnClickListener(RadiologyPrescriptionClickListener(this, 1))

        binding.specialNotes.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateUploadButtonState()
            }
        })


        viewLifecycleOwner.lifecycleScope.launch {


            // Collection runs while the view lifecycle is at least CREATED and restarts on the new
            // coroutine if the view is recreated.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.prescriptionState.collect { state ->
                    if (state.isLoading) {


                        this@RadiologyPrescriptionFragment.showLoading()

                    } else if (state.isSuccess) {
                        // A response whose flag is false is handled as a failure with a generic
                        // message; in both branches loading is hidden before the state is reset.
                        state.data?.let { response ->

                            if (response.flag) {
                                this@RadiologyPrescriptionFragment.hideLoading()
                                successDialog.show()
                            } else {
                                this@RadiologyPrescriptionFragment.hideLoading()
                                showError(getString(R.string.something_went_wrong))
                            }
                            viewModel.resetPrescriptionState()
                        }




                    }
                }
            }
        }



        viewModel.getCurrentUser()
        collectErrorEvents(::onError)


        // Example: with 2 files already held, picking 2 more gives 4 > 3 and shows the validation
        // error, as does any file over 2,097,152 bytes. A null selection yields 0 files and
        // passes, so nothing is added, but the button and visibility logic still run.
        onFilesSelected = { files, _ ->


            // At most 3 files in total, each no larger than 2 MB
            val totalFiles = files?.let { it.size + viewModel.files.size } ?: 0
            val allFilesWithinSizeLimit = files?.all { it.length() <= 2 * 1024 * 1024 } ?: true
            if (totalFiles <= 3 && allFilesWithinSizeLimit) {
                files?.forEach { file ->
                    attachments.add(Attachment(-1, file.path.toString(), file))
                    viewModel.files.add(file)
                }


                updateUploadButtonState()
                if (viewModel.files.size >= 1) {

                    binding.uploadSection.viewUploadPhoto.visibility = View.GONE
                    binding.uploadSection.rvSelectedFiles.visibility = View.VISIBLE
                    // At 3 files the add tile hides, so no further picks can start from this
                    // screen until one is removed.
                    binding.uploadSection.firstChosenPhoto.visibility = if (viewModel.files.size >= 3) View.GONE else View.VISIBLE
                    selectedFilesAdapter.setAttachments(attachments)
                    binding.uploadSection.rvSelectedFiles.adapter = selectedFilesAdapter

                }

            } else {
                val errorMessage = getString(R.string.validation_selected_files)
                showError(errorMessage)
            }
        }



    }

    /**
     * A null message is shown as an empty string, and resetting the state lets later submissions
     * start clean.
     */
    fun onError(error: ApiError.Error) {
        showError(error.message.orEmpty())
        viewModel.resetPrescriptionState()
    }

    /**
     * Called after every notes edit, file addition and file removal, so the button always reflects
     * both conditions together.
     */
    fun updateUploadButtonState() {
        val specialNotes = binding.specialNotes.editText.text

        // Null text counts as invalid; only the boolean first element of the FREE validation pair
        // decides.
        val areSpecialNotesValid = specialNotes != null && ValidationUtil.validate(specialNotes.toString(), ValidationUtil.ValidationType.FREE).first
        val isFileListNotEmpty = viewModel.files.isNotEmpty()


        val isUploadEnabled = areSpecialNotesValid && isFileListNotEmpty
        if (isUploadEnabled) {

            ButtonStyler.styleButton(
                binding.submitButton,
                R.color.primary_variant,
                R.color.white,
                true
            )
        } else {

            ButtonStyler.styleButton(
                binding.submitButton,
                R.color.primary_shade_100,
                R.color.primary_shade_300,
                false
            )
        }
    }

    override fun initViewModel() {
        // The provider is scoped to this fragment, so viewModel.files is held by the fragment's
        // view model rather than by its views.
        viewModel = ViewModelProvider(this)[RadiologyPrescriptionViewModel::class.java]
    }
}
