package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.se7etak.home.presentaion.HostActivity

/**
 * Opens the screen a route names: a service tile (openService), a deep link or a notification
 * (navigate), a push (createIntent). Booking routes open BookingHostActivity, which reads the
 * extras "routeName", "routeId" and "destination"; every other route opens HostActivity, whose
 * handleRoute reads "routeId".
 */
object NavigationHelper {

    /** The user HostActivity started with; null for a guest. */
    var currentUser: UserModel? = null

    /** The route names BookingHostActivity handles. */
    private val bookingRoutes = setOf("speciality", "speciality_se7etak", "doctor", "book_appointment")

    /** Named, not referenced, so this helper does not pull the booking screens into its callers. */
    const val BOOKING_HOST = "com.lorvonex.se7etak.booking.ui.booking_host.BookingHostActivity"

    /** The doctor-subscriptions route opens MySubscriptionActivity, named like BOOKING_HOST. */
    const val SUBSCRIPTIONS_ROUTE = "my_subscriptions"
    const val MY_SUBSCRIPTIONS = "com.lorvonex.se7etak.booking.ui.subscriptions.my_subscriptions.MySubscriptionActivity"

    /** The staff-id link (allowed without a user) opens the host's staff-id route. */
    private const val STAFF_ID_LINK = "android-app://com.lorvonex.network_provider.ui.staff_id"
    private const val STAFF_ID_ROUTE = 20

    /** A program's details ("program_details/7", from a PSP push) opens the host's route 10 with the program's id. */
    private const val PROGRAM_DETAILS = "program_details"
    private const val PROGRAM_DETAILS_ROUTE = 10

    /** serviceType reaches the booking screens as "destination": 3 brings the user back to the services tab. */
    fun openService(context: Context, routeName: String?, routeId: Int?, serviceType: Int = 0) =
        navigate(context, routeName, routeId, serviceType)

    @JvmOverloads
    fun navigate(context: Context, routeName: String?, routeId: Int?, type: Int = 0) {
        val intent = createIntent(context, routeName, routeId, type)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** A deep link hands its whole path ("doctor/42") as routeName; its first segment names the route. */
    fun createIntent(context: Context, routeName: String?, routeId: Int?, type: Int): Intent {
        if (routeName == STAFF_ID_LINK)
            return Intent(context, HostActivity::class.java).putExtra("routeId", STAFF_ID_ROUTE)
        val name = routeName?.substringBefore('/')
        if (name == SUBSCRIPTIONS_ROUTE) return Intent().setClassName(context, MY_SUBSCRIPTIONS)
        if (name == PROGRAM_DETAILS)
            return Intent(context, HostActivity::class.java).putExtra("routeId", PROGRAM_DETAILS_ROUTE)
                .putExtra("extraRouteId", routeName?.substringAfter('/', "")?.toIntOrNull() ?: 1)
        return if (name in bookingRoutes)
            Intent().setClassName(context, BOOKING_HOST)
                .putExtra("routeName", name)
                .putExtra("routeId", routeId ?: HostActivity.DEFAULT_ROUTE_ID)
                .putExtra("destination", type)
        else Intent(context, HostActivity::class.java).putExtra("routeId", routeId ?: HostActivity.DEFAULT_ROUTE_ID)
    }
}
