/*
 * Handles clicks on the more-details screen, choosing the behaviour by the `action` code it was
 * created with. Code 0 opens a city picker, code 1 clears the form for another patient, and any
 * other code submits the form. The listener holds no state of its own. It reads and writes the
 * fragment's fields and binding and the TestsViewModel, so those must be set up before a click
 * arrives.
 */
package app.ui.moredetails

import android.view.View
import androidx.core.os.bundleOf
import app.common.LocalizationManager
import app.ui.binding2.DetailScreenBinding
import com.lorvonex.core.database.model.CityModel
import selection.SelectModel
import com.lorvonex.core.ui.bottom_sheet.SelectItemBottomSheet
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.service.ui.TestsViewModel
import com.lorvonex.se7etak.service.ui.moreDetials.MoreDetailsFragment

class MoreDetailsClickListener2(
    val fragment: MoreDetailsFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.run {
                    // Each city is copied into a CityModel with an empty child list, and a missing
                    // Arabic name becomes an empty string. If the fragment has no cities,
                    // `return@run` leaves the block and no sheet is shown.
                    val items = fragment.cities?.map {
                        CityModel(it.id, it.enName, it.arName.orEmpty(), it.countryId, arrayListOf())
                    }?.toCollection(ArrayList()) ?: return@run
                    val title = LocalizationManager.instance.getString(R.string.cities)
                    // The picked item is stored on the fragment, and its display name is written
                    // into the city field so the screen shows the choice.
                    SelectItemBottomSheet(title, null, items as ArrayList<SelectModel>, { item ->
                                fragment.selectedCity = item
                                (binding as DetailScreenBinding).cityTv.setText(item.displayName)
                            }).show(parentFragmentManager, "tag")
                }
            }
            1 -> {
                fragment.run {
                    // The flags are cleared before `updateSubmitState()` so the submit state
                    // reflects the empty fields. Only the name and email inputs are cleared below;
                    // the phone input keeps its text.
                    fragment.nameFilled = false
                    fragment.phoneFilled = false
                    updateSubmitState()
                    (binding!! as DetailScreenBinding).run {
                        nameInput.setText("")
                        emailInput.setText("")
                    }
                    highlightPatientType(MoreDetailsFragment.PatientType.OTHER)
                }
            }
            else -> {
                fragment.run {
                    fragment.logEvent("fb_mobile_search", bundleOf())
                    // Nothing is logged to add_to_cart and the view model is left unchanged when
                    // validation fails. The search event above is logged either way.
                    if (validateForm()) {
                        // Tab 1 is reported as "PCR", and every other tab is reported as
                        // "LabTests".
                        val selectedItems: String = if ((fragment.viewModel as TestsViewModel).selectedTab == 1) {
                            "PCR"
                        } else {
                            "LabTests"
                        }
                        // On tab 1 this becomes the selected covid test's name and may be null.
                        // Otherwise each lab name is appended with a trailing slash; for example,
                        // labs A and B give "A/B/".
                        var serviceType: String? = "";
                        if ((fragment.viewModel as TestsViewModel).selectedTab == 1) {
                            serviceType = (fragment.viewModel as TestsViewModel).selectedCovid?.localizedName
                        } else {
                            for (lab in (fragment.viewModel as TestsViewModel).labs)
                                serviceType += lab.localizedName + "/"
                        }
                        // The same `requiresOtherName` flag decides the "AtHome"/"AtLab" location
                        // here and `isVisitHome` below.
                        logEvent(
                            "add_to_cart", bundleOf(
                                "CategoryType" to selectedItems,
                                "ServiceType" to serviceType,
                                "ContentType" to "Others",
                                "Location" to if (fragment.requiresOtherName) "AtHome" else "AtLab"
                            )
                        )
                        logEvent(
                            "fb_mobile_add_to_cart",
                            bundleOf("fb_content_type" to "Others")
                        )
                        (viewModel as TestsViewModel).run {
                            isVisitHome = fragment.requiresOtherName
                            // The patient details are copied from the inputs as they are at click
                            // time. Later edits are not picked up until the next submit.
                            patientEmail = (fragment.binding!! as DetailScreenBinding).emailInput.text.toString()
                            patientName = (fragment.binding!! as DetailScreenBinding).nameInput.text.toString()
                            patientPhone = (fragment.binding!! as DetailScreenBinding).phoneLayout.phoneInput.text.toString()
                            // Runs only after all four patient fields have been stored on the view
                            // model.
                            setCount(2)
                        }
                    }
                }
            }
        }
    }
}
