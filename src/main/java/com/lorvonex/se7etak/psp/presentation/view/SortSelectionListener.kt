/*
 * Handles a sort choice from a selection sheet. It re-sorts the available programs held in the
 * fragment's view model and re-posts them so the list redraws. It then stores the chosen id as the
 * tab index and logs which sort was picked.
 */
package com.lorvonex.se7etak.psp.presentation.view

import androidx.core.os.bundleOf
import com.lorvonex.se7etak.R
import app.psp.errorhandlers.ProgramFirstProductNameComparator
import app.psp.errorhandlers.ProgramNameComparator
import selection.SelectModel
import com.lorvonex.se7etak.psp.domain.model.ProgramModel

class SortSelectionListener(
    private val fragment: PspLandingPageFragment
) : Function1<SelectModel, Unit> {

    override fun invoke(model: SelectModel) {
        fragment.viewModel.apply {
            // Sorting writes back into this same response object, and the re-post below then
            // notifies observers.
            val availablePrograms = mutableAvailablePrograms.value

            // Any id other than 0 or 1 leaves the order unchanged, but the value is still
            // re-posted and the index stored.
            when (model.id) {
                PspLandingPageFragment.DEFAULT_INDEX -> {
                    availablePrograms?.data?.programs =
                        mutableAvailablePrograms.value?.data?.programs?.sortedWith(ProgramNameComparator<ProgramModel>())
                }
                1 -> {
                    availablePrograms?.data?.programs =
                        mutableAvailablePrograms.value?.data?.programs?.sortedWith(ProgramFirstProductNameComparator<ProgramModel>())
                }
            }

            // Nothing is posted when no response has loaded yet.
            availablePrograms?.let {
                mutableAvailablePrograms.value = it
            }

            fragment.viewModel.selectedTabIndex = model.id

           // Only ids 0 and 1 are logged; their SortBy values are localized strings.
           when (model.id) {
               PspLandingPageFragment.DEFAULT_INDEX -> fragment.logEvent("sort_psp", bundleOf("SortBy" to fragment.getString(R.string.program)))
               1 -> fragment.logEvent("sort_psp", bundleOf("SortBy" to fragment.getString(R.string.product)))
           }
        }

    }
}
