/*
 * Shows network-provider branches on a Google map as clustered markers, along with a marker for
 * the user's position. refresh asks the activity-scoped view model for branches. The
 * branchesLiveData observer in setupView then clears the old markers, places the user marker and
 * can centre the camera on the first branch. It builds one cluster item per usable branch and can
 * open a branch list sheet. The location permission result, the activity result launcher and a
 * broadcast receiver for location-provider or airplane-mode changes all lead to the same step,
 * which moves the user marker. The fragment forwards its lifecycle callbacks to the MapView.
 */
package com.lorvonex.se7etak.network_providers.staff_id.presentation

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager
import android.os.Bundle
import android.util.TypedValue
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.model.TorvaDexBranchesModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.maps.android.SphericalUtil
import com.google.maps.android.clustering.ClusterManager
import app.ui.binding2.MapFabBinding
import app.labs.tests.ClickHandler
import app.torvadex.ui.FilterRequestParams
import app.branchmap.BranchMarkerItem
import app.torvadex.ui.ActionTorvaDexToProviderTpaDetails
import app.torvadex.ui.ProviderClusterRenderer
import app.torvadex.ui.HiltMapFragment
import app.torvadex.ui.TorvaDexMapReadyCallback
import app.torvadex.ui.ProvidersBranchesBottomSheet
import java.util.Locale
import app.tracking.CompositeTracker

class TorvaDexMapFragment : HiltMapFragment<MapFabBinding, TorvaDexViewModel>(), Refreshable,
    OnMapReadyCallback {

    lateinit var retryAction: () -> Unit
    lateinit var broadCast: BroadcastReceiver
    /**
     * Read only behind isInitialized checks, so a branch result that arrives before this is
     * assigned adds no cluster items.
     */
    lateinit var clusterManager: ClusterManager<BranchMarkerItem>
    /**
     * Cleared and refilled on every branch result, so it holds only the latest response's valid
     * branches.
     */
    val clusterItems = ArrayList<BranchMarkerItem>()
    var googleMap: GoogleMap? = null
    /**
     * The single user-position marker; addMarker removes the previous one before adding, so at
     * most one exists.
     */
    var currentMarker: Marker? = null
    var centerOnLoad = false
    lateinit var clusterRenderer: ProviderClusterRenderer

    /**
     * Stays null until onCreate registers it, so a launch attempted before then does nothing.
     */
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    override fun refresh(isNewData: Boolean, isFirst: Boolean) {
        loadingDialog?.show()
        // Can only switch centring on; a later call with isFirst false leaves the earlier value in
        // place.
        if (isFirst) centerOnLoad = isFirst
        viewModel.getTorvaDexBranches()
    }

    override fun createBinding(): MapFabBinding {
        val view = layoutInflater.inflate(R.layout.fragment_network_providers_map, null, false)
        // Id of the first required child that could not be found
        var missingId = R.id.extended_fab
        val extendedFab = ViewBindings.findChildViewById<ExtendedFloatingActionButton>(view, R.id.extended_fab)
        if (extendedFab != null) {
            // Updated before each lookup so the exception below names the first child that was not
            // found.
            missingId = R.id.mapView
            val mapView = ViewBindings.findChildViewById<MapView>(view, R.id.mapView)
            if (mapView != null) {
                return MapFabBinding(view as ConstraintLayout, extendedFab, mapView)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViewModel() {
        // Scoped to the activity, so filters, range and location outlive this fragment and are
        // shared with other fragments of the same activity.
        viewModel = ViewModelProvider(requireActivity())[TorvaDexViewModel::class.java]
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receiver is registered in setupView, once per fragment (BaseMapFragment keeps the
        // view's binding), so this guard covers a fragment destroyed before that ran.
        if (this::broadCast.isInitialized) activity?.unregisterReceiver(broadCast)
        // Because the view model outlives the fragment, clearing this stops a later map instance
        // from reusing an old position.
        viewModel.location = null
        binding?.mapView?.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding?.mapView?.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        binding?.mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding?.mapView?.onResume()
    }

    override fun onStart() {
        super.onStart()
        binding?.mapView?.onStart()
        // True if either coarse or fine location is already granted.
        val locationCoarsePermission =
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (!locationCoarsePermission) {
            val locationPermissions = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            // This request goes through the activity, so its result reaches the activity rather
            // than permissionLauncher's callback.
            ActivityCompat.requestPermissions(requireActivity(), locationPermissions, 123)
        } else {
            // Reached when a location permission is already held; the launcher's callback then
            // places the user marker.
            permissionLauncher?.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }

    override fun onStop() {
        super.onStop()
        binding?.mapView?.onStop()
    }

    override fun setupView(savedInstanceState: Bundle?) {
        loadingDialog?.show()
        binding?.extendedFab?.setOnClickListener(ClickHandler(this))
        // Collection is suspended while the fragment is below STARTED; each non-idle filter
        // emission triggers a fresh branch load.
        lifecycleScope.launchWhenStarted {
            viewModel.filterRequestParamsSharedFlow.collect {
                if (!it.isIdle) refresh()
            }
        }
        binding?.mapView?.onCreate(null)
        binding?.mapView?.getMapAsync(TorvaDexMapReadyCallback(this))
        viewModel.branchesLiveData.observe(this) { branchesResponse ->
            val networkViewModel = viewModel
            // Any non-empty filter list or provider name counts as an active filter.
            val hasFilters =
                networkViewModel.providerTypeIds.isNotEmpty() ||
                networkViewModel.specialities.isNotEmpty() ||
                networkViewModel.cityIds.isNotEmpty() ||
                networkViewModel.areaIds.isNotEmpty() ||
                networkViewModel.providerName.isNotEmpty()
            if (branchesResponse.branches.isEmpty()) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.no_results_found),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                // The branch sheet opens only for filtered results, and only when the view model
                // is not suppressing it.
                if (hasFilters && !viewModel.suppressBranchesSheet) {
                    showProvidersBranchesBottomSheet(branchesResponse.branches)
                }
            }
            if (this::clusterManager.isInitialized) clusterManager.clearItems()
            clusterItems.clear()
            hideLoading()
            // This centres the camera on the user marker first; the block below can then re-centre
            // it on the first branch.
            addMarker(googleMap)
            if (centerOnLoad && branchesResponse.branches.isNotEmpty()) {
                val location = LatLng(
                    branchesResponse.branches[initialIndex].latitude ?: 0.0,
                    branchesResponse.branches[initialIndex].longitude ?: 0.0
                )
                // With no range set, the view spans 20 km around the first branch.
                animateCameraToRadius(viewModel.range ?: 20, location, googleMap)
            }
            for (branch in branchesResponse.branches) {
                // Branches missing coordinates, name or type are skipped, as are those at exactly
                // 0,0.
                val lng = branch.longitude ?: continue
                val lat = branch.latitude ?: continue
                val name = branch.name ?: continue
                val type = branch.type ?: continue
                if (branch.latitude == 0.0 && branch.longitude == 0.0) continue
                // Picks the marker icon from the branch type id; several ids share an icon, and
                // unknown ids get the default icon.
                val marker = when (type.id) {
                    1 -> R.drawable.ic_rx_logo
                    2 -> R.drawable.ic_hospitals_logo
                    3 -> R.drawable.ic_o_logo
                    4 -> R.drawable.ic_d_logo
                    5 -> R.drawable.ic_r_logo
                    7 -> R.drawable.ic_r_logo
                    10 -> R.drawable.ic_r_logo
                    8 -> R.drawable.ic_c_logo
                    9 -> R.drawable.ic_c_logo
                    11 -> R.drawable.ic_s_logo
                    else -> R.drawable.ic_p_logo
                }
                clusterItems.add(BranchMarkerItem(lat, lng, name, marker, "", branch))
            }
            if (this::clusterManager.isInitialized) {
                clusterManager.addItems(clusterItems)
                // Re-clusters so the map redraws with the new item set.
                clusterManager.cluster()
            }
        }
        // Emits a filter-params value derived from the current one; the collector above reloads
        // only if its isIdle is false.
        viewModel.updateFilterRequestParams(
            FilterRequestParams.copy(viewModel.filterRequestParams.value, false, null, null, null, null, null, 62)
        )
        context?.let {
            MapsInitializer.initialize(it)
        }
        // Re-places the user marker whenever location providers or airplane mode change.
        broadCast = LocationBroadCastReceiver {
            setUserCurrentLocationAndAddUserLocationOnMap()
        }
        val filter = IntentFilter().apply {
            addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
            addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED)
        }
        activity?.registerReceiver(broadCast, filter, Context.RECEIVER_EXPORTED)
    }

    /**
     * The marker is added to the googleMap field, while the camera moves on the map that was
     * passed in. With GPS on but no stored location, both use the fallback coordinates.
     */
    fun addMarker(map: GoogleMap?) {
        val locationManager: LocationManager? = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        // Falls back to fixed default coordinates when GPS is off or no location is known
        val markerPosition = if (locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true) {
            viewModel.location ?: LatLng(30.033333, 31.233334)
        } else {
            LatLng(30.033333, 31.233334)
        }
        currentMarker?.remove()
        val options = MarkerOptions().apply {
            position(markerPosition)
        }
        currentMarker = googleMap?.addMarker(options)
        animateCameraToRadius(viewModel.range ?: 20, markerPosition, map)
    }

    /**
     * Frames a square of radiusKm around location, for example radiusKm 20 gives points 20,000 m
     * north, east, south and west. The camera moves instantly, with no animation.
     */
    fun animateCameraToRadius(
        radiusKm: Int,
        location: LatLng,
        googleMap: GoogleMap?
    ) {
        // 200 dp in pixels, for example 400 px at density 2.0.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            200f,
            resources.displayMetrics
        ).toInt()
        val radiusMeters = radiusKm.toDouble() * 1000
        val boundsBuilder = LatLngBounds.Builder()
        boundsBuilder.include(SphericalUtil.computeOffset(location, radiusMeters, 0.0))
        boundsBuilder.include(SphericalUtil.computeOffset(location, radiusMeters, 90.0))
        boundsBuilder.include(SphericalUtil.computeOffset(location, radiusMeters, 180.0))
        boundsBuilder.include(SphericalUtil.computeOffset(location, radiusMeters, 270.0))
        val bounds = boundsBuilder.build()
        // In this overload the two values are the width and height of the area the bounds must
        // fit, and the edge padding is 0.
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding, padding, 0)
        googleMap?.moveCamera(cameraUpdate)
    }

    companion object {
        /**
         * Index of the branch used for centring, which is the first branch in the response.
         */
        const val initialIndex = 0
    }


    override fun onMapReady(map: GoogleMap) {
    }

    /**
     * Stores a new location only when location is enabled; addMarker then uses whatever location
     * the view model holds at that moment.
     */
    fun setUserCurrentLocationAndAddUserLocationOnMap() {
        if (isLocationEnabled()) {
            getLastKnownLocation {
                viewModel.location = LatLng(it.latitude, it.longitude)
            }
        }
        addMarker(googleMap)
    }

    fun showProvidersBranchesBottomSheet(providerBranches: List<TorvaDexBranchesModel>) {
        // sheetShown is a class-level flag that nothing here resets, so once it is set, later
        // calls open no sheet.
        if (!ProvidersBranchesBottomSheet.sheetShown) {
            val dialog = ProvidersBranchesBottomSheet(providerBranches, click@{ item ->
                logChooseProvider()
                // A branch without a provider or branch id is logged but leads nowhere.
                val providerId = item.providerId ?: return@click
                val branchId = item.branchId ?: return@click
                // Set only on this path; the cluster-item listener below navigates without setting
                // it.
                viewModel.navigatedToDetails = true
                val action = ActionTorvaDexToProviderTpaDetails(providerId.toInt(), branchId.toInt())
                findNavController().navigate(action)
            })
            // The sheet cannot be dismissed by back press or by tapping outside it.
            dialog.isCancelable = false
            if (!ProvidersBranchesBottomSheet.sheetShown) {
                ProvidersBranchesBottomSheet.sheetShown = true
                dialog.show(childFragmentManager, "ProviderBranchesBottomSheet")
            }
        }
    }

    /**
     * Sends the event with an empty bundle, so no branch details are attached.
     */
    private fun logChooseProvider() {
        val event = "network_choose_provider"
        val bundle = bundleOf()
        CompositeTracker(requireContext()).track(event, bundle)
    }

    /**
     * Navigates from a tapped cluster item; the choice is logged even when missing ids stop the
     * navigation.
     */
    class ClusterItemClickListener(
        private val fragment: TorvaDexMapFragment,
        private val model: TorvaDexBranchesModel
    ) : () -> Unit {

        override fun invoke() {
            fragment.logChooseProvider()
            val providerId = model.providerId ?: return
            val branchId = model.branchId ?: return
            val action = ActionTorvaDexToProviderTpaDetails(providerId.toInt(), branchId.toInt())
            fragment.findNavController().navigate(action)
        }

    }

    /**
     * Registered while the fragment is being constructed, which satisfies the rule that result
     * launchers be registered before the fragment is created; any result re-places the user
     * marker.
     */
    val registeredLocationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            setUserCurrentLocationAndAddUserLocationOnMap()
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Geocoder(context, Locale.getDefault())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The user marker is placed when at least one of the requested permissions is granted.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.values.any { it }) {
                setUserCurrentLocationAndAddUserLocationOnMap()
            }
        }
    }

}
