/*
 * Form for adding a medical test, where the user picks a lab from a dropdown, tests on a separate
 * picker screen, a date and attached files, then saves. Tests and labs come from the
 * activity-scoped TestLabViewModel. Its flows fill the form and the fragment's AddTestViewModel,
 * which holds selectedTestIds, testDate and attachmentFiles. GarneRelSubmitClickListener starts
 * the save, and the outcome arrives on viewModel.state. On success the saved test goes to the
 * shared BelteFenViewModel and the screen navigates back; on failure the error is mapped by its
 * HTTP code. All wiring is done in onFragmentCreated.
 */
package com.lorvonex.se7etak.emr.medical_tests.presentation.add_medical_test.view

import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.lorvonex.core.model.Attachment
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.emr.medical_tests.presentation.add_medical_test.view_model.AddTestViewModel
import com.lorvonex.se7etak.emr.medical_tests.presentation.list.viewmodel.BelteFenViewModel
import com.lorvonex.se7etak.emr.medical_tests.presentation.test_lab.view_model.TestLabViewModel
import com.lorvonex.se7etak.emr.prescriptions.domain.model.LabsItem
import com.google.android.material.datepicker.MaterialDatePicker
import databinding.FragmentAddMedicalTestBinding
import app.dialogs.ErrorDialog
import java.io.File
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.common.LocalizationManager
import com.lorvonex.core.base.SelectionType
import garnerel.listeners.ActionToTestLab
import garnerel.listeners.GarneRelSubmitClickListener
import garnerel.listeners.AttachmentAdapter
import garnerel.listeners.HiltFilePickerFragment
import garnerel.listeners.LabItemClickListener
import java.net.HttpURLConnection

class GarneRelFragment : HiltFilePickerFragment<FragmentAddMedicalTestBinding, AddTestViewModel>() {

    val mode = 1
    lateinit var adapter: AttachmentAdapter

    /**
     * Activity-scoped, so other screens in the same activity see the same instances:
     * TestLabViewModel keeps the chosen tests and labs across the trip to the test picker, and
     * BelteFenViewModel receives the saved test.
     */
    val belteFenViewModel: BelteFenViewModel by activityViewModels()
    val testLabViewModel: TestLabViewModel by activityViewModels()

    /**
     * Inflates with no parent and then binds, so the root has no layout params from a container.
     */
    override fun inflateBinding(): ViewBinding =
        FragmentAddMedicalTestBinding.bind(layoutInflater.inflate(R.layout.fragment_add_medical_test, null, false))

    /**
     * Fragment-scoped, unlike the two shared view models above.
     */
    override fun initViewModel() { viewModel = ViewModelProvider(this).get(AddTestViewModel::class.java) }

    // Set up once per fragment (its flows run on this fragment's lifecycle): back from the test
    // picker the form's view is reused, as the app's bases keep their binding (see BaseMapFragment).
    override val keepsView = true

    override fun onFragmentCreated() {
        // Uses map only for its side effect of clearing the selected flag on each test item, so
        // the picker opens with nothing ticked.
        testLabViewModel.testItems.map { it.selected = false }

        // Collection pauses below STARTED and resumes on return, so the latest selection is
        // reapplied when coming back from the picker.
        testLabViewModel.tests
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { state ->
                if (!state.data.isNullOrEmpty()) {
                    // Replaces rather than appends the ids, keeping them equal to the current
                    // selection; for example names ["CBC","Lipid"] are shown as "CBC , Lipid".
                    val testNames = state.data.map { it.name }
                    val testIds = state.data.map { it.id }
                    viewModel.selectedTestIds.clear()
                    viewModel.selectedTestIds.addAll(testIds)
                    binding.tvTestName.text = testNames.joinToString(" , ")
                } else {
                    // A null or empty selection clears the ids and restores the prompt text.
                    viewModel.selectedTestIds.clear()
                    binding.tvTestName.text =
                        LocalizationManager.instance.getString(R.string.please_select_test_name)
                }
            }.launchIn(lifecycleScope)

        // 2 * 1024 * 1024 = 2,097,152 bytes; a file of exactly that size passes.
        val validateFile: (File) -> Boolean =
            { it.length() <= 2 * 1024 * 1024 }

        // At most three attachments in total, each no larger than 2 MB
        onFilesSelected = { files, _ ->
            val allCount = if (files != null) files.size + viewModel.attachmentFiles.size else 0
            if (allCount <= 3 && (files == null || files.all(validateFile))) {
                // A null selection makes allCount 0, so the check passes and the grid is simply
                // rebuilt from the existing attachments. With 2 files attached, picking 2 more
                // gives 4, which is over 3, so an error is shown and nothing is added.
                files?.forEach { file -> attachments.add(Attachment(-1, file.path.toString(), file)) }
                // Rebuilds attachmentFiles from attachments so both lists share indices, which the
                // removal callback relies on when it removes the same index from each.
                viewModel.attachmentFiles.clear()
                attachments.forEach { viewModel.attachmentFiles.add(it.file) }
                // A new adapter is made per selection; the removal lambda reads the adapter
                // property, which by then holds this adapter.
                adapter = AttachmentAdapter(attachments) { _, index ->
                    attachments.removeAt(index)
                    viewModel.attachmentFiles.removeAt(index)
                    adapter.notifyItemRemoved(index)
                }
                binding.rec.adapter = adapter
                // Shows the attachments in a grid of three columns.
                binding.rec.layoutManager = GridLayoutManager(requireContext(), 3)
            } else showError(getString(R.string.validation_selected_files))
        }

        // Requests the lab list, which the labs flow collected below turns into dropdown entries.
        testLabViewModel.getAllLabs()

        with(binding) {
            header.toolbar.title = LocalizationManager.instance.getString(R.string.add_test)
            layoutLabName.tvStar.visibility = View.VISIBLE
            layoutLabName.dropdownInput.setText(LocalizationManager.instance.getString(R.string.please_select_Lab_name))
            tvTestName.text = LocalizationManager.instance.getString(R.string.please_select_test_name)

            header.toolbar.setNavigationOnClickListener { navigateBack() }
            btnCancel.setOnClickListener { navigateBack() }
            layoutTestName.setOnClickListener { navigateToSelectTests() }
            ibArrowTest.setOnClickListener { navigateToSelectTests() }
            ibAttachment.setOnClickListener { getAttachment(SelectionType.MULTI_SELECTION, null) }
            btnSave.setOnClickListener(GarneRelSubmitClickListener(this@GarneRelFragment, 2))

            // Each emission rebuilds the dropdown adapter and its click listener from the latest
            // lab list.
            testLabViewModel.labs.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .onEach { state ->
                    val labNameBinding = binding.layoutLabName
                    // A null state payload or null labs gives an empty list, so the dropdown shows
                    // no entries.
                    val labItems = state.data?.labs?.toMutableList() ?: mutableListOf()
                    val dropListAdapter = ArrayAdapter(
                        requireContext(),
                        R.layout.support_simple_spinner_dropdown_item,
                        labItems.map { it?.name }
                    )
                    (labNameBinding.inputLayout.editText as? AutoCompleteTextView)?.setAdapter(dropListAdapter)
                    labNameBinding.dropListTitle.text = LocalizationManager.instance.getString(R.string.lab_name)
                    labNameBinding.optionalLabel.visibility = View.GONE
                    // Uses the same labItems list as the adapter so that clicked positions map to
                    // the matching lab.
                    labNameBinding.dropdownInput.setOnItemClickListener(
                        LabItemClickListener(this@GarneRelFragment, labItems)
                    )
                }.launchIn(lifecycleScope)

            tvDate.setOnClickListener {
                // A new picker is built on each tap with no preset selection; the chosen millis go
                // through DateSelectedListener.
                val datePicker = MaterialDatePicker.Builder.datePicker().build()
                val onDateSelected: (Long) -> Unit = DateSelectedListener(this@GarneRelFragment)
                datePicker.addOnPositiveButtonClickListener(onDateSelected)
                datePicker.show(childFragmentManager, null)
            }

            // Handles each save outcome emitted by the fragment's view model.
            lifecycleScope.launch {
                viewModel.state.collect { state ->
                    if (state.isSuccess) {
                        showMessage(LocalizationManager.instance.getString(R.string.successfully_saved))
                        // Passes the saved test to the shared list view model before leaving, so
                        // the previous screen can show it.
                        state.data?.let { medicalTest -> belteFenViewModel.garneRel(medicalTest) }
                        navigateBack()
                    } else {
                        state.errorResponse?.let { errorResponse ->
                            when (errorResponse.code) {
                                HttpURLConnection.HTTP_INTERNAL_ERROR -> ErrorDialog(requireContext()).show()
                                HttpURLConnection.HTTP_UNAUTHORIZED -> handleUnauthorized()
                                429 -> showError(LocalizationManager.instance.getString(R.string.too_many_requests))
                                // Only the first server message is shown; a 400 with an empty or
                                // null error list shows nothing.
                                HttpURLConnection.HTTP_BAD_REQUEST -> {
                                    if (errorResponse.errorList.isNullOrEmpty().not()) {
                                        showError(errorResponse.errorList?.firstOrNull()?.message.toString())
                                    }
                                }
                                else -> showError(errorResponse.toString())
                            }
                        }
                        // A reply without the saved test comes as an error carrying the server's message.
                        state.error?.let { error ->
                            showError(error.message ?: LocalizationManager.instance.getString(R.string.something_went_wrong))
                        }
                    }
                    // Runs after every emission, success or failure, hiding the progress indicator
                    // and clearing the shared test selection.
                    hideProgress()
                    testLabViewModel.resetSelectedList()
                }
            }

            // Bound to the fragment's lifecycle, so the callback is dropped when the fragment is
            // destroyed, and system back goes through navigateUp.
            requireActivity().onBackPressedDispatcher.addCallback(
                this@GarneRelFragment, object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() { navigateBack() }
                }
            )
        }
    }

    fun navigateToSelectTests() {
        // Opens the test picker with an empty LabsItem array as its argument.
        findNavController().navigate(
            ActionToTestLab(emptyList<LabsItem>().toTypedArray())
        )
    }

    fun navigateBack() {
        // Pops back to the previous destination in the navigation graph.
        findNavController().navigateUp()
    }
}
