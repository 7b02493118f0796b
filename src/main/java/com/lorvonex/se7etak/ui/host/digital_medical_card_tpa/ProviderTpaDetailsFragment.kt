package com.lorvonex.se7etak.ui.host.digital_medical_card_tpa

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.modules.main.databinding.FragmentProviderTpaDetailsBinding
import com.lorvonex.core.base.BaseFragment
import app.modules.main.ui.host.tpa.ProviderTpaDetailsArgs
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class ProviderTpaDetailsFragment :
    BaseFragment<FragmentProviderTpaDetailsBinding, DigitalMedicalCardTpaViewModel>(),
    OnMapReadyCallback {

    private val navArgs: ProviderTpaDetailsArgs by navArgs()

    companion object {
        const val ZERO_VALUE = 0
    }

    private var map: GoogleMap? = null
    override fun showContent() {
        super.showContent()
        binding.layoutContainer.visibility = View.VISIBLE
    }

    override fun onMapReady(map: GoogleMap) {
        this.map = map
        map.uiSettings?.apply {
            isZoomControlsEnabled = true
            isZoomGesturesEnabled = true
            // Only zoom stays enabled, so the user can't pan the view away from the marker.
            isScrollGesturesEnabled = false
            isTiltGesturesEnabled = false
            isRotateGesturesEnabled = false
        }
        this.map?.mapType = GoogleMap.MAP_TYPE_NORMAL
        this.map?.isTrafficEnabled = false
        // Reads the value already loaded by the observer in setupListeners, because getMapAsync is
        // only called once that result has data. A missing latitude or longitude falls back to
        // 0.0.
        viewModel.providerDetails.value?.data?.location?.apply {
            val location = LatLng(
                this@apply.latitude?.toDouble() ?: "0".toDouble(),
                this@apply.longitude?.toDouble() ?: "0".toDouble()
            )
            this@ProviderTpaDetailsFragment.map?.addMarker(MarkerOptions().position(location))
            this@ProviderTpaDetailsFragment.map?.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15.toFloat()))
            this@ProviderTpaDetailsFragment.map?.animateCamera(CameraUpdateFactory.zoomIn())
            // Ends the camera at zoom 15, animated over 2000 ms, after the zoomIn step above.
            this@ProviderTpaDetailsFragment.map?.animateCamera(CameraUpdateFactory.zoomTo(15.toFloat()), 2000, null)
        }
        binding.mapView.onResume()
    }

    override fun inflateBinding(): FragmentProviderTpaDetailsBinding =
        FragmentProviderTpaDetailsBinding.inflate(layoutInflater)

    override fun initViewModel() {
        // Activity scope shares this ViewModel, and its providerDetails, with other fragments in
        // the same activity.
        viewModel = ViewModelProvider(requireActivity())[DigitalMedicalCardTpaViewModel::class.java]
    }

    override fun setupListeners() {

        viewModel.loadProviderDetails(navArgs.providerId, navArgs.insuranceId).observe(
            this@ProviderTpaDetailsFragment
        ) { tpaProviders ->
            tpaProviders.data?.let {
                binding.layoutProvider.textProviderName.text = it.name
                binding.textAddress.text = it.address
                // getOrNull leaves a field empty when fewer than three contact numbers come back.
                binding.textNumber1.text = it.contact?.getOrNull(0)
                binding.textNumber2.text = it.contact?.getOrNull(1)
                binding.textNumber3.text = it.contact?.getOrNull(2)
                binding.textHotline.text = it.hotline

                it.location?.apply {
                    binding.textCity.text = this.city.toString()
                    binding.textArea.text = this.area.toString()
                }

                binding.textFirstSpeciality.text = it.specialty?.getOrNull(0)
                binding.textSecondSpeciality.text = it.specialty?.getOrNull(1)
            }
        }

        // Tied to this fragment's lifecycle, so the callback is dropped when the fragment is
        // destroyed.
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

        // The loading state stays until the observer below calls showContent, which also makes
        // layoutContainer visible.
        showLoading()

        viewModel.loadProviderDetails(navArgs.providerId, navArgs.insuranceId)
            .observe(this@ProviderTpaDetailsFragment) { result ->
                showContent()
                // The map reads the loaded provider location once it is ready
                if (result.data != null) {
                    // MapView needs its lifecycle forwarded by hand. onCreate must run before
                    // getMapAsync, and onResume is sent from onMapReady.
                    binding.mapView.onCreate(null)
                    binding.mapView.getMapAsync(this@ProviderTpaDetailsFragment)
                }
            }
    }
}
