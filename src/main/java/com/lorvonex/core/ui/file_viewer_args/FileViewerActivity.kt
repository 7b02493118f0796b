/*
 * Lists file paths passed in the launching intent and opens a result screen for the one tapped.
 * createBinding inflates the layout and binds the included header and the recycler by hand.
 * setupContent then fills the header and loads the adapter from the "testsPaths" extra, and
 * initViewModel attaches a generic view model.
 */
package com.lorvonex.core.ui.file_viewer_args

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.common.LocalizationManager
import com.lorvonex.core.base.AnyViewModel
import com.lorvonex.core.base.BaseActivity
import com.lorvonex.core.ui.TestResultActivity
import com.lorvonex.se7etak.R
import app.click.ViewClickListener
import app.ui.include.ActionBarBinding as HeaderBinding
import app.ui.include.RecyclerWithHeaderBinding
import app.fileviewer.FilesAdapter as FileListAdapter

class FileViewerActivity : BaseActivity<RecyclerWithHeaderBinding, AnyViewModel>() {

	lateinit var adapter: FileListAdapter

	// Binds the layout's views by hand and names the first one that is missing
	override fun createBinding(): RecyclerWithHeaderBinding {
		val view = layoutInflater.inflate(R.layout.activity_file_viewer, null, false)
		// Switched to the recycler id only after the header is found, so the error names whichever
		// of the two is missing first.
		var missingId = R.id.header
		val headerView = ViewBindings.findChildViewById<View>(view, R.id.header)
		if (headerView != null) {
			val header = HeaderBinding.bind(headerView)
			val recyclerPrescriptions =
				ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_prescriptions)
			if (recyclerPrescriptions != null) {
				return RecyclerWithHeaderBinding(view as ConstraintLayout, header, recyclerPrescriptions)
			}
			missingId = R.id.recycler_prescriptions
		}
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	override fun setupContent() {
		binding.header.backButton.visibility = View.VISIBLE
		binding.header.titleView.text = LocalizationManager.instance.getString(R.string.files)

		binding.header.backButton.setOnClickListener(ViewClickListener(this@FileViewerActivity))

		// Each tap starts TestResultActivity with the tapped entry under the "testResultPath"
		// extra.
		adapter = FileListAdapter{
			val intent = Intent(this, TestResultActivity::class.java)
			intent.putExtra("testResultPath", it)
			startActivity(intent)
		}

		val testsPaths =
			intent.extras?.getStringArrayList("testsPaths")?.toMutableList() ?: arrayListOf()

		adapter.setItems(testsPaths)

		binding.list.adapter = adapter
	}

	override fun initViewModel() {
		// ViewModelProvider scopes the instance to this activity, so the same one is returned
		// after a configuration change.
		setViewModel(ViewModelProvider(this@FileViewerActivity).get(AnyViewModel::class.java))
	}
}
