/*
 * Drives the edit form for one medical test. onFragmentCreated requests the test's details by id
 * and wires the attachment grid, date picker, delete, save and back handling; onViewCreated fills
 * the form once detailsState reports success. The tests chosen on the test picker screen arrive
 * through the activity-scoped TestLabViewModel's tests flow and are kept in the edit view model's
 * labItems, while its labs flow feeds the lab dropdown. Attachments already on the server are
 * removed by recording their id in selectedIds, and newly picked local files go into both
 * attachments and viewModel.files. A successful edit is written into the activity-scoped
 * BelteFenViewModel at the nav-arg position before navigating back.
 */
package com.lorvonex.se7etak.emr.medical_tests.presentation.edit_medical_test.view

import garnerel.listeners.AttachmentAdapter
import garnerel.listeners.LabItemClickListener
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
import com.lorvonex.core.model.Attachment
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.emr.medical_tests.presentation.edit_medical_test.view_model.EditTestViewModel
import com.lorvonex.se7etak.emr.medical_tests.presentation.list.viewmodel.BelteFenViewModel
import com.lorvonex.se7etak.emr.medical_tests.presentation.test_lab.view_model.TestLabViewModel
import com.lorvonex.se7etak.emr.prescriptions.domain.model.LabsItem
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import common.DateConverter
import app.common.DateFormatter
import app.common.LocalizationManager
import databinding.FragmentEditMedicalTestBinding
import app.dialogs.ErrorDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.ui.medicaltest.ActionEditMedicalTestToTestLab
import app.ui.medicaltest.AttachClickListener
import dialog.TwoActionBottomSheet
import app.ui.medicaltest.BackPressCallback
import app.ui.medicaltest.EditMedicalTestFragmentArgs
import app.ui.medicaltest.HiltFilePickerFragment
import java.net.HttpURLConnection

class EditMedicalTestFragment : HiltFilePickerFragment<FragmentEditMedicalTestBinding, EditTestViewModel>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }


    /**
     * Activity-scoped and internal so that DeleteMedicalTestDialogAction, and the list screen that
     * shares the activity, work on the same instance.
     */
    internal val belteFenViewModel: BelteFenViewModel by activityViewModels()
    /**
     * Activity-scoped, so the selection made on the test lab screen is still held here after
     * navigating back.
     */
    private val testLabViewModel: TestLabViewModel by activityViewModels()

    private lateinit var adapter: AttachmentAdapter

    /**
     * Holds the labs collector started in onResume, so the next resume can cancel it before
     * starting another one.
     */
    private var labsJob: Job? = null

    val requestCode = 1

    /**
     * Public because DeleteMedicalTestDialogAction reads position from it; medicalTest.id picks
     * the record to load.
     */
    val navArgs by navArgs<EditMedicalTestFragmentArgs>()

    override fun createBinding(): ViewBinding {
        return FragmentEditMedicalTestBinding.inflate(layoutInflater, null, false)
    }

    override fun onDestroy() {
        viewModel.labItems.clear()
        super.onDestroy()
    }

    override fun onResume() {
        // Each resume asks for the lab list again, and the collector below rebuilds the dropdown
        // from whatever it emits.
        testLabViewModel.getAllLabs()
        // Without this cancel, every pause and resume pair would leave one more collector writing
        // to the same dropdown.
        labsJob?.cancel()
        labsJob = testLabViewModel.labs
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach {
                val labLayout = binding.layoutLabName
                // A missing payload gives an empty list, so the dropdown is reset to no entries
                // instead of keeping old ones.
                val labsList = it.data?.labs?.toMutableList() ?: mutableListOf()
                // here set adapter to dropdownInput autoadapter
                val labs = labsList.map {
                    it?.name
                }
                val adapter = ArrayAdapter(
                    requireContext(),
                    R.layout.support_simple_spinner_dropdown_item,
                    labs
                )
                val textInput = labLayout.inputLayout

                (textInput.editText as? AutoCompleteTextView)?.apply {
                    setAdapter(adapter)
                }
                labLayout.dropListTitle.text =
                    LocalizationManager.instance.getString(R.string.lab_name)
                labLayout.optionalLabel.visibility = View.GONE

                // The listener receives the same labsList that the names were mapped from, entry
                // for entry.
                labLayout.dropdownInput
                    .onItemClickListener = LabItemClickListener(this, labsList)
            }.launchIn(lifecycleScope)

        super.onResume()
    }

    // Set up once per fragment (its flows run on this fragment's lifecycle): back from the test
    // picker the form's view is reused with the user's choices, as on the add-test form.
    override val keepsView = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is kept across trips to the test picker, so without this return a second
        // detailsState collector and a second nested labs collector would start.
        if (reused) return
        viewModel.detailsState
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .onEach {
                // A state that is neither loading nor success changes nothing here.
                when {
                    it.isLoading -> showLoading()
                    it.isSuccess -> {
                        hideLoading()
                        val data = it.data
                        data?.let { model ->

                            testLabViewModel
                                .labs.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                                .onEach {
                                    val labItems = viewModel.labItems
                                    val labs = it.data?.labs.orEmpty().map {
                                        it?.name
                                    }
                                    val adapter = ArrayAdapter(
                                        requireContext(),
                                        R.layout.support_simple_spinner_dropdown_item,
                                        labs
                                    )

                                    val textInput =
                                        binding.layoutLabName.inputLayout

                                    (textInput.editText as? AutoCompleteTextView)?.apply {
                                        setAdapter(adapter)
                                    }
                                    // if labs has data then add in title text (test analyse you have chosen)
                                    // the other case select from the following tests
                                    binding.tvTestName.text =
                                        if (labItems.isNotEmpty()) labItems.joinToString(" , ") { labModel -> labModel.name } else LocalizationManager.instance.getString(
                                            R.string.please_select_test_name
                                        )
                                }.launchIn(lifecycleScope)

                            binding.layoutLabName.dropdownInput.setText(
                                model.center?.name
                                    ?: LocalizationManager.instance.getString(R.string.please_select_Lab_name)
                            )
                            // selectedIndex receives the center's id, or null when the test has no
                            // center.
                            viewModel.selectedIndex = model.center?.id
                            // testName holds the raw test date string here, and onDatePicked later
                            // replaces it with a picked date.
                            viewModel.testName = model.testDate
                            binding.tvDate.text =
                                DateFormatter.formatDate("yyyy-MM-dd'T'HH:mm:ss", "yyyy'-'MM'-'dd", model.testDate)
                            // Clearing first means a repeated success state replaces the
                            // attachment list instead of appending duplicates.
                            attachments.clear()
                            attachments.addAll(model.attachmentUrls.map {
                                it
                            })

                            binding.layoutTestName.setOnClickListener {
                                navigateToSelectTests(viewModel.labItems)
                            }

                            binding.ibArrowTest.setOnClickListener {
                                navigateToSelectTests(viewModel.labItems)
                            }

                            // This is the AttachmentAdapter field, not the ArrayAdapter above; it
                            // is lateinit, so it must already be assigned in onFragmentCreated
                            // when a success state arrives.
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }.launchIn(lifecycleScope)
    }

    private fun navigateToSelectTests(labItems: List<LabsItem>) {
        // The current selection is sent to the picker as an array, so it can start from the tests
        // already chosen.
        findNavController().navigate(
            ActionEditMedicalTestToTestLab(labItems.toTypedArray())
        )
    }

    override fun showError(errorResponse: ErrorResponse?) {
        // Returns early when detached, because requireContext and the dialogs below would fail
        // without an activity.
        if (activity == null || !isAdded) return

        hideLoading()

        // A null response is ignored entirely, and errorLiveData is not reset in that case.
        errorResponse?.let { response ->
            when (response.code) {
                HttpURLConnection.HTTP_UNAUTHORIZED -> handleUnauthorized()
                // 429 is HTTP Too Many Requests.
                429 -> {
                    showMessage(LocalizationManager.instance.getString(R.string.too_many_requests))
                }

                HttpURLConnection.HTTP_INTERNAL_ERROR -> ErrorDialog(requireContext()).show()
                else -> {
                    // With no error list the whole response's toString is shown; otherwise only
                    // the first error is shown, and nothing appears if its message is null.
                    if (response.errorList.isEmpty())
                        response.toString().let {
                            showMessage(it)
                        }
                    else
                        response.errorList.first().message?.let {
                            showMessage(it)
                        }
                }
            }
            // Posts null once any non-null error has been handled, clearing the stored error.
            viewModel.errorLiveData.postValue(null)
        }
    }

    override fun onFragmentCreated() {
        // The loaded record comes back through detailsState, which onViewCreated collects.
        viewModel.getMedicalTestDetails(navArgs.medicalTest.id)

        testLabViewModel.tests
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach {
                // An empty selection made on the test screen empties labItems; the selection's
                // idle state (none made yet) keeps the loaded tests. Both reset the title to the
                // placeholder.
                if (!it.data.isNullOrEmpty()) {
                    viewModel.labItems.clear()
                    viewModel.labItems.addAll(it.data)
                    binding.tvTestName.text =
                        if (viewModel.labItems.isNotEmpty())
                            viewModel.labItems.joinToString(" , ") { it.name }
                        else
                            LocalizationManager.instance.getString(R.string.please_select_test_name)
                } else {
                    if (!it.isIdle) viewModel.labItems.clear()
                    binding.tvTestName.text =
                        LocalizationManager.instance.getString(R.string.please_select_test_name)
                }
            }.launchIn(lifecycleScope)

        // A null selection gives a count of 0, so it passes the checks and adds nothing.
        // For example, 2 queued files plus 2 new ones gives 4, and the whole batch is
        // rejected.
        onFilesSelected = { accepted, _ ->
            // at most 3 files together with the ones already picked, none larger than 2 MB
            val totalCount =
                if (accepted != null) accepted.size + viewModel.files.size else 0

            if (totalCount <= 3) {
                var isValid = true
                // File.length() is in bytes, and 2097152 is 2 × 1024 × 1024, so a file of
                // 2,097,153 bytes fails the check.
                accepted?.forEach { file ->
                    if (file.length() > 2097152L) {
                        isValid = false
                        // return@forEach only ends this iteration, so the remaining files are
                        // still visited while isValid stays false.
                        return@forEach
                    }
                }
                // A batch is all or nothing: one oversized file keeps every file in it out of both
                // lists.
                if (isValid) {
                    accepted?.forEach { file ->
                        attachments.add(Attachment(-1, file.path.toString(), file))
                    }
                    // files keeps the earlier picks as well, matching attachments.
                    accepted?.forEach { file -> viewModel.files.add(file) }

                    // The grid is refreshed only after both attachments and viewModel.files have
                    // received the new files.
                    adapter.notifyDataSetChanged()
                } else {
                    showMessage(getString(R.string.validation_selected_files))
                }
            } else {
                showMessage(getString(R.string.validation_selected_files))
            }
        }

        binding.header.toolbar.title =
            LocalizationManager.instance.getString(R.string.edit_test)

        binding.layoutLabName.tvStar.visibility = View.VISIBLE
        binding.layoutLabName.dropdownInput
            .setText(LocalizationManager.instance.getString(R.string.please_select_Lab_name))

        binding.tvTestName.text =
            LocalizationManager.instance.getString(R.string.please_select_test_name)

        binding.header.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding.btnDelete.setOnClickListener {
            TwoActionBottomSheet(requireContext(), DeleteMedicalTestDialogAction(this)).show()
        }

        // The callback receives the tapped attachment and its adapter position, and removes that
        // entry from attachments.
        adapter = AttachmentAdapter(attachments, { attachment, position ->

            // local files are only dropped from the upload list, remote ones are marked for deletion
            if (!attachment.path.startsWith("http")) {
                attachments.removeAt(position)
                // The entry is matched by its File, so the same file leaves the upload list along
                // with the grid.
                viewModel.files.remove(attachment.file)
            } else {
                attachments.removeAt(position)
                // The grid entry disappears at once, but the server copy is only tracked by its id
                // in selectedIds.
                viewModel.selectedIds.add(attachment.id)
            }
            adapter.notifyDataSetChanged()
        })

        binding.rec.adapter = adapter
        // The attachments are shown three per row.
        binding.rec.layoutManager =
            GridLayoutManager(requireContext(), 3)

        // Attach and save share AttachClickListener and differ only in the second argument, 1 for
        // attach and 0 for save.
        binding.ibAttachment.setOnClickListener(AttachClickListener(this, 1))

        binding.btnSave.setOnClickListener(AttachClickListener(this, 0))

        // only dates up to today can be picked
        val constraintsBuilderRange = CalendarConstraints.Builder()
        constraintsBuilderRange.setValidator(DateValidatorPointBackward.now())
        binding.tvDate.setOnClickListener {
            // A new picker is built on every tap, each with constraints built from the same
            // backward validator.
            val datePicker = MaterialDatePicker.Builder.datePicker()
                .setCalendarConstraints(constraintsBuilderRange.build())
                .build()
            // The positive button passes the chosen day as epoch milliseconds.
            datePicker.addOnPositiveButtonClickListener { onDatePicked(it) }
            datePicker.show(childFragmentManager, null)
        }
        lifecycleScope.launch {
            // This collection lasts as long as lifecycleScope and is not paused when the fragment
            // stops.
            viewModel.editState.collect { state ->

                if (state.isSuccess) {
                    showMessage(LocalizationManager.instance.getString(R.string.successfully_saved))
                    val data = state.data
                    data?.let {
                        // The edited record replaces the list screen's entry at the same position
                        // before the form is closed.
                        belteFenViewModel.editMedicalTest(navArgs.position, it)
                    }
                    findNavController().navigateUp()
                } else if (!state.isSuccess) {
                    state.error?.let {
                        showMessage(it.message.toString())
                    }
                }

                // hideLoading runs after every emitted edit state, whether it succeeded or not.
                hideLoading()
            }
        }

        // Registered with this fragment as the lifecycle owner, so the callback is removed when
        // the fragment is destroyed.
        this.requireActivity().onBackPressedDispatcher.addCallback(
            this,
            BackPressCallback(this)
        )
    }

    override fun createViewModel() {
        // Fragment-scoped, unlike the two activity-scoped view models, so labItems, files and
        // selectedIds belong to this form only.
        viewModel = ViewModelProvider(this).get(EditTestViewModel::class.java)
    }


    fun onDatePicked(millis: Long) {
        // The converted string is stored in testName and shown on tvDate without further
        // formatting.
        viewModel.testName = DateConverter().fromMillis(millis)
        binding.tvDate.text = viewModel.testName
    }
}
