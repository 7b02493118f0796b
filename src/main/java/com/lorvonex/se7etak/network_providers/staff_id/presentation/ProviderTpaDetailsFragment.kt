/*
 * Shows one provider's details from a view model shared across the activity: name, address, up to
 * three phone numbers, hotline, city, area, specialties, and a map pinned at the provider's
 * location. setupViews starts the load with the provider and branch ids from the navigation
 * arguments and fills the text views from the LiveData that call returns. It also observes
 * providerDetails to reveal the content and create the MapView once data exists. createdMapView
 * records which MapView got onCreate, so the lifecycle overrides only forward calls to a created
 * view, and onMapReady later reads providerDetails to place the marker.
 */
package com.lorvonex.se7etak.network_providers.staff_id.presentation

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import databinding.FragmentProviderTpaDetailsBinding
import app.torvadex.ui.HiltBaseFragment2
import app.torvadex.ui.ProviderTpaBinder
import com.lorvonex.se7etak.digital_medical_card.tpa_digital_midcal_card.presentation.TPADigitalMedicalCardViewModel
import app.torvadex.ui.ProviderTpaDetailsFragmentArgs
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class ProviderTpaDetailsFragment :
    HiltBaseFragment2<FragmentProviderTpaDetailsBinding, TPADigitalMedicalCardViewModel>(),
    OnMapReadyCallback {

    private val navArgs: ProviderTpaDetailsFragmentArgs by navArgs()

    companion object {
        const val ZERO_VALUE = 0
    }

    private var map: GoogleMap? = null
    /**
     * Compared by identity with binding.mapView, so after the view is recreated the new MapView
     * counts as not yet created.
     */
    private var createdMapView: MapView? = null
    private var marker: Marker? = null

    override fun onResume() {
        super.onResume()
        // The MapView only gets onCreate after data arrives, so forwarding waits until then.
        if (createdMapView != null && createdMapView === binding.mapView) binding.mapView.onResume()
    }

    override fun onPause() {
        if (createdMapView != null && createdMapView === binding.mapView) binding.mapView.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        if (createdMapView != null && createdMapView === binding.mapView) binding.mapView.onDestroy()
        // Clearing these lets a recreated view start fresh and stops the old map and marker from
        // being kept.
        createdMapView = null
        map = null
        marker = null
        super.onDestroyView()
    }

    fun showContent() {
        hideLoading()
        binding.layoutContainer.visibility = View.VISIBLE
    }

    /**
     * Stores the map, allows zooming only and places the camera on the provider.
     */
    override fun onMapReady(map: GoogleMap) {
        this.map = map
        map.uiSettings?.apply {
            isZoomControlsEnabled = true
            isZoomGesturesEnabled = true
            isScrollGesturesEnabled = false
            isTiltGesturesEnabled = false
            isRotateGesturesEnabled = false
        }
        this.map?.mapType = GoogleMap.MAP_TYPE_NORMAL
        this.map?.isTrafficEnabled = false
        // If no data or no location is loaded yet, no marker or camera move happens.
        viewModel.providerDetails.value?.data?.locationInfo?.apply {
            // A missing coordinate falls back to 0.0, so a null longitude with latitude 30 gives
            // (30.0, 0.0).
            val location = LatLng(
                this@apply.latitude?.toDouble() ?: "0".toDouble(),
                this@apply.longitude?.toDouble() ?: "0".toDouble()
            )
            // Each later emission calls getMapAsync again, so the old marker is removed to keep a
            // single pin.
            marker?.remove()
            marker = this@ProviderTpaDetailsFragment.map?.addMarker(MarkerOptions().position(location))
            // Jumps straight to zoom 15, then animates in, and finally settles at zoom 15 over
            // 2000 ms.
            this@ProviderTpaDetailsFragment.map?.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15.toFloat()))
            this@ProviderTpaDetailsFragment.map?.animateCamera(CameraUpdateFactory.zoomIn())
            this@ProviderTpaDetailsFragment.map?.animateCamera(CameraUpdateFactory.zoomTo(15.toFloat()), 2000, null)
        }
        // The fragment may have resumed before the MapView existed, so the view is resumed here.
        binding.mapView.onResume()
    }

    override fun inflateBinding(): FragmentProviderTpaDetailsBinding =
        FragmentProviderTpaDetailsBinding.inflate(layoutInflater)

    override fun initViewModel() {
        // Scoped to the activity, so providerDetails can still hold data loaded earlier.
        viewModel = ViewModelProvider(requireActivity())[TPADigitalMedicalCardViewModel::class.java]
    }

    override fun setupViews() {

        // Null data leaves every field unchanged.
        viewModel.loadProviderDetails(navArgs.providerId, navArgs.branchId).observe(
            this@ProviderTpaDetailsFragment
        ) { tpaProviders ->
            tpaProviders.data?.let {
                binding.layoutProvider.textProviderName.text = it.provider?.name
                binding.textAddress.text = it.locationInfo?.address
                // getOrNull keeps a list with fewer than three numbers from throwing; a missing
                // slot gets null text.
                binding.textNumber1.text = it.contactInfo?.phones?.getOrNull(0)
                binding.textNumber2.text = it.contactInfo?.phones?.getOrNull(1)
                binding.textNumber3.text = it.contactInfo?.phones?.getOrNull(2)
                binding.textHotline.text = it.contactInfo?.hotline
                // A tap on the hotline or a number opens the dialer with it.
                ProviderTpaBinder.bindClickListener(this, it.contactInfo?.hotline.orEmpty(), 3, binding.textHotline)
                // Numbers get a listener only when present, while the hotline is always bound,
                // with an empty string if absent.
                it.contactInfo?.phones?.getOrNull(0)?.let { phone -> ProviderTpaBinder.bindClickListener(this, phone, 0, binding.textNumber1) }
                it.contactInfo?.phones?.getOrNull(1)?.let { phone -> ProviderTpaBinder.bindClickListener(this, phone, 1, binding.textNumber2) }
                it.contactInfo?.phones?.getOrNull(2)?.let { phone -> ProviderTpaBinder.bindClickListener(this, phone, 2, binding.textNumber3) }

                it.locationInfo?.apply {
                    binding.textCity.text = this.city.toString()
                    binding.textArea.text = this.area.toString()
                }

                binding.textFirstSpeciality.text = it.specialties?.major
                binding.textSecondSpeciality.text = it.specialties?.minor
            }
        }

        // Bound to this fragment's lifecycle; back does the same as the toolbar's navigation
        // button.
        requireActivity().onBackPressedDispatcher.addCallback(
            this@ProviderTpaDetailsFragment,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            }
        )

        binding.layoutAppBar.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // Stays until the first providerDetails emission calls showContent, even one with null
        // data.
        showLoading()

        viewModel.providerDetails
            .observe(this@ProviderTpaDetailsFragment) { result ->
                showContent()
                // The map reads the loaded provider location once it is ready
                if (result.data != null) {
                    // onCreate runs once per MapView; later emissions only request the map again.
                    if (createdMapView !== binding.mapView) {
                        binding.mapView.onCreate(null)
                        createdMapView = binding.mapView
                    }
                    binding.mapView.getMapAsync(this@ProviderTpaDetailsFragment)
                }
            }
    }
}
