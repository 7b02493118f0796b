package home

import android.content.Context
import android.content.Intent
import com.lorvonex.se7etak.home.presentaion.HostActivity

/**
 * Back to the home screen: the activities above the host close and the host starts again on its
 * home tab.
 */
object HomeNavigator {
    fun navigateToHome(context: Context) {
        context.startActivity(
            Intent(context, HostActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
    }
}
