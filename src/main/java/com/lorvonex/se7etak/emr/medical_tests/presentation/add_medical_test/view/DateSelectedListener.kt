package com.lorvonex.se7etak.emr.medical_tests.presentation.add_medical_test.view

import com.lorvonex.se7etak.emr.medical_tests.presentation.add_medical_test.view_model.AddTestViewModel
import databinding.FragmentAddMedicalTestBinding
import common.DateConverter

/**
 * Date picker callback: stores the formatted date in the view model and shows that same value.
 */
class DateSelectedListener(private val fragment: GarneRelFragment) : (Long) -> Unit {
    override fun invoke(dateInMillis: Long) {
        (fragment.viewModel as AddTestViewModel).testDate = DateConverter().fromMillis(dateInMillis)
        (fragment.binding as FragmentAddMedicalTestBinding).tvDate.text = (fragment.viewModel as AddTestViewModel).testDate
    }
}
