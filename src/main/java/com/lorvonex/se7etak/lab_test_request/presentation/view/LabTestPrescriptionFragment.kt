/*
 * Screen for requesting lab tests from a prescription: the user attaches images or PDFs, submits
 * them, and then sees either a success dialog or an error. initViews wires everything up. It sets
 * up the toolbar, the success dialog and its actions, the attachment list, the click listeners and
 * the collector for viewModel.uploadState. It also loads the current user and routes error events
 * to onError. Picked files are held twice, in viewModel.prescriptionFiles for submission and in
 * the inherited attachments list shown by the adapter. The add and remove paths keep the two in
 * the same order. updateUploadButtonStyle restyles the submit button after every change to the
 * file count.
 */
package com.lorvonex.se7etak.lab_test_request.presentation.view

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import adapters.AttachmentAdapter
import app.chat.ChatLauncher
import app.click.SuccessDialog
import app.emr.presentation.ButtonStyler
import errors.ApiError
import app.labrequest.navigation.InjectableLabTestPrescriptionFragment
import app.labrequest.navigation.LabTestPrescriptionClickListener
import app.labrequest.navigation.LabTestPrescriptionToLcaRequestsDirections
import app.labs.tests.ClickHandler
import app.navigation.clicks.DispatchClickListener
import app.labrequest.navigation.collectErrorEvents
import app.ui.binding2.RadiologyPrescriptionBinding
import com.lorvonex.core.model.Attachment
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.lab_test_request.presentation.viewModel.LabTestPrescriptionViewModel
import kotlinx.coroutines.launch

class LabTestPrescriptionFragment : InjectableLabTestPrescriptionFragment<RadiologyPrescriptionBinding, LabTestPrescriptionViewModel>() {

    private lateinit var successDialog: SuccessDialog
    private lateinit var selectedFilesAdapter: AttachmentAdapter
    private val requestType = 1

    private companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Registered through collectErrorEvents below; a null message is shown as an empty string, and
     * the view model's prescription state is reset after the error is shown.
     */
    fun onError(error: ApiError.Error) {
        showError(error.message.orEmpty())
        viewModel.resetPrescriptionState()
    }

    override fun inflateBinding(): ViewBinding {
        return RadiologyPrescriptionBinding.inflate(layoutInflater)
    }

    override fun initViewModel() {
        viewModel =
            ViewModelProvider(this).get(LabTestPrescriptionViewModel::class.java)
    }

    override fun initViews() {
        with(binding) {

            appBar.toolbar.apply {
                setTitle(getString(R.string.lab_request_prescription))
                setNavigationOnClickListener(
                    LabTestPrescriptionClickListener(this@LabTestPrescriptionFragment, 0)
                )
            }

            // Each lambda passed here is a dialog action: one resets state and returns home, one
            // returns home and opens chat, one is a no-op, and one opens the requests list.
            successDialog = SuccessDialog(
                requireContext(),
                getString(R.string.lab_request_submitted_successfully),
                getString(R.string.your_request_is_being_processed),
                getString(R.string.check_my_request),
                getString(R.string.chat_with_us), true,
                {
                    viewModel.resetPrescriptionState()
                    val insuranceType = viewModel.currentUser?.insuranceType
                    // Insurance type 2 goes back to the TPA home; any other value, including a
                    // null user, goes to the LCA home. Passing false to popBackStack leaves that
                    // home destination on the stack.
                    when (insuranceType) {
                        2 -> findNavController().popBackStack(
                            R.id.homeTpaFragment,
                            false
                        )

                        else -> findNavController().popBackStack(R.id.homeLcaFragment, false)
                    }
                },
                true, {
                    // Unlike the action above, which reads currentUser, this one reads the user
                    // from userState.
                    val userData = viewModel.userState.value.data
                    val userName = userData?.fullName
                    val userEmail = userData?.email
                    val insuranceType = userData?.insuranceType
                    when (insuranceType) {
                        2 -> findNavController().navigate(R.id.action_labTestPrescriptionFragment_to_homeTpaFragment)
                        else -> findNavController().navigate(R.id.action_labTestPrescriptionFragment_to_homeLcaFragment)
                    }

                    // A missing name or email is passed to the chat as an empty string; chat opens
                    // after the navigation to home has been requested.
                    ChatLauncher.launchChat(
                        requireActivity(), userName ?: "",
                        userEmail ?: ""
                    )
                },
                {}, {
                    // Logs the event, resets state and then navigates to the requests screen with
                    // the argument 2.
                    logEvent("requests_from_popup", bundleOf())
                    viewModel.resetPrescriptionState()
                    findNavController().navigate(
                        LabTestPrescriptionToLcaRequestsDirections(2)
                    )
                }, 0
            )

            prescriptionDetails.text = getString(R.string.medical_case_details)
            uploadSection.apply {
                textUploadPhotoTitle.text = getString(R.string.upload_lab_tests)
                textTabToUploadPhoto.text = getString(R.string.tap_to_upload_image_or_pdf)
            }
            specialNotes.title.text = getString(R.string.if_you_need_to_clarify_any_item)


            // Initialize adapter
            selectedFilesAdapter = AttachmentAdapter() { attachment, position ->
                viewModel.prescriptionFiles.removeAt(position)
                // Removal uses the adapter position as an index into prescriptionFiles, so both
                // lists must stay in the same order. The view model is updated first so that the
                // button style and the visibility checks below see the new count. Removing the
                // last file leaves 0, which hides the add tile, shows the upload placeholder,
                // hides the list and restyles submit.
                updateUploadButtonStyle()

                selectedFilesAdapter.removeAttachment(attachment)

                binding.uploadSection.firstChosenPhoto.isVisible =
                    viewModel.prescriptionFiles.size > 0

                if (viewModel.prescriptionFiles.isEmpty()) {
                    binding.uploadSection.viewUploadPhoto.isVisible = true
                    binding.uploadSection.rvSelectedFiles.isVisible = false
                }
            }
            uploadSection.rvSelectedFiles.adapter = selectedFilesAdapter

            // both open the file type sheet: images or PDFs, several at once
            uploadSection.viewUploadPhoto.setOnClickListener(
                DispatchClickListener(this@LabTestPrescriptionFragment)
            )

            uploadSection.firstChosenPhoto.setOnClickListener(
                ClickHandler(this@LabTestPrescriptionFragment)
            )


            // Uses the same listener type as the toolbar; the second argument is 1 here and 0
            // there.
            submitButton.setOnClickListener(
                LabTestPrescriptionClickListener(this@LabTestPrescriptionFragment, 1)
            )

            // Collection is tied to the view lifecycle and restarts whenever it reaches CREATED.
            // Only loading and success states are handled here; errors arrive through
            // collectErrorEvents.
            this@LabTestPrescriptionFragment.viewLifecycleOwner.lifecycleScope.launch {
                this@LabTestPrescriptionFragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    viewModel.uploadState.collect { state ->
                        when {
                            state.isLoading -> showLoading()
                            state.isSuccess -> {
                                // A success carrying flag false still counts as a failed request
                                // and shows the generic error. In both cases the state is reset
                                // after handling, and a success with null data is ignored.
                                state.data?.let { response ->
                                    if (response.flag) {
                                        hideLoading()
                                        logEvent(
                                            "lab_request_success",
                                            bundleOf()
                                        )
                                        successDialog.show()
                                    } else {
                                        hideLoading()
                                        showError(getString(R.string.something_went_wrong))
                                    }
                                    viewModel.resetPrescriptionState()
                                }

                            }
                        }
                    }
                }
            }

            viewModel.getCurrentUser()
            collectErrorEvents(::onError)


            // Handle file selection
            onFilesSelected = { fileList, _ ->
                val totalCount =
                    if (fileList != null) viewModel.prescriptionFiles.size + fileList.size else 0
                // At most 3 files in total, each no larger than 2 MB
                if (totalCount <= 3 &&
                    (fileList == null || fileList.all { it.length() <= 2097152L })
                )
                {
                    // Update ViewModel state
                    fileList?.forEach { file ->
                        attachments.add(Attachment(-1, file.path, file))
                        // Each picked file goes into attachments for display and into
                        // prescriptionFiles for submission, in the same order, which the
                        // position-based removal above relies on.
                        viewModel.prescriptionFiles.add(file)
                    }

                    // Example: with 2 files held and 2 picked, totalCount is 4 and the whole pick
                    // is rejected. With 1 held and 2 picked, both are added and the count reaches
                    // 3. A null list gives totalCount 0, passes the check and adds nothing.
                    updateUploadButtonStyle()

                    if (viewModel.prescriptionFiles.size >= 1) {
                        val binding = this@LabTestPrescriptionFragment.binding
                        binding.uploadSection.viewUploadPhoto.isVisible = false
                        binding.uploadSection.rvSelectedFiles.isVisible = true


                        // The add tile disappears once 3 files are held and returns after a
                        // removal.
                        binding.uploadSection.firstChosenPhoto.isVisible =
                            viewModel.prescriptionFiles.size < 3

                        // Update adapter with both old and new files
                        selectedFilesAdapter.setAttachments(attachments)
                        // The adapter receives the whole attachments list, old and new files
                        // together, not only the new pick.
                        binding.uploadSection.rvSelectedFiles.adapter = selectedFilesAdapter
                    }
                } else {
                    // Reached when the pick would take the total above 3 or any file exceeds the
                    // size limit; no file from that pick is kept.
                    showError(getString(R.string.validation_selected_files))
                }
            }
        }
    }

    /**
     * With no files, submit gets the light primary shades and false as the last argument; with at
     * least one file, it gets primary_variant with white and true.
     */
    fun updateUploadButtonStyle() {
        with(viewModel) {
            with(binding) {
                if (prescriptionFiles.isEmpty()) {
                    ButtonStyler.styleButton(submitButton,
                        R.color.primary_shade_100,
                        R.color.primary_shade_300,
                        false
                    )
                } else {
                    ButtonStyler.styleButton(submitButton, R.color.primary_variant, R.color.white, true)
                }
            }
        }
    }
}
