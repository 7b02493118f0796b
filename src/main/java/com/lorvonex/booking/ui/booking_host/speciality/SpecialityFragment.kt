/*
 * Shows a list of specialities next to a separate featured list, with a search box that filters
 * the main list while the text is not blank. Data comes from the view model's LiveData through
 * SpecialityObserver. The search listener changes specialityAdapter's displayed list in place and
 * toggles the featured list and the main list's background together. Taps on either adapter go to
 * one handler, which logs analytics events and then navigates.
 */
package com.lorvonex.booking.ui.booking_host.speciality

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import app.modules.booking.databinding.FragmentSpecialityBinding
import app.modules.booking.ui.host.speciality.BackClickListener
import app.modules.booking.ui.host.speciality.FeaturedSpecialityAdapter
import app.modules.booking.ui.host.speciality.SpecialityAdapter
import app.modules.booking.ui.host.speciality.SpecialityDirection
import app.modules.booking.ui.host.speciality.SpecialityObserver
import app.common.LocalizationManager
import app.modules.util.SearchCloseListener
import app.modules.util.SearchQueryListener

import com.lorvonex.booking.model.SpecialityModel
import com.lorvonex.se7etak.R

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SpecialityFragment : BookingsFragment<FragmentSpecialityBinding, SpecialityViewModel>() {

    /**
     * Both adapters are created with the fragment and send taps to the same handler, so featured
     * and regular rows lead to the same logging and navigation.
     */
    private val featuredAdapter: FeaturedSpecialityAdapter =
        FeaturedSpecialityAdapter {
            onSpecialityClicked(it)
        }

    private val specialityAdapter: SpecialityAdapter =
        SpecialityAdapter {
            onSpecialityClicked(it)
        }

    override fun inflateBinding(): FragmentSpecialityBinding {
        return FragmentSpecialityBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Sets the title and the back action, starts the speciality request, attaches both adapters
     * and wires the search box and its close button.
     */
    override fun setupViews() {
        binding.layoutAppBar.topAppBar.title =
            LocalizationManager.instance.getString(R.string.doctor_appointment)

        binding.layoutAppBar.topAppBar.setNavigationOnClickListener(BackClickListener(this))

        setupLists()
        // getSpecialities returns a new LiveData and starts a new request on every call, so each
        // run of setupViews fetches again.
        viewModel.getSpecialities()
            .observe(this, SpecialityObserver(this))

        binding.rvFeaturedSpecialities.adapter = featuredAdapter
        binding.rvSpecialities.adapter = specialityAdapter

        binding.layoutSearch.searchView.run {
            queryHint =
                LocalizationManager.instance.getString(R.string.search_speciality)

            setOnQueryTextListener(SearchQueryListener(
                {
                    // A null query is ignored, and neither list changes.
                    if (it != null) {
                        // A query made only of characters up to ' ' counts as empty
                        if (it.trim { char -> char <= ' ' }.isNotEmpty()) {
                            // The isVisible check makes the hide-and-gradient switch happen once
                            // when a search starts, not on every keystroke.
                            if (binding.rvFeaturedSpecialities.isVisible) {
                                binding.rvFeaturedSpecialities.visibility = View.GONE
                                binding.rvSpecialities.setListBackground(true)
                            }
                            specialityAdapter.displayedSpecialities.clear()
                            // Matching ignores case and uses the trimmed query, so " card "
                            // matches "Cardiology"; items with a null name never match, and the
                            // result replaces the displayed list object.
                            specialityAdapter.displayedSpecialities = specialityAdapter.allSpecialities
                                .filter { item -> item.name?.contains(it.trim { char -> char <= ' ' }, true) == true }
                                .toMutableList()
                            // A full refresh is used because the whole displayed list was swapped
                            // rather than changed item by item.
                            specialityAdapter.notifyDataSetChanged()
                        } else {
                            // A blank or cleared query shows the featured list again, puts back
                            // the white background and lets clearFilter reset the adapter's
                            // displayed items.
                            if (binding.rvFeaturedSpecialities.isVisible.not()){
                                binding.rvFeaturedSpecialities.visibility = View.VISIBLE
                                binding.rvSpecialities.setListBackground(false)
                            }
                            specialityAdapter.clearFilter()
                        }
                    }
                }, true
            ))

            (findViewById<AppCompatImageView>(R.id.search_close_btn))
                .setOnClickListener(SearchCloseListener(
                    this, {
                        // The lambda passed to the close-button listener hides the keyboard.
                        hideKeyboard()
                    }
                ))
        }
    }

    /**
     * Passing true sets the gradient drawable as the background, and passing false sets the white
     * color resource loaded as a drawable; both use the fragment's resources.
     */
    private fun RecyclerView.setListBackground(drawable: Boolean) {
        background = if (drawable)
            ResourcesCompat.getDrawable(
                this@SpecialityFragment.resources, R.drawable.gradient_background, null
            )
        else
            ResourcesCompat.getDrawable(
                this@SpecialityFragment.resources, R.color.white, null
            )
    }

    /**
     * Logs "SelectService" with a fixed category and the item's name as ServiceType, logs a second
     * event with an empty bundle, and then navigates with the tapped item and false.
     */
    private fun onSpecialityClicked(item: SpecialityModel) {
        val pairs = arrayOf(
            Pair("CategoryType", "BookAnAppointment"),
            Pair("ServiceType", item.name)
        )
        logEvent(
            "SelectService", bundleOf(*pairs)
        )
        logFacebookEvent("fb_mobile_search", bundleOf())

        findNavController().navigate(
            SpecialityDirection(
                item, false
            )
        )
    }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so it is kept across
     * configuration changes of the fragment.
     */
    override fun createViewModel() {
        viewModel = ViewModelProvider(this)[SpecialityViewModel::class.java]
    }
}
