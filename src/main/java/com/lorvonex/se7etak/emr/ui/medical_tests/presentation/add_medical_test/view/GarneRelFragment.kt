/*
 * Drives a form for adding a medical test record, where the user picks a lab, tests, a date and up
 * to three attachments, then saves. Labs arrive through the activity-scoped TestLabViewModel's
 * labsState and fill a dropdown. Picking a lab requests that lab's tests, and the selectedTests
 * flow writes the chosen names to the screen and their ids into AddTestViewModel. Accepted files
 * are kept in attachmentList and copied path by path into viewModel.attachments, and the two lists
 * must stay index-aligned. Saving calls saveSymptomsData, and the uiState collector then either
 * hands the result to BelteFenViewModel and navigates up, or routes the error by HTTP status.
 */
package com.lorvonex.se7etak.emr.ui.medical_tests.presentation.add_medical_test.view

import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager

import com.lorvonex.core.base.BaseFragment
import com.lorvonex.core.common.dialog.ServerErrorDialog
import com.lorvonex.core.model.Attachment
import app.common.LocalizationManager
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.databinding.FragmentGarneRelBinding
import com.lorvonex.se7etak.emr.ui.medical_tests.presentation.add_medical_test.view_model.AddTestViewModel
import com.lorvonex.se7etak.emr.ui.medical_tests.presentation.list.viewmodel.BelteFenViewModel
import com.lorvonex.se7etak.emr.ui.medical_tests.presentation.test_lab.view_model.TestLabViewModel

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import java.io.File

class GarneRelFragment : BaseFragment<FragmentGarneRelBinding, AddTestViewModel>() {

    /**
     * Both come from activityViewModels, so they outlive this fragment and are shared with other
     * fragments hosted by the same activity.
     */
    private val belteFenViewModel: BelteFenViewModel by activityViewModels()
    private val testLabViewModel: TestLabViewModel by activityViewModels()

    /**
     * Fixed value passed to showDatePicker on every date tap.
     */
    private val mode = 1

    /**
     * Assigned each time a file selection is accepted, before its item-removal lambda can ever
     * run.
     */
    private lateinit var attachmentAdapter: AttachmentAdapter

    override fun getViewBinding() = FragmentGarneRelBinding.inflate(layoutInflater)

    override fun initViewModel() {
        // Scoped to this fragment, unlike the two activity-scoped models, so its attachments and
        // ids are dropped when the fragment is destroyed.
        viewModel = ViewModelProvider(this)[AddTestViewModel::class.java]
    }

    override fun onFragmentCreated() {
        // Runs on every creation and clears isSelected on each item of the shared test list, so
        // flags from an earlier visit do not carry over.
        testLabViewModel.tests.forEach { it.isSelected = false }

        testLabViewModel.selectedTests
            .flowWithLifecycle(
                lifecycle, // lifecycle to observe
                Lifecycle.State.STARTED // minimum state in which the flow is collected
            )
            .onEach { result ->
                // Show the selected test names in the text view
                val selected = result.data
                // Selected ids replace attachmentIds rather than being appended. For tests named A
                // and B the text becomes "A , B". Null or empty data shows the prompt and leaves
                // attachmentIds unchanged.
                binding.tvTestName.text = if (!selected.isNullOrEmpty()) {
                    val names = selected.map { it.name }
                    val ids = selected.map { it.id }
                    viewModel.attachmentIds.clear()
                    viewModel.attachmentIds.addAll(ids)

                    names.joinToString(" , ")
                } else {
                    LocalizationManager.instance.getString(R.string.please_select_test_name)
                }
            }
            .launchIn(lifecycleScope)

        // Handle file selection callback
        onFilesSelected = { selectedFiles: List<File>?, selectedIconResId ->
            val totalFiles = selectedFiles?.size?.plus(viewModel.attachments.size) ?: 0

            //  mega byte  x 1024 kilobyte x 1024 bytes
            val isFileSizeValid = selectedFiles?.all { it.length() <= 2 * 1024 * 1024 } ?: true

            if (totalFiles <= 3 && isFileSizeValid) {
                // Reached only when the existing plus newly picked files total at most 3 and each
                // new file is at most 2,097,152 bytes. For example, 2 existing plus 2 picked gives
                // 4 and shows the error. A null selection counts as 0 and passes.
                selectedFiles?.forEach { file ->
                    attachmentList.add(Attachment(-1, file.path, file))
                }
                // Rebuilds the paths from attachmentList so both lists share one order, which the
                // removal by position below depends on.
                viewModel.attachments.clear()
                attachmentList.forEach { viewModel.attachments.add(it.path) }

                // A new adapter is created on each accepted selection. Removing an item deletes
                // the same index from both lists.
                attachmentAdapter = AttachmentAdapter(attachmentList) { _, position ->
                    attachmentList.removeAt(position)
                    viewModel.attachments.removeAt(position)
                    attachmentAdapter.notifyItemRemoved(position)
                }

                binding.rec.adapter = attachmentAdapter
                binding.rec.layoutManager = GridLayoutManager(requireContext(), 3)
            } else {
                showError(getString(R.string.validation_selected_files))
            }
        }


        // Results come back through labsState, collected below.
        testLabViewModel.getLabs()

        // Header
        val title = LocalizationManager.instance.getString(R.string.add_test)
        binding.header.ibBack.visibility = View.VISIBLE
        binding.header.tvTitle.text = title

        binding.layoutLabName.tvStar.visibility = View.VISIBLE
        binding.layoutLabName.acLabName.setText(LocalizationManager.instance.getString(R.string.please_select_Lab_name))
        binding.tvTestName.text = LocalizationManager.instance.getString(R.string.please_select_test_name)
setClickListener()
        // Observe Lab items
        testLabViewModel.labsState
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { result ->
                with(binding.layoutLabName) {

                    // Null data yields an empty list. labNames keeps the same indices as labs, so
                    // a dropdown position indexes labs directly, and null entries are skipped when
                    // tapped.
                    val labs = (result.data?.labs ?: listOf()).toMutableList()

                    // Keep a list of names only for display
                    val labNames = labs.map { it?.name }

                    // Dropdown adapter with the lab names
                    val adapter = ArrayAdapter(
                        requireContext(),
                        R.layout.support_simple_spinner_dropdown_item,
                        labNames
                    )

                    (tilLabName.editText as? AutoCompleteTextView)?.setAdapter(adapter)
                    tvLabName.text = LocalizationManager.instance.getString(R.string.lab_name)
                    ibArrowLab.visibility = View.GONE

                    // Load the tests of the selected lab
                    acLabName.setOnItemClickListener { _, _, position, _ ->
                        labs[position]?.let { testLabViewModel.getTests(it.id) }
                    }
                }
            }
            .launchIn(lifecycleScope)


        binding.tvDate.setOnClickListener {
            showDatePicker(binding.tvDate, mode)
        }

        lifecycleScope.launch {
            // Collected without flowWithLifecycle, so it runs as long as lifecycleScope is alive.
            // hideLoading follows every result and pairs with the showLoading in E_arrangeVitals.
            viewModel.uiState.collect { result ->
                if (result.success) {

                    showSuccess(LocalizationManager.instance.getString(R.string.successfully_saved))
                    result.data?.let {
                        // Hands the saved data to the activity-scoped model before leaving, so it
                        // stays available after this fragment is popped.
                        belteFenViewModel.garneRel(it)
                    }
                    navigateBack()
                } else {
                    result.error?.let { error ->
                        when (error.statusCode) {
                            500 -> {
                                ServerErrorDialog(requireContext()).show()

                            }

                            401 -> {
                                handleUnauthorized()
                            }

                            // A 400 response with an empty errors list shows nothing. Otherwise
                            // only the first message is shown.
                            400 -> {
                                if (!error.errors.isNullOrEmpty()) {
                                    val firstError = error.errors?.firstOrNull()?.message
                                    showError(
                                        firstError.toString()
                                    )
                                }
                            }

                            else -> showError(error.toString())
                        }
                    }
                }
                hideLoading()

            }


        }

        // Registered with this fragment as the lifecycle owner, so the dispatcher drops the
        // callback when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            BackPressedCallback(
                this
            )
        )
    }



    fun openTestSelection() {


        // Navigates with an empty array as the argument.
        findNavController().navigate(
            GarneRelArgs(
                emptyArray()
            )        )

    }

    fun navigateBack() {
        findNavController().navigateUp()
    }



    private fun setClickListener() {
        binding.header.ibBack.setOnClickListener {
            // The header back button goes to a fixed destination through an action, whereas Cancel
            // pops the back stack with navigateUp.
            findNavController().navigate(R.id.action_garneRelFragment_to_patientFileFragment2)

        }

        binding.btnCancel.setOnClickListener {

            navigateBack()
        }
        binding.layoutTestName.setOnClickListener {
            openTestSelection()

        }
        binding.ibArrowTest.setOnClickListener {
            openTestSelection()

        }
        binding.ibAttachment.setOnClickListener {
            // This only checks the current count before opening the picker. The file callback
            // checks the combined total again after files are chosen.
            if (viewModel.attachments.size < 3) {

                showFileOptions()

            } else showError((getString(R.string.validation_files)))

        }


        binding.btnSave.setOnClickListener {
            E_arrangeVitals()
        }

    }


    private fun E_arrangeVitals() {
        // The title is the text currently shown in tvTestName, which holds the joined test names.
        viewModel.title=  binding.tvTestName.text.toString()

        showLoading()
        viewModel.saveSymptomsData(requireContext())
    }


}
