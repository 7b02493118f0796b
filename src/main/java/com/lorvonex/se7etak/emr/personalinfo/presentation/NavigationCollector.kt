/*
 * Handles save results for the personal info form. A loading state calls showLoading. A successful
 * save that carries data hides loading and leaves the screen through navigateBack. Any other
 * non-idle state only hides loading.
 */
package com.lorvonex.se7etak.emr.personalinfo.presentation

import com.lorvonex.se7etak.emr.personalinfo.domain.model.PersonalInfoModel
import kotlinx.coroutines.flow.FlowCollector
import state.CommonViewState

internal class NavigationCollector(val fragment: PersonalInfoFragment) :
    FlowCollector<CommonViewState<PersonalInfoModel>> {
    override suspend fun emit(value: CommonViewState<PersonalInfoModel>) {
        when {
            value.isLoading -> {
                fragment.showLoading()
            }
            value.isSuccess -> {
                val model = value.data
                // A success without data keeps the loading state shown and stays on the form.
                if (model != null) {
                    fragment.hideLoading()
                    fragment.navigateBack()
                }
            }
            // A failed save ends loading; the idle start state changes nothing.
            !value.isIdle -> {
                fragment.hideLoading()
            }
        }
    }
}
