/*
 * Hosts the map screen and hands the picked address back to its caller. setupView shows the
 * layout, adds a MapFragment to the container and then watches the view model's address flow. The
 * first non-empty address is returned as the activity result, and the screen closes.
 */
package com.lorvonex.se7etak.service.ui.maps

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.maps.ui.BaseHiltActivity
import com.lorvonex.se7etak.R
import databinding.ActivityMapsBinding
import kotlinx.coroutines.launch

class MapsActivity : BaseHiltActivity<ActivityMapsBinding, MapViewModel>() {

    override fun createBinding(): ViewBinding {
        val view: View = layoutInflater.inflate(R.layout.activity_maps, null, false)
        // Throws a NullPointerException naming the resource when the layout has no fcvMapContainer
        // child.
        val fcvMapContainer = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fcvMapContainer)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.fcvMapContainer)
            )
        return ActivityMapsBinding(view as ConstraintLayout, fcvMapContainer)
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this)[MapViewModel::class.java]
    }

    override fun setupView() {
        setContentView(R.layout.activity_maps)
        val mapsFragment = MapFragment()
        supportFragmentManager.beginTransaction().add(R.id.fcvMapContainer, mapsFragment).commit()
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and starts again when it
            // returns, so it receives the replayed latest address again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.addressFlow.collect {
                    val intent = Intent()
                    // The empty string is the flow's starting and reset value, so it is skipped
                    // rather than returned.
                    if (it.isNotEmpty()) {
                        intent.putExtra("ADDRESS_KEY", it)
                        // Sends result code 1 with the address under ADDRESS_KEY, then closes the
                        // screen.
                        setResult(1, intent)
                        finish()
                    }
                }
            }
        }
    }

}
