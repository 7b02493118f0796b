/*
 * Lists the attached files of one prescription or medical test and opens a tapped file. setupView
 * uses the navigation argument type to choose which view-model load to start, then collects both
 * result flows. A success from either flow fills the one shared adapter and attaches it to the
 * RecyclerView, and a loading state shows the spinner. A tapped file opens in its own activity if
 * it is a PDF and in the deep-link file viewer otherwise.
 */
package com.lorvonex.se7etak.ui.view_file_ui.view

import android.view.View
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.common.LocalizationManager
import com.lorvonex.core.ui.TestResultActivity
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.databinding.FragmentAppFilesViewerBinding
import com.lorvonex.se7etak.emr.ui.common_presentation.view_file.adapter.FileListAdapter
import com.lorvonex.se7etak.emr.ui.common_presentation.view_file.view.ViewFilesViewModel
import com.lorvonex.core.base.BaseFragment
import com.lorvonex.se7etak.ui.view_file_ui.viewer.FileViewerArgs
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AppFilesViewerFragment : BaseFragment<FragmentAppFilesViewerBinding, ViewFilesViewModel>() {
    override fun createViewBinding(): ViewBinding {
        return FragmentAppFilesViewerBinding.inflate(layoutInflater)
    }

    private val args by navArgs<FileViewerArgs>()

    /**
     * Assigned near the end of setupView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: FileListAdapter

    override fun setupView() {
        val viewModel = viewModel as ViewFilesViewModel

        // Only the exact string "Prescriptions" loads prescriptions; any other type loads
        // medical-test files, and setToolbar applies the same check to the title.
        if (args.type == "Prescriptions") {
            viewModel.getPrescriptionFiles(args.id)
        } else {
            viewModel.getMedicalTestFiles(args.id)
        }

        // Collection runs while the lifecycle is at least CREATED and restarts when it returns to
        // that state.
        viewModel.prescriptionFiles.flowWithLifecycle(
            lifecycle,
            Lifecycle.State.CREATED,
        ).onEach {
            // Only loading and success are handled; any other state leaves the spinner as it was.
            if (it.isLoading) {
                showLoading()
            } else if (it.isSuccess) {
                hideLoading()
                // A null response or a null attachment list shows an empty list. Prescription
                // attachments are plain strings, while medical-test attachments are mapped to
                // their url field.
                adapter.setItems(
                    it.data?.attachmentUrls?.toMutableList() ?: mutableListOf(),
                )
                (binding as FragmentAppFilesViewerBinding).rvFiles.adapter = adapter
            }
        }.launchIn(lifecycleScope)

        viewModel.medicalTestFiles.flowWithLifecycle(
            lifecycle,
            Lifecycle.State.CREATED,
        ).onEach {
            if (it.isLoading) {
                showLoading()
            } else if (it.isSuccess) {
                hideLoading()
                adapter.setItems(
                    it.data?.attachmentUrls?.map { it.url }?.toMutableList() ?: mutableListOf(),
                )
                (binding as FragmentAppFilesViewerBinding).rvFiles.adapter = adapter
            }
        }.launchIn(lifecycleScope)
        setToolbar()
        adapter = FileListAdapter {
            val fileName = it.split("/").last()
            val type = fileName.split(".").last()

            // PDFs open in their own activity, other files in the in-app viewer
            if (type == "pdf") {
                TestResultActivity.start(
                    requireContext(),
                    it,
                )
            } else {
                // The full file URL is appended to the deep-link prefix without encoding.
                findNavController().navigate(
                    NavDeepLinkRequest
                        .Builder
                        .fromUri("android-app://com.lorvonex.fileViewer/$it".toUri()).build(),
                )
            }
        }
    }

    private fun setToolbar() {
        (binding as FragmentAppFilesViewerBinding).apply {
            toolbar.btnBack.visibility = View.VISIBLE
            toolbar.tvTitle.text = LocalizationManager.instance.getString(
                if (args.type == "Prescriptions") {
                    R.string.prescriptions_files
                } else {
                    R.string.medical_files
                },
            )
            toolbar.btnBack.setOnClickListener { findNavController().navigateUp() }
        }
    }

    override fun initViewModel() {
        // The provider is keyed to this fragment, so the view model is kept across configuration
        // changes of this fragment.
        setViewModel(ViewModelProvider(this)[ViewFilesViewModel::class.java])
    }
}
