/*
 * Handles taps on the filter screen, with the behavior chosen by the action code. Code 0 resets
 * every filter. It clears the chip group and restores the placeholder texts on the three chips. It
 * also unchecks the distance toggle and hides its settings. Then it replaces the fragment's
 * selection collections with empty ones and nulls the view model's city and range.
 * FilterActionClickListener builds its request from these same fields, so applying after a reset
 * sends empty lists and no distance. Any other code opens a city picker.
 */
package providerfilter.ui

import android.view.View
import app.ui.binding2.ChipFilterBinding2 as ChipFilterBinding
import com.lorvonex.core.database.model.CityModel
import selection.SelectModel
import com.lorvonex.core.ui.bottom_sheet.SelectItemBottomSheet
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.network_providers.provider_filter.presentation.view.CitySelectedCallback
import com.lorvonex.se7etak.network_providers.provider_filter.presentation.view.ProviderFilterCriteriaFragment
import app.common.LocalizationManager

class FilterCityClickListener(val fragment: ProviderFilterCriteriaFragment, val action:Int):View.OnClickListener {
    override fun onClick(v: View?) {
        when(action){
            0->{
                (fragment.binding as ChipFilterBinding).chipGroup.clearCheck()
                (fragment.binding as ChipFilterBinding).secondChipBinding.choiceText.text =
                    fragment.resources.getString(R.string.choose_city)
                (fragment.binding as ChipFilterBinding).firstChipBinding.choiceText.text =
                    fragment.resources.getString(R.string.choose_area)
                (fragment.binding as ChipFilterBinding).thirdChipBinding.choiceText.text =
                    fragment.resources.getString(R.string.choose_specialty)
                (fragment.binding as ChipFilterBinding).summaryBinding.switchToggle.isChecked=false
                (fragment.binding as ChipFilterBinding).summaryBinding.settingsLayout.visibility=View.GONE


                // Fresh empty collections replace the old ones instead of clearing them in place.
                fragment.selectedIds=mutableSetOf()
                fragment.selectedAreaIds= mutableListOf()
                fragment.selectedCityIds= mutableListOf()
                // The apply path rebuilds the city and area lists from these two fields, so
                // nulling them keeps the old picks from coming back.
                fragment.viewModel.selectedCityId=null
                fragment.viewModel.selectedRange=null
                fragment.selectedSpecialties= mutableListOf()
                val providerStateModel = mutableListOf<String>()

                fragment.viewModel

            }
            else->{
                // The picker opens only once the city list has loaded.
                if (fragment.viewModel.cities.value != null) {
                    SelectItemBottomSheet(
                        LocalizationManager.instance.getString(R.string.cities),
                        null,
                        fragment.viewModel.cities?.value?.map {
                            // Each city is copied into a CityModel. A null Arabic name becomes an
                            // empty string, and the model gets an empty list for its last
                            // argument.
                            CityModel(
                                it.id,
                                it.enName,
                                it.arName ?: "",
                                it.countryId,
                                ArrayList()
                            )
                        } as ArrayList<SelectModel>,
                        CitySelectedCallback(fragment)
                    ).show(fragment.parentFragmentManager, "tag")


                }
            }
        }

    }

}
