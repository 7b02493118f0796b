package bookingtype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.LocalizationManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorvonex.se7etak.R

/**
 * Lets the patient choose how to book a doctor who offers a package: a single appointment (1), a
 * follow-up (2, only while one is due) or the package of [sessions] sessions over [days] days for
 * [fees] (3). The choice goes to [onTypeSelected], then the sheet closes.
 */
class BookingTypeBottomSheet(
    private val sessions: Int?,
    private val days: Int?,
    private val fees: Double?,
    private val hasFollowUp: Boolean?,
    val onTypeSelected: ((Int) -> Unit)?
) : BottomSheetDialogFragment() {
    constructor() : this(null, null, null, null, null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_booking_type, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (onTypeSelected == null) {
            dismiss()
            return
        }
        val strings = LocalizationManager.instance
        view.findViewById<TextView>(R.id.tv_subscription_offer).text =
            "$sessions ${strings.getString(R.string.sessions)} - $days ${strings.getString(R.string.days)} - $fees ${strings.getString(R.string.egp)}"
        val followUp = view.findViewById<View>(R.id.btn_follow_up)
        followUp.visibility = if (hasFollowUp == true) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.btn_single_appointment).setOnClickListener { choose(1) }
        followUp.setOnClickListener { choose(2) }
        view.findViewById<View>(R.id.btn_subscribe).setOnClickListener { choose(3) }
    }

    private fun choose(type: Int) {
        onTypeSelected?.invoke(type)
        dismiss()
    }
}
