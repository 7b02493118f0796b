/*
 * Shows the attachment files of one prescription or medical test as a list and opens whichever
 * file is tapped. The navigation arguments give a route and an id. The route picks which files to
 * load and the toolbar title. Each view model flow shows loading while it runs. On success it
 * fills the shared adapter with file URLs. A tapped URL is opened according to its file extension.
 */
package com.lorvonex.se7etak.emr.common_presentation.view_file.view

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.include.TopAppBarBinding
import com.lorvonex.core.ui.TestResultActivity
import com.lorvonex.se7etak.R
import databinding.ViewFileFragmentBinding
import app.fileviewer.FilesAdapter
import app.fileviewer.FilesViewerFragmentArgs
import app.fileviewer.HiltFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.click.ViewClickListener
import app.common.LocalizationManager

class FilesViewerFragment:HiltFragment<ViewFileFragmentBinding, ViewFilesViewModel>(){
    private val navArgs: FilesViewerFragmentArgs by navArgs()

    private lateinit var adapter: FilesAdapter


    companion object {
        const val defaultPosition = 0
    }

    /**
     * Binds the layout by hand, looking up the header first and then the recycler, so missingId
     * ends as the first view not found. For example, if the header exists but the recycler does
     * not, the exception names recycler_prescriptions.
     */
    override fun createViewBinding(): ViewFileFragmentBinding {
        val view = layoutInflater.inflate(R.layout.view_file_fragment, null, false)
        var missingId = R.id.header
        val header = ViewBindings.findChildViewById<View>(view, R.id.header)
        if (header != null) {
            val headerBinding = TopAppBarBinding.bind(header)
            val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_prescriptions)
            if (recycler != null) {
                return ViewFileFragmentBinding(view as ConstraintLayout, headerBinding, recycler)
            }
            missingId = R.id.recycler_prescriptions
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        // Any route other than exactly "Prescriptions" loads medical test files for the same id,
        // and getTitle makes the same choice.
        if (navArgs.route == "Prescriptions") {
            viewModel.getPrescriptionFiles(navArgs.id)
        } else {
            viewModel.getMedicalTestFiles(navArgs.id)
        }
        // Collected while the lifecycle is at least CREATED. Only the loading and success states
        // change the view; any other state leaves it as it is.
        viewModel.prescriptionFiles.flowWithLifecycle(
            lifecycle, Lifecycle.State.CREATED
        ).onEach {
            if (it.isLoading) {
                showLoading()
            } else if (it.isSuccess) {
                hideLoading()
                // Prescription attachments are already URL strings, and null data or a null list
                // gives an empty list.
                adapter.setItems(
                    it.data?.attachmentUrls?.toMutableList() ?: ArrayList()
                )
                binding.recyclerPrescriptions.adapter = adapter
            }
        }.launchIn(lifecycleScope)


        viewModel.medicalTestFiles.flowWithLifecycle(
            lifecycle, Lifecycle.State.CREATED
        ).onEach {
            if (it.isLoading) {
                showLoading()
            } else if (it.isSuccess) {
                hideLoading()
                // Medical test attachments are objects, so only each one's path reaches the
                // adapter.
                adapter.setItems(
                    it.data?.attachmentUrls?.map { attachment -> attachment.path }?.toMutableList() ?: ArrayList()
                )
                binding.recyclerPrescriptions.adapter = adapter
            }
        }.launchIn(lifecycleScope)

        binding.header.toolbar.apply {
            title = this@FilesViewerFragment.getTitle()
            setNavigationOnClickListener(ViewClickListener(this@FilesViewerFragment))
        }

        // PDFs open in TestResultActivity, other files go through the file viewer deep link
        adapter = FilesAdapter {
            val segments = it.split("/")
            // The type is the text after the last dot of the last path segment. For example,
            // .../files/report.pdf gives pdf, while REPORT.PDF gives PDF, which is not equal to
            // "pdf" and takes the deep link branch.
            val type = segments.last().split(".").last()
            if (type=="pdf") {
                val intent = Intent(requireContext(), TestResultActivity::class.java)
                // The full URL is passed under the testResultPath extra key.
                intent.putExtra("testResultPath", it)
                requireContext().startActivity(intent)
            }
            else{
                // The URL goes encoded, as one path segment; the link's {url} hands it back decoded.
                findNavController().navigate(NavDeepLinkRequest.Builder.fromUri(
                    "android-app://com.lorvonex.fileViewer/${android.net.Uri.encode(it)}".toUri()).build())
            }
        }
    }

    private fun getTitle(): String? {
        return with(LocalizationManager.instance) {
            if (navArgs.route == "Prescriptions")
                getString(R.string.prescriptions_files)
            else getString(R.string.medical_files)
        }
    }

    override fun initViewModel() {
        // ViewModelProvider(this) scopes the view model to this fragment rather than to its
        // activity.
        viewModel = ViewModelProvider(this)[ViewFilesViewModel::class.java]
    }
}
