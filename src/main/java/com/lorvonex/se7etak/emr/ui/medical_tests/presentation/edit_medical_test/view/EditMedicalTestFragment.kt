/*
 * Runs the edit screen for one medical test: it loads the test's details by id, fills the test
 * names, lab, date and attachment grid, and wires the controls that change them. Details come from
 * EditTestViewModel.detailsState, while the lab list and the chosen tests come from the
 * activity-scoped TestLabViewModel. Both the details flow and the selected-tests flow clear and
 * refill viewModel.labs and rewrite tvTestName, so whichever emits last decides what is shown.
 * Attachments live in selectedAttachments, which backs the grid adapter; viewModel.attachments
 * holds paths and viewModel.removedIds collects ids of removed uploaded files. A successful save
 * pushes the edited test into belteFenViewModel at navArgs.position and navigates up.
 */
package com.lorvonex.se7etak.emr.ui.medical_tests.presentation.edit_medical_test.view

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.lorvonex.core.base.BaseFragment
import com.lorvonex.core.model.Attachment
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.databinding.FragmentEditMedicalTestBinding
import com.lorvonex.se7etak.emr.ui.medical_tests.presentation.edit_medical_test.view_model.EditTestViewModel
import com.lorvonex.se7etak.emr.ui.medical_tests.presentation.list.viewmodel.BelteFenViewModel
import com.lorvonex.se7etak.emr.ui.medical_tests.presentation.test_lab.view_model.TestLabViewModel
import com.lorvonex.se7etak.emr.ui.prescriptions.domain.model.LabsItem
import app.shared.core.ui.dialogs.ServerErrorDialog
import app.common.LocalizationManager
import app.shared.main.features.records.medical.tests.common.adapter.AttachmentAdapter
import app.shared.main.features.records.medical.tests.edit.view.ArrowClickListener
import app.shared.main.features.records.medical.tests.edit.view.AttachmentClickListener
import app.shared.main.features.records.medical.tests.edit.view.BackClickListener
import app.shared.main.features.records.medical.tests.edit.view.BackPressedCallback
import app.shared.main.features.records.medical.tests.edit.view.DatePickerClickListener
import app.shared.main.features.records.medical.tests.edit.view.DeleteClickListener
import app.shared.main.features.records.medical.tests.edit.view.EditMedicalTestFragmentArgs
import app.shared.main.features.records.medical.tests.edit.view.LabItemClickListener
import app.shared.main.features.records.medical.tests.edit.view.SaveClickListener
import app.shared.main.features.records.medical.tests.edit.view.SelectTestsAction
import app.shared.main.features.records.medical.tests.edit.view.TestNameClickListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class EditMedicalTestFragment : BaseFragment() {
    /**
     * Activity-scoped, so the edit and delete calls reach the same instance the previous screen
     * holds.
     */
    val belteFenViewModel by activityViewModels<BelteFenViewModel>()
    /**
     * Activity-scoped, so the selections made on the test-selection screen come back here through
     * selectedTestsState.
     */
    val testLabViewModel by activityViewModels<TestLabViewModel>()
    /**
     * Fixed at EDIT_MODE; it gates the attachment, save and date listeners below.
     */
    private val mode = EDIT_MODE

    /**
     * Assigned in onFragmentCreated; the details flow and the file and removal callbacks call
     * notifyDataSetChanged on it.
     */
    lateinit var adapter: AttachmentAdapter
    /**
     * Supplies medicalTest.id for loading the details and position for editing or deleting the
     * entry in belteFenViewModel.
     */
    val navArgs: EditMedicalTestFragmentArgs by navArgs()
    override fun inflateBinding(): ViewBinding =
        FragmentEditMedicalTestBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast relies on initViewModel having created an EditTestViewModel.
        val viewModel: EditTestViewModel = viewModel as EditTestViewModel
        // Collection is tied to the view lifecycle and keeps running while it is at least CREATED.
        viewModel.detailsState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
            .onEach {
                if (it.isLoading) {
                    showLoading()
                } else {
                    if (it.isSuccess) {
                        hideLoading()
                        val details = it.data
                        if (details != null) {
                            // Replaces any tests held so far with the loaded ones.
                            viewModel.labs.clear()
                            viewModel.labs.addAll(details.tests)
                            val binding = binding as FragmentEditMedicalTestBinding
                            // Test names are joined with " , ", so tests named A and B show as "A
                            // , B"; with no tests the placeholder text is shown.
                            binding.tvTestName.text = if (viewModel.labs.isNotEmpty())
                                viewModel.labs.joinToString(" , ") { labModel -> labModel.name }
                            else LocalizationManager.instance.getString(R.string.please_select_test_name)
                            binding.layoutLabName.autoCompleteLabName.setText(
                                details.center?.name
                                    ?: LocalizationManager.instance.getString(R.string.please_select_Lab_name)
                            )
                            // status takes the center id, or null when the test has no center.
                            viewModel.status = details.center?.id
                            viewModel.title = details.testDate
                            // Parses the server timestamp and reformats it as year-month-day only,
                            // dropping the time, using the app's chosen language for the output
                            // locale.
                            val original = SimpleDateFormat(
                                "yyyy-MM-dd'T'HH:mm:ss",
                                Locale.getDefault()
                            )
                            val target = SimpleDateFormat(
                                "yyyy'-'MM'-'dd",
                                Locale(LocalizationManager.instance.getLanguage())
                            )
                            // When testDate is null the let is skipped and the text is set to
                            // null, which shows as empty.
                            binding.tvDate.text = details.testDate?.let { date ->
                                try {
                                    target.format(original.parse(date) as Date)
                                } catch (e: ParseException) {
                                    // An unparsable date is logged and shown as an empty string.
                                    e.printStackTrace()
                                    ""
                                }
                            }
                            // The grid now shows exactly the loaded attachments.
                            selectedAttachments.clear()
                            selectedAttachments.addAll(details.attachmentUrls)
                            // These click listeners are set only once details have arrived.
                            binding.layoutTestName.setOnClickListener(
                                TestNameClickListener(
                                    this
                                )
                            )
                            binding.ibArrowTest.setOnClickListener(
                                ArrowClickListener(
                                    this
                                )
                            )
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun handleError(errorResponse: ErrorResponse?) {
        // Skips handling when the fragment is detached, since requireContext and the dialogs need
        // an attached fragment.
        if (activity != null && isAdded) {
            hideLoading()
            errorResponse?.let {
                when (it.statusCode) {
                    401 -> navigateToLogin()
                    500 -> ServerErrorDialog(requireContext()).show()
                    else -> {
                        // Shows the first error's message, or nothing when that message is null;
                        // with no errors the whole response's text is shown.
                        if (it.errors.isNotEmpty())
                            it.errors.first().message?.let { msg -> showError(msg) }
                        else showError(it.toString())
                    }
                }
                (viewModel as EditTestViewModel).errorState.postValue(null)
            }
        }
    }

    override fun onFragmentCreated() {
        val viewModel = viewModel as EditTestViewModel
        // Starts the details load that detailsState reports back.
        viewModel.getMedicalTestDetails(navArgs.medicalTest.id)
        // Collected on the fragment lifecycle from STARTED, so it pauses while the fragment is
        // stopped.
        testLabViewModel.selectedTestsState.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach {
                val tests = it.data
                viewModel.labs.clear()
                // Null or empty data leaves labs empty and shows the placeholder.
                val txtName = if (!tests.isNullOrEmpty()) {
                    viewModel.labs.addAll(tests)
                    if (viewModel.labs.isNotEmpty()) viewModel.labs.joinToString(" , ",
                    ) { labs -> labs.name } else LocalizationManager.instance.getString(R.string.please_select_test_name)
                } else LocalizationManager.instance.getString(R.string.please_select_test_name)
                val binding = binding as FragmentEditMedicalTestBinding
                binding.tvTestName.text = txtName
            }.launchIn(lifecycleScope)

        // Example: 1 existing path plus 2 new files gives 3, accepted when each file is at most
        // 2,097,152 bytes; 2 plus 2 gives 4 and shows the validation error. A null file list
        // counts as 0 and passes.
        onFilesSelected = { files, _ ->
            val totalFiles =
                (if (files != null) viewModel.attachments.size + files.size else null) ?: 0
            // At most three attachments, each no larger than 2 MB
            if (totalFiles <= 3 && (files == null || files.all { file -> file.length() <= 2 * 1024 * 1024 })) {
                // New files get id -1 and their own path as url.
                files?.forEach { file -> selectedAttachments.add(Attachment(-1, file.path, file)) }
                // Rebuilt from every entry of selectedAttachments, so after the first accepted
                // pick its size also counts the loaded attachments.
                viewModel.attachments.clear()
                selectedAttachments.forEach { attachment -> viewModel.attachments.add(attachment.path) }
                adapter.notifyDataSetChanged()
            } else
                showError(getString(R.string.validation_selected_files))
        }

        testLabViewModel.loadAllLabs()
        val binding = binding as FragmentEditMedicalTestBinding
        binding.header.btnBack.visibility = View.VISIBLE
        binding.header.tvTitle.text = LocalizationManager.instance.getString(R.string.edit_test)
        binding.layoutLabName.tvStar.visibility = View.VISIBLE
        binding.layoutLabName.autoCompleteLabName.setText(
            LocalizationManager.instance.getString(
                R.string.please_select_Lab_name
            )
        )
        binding.tvTestName.text = LocalizationManager.instance.getString(R.string.please_select_test_name)
        binding.header.btnBack.setOnClickListener(BackClickListener(this))
        binding.btnDelete.setOnClickListener(DeleteClickListener(this))
        // itemAdapterPosition indexes selectedAttachments directly, so the adapter must list
        // entries in the same order.
        adapter = AttachmentAdapter(selectedAttachments) { attachment: Attachment, itemAdapterPosition: Int ->
            if (!attachment.url.startsWith("http")) {
                selectedAttachments.removeAt(itemAdapterPosition)
                viewModel.attachments.remove(attachment.path)
            } else {
                // Already uploaded attachments are tracked by id so they can be removed remotely
                selectedAttachments.removeAt(itemAdapterPosition)
                viewModel.removedIds.add(attachment.id)
            }
            adapter.notifyDataSetChanged()
        }
        binding.rec.adapter = adapter
        // Attachments are laid out three per row.
        binding.rec.layoutManager = GridLayoutManager(requireContext(), 3)

        if (mode == EDIT_MODE) {
            binding.ibAttachment.setOnClickListener(AttachmentClickListener(this))
            binding.btnSave.setOnClickListener(SaveClickListener(this))
        }

        testLabViewModel.labsState.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach {
                val binding = this@EditMedicalTestFragment.binding as FragmentEditMedicalTestBinding
                // Null data gives an empty list, and null labs give null names in the dropdown.
                val labsList = it.data?.labs?.toMutableList() ?: mutableListOf()
                val labsNameList = labsList.map { lab -> lab?.name }
                // The names keep labsList's order, and labsList is what LabItemClickListener
                // receives.
                val adapter = ArrayAdapter(
                    requireContext(),
                    R.layout.support_simple_spinner_dropdown_item,
                    labsNameList
                )
                val labName: AutoCompleteTextView? =
                    binding.layoutLabName.textInputLayout.editText as? AutoCompleteTextView
                labName?.setAdapter(adapter)
                binding.layoutLabName.tvLabName.text = LocalizationManager.instance.getString(R.string.lab_name)
                // The arrow is hidden and the autocomplete dropdown is used instead.
                binding.layoutLabName.ibArrowLab.visibility = View.GONE
                binding.layoutLabName.autoCompleteLabName.onItemClickListener =
                    LabItemClickListener(this, labsList)
            }.launchIn(lifecycleScope)
        if (mode == EDIT_MODE) {
            binding.tvDate.setOnClickListener(DatePickerClickListener(this))
            // Runs in the fragment's lifecycleScope, so collection lasts until the fragment is
            // destroyed.
            lifecycleScope.launch {
                viewModel.editTestState.collect {
                    // On failure only the error message is shown and the screen stays open.
                    if (!it.isSuccess)
                        it.error?.apply { showError(message.toString()) }
                    else {
                        showSuccess(LocalizationManager.instance.getString(R.string.successfully_saved))
                        it.data?.let { medicalTest ->
                            belteFenViewModel.editMedicalTest(navArgs.position, medicalTest)
                        }

                        findNavController().navigateUp()
                    }

                    // Loading is hidden after both the success and the failure branch.
                    hideLoading()
                }
            }
        }

        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            BackPressedCallback(this)
        )
    }

    /**
     * Opens the selection screen with the given tests as an array argument.
     */
    fun navigateToSelectedTests(tests: List<LabsItem>) {
        findNavController().navigate(
            SelectTestsAction(
                tests.toTypedArray()
            )
        )
    }

    override fun initViewModel() {

        // Scoped to this fragment, unlike the two activity-scoped view models, so its details and
        // attachment state belong to this screen.
        viewModel = ViewModelProvider(this)[EditTestViewModel::class.java]
    }

    companion object {
        /**
         * The only mode value defined here.
         */
        private const val EDIT_MODE = 1
    }
}
