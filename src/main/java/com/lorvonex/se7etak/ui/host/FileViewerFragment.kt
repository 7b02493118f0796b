/*
 * Shows a file whose URL arrives as a navigation argument, picking a WebView or an ImageView from
 * the URL's last three characters. PDF and DOC files go through Google Drive's embedded viewer in
 * the WebView. Everything else is loaded into the ImageView by Glide. Each branch hides the other
 * view, so only one is visible.
 */
package com.lorvonex.se7etak.ui.host

import android.net.Uri
import android.view.View
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.app.main.databinding.FragmentFileViewerBinding
import com.lorvonex.core.base.BaseFragment
import com.app.main.ui.host.FileViewerFragmentArgs
import com.lorvonex.core.base.AnyViewModel
import com.lorvonex.se7etak.R
import com.bumptech.glide.Glide

class FileViewerFragment : BaseFragment<AnyViewModel, FragmentFileViewerBinding>() {
    private val args: FileViewerFragmentArgs by navArgs()

    override fun initViewModel() {
        setViewModel(ViewModelProvider(this).get(AnyViewModel::class.java))
    }

    override fun inflateBinding(): ViewBinding {
        return FragmentFileViewerBinding.inflate(layoutInflater)
    }

    override fun loadDocument() {
        // A null url skips loading entirely, and both views keep their layout visibility. The
        // extension check is case-insensitive, so "report.PDF" yields "pdf".
        val url = args.url
        url?.let { fileUrl ->
            val extention = fileUrl.substring(fileUrl.length - 3, fileUrl.length)
            // PDF and DOC files open in the Drive viewer, anything else is loaded as an image
            when (extention.lowercase()) {
                "pdf", "doc" -> {
                    binding!!.ivTestAttach.visibility = View.GONE
                    binding!!.wvTestAttach.visibility = View.VISIBLE
                    // A plain WebViewClient keeps page navigation inside this WebView instead of
                    // handing links to an external browser.
                    binding!!.wvTestAttach.webViewClient = WebViewClient()
                    binding!!.wvTestAttach.settings.setSupportZoom(true)
                    // WebView leaves JavaScript off by default, so it is turned on here for the
                    // viewer page.
                    binding!!.wvTestAttach.settings.javaScriptEnabled = true
                    // Uri.encode escapes the file URL so its own "?" and "&" stay inside the url
                    // parameter and do not split the viewer's query string.
                    binding!!.wvTestAttach.loadUrl(
                        "https://drive.google.com/viewerng/viewer?embedded=true&url=${Uri.encode(fileUrl)}"
                    )
                }
                else -> {
                    binding!!.wvTestAttach.visibility = View.GONE
                    binding!!.ivTestAttach.visibility = View.VISIBLE

                    // Glide is bound to this fragment's lifecycle, and the placeholder shows until
                    // the image arrives.
                    Glide.with(this)
                        
                        .asDrawable()
                        .load(fileUrl)
                        .placeholder(R.drawable.img_test_result)
                        .into(binding!!.ivTestAttach)
                }
            }
        }
    }
}
