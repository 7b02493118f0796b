/*
 * Shows a list of SelectModel entries in a bottom sheet where a single tap picks one.
 * inflateBinding builds the view holder by hand, and initViews then fills the title and the list.
 * A pick reported by the adapter is passed to onItemSelected before the sheet dismisses itself. An
 * instance without a callback closes before it sets up any view.
 */
package com.lorvonex.core.ui.bottom_sheet

import android.util.DisplayMetrics
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapters.SingleSelectAdapter
import app.ui.BaseBindingBottomSheetFragment
import app.ui.include.ImageButtonListBinding
import com.lorvonex.se7etak.R
import app.clicks.ClickDispatcher
import selection.SelectModel
class SelectItemBottomSheet(
	var title: String,
	var selectedItem: SelectModel?,
	val items: ArrayList<SelectModel>,
	private val onItemSelected: ((SelectModel) -> Unit)?
) : BaseBindingBottomSheetFragment<ImageButtonListBinding>() {
	/**
	 * Framework recreation goes through this constructor, and its null callback makes initViews
	 * dismiss at once.
	 */
	constructor() : this("", null, ArrayList(), null)

	private val decoration by lazy {
		DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
	}

	// Binds the layout's views by hand and names the first one that is missing
	override fun inflateBinding(): ImageButtonListBinding {
		val view = layoutInflater.inflate(R.layout.bottom_sheet_select_item, null, false)
		// Moved forward before each lookup so the error names the first view that is not found.
		var missingId = R.id.btn_cancel
		val cancelButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.btn_cancel)
		if (cancelButton != null) {
			missingId = R.id.rv_items
			val itemsList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_items)
			if (itemsList != null) {
				missingId = R.id.tv_title
				val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
				if (titleView != null) {
					return ImageButtonListBinding(view as ConstraintLayout, cancelButton, itemsList, titleView)
				}
			}
		}
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	private lateinit var adapter : SingleSelectAdapter

	override fun initViews() {
		if (onItemSelected == null) {
			dismiss()
			return
		}
		binding.title.text = title

		adapter = SingleSelectAdapter(selectedItem, items) {
			// The choice is delivered first and the sheet closes only after the callback returns.
			onItemSelected(it)
			dismiss()
		}

		binding.list.adapter = adapter

		ContextCompat.getDrawable(
			requireContext(),
			R.drawable.custom_divider
		)?.let {
			decoration.setDrawable(it)
		}

		binding.list.addItemDecoration(decoration)
		binding.button.setOnClickListener(ClickDispatcher(this@SelectItemBottomSheet))
	}

	override fun computeSheetHeight(displayMetrics: DisplayMetrics): Int {
		val displayHeight = displayMetrics.heightPixels
		// Uses the same 80% rule as the multi-select sheet: a 2400 px display gives a 1920 px
		// sheet.
		return (displayHeight * 0.80).toInt()
	}

}
