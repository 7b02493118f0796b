package navigation

import android.app.Application
import android.content.Intent
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.home.presentaion.HostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app's routing rules that run without the dependency graph: where a route name and id lead
 * (NavigationHelper, for service tiles, deep links and pushes) and which menu and home the host
 * shows for each insurance type (HostActivity.homeOf).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationHelperTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun bookingRoutesOpenTheBookingHostWithRouteAndDestination() {
        // a tile of the services tab: book_appointment with the services tab as the way back
        val tile = NavigationHelper.createIntent(context, "book_appointment", null, 3)
        assertEquals(NavigationHelper.BOOKING_HOST, tile.component!!.className)
        assertEquals("book_appointment", tile.getStringExtra("routeName"))
        assertEquals(0, tile.getIntExtra("routeId", -1))
        assertEquals(3, tile.getIntExtra("destination", -1))

        // a deep link hands its whole path; the first segment names the route
        val link = NavigationHelper.createIntent(context, "doctor/42", 42, 0)
        assertEquals(NavigationHelper.BOOKING_HOST, link.component!!.className)
        assertEquals("doctor", link.getStringExtra("routeName"))
        assertEquals(42, link.getIntExtra("routeId", -1))
    }

    @Test
    fun otherRoutesOpenTheHostOnTheirRouteId() {
        val services = NavigationHelper.createIntent(context, "host", 3, 0)
        assertEquals(HostActivity::class.java.name, services.component!!.className)
        assertEquals(3, services.getIntExtra("routeId", -1))

        // the staff-ID link (allowed without sign-in) opens the host's staff-ID route
        val staffId = NavigationHelper.createIntent(context, "android-app://com.lorvonex.network_provider.ui.staff_id", null, 0)
        assertEquals(HostActivity::class.java.name, staffId.component!!.className)
        assertEquals(20, staffId.getIntExtra("routeId", -1))

        // a push with an unknown name still reaches the host, which ignores ids it does not know
        val push = NavigationHelper.createIntent(context, "payment", 1, 0)
        assertEquals(HostActivity::class.java.name, push.component!!.className)
        assertEquals(1, push.getIntExtra("routeId", -1))

        // started from outside an activity (a service, the application), the screen gets a new task
        NavigationHelper.openService(context, "speciality", 7)
        val started = shadowOf(context).nextStartedActivity
        assertEquals("speciality", started.getStringExtra("routeName"))
        assertEquals(7, started.getIntExtra("routeId", -1))
        assertNotEquals(0, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @Test
    fun theHostShowsTheMenuAndHomeOfTheInsuranceType() {
        assertEquals(R.menu.lca_bottom_nav_menu to R.id.homeLcaFragment, HostActivity.homeOf(1))
        assertEquals(R.menu.tpa_bottom_nav_menu to R.id.homeTpaFragment, HostActivity.homeOf(2))
        assertEquals(R.menu.walk_in_bottom_nav_menu to R.id.homeLcaFragment, HostActivity.homeOf(0))
        assertEquals(R.menu.guest_bottom_nav_menu to R.id.homeLcaFragment, HostActivity.homeOf(null))
    }
}
