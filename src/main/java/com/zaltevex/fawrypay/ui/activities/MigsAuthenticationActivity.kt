/*
 * Shows an authentication web page and reports the outcome to the launching activity. createIntent
 * packs the request URL, return URL and a map into the intent. onCreate reads them, derives a
 * reference number from the URL, shows an app loader and loads the page on a background executor.
 * The screen closes with RESULT_OK once a visited URL contains the return URL, or with
 * RESULT_CANCELED on back; onDestroy hides the loader.
 */
package com.zaltevex.fawrypay.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.zaltevex.fawrypay.utils.ZaltevexUtils
import app.network.AppExecutors
import app.network.WebPaymentView
import java.io.UnsupportedEncodingException
import k.WebPaymentCallback
import com.lorvonex.se7etak.R

class MigsAuthenticationActivity : AppCompatActivity() {

	private var requestUrl: String? = null
	@JvmField
	var returnUrl: String? = null
	private var referenceNumber: String? = null
	private var webView: WebView? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val requestBodyMap = intent.getSerializableExtra("REQUEST_BODY_MAP") as HashMap<*, *>?
		requestUrl = intent.getStringExtra("REQUEST_URL")
		requestUrl += '?'
		returnUrl = intent.getStringExtra("RETURN_URL")
		// The reference number is the last part after "3ds/", without its last character
		val urlParts = requestUrl!!.split("3ds/")
		// The dropped character is the '?' appended above, so a URL ending in 3ds/ABC123 gives
		// ABC123. Without 3ds/, the whole URL minus the '?' is used.
		referenceNumber = urlParts[urlParts.size - 1].dropLast(1)
		setContentView(R.layout.activity_migs_authentication)
		val migsWebView = findViewById<View>(R.id.webViewMigs) as WebView
		webView = migsWebView
		requestUrl?.let { url ->
			val webPaymentCallback = WebPaymentCallback(this, migsWebView, this)
			val postRequest =
				WebPaymentView(migsWebView, url, webPaymentCallback)
			ZaltevexUtils.showAppLoader(webPaymentCallback.context)
			// The page load runs on the background executor rather than the UI thread.
			AppExecutors.getInstance().backgroundExecutor.execute {
					postRequest.load()
				}

		}
	}

	/**
	 * Matches by substring, so any redirect whose URL contains returnUrl finishes the screen;
	 * returnUrl must be non-null or the !! throws. The caller gets the full redirect URL under
	 * 3DS_AUTHENTICATION and the reference under referenceNumber.
	 */
	fun handleRedirectUrl(newUrl: String) {
		if (newUrl.contains(returnUrl!!)) {
			try {
				val intent = Intent()
				intent.putExtra("3DS_AUTHENTICATION", newUrl)
				intent.putExtra("referenceNumber", referenceNumber)
				setResult(RESULT_OK, intent)
				// Stops the page before finishing so it does not keep loading after the result is
				// set.
				webView!!.stopLoading()
				finish()
			} catch (e: UnsupportedEncodingException) {
			}
		}
	}

	override fun onBackPressed() {
		super.onBackPressed()
		// Marks the flow cancelled so the caller can tell a back press from a completed redirect.
		setResult(RESULT_CANCELED)
		finish()
	}

	override fun onDestroy() {
		super.onDestroy()
		ZaltevexUtils.dismissLoader()
	}

	companion object {
		/**
		 * The extra keys used here must match the ones onCreate reads.
		 */
		fun createIntent(
			context: Context, requestUrl: String,
			returnUrl: String?,
			requestBodyMap: HashMap<String, String>
		): Intent {
			val intent = Intent(context, MigsAuthenticationActivity::class.java)
			intent.putExtra(
				"REQUEST_BODY_MAP",
				requestBodyMap
			)
			intent.putExtra("RETURN_URL", returnUrl)
			intent.putExtra("REQUEST_URL", requestUrl)
			return intent
		}
	}
}
