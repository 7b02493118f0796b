/*
 * Shows the file at the navigation argument url either in a WebView or as an image, chosen from
 * the end of the path. Documents load in an external viewer page that gets the URL-encoded path as
 * a query parameter, while other files go through Glide with a placeholder; each branch shows one
 * view and hides the other.
 */
package com.lorvonex.se7etak.util

import android.net.Uri
import android.view.View
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.lorvonex.core.base.AnyViewModel
import com.lorvonex.core.base.BaseFragment
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.databinding.FragmentFileViewerBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FileViewerFragment : BaseFragment<FragmentFileViewerBinding, AnyViewModel>() {

    private val args : FileViewerFragmentArgs by navArgs()

    override fun createViewBinding(): FragmentFileViewerBinding {
        val view = layoutInflater.inflate(R.layout.fragment_file_viewer, null, false)
        return FragmentFileViewerBinding.bind(view)
    }

    override fun setupView() {
        val filePath = args.url
        // A null url changes neither view, so both keep their layout state.
        filePath?.let {
            // Takes the last three characters: "scan.PDF" gives "PDF", which matches after
            // lowercasing, while "x.docx" gives "ocx", so .docx is caught by the separate endsWith
            // check instead.
            val extension = filePath
                .substring(filePath.count() - 3, filePath.count())

            // Documents go through the web viewer, everything else is shown as an image
            if (extension.lowercase() == "pdf" || extension.lowercase() == "doc" || filePath.lowercase().endsWith("docx")) {
                binding.wvTestAttach.visibility = View.VISIBLE
                binding.ivTestAttach.visibility = View.GONE
                // A plain WebViewClient keeps page loads inside this WebView instead of handing
                // them to a browser app.
                binding.wvTestAttach.webViewClient = WebViewClient()
                binding.wvTestAttach.settings.setSupportZoom(true)
                binding.wvTestAttach.settings.javaScriptEnabled = true
                binding.wvTestAttach.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=${Uri.encode(it)}")

            } else {
                binding.wvTestAttach.visibility = View.GONE
                binding.ivTestAttach.visibility = View.VISIBLE
                Glide.with(this)
                    .load(filePath)
                    .placeholder(com.lorvonex.se7etak.R.drawable.placeholder)
                    .into(binding.ivTestAttach)

            }
        }

    }

    override fun initViewModel() {
        setViewModel(ViewModelProvider(this)[AnyViewModel::class.java])
    }


}
