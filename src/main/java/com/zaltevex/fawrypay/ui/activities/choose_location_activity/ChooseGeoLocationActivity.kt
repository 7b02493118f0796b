/*
 * Lets the user pick a point on a map and returns coordinates to the caller; onCreate registers
 * this activity in the shared LocationState holders, builds a LocationRequester over them and
 * starts checkLocationSettings. That check either requests runtime permissions or asks the locator
 * for a fix. Results come back through onLocation, onRequestPermissionsResult, onResolutionIntent
 * and onActivityResult, and each of these re-enters the check or requests location again. Once the
 * map is ready, every camera stop and every Places autocomplete pick is reverse-geocoded into the
 * address label and enables the set-location button. onDestroy stops updates and clears only those
 * LocationState holders that still point to this instance.
 */
package com.zaltevex.fawrypay.ui.activities.choose_location_activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import app.maps.CameraMoveCanceledRelay
import app.maps.CameraUpdateFactory
import app.maps.GoogleMap
import app.maps.OnMapReadyCallback
import app.payment2.DispatchingHandler
import app.resources.DrawableResources
import app.resources.LayoutIds
import app.resources.StringIds
import app.resources.ViewIds
import com.zaltevex.fawrypay.ZaltevexSdk
import com.zaltevex.fawrypay.utils.ZaltevexUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.io.IOException
import java.util.Arrays
import java.util.HashMap
import java.util.Locale
import location.BaseLocationRequester
import location.ClickHandler
import location.LocationListener
import location.LocationRequester
import location.LocationState
import location.ResolutionCallback
import com.google.android.gms.maps.internal.IUiSettingsDelegate

class ChooseGeoLocationActivity : AppCompatActivity(), GoogleMap.OnMapClickListener,
    OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener, LocationListener, ResolutionCallback {
    companion object {
        const val defaultCode = 0
    }
    /**
     * Set by the first onMapReady call so the listener and gesture setup after it run once even if
     * the callback is delivered again.
     */
    var mapReady = false
    var googleMap: GoogleMap? = null
    var locator: BaseLocationRequester? = null
    val defaultZoom: Int = 16
    var address: String = ""
    val permissionRequestCode = 1
    /**
     * The three activity request codes differ so onActivityResult can tell settings resolution,
     * the resolve intent sender and Places autocomplete apart.
     */
    val resolutionRequestCode = 17788
    val resolveRequestCode = 17789
    val autocompleteRequestCode = 12348
    /**
     * Filled in onCreate from the LAT and LON doubles of the launching intent (0.0 when absent),
     * and finishWithResult returns these values as strings.
     */
    var selectedLatLng: LatLng = LatLng(0.0, 0.0)

    @SuppressLint("MissingPermission")
    override fun onLocation(location: Location?) {
        // Overwritten here and also by autocomplete picks and camera stops, so it holds whichever
        // of these reported last.
        currentLocation = location
        try {
            googleMap!!.delegate.clear()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            googleMap!!.delegate.setMyLocationEnabled(true)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        // location is forced non-null, so a null fix from the locator throws here after the map
        // has already been cleared.
        val currentLatLang = LatLng(location!!.latitude, location.longitude)
        val marker = MarkerOptions()
        marker.position(currentLatLang)
        val icon = try {
            val descriptorFactory = BitmapDescriptorFactory.zza
            Preconditions.checkNotNull(descriptorFactory, "IBitmapDescriptorFactory is not initialized")
            BitmapDescriptor(descriptorFactory.fromResource(DrawableResources.ic_map_point))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        marker.icon(icon)
        // Only the first fix centres on the coordinates passed in by the caller; every later fix
        // follows the device position.
        if (firstLocationPending) {
            googleMap!!.animateCamera(CameraUpdateFactory.newLatLng(selectedLatLng))
            firstLocationPending = false
        } else googleMap!!.animateCamera(CameraUpdateFactory.newLatLng(currentLatLang))
        // The zoom is applied separately because newLatLng keeps the current zoom level.
        googleMap!!.moveCamera(CameraUpdateFactory.zoomTo(defaultZoom.toFloat()))
        // The label always shows the device position, even on the first call when the camera goes
        // to selectedLatLng.
        val locationName = getAddressFromLocation(
            currentLatLang.latitude,
            currentLatLang.longitude
        )
        val locationTextView = findCachedView(ViewIds.tv_selected_location_value) as TextView
        locationTextView.text = locationName
        (findCachedView(ViewIds.btn_set_location) as AppCompatButton).isEnabled = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The autocomplete result returns before super, so the location request codes below never
        // see it.
        if (requestCode == autocompleteRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Only fields ID, NAME and LAT_LNG were requested, so latLng is present in the
                // returned place.
                val place = Autocomplete.getPlaceFromIntent(data!!)
                val newPlaceLatLang = LatLng(place.latLng!!.latitude, place.latLng!!.longitude)
                googleMap!!.animateCamera(CameraUpdateFactory.newLatLng(newPlaceLatLang))
                googleMap!!.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        newPlaceLatLang, defaultZoom.toFloat()
                    )
                )
                val locationName = getAddressFromLocation(
                    newPlaceLatLang.latitude,
                    newPlaceLatLang.longitude
                )
                (findCachedView(ViewIds.iv_selected_location) as ImageView).visibility =
                    View.VISIBLE
                (findCachedView(ViewIds.tv_selected_location_value) as TextView).text =
                    locationName
                // An empty provider name is accepted by Location; only the coordinates matter to
                // the rest of this class.
                currentLocation = Location("")
                currentLocation!!.latitude = newPlaceLatLang.latitude
                currentLocation!!.longitude = newPlaceLatLang.longitude
                (findCachedView(ViewIds.btn_set_location) as AppCompatButton).setEnabled(true)
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                val status = Autocomplete.getStatusFromIntent(data!!)
                Toast.makeText(this, status.statusMessage, Toast.LENGTH_SHORT).show()
            }
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
        // For resolutionRequestCode with RESULT_OK, location is requested here and again through
        // checkLocationSettings in the else branch below, because that code is not
        // resolveRequestCode.
        if (requestCode == resolutionRequestCode && resultCode == Activity.RESULT_OK) {
            locator!!.requestLocation(this)
        }
        // A cancelled resolve prompt closes the screen, while any other unmatched request code
        // re-runs the settings check.
        if (requestCode == resolveRequestCode) {
            if (resultCode == Activity.RESULT_OK) locator!!.requestLocation(this)
            else finish()
        } else checkLocationSettings()
    }

    /* ********************** Variables ****************************************************** */
    var mapFragment: SupportMapFragment? = null
    var currentLocation: Location? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_choose_geo_location)
        supportActionBar?.hide()
        LocationState.context = this
        LocationState.locationListener = this
        LocationState.intentCallback = this
        // Either outcome of the Play services check builds a LocationRequester over the three
        // LocationState values, so they must be assigned just above, before this line runs.
        locator =
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(LocationState.context) == ConnectionResult.SUCCESS) LocationRequester(
                LocationState.context!!,
                LocationState.locationListener!!,
                LocationState.intentCallback!!
            )
            else LocationRequester(
                LocationState.context!!, LocationState.locationListener!!,
                LocationState.intentCallback!!
            )
        synchronized(this) {
            val builder = GoogleApiClient.Builder(this)
            builder.addConnectionCallbacks(this) /* Listener must not be null*/
            builder.addOnConnectionFailedListener(this) /* Listener must not be null*/
            builder.addApi(LocationServices.API)
            builder.build()
        }
        // The map arrives later through onMapReady, so googleMap stays null until then and
        // onLocation dereferences it without a check.
        mapFragment =
            supportFragmentManager.findFragmentById(ViewIds.map) as SupportMapFragment
        mapFragment!!.getMapAsync(this)
        val latitude: Double = intent.getDoubleExtra("LAT", 0.0)
        val longitude: Double = intent.getDoubleExtra("LON", 0.0)
        selectedLatLng = LatLng(latitude, longitude)
        // Runs before the map may be ready, so a fast location callback can reach onLocation while
        // googleMap is still null.
        checkLocationSettings()
        (findCachedView(ViewIds.iv_selected_location) as ImageView).visibility =
            View.GONE
        (findCachedView(ViewIds.my_location_button) as FloatingActionButton).setOnClickListener(
            ClickHandler(this)
        )
        (findCachedView(ViewIds.btn_set_location) as AppCompatButton).setOnClickListener(
            DispatchingHandler(this)
        )
        // Places must be initialized before the search click below builds its autocomplete intent.
        Places.initialize(this, resources.getString(StringIds.STR_GOOGLE_PLACES_KEY))
        (findCachedView(ViewIds.rl_search_container) as RelativeLayout).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    val fields = Arrays.asList(
                        Place.Field.ID,
                        Place.Field.NAME,
                        Place.Field.LAT_LNG
                    )
                    // Overlay mode, address results only and country restricted to EG; the result
                    // comes back through onActivityResult under autocompleteRequestCode.
                    val intent = Autocomplete.IntentBuilder(
                        AutocompleteActivityMode.OVERLAY, fields
                    )
                        .setTypeFilter(TypeFilter.ADDRESS)
                        .setCountries(Arrays.asList("EG"))
                        .build(this@ChooseGeoLocationActivity)
                    startActivityForResult(intent, autocompleteRequestCode)
                }
            })
        (findCachedView(ViewIds.fab_back) as FloatingActionButton).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Back here and the system back press both return RESULT_OK with the current
                    // selection.
                    finishWithResult()
                }
            })
    }

    override fun onConnected(bundle: Bundle?) {}
    override fun onConnectionSuspended(i: Int) {}
    override fun onConnectionFailed(connectionResult: ConnectionResult) {}
    override fun onMapClick(selectedLatLng: LatLng) {}
    /**
     * Returning false leaves the default marker click behaviour in place.
     */
    override fun onMarkerClick(marker: MarkerOptions): Boolean {
        return false
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        // When the callback repeats, all of this is skipped, including the replacement of the
        // stored map.
        if (!mapReady) {
            this.googleMap = googleMap
            googleMap?.getUiSettings()?.setMapToolbarEnabled(false)
            this.googleMap?.setOnMarkerClickListener(this)
            this.googleMap?.let {
                try {
                    // Like the calls below, a RemoteException from the map delegate is rethrown
                    // unchecked as RuntimeRemoteException.
                    it.delegate.setOnCameraMoveCanceledListener(CameraMoveCanceledRelay(this))
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            // The floating my_location_button set in onCreate takes the place of the map's own
            // button.
            this.googleMap?.getUiSettings()?.setMyLocationButtonEnabled(false)
            this.googleMap?.getUiSettings()?.setCompassEnabled(true)
            this.googleMap?.getUiSettings()?.let {
                try {
                    (it.delegate as IUiSettingsDelegate).setZoomGesturesEnabled(true)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            this.googleMap?.getUiSettings()?.let {
                try {
                    (it.delegate as IUiSettingsDelegate).setScrollGesturesEnabled(true)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            this.googleMap?.getUiSettings()?.let {
                try {
                    (it.delegate as IUiSettingsDelegate).setRotateGesturesEnabled(true)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            mapReady = true
            // Cairo is the initial camera position
            val selectedLatLng = LatLng(30.033333, 31.233334)
            this.googleMap?.animateCamera(CameraUpdateFactory.newLatLng(selectedLatLng))
            this.googleMap?.moveCamera(CameraUpdateFactory.zoomTo(defaultZoom.toFloat()))
            // Each time the camera settles, its centre becomes the candidate location: it is
            // geocoded, shown and copied into currentLocation.
            this.googleMap?.setOnCameraIdleListener(object : GoogleMap.OnCameraIdleListener {
                override fun onCameraIdle() {
                    val coordination =
                        this@ChooseGeoLocationActivity.googleMap?.getCameraPosition()?.target
                    val locationName = getAddressFromLocation(
                        coordination!!.latitude,
                        coordination.longitude
                    )
                    val latitude = ZaltevexUtils.roundDoubleFourDecimal(coordination.latitude).toString()
                    val longitude = ZaltevexUtils.roundDoubleFourDecimal(coordination.longitude).toString()
                    if (latitude != "30.0333") {
                        longitude.startsWith("31.2333")
                    }
                    // The label, pin and button change only when the geocoder gave a non-empty
                    // first address line.
                    if (!TextUtils.isEmpty(locationName)) {
                        if ((findCachedView(ViewIds.iv_selected_location) as ImageView).visibility == View.GONE) {
                            (findCachedView(ViewIds.iv_selected_location) as ImageView).visibility =
                                View.VISIBLE
                        }
                        (findCachedView(ViewIds.tv_selected_location_value) as TextView).text =
                            locationName
                        (findCachedView(ViewIds.btn_set_location) as AppCompatButton).setEnabled(true)
                        currentLocation = Location("")
                        currentLocation!!.latitude = coordination.latitude
                        currentLocation!!.longitude = coordination.longitude
                    }
                }
            })
        }
    }

    /**
     * Cleared by the first onLocation call so the later fixes follow the device position.
     */
    var firstLocationPending = true

    /* *************************** Views ***************************************************** */
    var viewCache: HashMap<Int, View>? = null
    /**
     * Each id is looked up once with findViewById and reused for the life of the activity. A null
     * lookup is stored too, so it is retried on the next call.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    fun getAddressFromLocation(latitude: Double, longtiude: Double): String? {
        var addresses: List<Address>? = null
        // The geocoder locale follows the SDK language: Arabic when ZaltevexSdk.language is
        // ARABIC, English otherwise.
        var locale: Locale = Locale("en")
        if (ZaltevexSdk.language == ZaltevexSdk.Languages.ARABIC) {
            locale = Locale("ar")
        }
        val geocoder = Geocoder(this, locale)
        // At most one result is requested, and an IOException from the geocoder leaves addresses
        // null.
        try {
            addresses = geocoder.getFromLocation(
                latitude, longtiude, 1
            )
        } catch (ex: IOException) {
        }
        // Callers get the text "null" when the lookup failed or returned nothing, not a Kotlin
        // null.
        var returnedAddress: String? = "null"
        if (addresses != null && addresses.size > 0) {
            // Only the first address line of the first result is returned; it may itself be null.
            returnedAddress = addresses[0].getAddressLine(0)
            val locality = addresses[0].locality
            val adminArea = addresses[0].adminArea
            val country = addresses[0].countryName
            val postalCode = addresses[0].postalCode
            val knowName = addresses[0].featureName
        }
        return returnedAddress
    }

    /**
     * Decides between requesting permissions and asking the locator for a fix, and it is
     * re-entered after permission grants and resolution results.
     */
    fun checkLocationSettings() {
        val locationManager =
            locator!!.context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers = locationManager.allProviders
        val isGpsProviderAvailable = providers.contains(LocationManager.GPS_PROVIDER)
        // Without a GPS provider, both permission branches are skipped and the location request at
        // the end runs directly.
        if (isGpsProviderAvailable) {
            if (ZaltevexUtils.hasPermissions(locator!!.context!!, locator!!.permissions)) {
                val manager =
                    locator!!.context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val isGpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                val isNetworkEnabled =
                    manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                // Example: permissions granted with GPS on but network off skips this early return
                // and reaches the same request at the end.
                if (isGpsEnabled && isNetworkEnabled) {
                    locator!!.requestLocation(this)
                    return
                }
            }
            // Missing permissions trigger a runtime request and stop here;
            // onRequestPermissionsResult re-runs this check.
            if (!ZaltevexUtils.hasPermissions(locator!!.context!!, locator!!.permissions)) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    permissionRequestCode
                )
                return
            }
        }
        locator!!.requestLocation(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a grant re-runs the check; on denial nothing further happens and the screen stays
        // without a location fix.
        if (requestCode == permissionRequestCode &&
            ZaltevexUtils.hasPermissions(this, locator!!.permissions)
        ) {
            checkLocationSettings()
        }
    }

    /**
     * The locator calls this when location settings need the user's consent, and the answer comes
     * back under resolveRequestCode.
     */
    override fun onResolutionIntent(pendingIntent: IntentSender) {
        try {
            // A SendIntentException is swallowed, so the prompt is skipped without any feedback.
            startIntentSenderForResult(
                pendingIntent, resolveRequestCode, null, 0, 0, 0,
                null
            )
        } catch (e: IntentSender.SendIntentException) {
        }
    }

    override fun onCoordinates(mgrs: String, latitude: String) {}

    /**
     * Extras go out as strings under LAT, LON and ADDRESS, unlike the double LAT and LON this
     * activity reads on launch.
     */
    fun finishWithResult() {
        val returnIntent = Intent()
        returnIntent.putExtra("LAT", selectedLatLng.latitude.toString())
        returnIntent.putExtra("LON", selectedLatLng.longitude.toString())
        returnIntent.putExtra("ADDRESS", address)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun onBackPressed() {
        // finishWithResult has already set the result and called finish, so the super call that
        // follows does not replace the RESULT_OK.
        finishWithResult()
        super.onBackPressed()
    }

    override fun onDestroy() {
        (locator as? LocationRequester)?.removeLocationUpdates()
        // The identity checks leave LocationState alone if another instance has since registered
        // itself there.
        if (LocationState.context === this) LocationState.context = null
        if (LocationState.locationListener === this) LocationState.locationListener = null
        if (LocationState.intentCallback === this) LocationState.intentCallback = null
        super.onDestroy()
    }
}
