/*
 * Builds the home screen from four ViewModel streams: latest offers, upcoming bookings, latest
 * services and featured doctors. Each observer sets its section's flag once a response carries
 * data. It shows that section only when its list is non-empty, then calls showContentIfReady, so
 * the whole layout appears only after every requested section has answered. Taps on list items are
 * routed either through HostActivity or through Navigator by route name.
 */
package com.lorvonex.host.ui.host.home

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.lorvonex.common.navigation.Navigator
import com.lorvonex.core.base.BaseFragment
import com.lorvonex.host.databinding.FragmentHomeBinding
import com.lorvonex.host.ui.host.HostActivity
import com.lorvonex.host.ui.host.home.adapter.FeaturedDoctorsAdapter
import com.lorvonex.host.ui.host.home.adapter.LatestServicesAdapter
import com.lorvonex.host.ui.host.home.adapter.UpcomingBookingsAdapter
import dagger.hilt.android.AndroidEntryPoint
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

@AndroidEntryPoint
class HomeFragment : BaseFragment<FragmentHomeBinding, HomeViewModel>() {

    /**
     * Set only by the offers observer; an empty offer list still counts as loaded.
     */
    var offersLoaded = false
    // Stays true when upcoming bookings are not requested (user not logged in)
    var bookingsLoaded = true
    var servicesLoaded = false
    var doctorsLoaded = false

    /**
     * A "host" route goes to the activity holding this fragment, and the cast throws if that
     * activity is not a HostActivity. Any other route opens through Navigator with the id and null
     * as the last argument.
     */
    private fun navigateToRoute(route: String, id: Int?) {
        if (route == "host") {
            (requireActivity() as HostActivity).navigateToRoute(id)
        } else {
            Navigator.openScreen(requireContext(), route, id, null)
        }
    }

    // Reveals the home layout once every section has reported its data
    private fun showContentIfReady() {
        // Example: if offers, services and doctors have answered but a logged-in user's bookings
        // have not, the layout stays hidden until the bookings observer runs this check again.
        if (offersLoaded && bookingsLoaded && servicesLoaded && doctorsLoaded) {
            showContent()
            binding!!.apply {
                clHome.visibility = View.VISIBLE
            }
        }
    }

    override fun createViewBinding(): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(layoutInflater)
    }

    override fun initViewModel() {
        // The ViewModel is scoped to the activity, so it is shared with anything else that
        // requests it from the same activity.
        viewModel =
            ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)
    }

    override fun onFragmentCreated() {
        initViews()
        // The tap starts an activity by intent action and then navigates to "SelectCategory" with
        // the category type argument.
        binding!!.cvBookAppointment.setOnClickListener {
            startActivity(Intent("com.lorvonex.booking.bookingHost.open"))
            navigate("SelectCategory", bundleOf("CategoryType" to "BookAnAppointment"))
        }
        viewModel!!.getLatestOffers().observe(this) {
            // A response whose data is null is skipped, leaving the flag false and the layout
            // hidden.
            it.data?.apply {
                offersLoaded = true
                if (latestOffersList.isNotEmpty()) {
                    binding!!.cvCarousel.visibility = View.VISIBLE

                    val list = mutableListOf<CarouselItem>()
                    // Each offer becomes one carousel item, built from its picture and captioned
                    // with its name.
                    latestOffersList.forEach {
                        list.add(
                            CarouselItem(
                                imageUrl = "https://media.example/${it.picture}",
                                caption = it.name
                            )
                        )
                    }


                    binding!!.apply {
                        // The listener receives the same list that was given to setData, so
                        // positions reported by the carousel match these items.
                        carousel.registerLifecycle(lifecycle)
                        carousel.setData(list)
                        carousel.carouselListener =
                            LatestOffersCarouselListener(this@HomeFragment, this@apply, list)
                    }
                }
                showContentIfReady()
            }
        }

        // When no one is logged in, no observer is attached and bookingsLoaded keeps its initial
        // true.
        if (session.isLoggedIn())
            viewModel!!.getUpcomingBookings().observe(this) {
                it.data?.apply {
                    bookingsLoaded = true

                    if (bookings.isNotEmpty()) {
                        binding!!.apply {
                            tvUpcomingBookings.visibility = View.VISIBLE
                            rvUpcomingBookings.visibility = View.VISIBLE
                            rvUpcomingBookings.adapter = UpcomingBookingsAdapter(bookings)
                        }
                    }
                    showContentIfReady()
                }
            }


        viewModel!!.getLatestServices().observe(this) {
            it.data?.apply {
                servicesLoaded = true

                if (latestServicesList.isNotEmpty()) {
                    binding!!.apply {
                        tvLatestServices.visibility = View.VISIBLE
                        rvLatestServices.visibility = View.VISIBLE
                        rvLatestServices.adapter =
                            LatestServicesAdapter(latestServicesList) { service ->

                                navigateToRoute(service.routeName, service.routeId)
                            }
                    }
                }
                showContentIfReady()
            }
        }

        viewModel!!.getFeaturedDoctors().observe(this) {
            it.data?.apply {
                doctorsLoaded = true

                if (featuredDoctorsList.isNotEmpty()) {
                    binding!!.apply {
                        tvTopRatedDoctors.visibility = View.VISIBLE
                        rvTopRatedDoctors.visibility = View.VISIBLE
                        rvTopRatedDoctors.adapter =
                            FeaturedDoctorsAdapter(featuredDoctorsList,
                                {
                                    Navigator.openScreen(requireContext(), "DoctorDetails", it, null)
                                },
                                {
                                    Navigator.openScreen(requireContext(), "ClinicDetails", it, null)
                                })
                    }
                }
                showContentIfReady()
            }
        }


    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
