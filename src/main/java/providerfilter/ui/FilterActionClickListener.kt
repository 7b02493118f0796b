/*
 * Handles taps on the provider filter screen, with the behavior chosen by the action code. Code 0
 * applies the filter. It resets the page to 1 and refills the fragment's city and area id lists
 * from the view model's single selections. It then builds FilterRequestParams from the first
 * element of each selection, hands the params to the view model and navigates back. Any other code
 * opens a speciality picker bottom sheet. FilterCityClickListener clears the same fragment and
 * view model fields, so after a reset this path sends empty lists.
 */
package providerfilter.ui

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.ui.binding2.ChipFilterBinding2 as ChipFilterBinding
import selection.SelectModel
import com.lorvonex.core.ui.bottom_sheet.SelectItemBottomSheet
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.network_providers.provider_filter.presentation.view.SpecialtySelectedCallback
import com.lorvonex.se7etak.network_providers.provider_filter.presentation.view.ProviderFilterCriteriaFragment
import com.lorvonex.se7etak.network_providers.staff_id.presentation.TorvaDexViewModel
import model.speciality.SpecialityModel2
import app.common.LocalizationManager
import app.torvadex.ui.FilterRequestParams

class FilterActionClickListener(val fragment: ProviderFilterCriteriaFragment, val action:Int):View.OnClickListener {
    override fun onClick(v: View?) {
        when(action){
            0->{
                fragment.logEvent("network_filter", bundleOf())
                fragment.viewModel.currentPage = 1
                fragment.viewModel
                fragment.viewModel
                // The lists are cleared before they are refilled, so each holds at most one id,
                // taken from the view model.
                fragment.selectedCityIds.clear()
                fragment.selectedAreaIds.clear()

                fragment.viewModel.selectedCityId?.let { fragment.selectedCityIds.add(it.toInt()) }
                // The view model's selectedRange goes into the area list, not a distance.
                fragment.viewModel.selectedRange?.let { fragment.selectedAreaIds.add(it.toInt()) }

                val referralIds = if (fragment.selectedIds.isNotEmpty()) fragment.selectedIds else mutableSetOf()
                // Only the first selected speciality is sent. A selection of [A, B] becomes [A],
                // and the same rule applies to the city and area ids below.
                val specialities = if (fragment.selectedSpecialties.isNotEmpty()) mutableListOf(fragment.selectedSpecialties[0]) else mutableListOf()
                val cityIds = if (fragment.selectedCityIds.isNotEmpty()) mutableListOf(fragment.selectedCityIds[0]) else mutableListOf()
                val areaIds = if (fragment.selectedAreaIds.isNotEmpty()) mutableListOf(fragment.selectedAreaIds[0]) else mutableListOf()
                // Distance is sent only while the toggle is on. The slider's float is truncated,
                // so 7.9 becomes 7. With the toggle off, the value is null.
                val distanceRange = if ((fragment.binding as ChipFilterBinding).summaryBinding.switchToggle.isChecked) {
                    (fragment.binding as ChipFilterBinding).summaryBinding.slider.value.toInt()
                } else {
                    null
                }

                (fragment.binding as ChipFilterBinding).summaryBinding.slider.value

                val filterParams = FilterRequestParams(
                    false,
                    distanceRange,
                    referralIds,
                    specialities,
                    cityIds,
                    areaIds
                )

                (fragment.viewModel as TorvaDexViewModel).updateFilterRequestParams(filterParams)

                // The params have already gone to the view model, so going back leaves that view
                // model holding the new filter.
                fragment.findNavController().navigateUp()

            }
            else->{
                // The picker opens only after the filter criteria and their speciality list have
                // loaded. A null speciality-name list makes the ArrayList cast throw.
                if (fragment.viewModel.filterCriteria.value?.specialties != null) {
                    // Each speciality name is wrapped in a SpecialityModel2 so the sheet can list
                    // it. SpecialtySelectedCallback receives the user's choice on the fragment.
                    SelectItemBottomSheet(
                        LocalizationManager.instance.getString(R.string.filter_by_first_speciality),
                        null,
                        fragment.viewModel.filterCriteria.value!!.specialties?.map { SpecialityModel2(it) } as ArrayList<SelectModel>,
                        SpecialtySelectedCallback(fragment)
                    ).show(fragment.parentFragmentManager, "tag")
                }
            }
        }

    }

}
