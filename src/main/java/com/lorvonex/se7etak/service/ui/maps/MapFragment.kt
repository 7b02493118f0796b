/*
 * Lets the user pick a delivery address on a Google map: each time the camera stops, the point
 * under the camera target is sent with a Geocoder to the view model for an address lookup.
 * setupView starts the MapView and requests the map asynchronously, onMapReady configures it and
 * installs the camera-idle listener, and handleNetworkState shows the lookup result and enables
 * the confirm button. The fragment lifecycle calls are forwarded to the MapView. The location
 * button and onResume check location permission, and getCurrentLocation animates the camera to the
 * last known location, which in turn starts a new lookup. Confirming stores the address in the
 * activity-scoped view model and in a fragment result, then leaves the screen.
 */
package com.lorvonex.se7etak.service.ui.maps


import android.Manifest.permission
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.os.RemoteException
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import com.lorvonex.core.utils.NetworkState
import com.lorvonex.se7etak.R
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton

import app.ui.binding2.MapPanelBinding
import androidx.navigation.fragment.findNavController
import app.ui.include.TopAppBarBinding
import app.common.LocalizationManager
import app.maps.ui.BaseHiltMapFragment

import java.util.Locale

class MapFragment : BaseHiltMapFragment<MapPanelBinding, MapViewModel>(), OnMapReadyCallback {
  /**
   * Null until onMapReady; moveToLatLng does nothing while it is null.
   */
  private var map: GoogleMap? = null
  private var currentLatLng: com.google.android.gms.maps.model.LatLng? = null
  /**
   * Built in onAttach; while it is null, onCameraIdle starts no lookup.
   */
  private var geocoder: Geocoder? = null
  /**
   * Starts as "" and takes the first address line of each lookup that returns at least one
   * address; an empty result keeps the previous value.
   */
  var address: String = ""
  /**
   * Runs getCurrentLocation again on return from the system location settings, so the dialog
   * reappears if location is still off.
   */
  private val locationSettingsLauncher: ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      getCurrentLocation()
    }
  private val activityResultLauncher: ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      getCurrentLocation()
    }

  // Binds the views of fragment_map; a missing view fails with its resource name.
  override fun createBinding(): MapPanelBinding {
    val view = layoutInflater.inflate(R.layout.fragment_map, null, false)
    // id is set to each view's ID before that view is looked up, so the exception at the end names
    // the first missing view; if mapView is absent, id is R.id.mapView.
    var id = R.id.btn_confirm_location
    val actionButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_confirm_location)
    if (actionButton != null) {
      id = R.id.guideline_1
      val guideline = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_1)
      if (guideline != null) {
        id = R.id.layout_app_bar
        val appBar = ViewBindings.findChildViewById<View>(view, R.id.layout_app_bar)
        if (appBar != null) {
          // The included app bar gets its own binding, which setupView reaches as panel to set up
          // the toolbar.
          val panel = TopAppBarBinding.bind(appBar)
          id = R.id.layout_lca_card
          val card = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_lca_card)
          if (card != null) {
            id = R.id.mapView
            val mapView = ViewBindings.findChildViewById<MapView>(view, R.id.mapView)
            if (mapView != null) {
              id = R.id.marker
              val marker = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.marker)
              if (marker != null) {
                id = R.id.my_current_location
                val fab = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.my_current_location)
                if (fab != null) {
                  id = R.id.text_address
                  val textAddress = ViewBindings.findChildViewById<TextView>(view, R.id.text_address)
                  if (textAddress != null) {
                    id = R.id.text_delivery_location
                    val textDeliveryLocation = ViewBindings.findChildViewById<TextView>(view, R.id.text_delivery_location)
                    if (textDeliveryLocation != null) {
                      // The root is cast to ConstraintLayout, so the layout's root must be one or
                      // this throws ClassCastException.
                      return MapPanelBinding(
                        view as ConstraintLayout, actionButton, guideline, panel, card,
                        mapView, marker, fab, textAddress, textDeliveryLocation
                      )
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when one of the lookups above returned null.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun initViewModel() {
    // Scoped to the activity, so the fragment shares one MapViewModel with its host activity and
    // the instance outlives this fragment.
    viewModel = ViewModelProvider(requireActivity()).get(MapViewModel::class.java)
  }

  /**
   * MapView needs the host's lifecycle calls forwarded; this and the overrides below call super
   * first, then the matching MapView method, and forward nothing once bindings is null.
   */
  override fun onDestroy() {
    super.onDestroy()
    bindings?.mapView?.let { mapView ->
      mapView.onDestroy()
    }
  }

  override fun onLowMemory() {
    super.onLowMemory()
    bindings?.mapView?.let { mapView ->
      mapView.onLowMemory()
    }
  }

  /**
   * Called through getMapAsync in setupView once the map can be used.
   */
  override fun onMapReady(map: GoogleMap) {
    this.map = map

    // Gestures and the zoom buttons on; the own location button of the map off, the screen has
    // its own.
    map.uiSettings.let { settings ->
      settings.isZoomControlsEnabled = true
      settings.isZoomGesturesEnabled = true
      settings.isScrollGesturesEnabled = true
      settings.isRotateGesturesEnabled = true
      settings.isMyLocationButtonEnabled = false
    }
    map.mapType = GoogleMap.MAP_TYPE_NORMAL
    map.isTrafficEnabled = false
    // Zoom can't go out past level 5.
    map.setMinZoomPreference(5F)

    // Lookups run only when the camera stops, not on every frame; the animation from moveToLatLng
    // also ends in an idle event, so going to the current location triggers a lookup too.
    map.setOnCameraIdleListener { onCameraIdle() }
  }

  override fun onPause() {
    super.onPause()
    bindings?.mapView?.let { mapView ->
      mapView.onPause()
    }
  }

  override fun onResume() {
    super.onResume()
    bindings?.mapView?.onResume()
    // The result is ignored here; the call only starts a permission request when neither location
    // permission is held.
    checkLocationPermission()
  }

  override fun onStart() {
    super.onStart()
    bindings?.mapView?.let { mapView ->
      mapView.onStart()
    }
  }

  override fun onStop() {
    super.onStop()
    bindings?.mapView?.let { mapView ->
      mapView.onStop()
    }
  }

  override fun setupView(savedInstanceState: Bundle?) {
    bindings?.panel?.toolbar?.let {
      it.title = getString(R.string.delivery_address)
      it.menu?.findItem(R.id.item_close)?.isVisible = true
      it.navigationIcon = null
      it.setOnMenuItemClickListener(::handleToolbarOnMenuSelectItem)
    }

    // onCreate must reach the MapView before getMapAsync; the saved state lets the map restore
    // itself.
    bindings?.mapView?.onCreate(savedInstanceState)
    bindings?.mapView?.getMapAsync(this)
    bindings?.fab?.setOnClickListener { handleCurrentLocationEvent() }
    bindings?.actionButton?.setOnClickListener { handleConfirmLocationEvent() }

    // Observed with the view's lifecycle, so updates stop once the view is destroyed.
    viewModel.networkState.observe(viewLifecycleOwner) { handleNetworkState(it) }

  }

  private fun handleNetworkState(networkState: NetworkState) {
    // Ordinal 0 is the loading state, 2 the state that carries the found addresses.
    when (networkState.status.ordinal) {
      0 -> {
        bindings?.actionButton?.let {
          it.isEnabled = false
        }
      }
      2 -> {
        bindings?.actionButton?.let {
          it.isEnabled = true
        }

        val data = networkState.error as ArrayList<Address>
        // An empty list leaves address unchanged.
        if (data.isNotEmpty()) {
          address = data[0].getAddressLine(0)
        }

        bindings?.statusText?.text = address
      }

      else -> {
        val errorMessage = networkState.data

        Toast.makeText(requireContext(), errorMessage.toString(), Toast.LENGTH_LONG).show()
      }
    }
  }

  /**
   * Reads the camera target at the moment the camera stopped and asks the view model to resolve it
   * to an address.
   */
  private fun onCameraIdle() {
    val location = map?.cameraPosition
    val lat = location?.target?.latitude
    val lng = location?.target?.longitude

    val latLng = LatLng(lat!!, lng!!)

    geocoder?.let { viewModel.showAddressWhenMoveCamera(it, latLng) }
  }

  /**
   * Returns true only for the close item, telling the toolbar that the click was consumed.
   */
  private fun handleToolbarOnMenuSelectItem(it: MenuItem?): Boolean {
    return when (it?.itemId) {
      R.id.item_close -> {
        close()
        true
      }
      else -> false
    }
  }

  private fun handleCurrentLocationEvent() {
    // When permission is missing the tap only starts the request; after it is granted, another tap
    // moves the camera.
    if (checkLocationPermission()) {
      getCurrentLocation()
    }
  }

  /**
   * Builds a camera at zoom 16, tilt 45 and bearing 0 around the point and animates to it.
   */
  fun moveToLatLng(latLng: LatLng) {
    Preconditions.checkNotNull(latLng, "location must not be null.")
    val cameraPosition = CameraPosition(latLng, 16f, 45f, 0f)

    map?.let {
      Preconditions.checkNotNull(cameraPosition, "cameraPosition must not be null")
      it.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }
  }

  fun getCurrentLocation() {
    // With location services off, the dialog's OK opens the system settings through
    // locationSettingsLauncher, whose callback calls this method again.
    if (!isLocationEnabled()) {
      MaterialAlertDialogBuilder(requireContext())
        .setTitle(LocalizationManager.instance.getString(R.string.limitless_care))
        .setMessage(LocalizationManager.instance.getString(R.string.to_continue_please_turn_on_device_location))
        .setPositiveButton(
          LocalizationManager.instance.getString(R.string.ok)
        ) { _, _ -> handleLocationSettingsEvent() }
        .setNegativeButton(
          LocalizationManager.instance.getString(R.string.no_thanks)
        ) { dialog, _ -> dialog.dismiss() }
        .show()

    } else {
      // The location handed to the callback becomes the new camera target.
      getLastKnownLocation {
        val latLng = LatLng(it.latitude, it.longitude)
        moveToLatLng(latLng)
      }
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Created here so it exists before any camera-idle event; the default locale gives addresses
    // in the device's language.
    geocoder = Geocoder(context, Locale.getDefault())
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }

  fun checkLocationPermission(): Boolean {
    // A request is made only when both coarse and fine location are denied; holding either one
    // counts as granted.
    if (ContextCompat.checkSelfPermission(
        requireContext(),
        permission.ACCESS_COARSE_LOCATION
      ) != PackageManager.PERMISSION_GRANTED &&
      ContextCompat.checkSelfPermission(
        requireContext(),
        permission.ACCESS_FINE_LOCATION
      ) != PackageManager.PERMISSION_GRANTED
    ) {
      // Asks for both permissions under request code 123 and returns false, since neither is held
      // yet.
      ActivityCompat.requestPermissions(
        requireActivity(),
        arrayOf(
          permission.ACCESS_FINE_LOCATION,
          permission.ACCESS_COARSE_LOCATION
        ),
        123
      )

      return false
    }

    return true
  }

  private fun handleConfirmLocationEvent() {
    // Sends whatever address currently holds. That is "" if no lookup has found an address yet.
    // Inside MapsActivity the view model's address becomes the activity's result.
    viewModel.setAddress(address)
    // Hosts in a navigation graph receive the address under the key "address", with the same key
    // inside the bundle.
    setFragmentResult(
      requestKey = "address",
      result = bundleOf("address" to address)
    )

    // Runs after the result is stored, so the receiver has it when the screen leaves.
    close()
  }

  /**
   * Leaves the map: MapsActivity finishes (with the result its view model got), in the host's
   * graph the screen is popped.
   */
  fun close() {
    if (activity is MapsActivity) requireActivity().finish() else findNavController().navigateUp()
  }

  /**
   * The base class's binding under another name; every use goes through a null-safe call.
   */
  private val bindings get() = binding

  private fun handleLocationSettingsEvent() {
    // Opens the system screen for turning on location services.
    locationSettingsLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
  }
}
