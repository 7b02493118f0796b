/*
 * Shows the attachment files of one prescription or medical test, chosen by the navigation
 * arguments type and id. setupViews asks the view model to load one kind of file, collects both of
 * its file flows, and hands each successful result's URLs to a FilesAdapter shown in the recycler
 * view. Tapping a file picks a viewer by its extension.
 */
package com.lorvonex.se7etak.emr.ui.common_presentation.view_file.view

import android.view.View
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.common.LocalizationManager
import app.modules.main.databinding.FragmentFilesViewerBinding
import com.lorvonex.core.base.BaseFragment
import app.modules.main.ui.common.files.viewer.screen.FilesAdapter
import app.modules.main.ui.common.files.viewer.screen.FilesViewerFragmentArgs
import com.lorvonex.core.ui.TestResultActivity
import com.lorvonex.se7etak.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FilesViewerFragment : BaseFragment<FragmentFilesViewerBinding, ViewFilesViewModel>() {
    private val args: FilesViewerFragmentArgs by navArgs()
    lateinit var adapter: FilesAdapter
    override fun createBinding(): FragmentFilesViewerBinding {
        return FragmentFilesViewerBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        // The match is exact and case-sensitive, so any other type value loads medical test files.
        if (args.type == "Prescriptions") {
            viewModel.getPrescriptionFiles(args.id)
        } else {
            viewModel.getMedicalTestFiles(args.id)
        }

        // Collection is active while the fragment's lifecycle is at least CREATED. States that are
        // neither loading nor success are ignored.
        viewModel.prescriptionFiles.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED).onEach {
            if (it.isLoading) {
                showLoading()
            } else if (it.isSuccess) {
                hideLoading()
                // Prescription attachments are already URL strings, while medical test ones carry
                // a url field. A null data or attachment list becomes an empty list.
                adapter.setFiles(it.data?.attachmentUrls?.toList() ?: arrayListOf())
                binding.filesRecyclerView.adapter = adapter
            }
        }.launchIn(lifecycleScope)
        viewModel.medicalTestFiles.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED).onEach {
            if (it.isLoading) {
                showLoading()
            } else if (it.isSuccess) {
                hideLoading()
                adapter.setFiles(it.data?.attachmentUrls?.map { it.url }?.toList() ?: arrayListOf())
                binding.filesRecyclerView.adapter = adapter
            }
        }.launchIn(lifecycleScope)
        binding.toolbar.backButton.visibility = View.VISIBLE
        binding.toolbar.title.text =
            if (args.type == "Prescriptions") LocalizationManager.instance.getString(R.string.prescriptions_files) else LocalizationManager.instance.getString(
                R.string.medical_files
            )

        binding.toolbar.backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        // PDFs open in TestResultActivity, other files through the file viewer deep link
        adapter = FilesAdapter { url ->
            val ext = url.split("/").last().split(".").last()
            if (ext == "pdf") {
                TestResultActivity.start(requireContext(), url)
            } else {
                val navController = findNavController()
                val request = NavDeepLinkRequest.Builder
                    .fromUri("android-app://com.lorvonex.fileViewer/$url".toUri())
                    .build()
                navController.navigate(request)
            }
        }
    }

    override fun initViewModel() {
        // The view model is scoped to this fragment, so it lives as long as the fragment does.
        viewModel = ViewModelProvider(this)[ViewFilesViewModel::class.java]
    }
}
