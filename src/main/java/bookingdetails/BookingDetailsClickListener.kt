/*
 * Handles clicks on the booking details screen, choosing the behaviour by its `action` code. Code
 * 0 starts a video call for the booking's video chat and logs a start_call_action event. Any other
 * code copies the appointment's reference number to the clipboard and shows a confirmation
 * message. All state lives in the fragment and its BookingDetailsViewModel.
 */
package bookingdetails

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import app.common.LocalizationManager
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.booking.ui.booking_host.bookings.booking_details.BookingDetailsFragment
import com.lorvonex.se7etak.booking.ui.booking_host.bookings.booking_details.BookingDetailsViewModel

class BookingDetailsClickListener(
    val fragment: BookingDetailsFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.run {
                    (viewModel as BookingDetailsViewModel).videoChat?.let { videoChat ->
                        fragment.videoChatModel = videoChat
                        // This `return` leaves `onClick` entirely, because the surrounding `run`
                        // and `let` are inline. With no request id, no call is started and no
                        // event is logged.
                        val requestId = videoChat.requestId ?: return
                        (viewModel as BookingDetailsViewModel).startCall(requestId)
                        // The event is logged only when the chat has a doctor, and always after
                        // `startCall` has been requested. Money, Location, LabName and the doctor
                        // age and gender are fixed values. The user's age and gender are read from
                        // the stored user model and may be null.
                        videoChat.doctor?.let { doctor ->
                            logEvent(
                                "start_call_action", bundleOf(
                                    "CategoryType" to "BookAnAppointment",
                                    "ServiceType" to doctor.specialityName,
                                    "ContentType" to doctor.name,
                                    "Location" to "Others",
                                    "LabName" to "Others",
                                    "Money" to 0,
                                    "UserAge" to (viewModel as BookingDetailsViewModel).prefRepo.userPref.getUserModel()?.age,
                                    "UserGender" to (viewModel as BookingDetailsViewModel).prefRepo.userPref.getUserModel()?.gender,
                                    "DoctorAge" to "-1",
                                    "DoctorGender" to "",
                                    "DoctorTitle" to doctor.title
                                )
                            )
                        }
                    }
                }
            }
            else -> {
                fragment.run {
                    // The clipboard service is looked up through the fragment's hosting activity.
                    val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The clip holds only the reference number, under the label "text".
                    val clip = ClipData.newPlainText(
                        "text",
                        currentAppointment.referenceNumber
                    )
                    clipboard.setPrimaryClip(clip)
                    // The confirmation is shown only after the clip has been placed on the
                    // clipboard.
                    showMessage(
                        LocalizationManager.instance.getString(R.string.code_copied_successfully)
                    )
                }
            }
        }
    }
}
