/*
 * Shows a list of SelectModel entries in a bottom sheet where several can be ticked. It keeps
 * selectedItems in step with what the adapter reports and sets the select-all checkbox from it.
 * inflateBinding builds the view holder by hand, and initViews then relies on that binding to fill
 * the title and wire the adapter, the divider and the listeners, each of which receives the sheet
 * itself.
 */
package com.lorvonex.core.ui.bottom_sheet

import android.util.DisplayMetrics
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapters.SelectionListAdapter
import app.ui.BaseBindingBottomSheetFragment
import app.ui.include.ListActionBinding
import app.ui.listener.CheckedChangeHandler
import com.lorvonex.se7etak.R
import com.google.android.material.button.MaterialButton
import app.clicks.ClickDispatcher
import app.clicks.ViewClickListener
import selection.SelectModel
class MultipleSelectItemsBottomSheet(
	private var title: String,
	var selectedItems: List<SelectModel>,
	val items: ArrayList<SelectModel>,
	val onSelectionConfirmed: ((List<SelectModel>) -> Unit)?
) : BaseBindingBottomSheetFragment<ListActionBinding>() {
	/**
	 * This is the constructor the framework uses when it recreates the fragment; it leaves the
	 * callback null, so initViews dismisses such an instance at once.
	 */
	constructor() : this("", emptyList(), ArrayList(), null)

	/**
	 * Lazy because requireContext fails before the fragment is attached; its first use is in
	 * initViews.
	 */
	private val decoration by lazy {
		DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
	}

	// Binds the layout's views by hand and names the first one that is missing
	override fun inflateBinding(): ListActionBinding {
		val view = layoutInflater.inflate(R.layout.bottom_sheet_select_multiple_items, null, false)
		// missingId moves forward just before each lookup, so the first lookup that returns null
		// leaves its own id for the error message.
		var missingId = R.id.btn_cancel
		val cancelButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.btn_cancel)
		if (cancelButton != null) {
			missingId = R.id.btn_confirm_selection
			val confirmButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_confirm_selection)
			if (confirmButton != null) {
				missingId = R.id.cb_select_all
				val selectAllCheckBox = ViewBindings.findChildViewById<CheckBox>(view, R.id.cb_select_all)
				if (selectAllCheckBox != null) {
					missingId = R.id.rv_items
					val itemsList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_items)
					if (itemsList != null) {
						missingId = R.id.tv_title
						val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
						if (titleView != null) {
							return ListActionBinding(
								view as ConstraintLayout,
								cancelButton,
								confirmButton,
								selectAllCheckBox,
								itemsList,
								titleView
							)
						}
					}
				}
			}
		}
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	lateinit var adapter : SelectionListAdapter

	override fun initViews() {
		if (onSelectionConfirmed == null) {
			dismiss()
			return
		}
		binding.label.text = title

		binding.checkBox.text = getString(R.string.select_all_available_areas)
		// Set before the checked-change handler is attached at the end of this method, so this
		// initial state is not reported to it.
		binding.checkBox.setChecked(isAllSelected())

		// The adapter gets its own mutable copy of the selection; each change it reports replaces
		// selectedItems and re-syncs the checkbox, and that handler is notified whenever the
		// checked state actually flips.
		adapter = SelectionListAdapter(selectedItems.toMutableList(), items, { updatedSelectedItems ->
			selectedItems = updatedSelectedItems
			binding.checkBox.setChecked(isAllSelected())
		})

		binding.actionButton.setOnClickListener(ClickDispatcher(this))
		binding.list.adapter = adapter

		ContextCompat.getDrawable(
			requireContext(),
			R.drawable.custom_divider
		)?.let {
			decoration.setDrawable(it)
		}

		binding.list.addItemDecoration(decoration)


		binding.checkBox.setOnCheckedChangeListener(CheckedChangeHandler(this@MultipleSelectItemsBottomSheet))
		binding.button.setOnClickListener(ViewClickListener(this@MultipleSelectItemsBottomSheet))
	}

	override fun computeSheetHeight(displayMetrics: DisplayMetrics): Int {
		val displayHeight = displayMetrics.heightPixels
		// Takes 80% of the display height in pixels, truncated toward zero: 1999 px gives 1599.
		return (displayHeight * 0.80).toInt()
	}

	/**
	 * Compares counts only: 5 items with 5 selected is true, and an empty list with nothing
	 * selected also counts as all selected.
	 */
	fun isAllSelected(): Boolean = items.size == selectedItems.size

}
