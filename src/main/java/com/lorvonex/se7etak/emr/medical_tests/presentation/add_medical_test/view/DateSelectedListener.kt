/*
 * Handles a picked date by converting its epoch milliseconds with DateConverter, storing the
 * result as the view model's testDate and showing it in tvDate.
 */
package com.lorvonex.se7etak.emr.medical_tests.presentation.add_medical_test.view

import common.DateConverter

class DateSelectedListener(private val fragment: GarneRelFragment) : (Long) -> Unit {
    override fun invoke(dateInMillis: Long) {
        fragment.viewModel.testDate = DateConverter().fromMillis(dateInMillis)
        fragment.binding.tvDate.text = fragment.viewModel.testDate
    }
}
