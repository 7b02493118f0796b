/*
 * Click handler for the subscription details screen whose behaviour is chosen by action. Action 0
 * opens the previous appointments screen with the completed appointments, chat rooms and
 * subscription model. Any other value copies the subscription's reference number to the clipboard
 * and shows a confirmation message. All data is read from the fragment's view model at click time.
 */
package app.subscriptions.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import app.common.LocalizationManager
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.booking.ui.subscriptions.subscriptions_details.SubscriptionDetailsFragment
import com.lorvonex.se7etak.booking.ui.subscriptions.subscriptions_details.previous_appointments.PreviousAppointmentsActivity
import java.util.ArrayList

class SubscriptionDetailsClickListener2(@JvmField val fragment: SubscriptionDetailsFragment, @JvmField val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // requireContext throws if the fragment is not attached when the click arrives.
                val context = (fragment.requireContext())
                val list = fragment.viewModel.completedAppointments
                val chatRooms = fragment.viewModel.chatRooms
                val subscriptionModel = fragment.viewModel.subscriptionModel
                context.startActivity(Intent(context, PreviousAppointmentsActivity::class.java).apply {
                    // The extras require ArrayList, so the view model's collections are copied
                    // into new lists before they are put in the intent.
                    this.putParcelableArrayListExtra("list", ArrayList(list))
                    this.putStringArrayListExtra("chat_list", ArrayList(chatRooms))
                    this.putExtra("subscription_model", subscriptionModel)
                })
            }
            else -> {
                val clipboard = fragment.activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData = ClipData.newPlainText("text", fragment.viewModel.subscriptionModel.referenceNo)
                clipboard.setPrimaryClip(clip)
                // The confirmation text is looked up through LocalizationManager rather than the
                // fragment's own resources.
                fragment.showMessage(LocalizationManager.instance.getString(R.string.code_copied_successfully))
            }
        }
    }
}
