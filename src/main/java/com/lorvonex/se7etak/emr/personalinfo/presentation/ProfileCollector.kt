/*
 * Fills the personal info form from profile-load states. Loading calls showLoading. A success with
 * data hides loading and copies each non-null field of the model into its view through the
 * fragment's binding. Null fields leave the values set in setupViews in place.
 */
package com.lorvonex.se7etak.emr.personalinfo.presentation

import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.emr.personalinfo.domain.model.PersonalInfoModel
import kotlinx.coroutines.flow.FlowCollector
import app.common.LocalizationManager
import state.CommonViewState

/**
 * Applies the loaded profile to the form; a failed load only hides loading, and the idle start
 * state is ignored.
 */
internal class ProfileCollector(val fragment: PersonalInfoFragment) :
    FlowCollector<CommonViewState<PersonalInfoModel>> {
    override suspend fun emit(value: CommonViewState<PersonalInfoModel>) {
        when {
            // Loading is checked first, so a state flagged as both loading and success is treated
            // as loading.
            value.isLoading -> {
                fragment.showLoading()
            }
            value.isSuccess -> {
                val model = value.data
                // A success without data keeps loading shown and changes no field.
                if (model != null) {
                    fragment.hideLoading()
                    with(fragment.binding) {
                        model.height?.let {
                            layoutHeight.input.setText(it.toString())
                        }
                        model.weight?.let {
                            layoutWeight.input.setText(it.toString())
                        }
                        // Blood type and marital status are written as dropdown hints, not as
                        // selected text.
                        model.bloodType?.let { bloodType ->
                            layoutBloodType.dropdownInput.setHint(bloodType)
                        }
                        // Only the string "1" maps to married; any other non-null value, such as
                        // "0" or "2", shows single.
                        model.maritalStatus?.let { status ->
                            layoutMaritalStatus.dropdownInput.setHint(
                                if (status == "1") LocalizationManager.instance.getString(R.string.married)
                                else LocalizationManager.instance.getString(R.string.single)
                            )
                        }
                        // The switches take the model's booleans directly, so an explicit false
                        // also clears them.
                        model.alcohol?.let {
                            switchAlcohol.isChecked = it
                        }
                        model.smoker?.let {
                            switchSmoker.isChecked = it
                        }
                    }
                }
            }
            // A failed load ends loading.
            !value.isIdle -> {
                fragment.hideLoading()
            }
        }
    }
}
