/*
 * Turns a chosen range of two millisecond timestamps into dd-MM-yyyy strings on the fragment's
 * view model. It then swaps the empty container for the range header and requests page 1 of vitals
 * for that range.
 */
package com.lorvonex.se7etak.emr.vital.presentation.vitals

import android.view.View

import androidx.core.util.Pair

import app.vitals2.VitalsAction

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateRangeSelectedHandler(private val fragment: VitalsFragment):
	(Pair<Long, Long>) -> Unit {
	override fun invoke(selection: Pair<Long, Long>) {
		val viewModel = fragment.viewModel
		viewModel.startDate = selection.first.let {
			SimpleDateFormat(
				"dd-MM-yyyy", Locale.getDefault()
			).format(Date(it)) }
		viewModel.endDate = selection.second.let {
			SimpleDateFormat(
				"dd-MM-yyyy", Locale.getDefault()
			).format(Date(it))}
		fragment.binding.emptyContainer.visibility = View.GONE
		fragment.binding.headerSection.root.visibility = View.VISIBLE
		val currentViewModel = fragment.viewModel
		fragment.binding.headerSection.startDateText.text = currentViewModel.startDate
		fragment.binding.headerSection.endDateText.text = currentViewModel.endDate
		// Page 1 restarts paging, and the fragment's refresh and scroll listeners reuse these
		// stored dates.
		viewModel.executeAction(VitalsAction.GetVitals(1, viewModel.startDate, viewModel.endDate))
	}
}
