package sendcomplaint

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.lorvonex.core.database.model.ComplainReasonModel
import com.lorvonex.se7etak.R

/**
 * From the reasons list to the complaint form, with the chosen reason (SendComplaintDetailsArgs).
 */
class ComplaintDetailsAction(val complainModel: ComplainReasonModel, val otherReason: Boolean) : NavDirections {
    override val actionId: Int = R.id.action_sendComplaintListFragment_to_sendComplaintDetailsFragment

    override val arguments: Bundle
        get() = bundleOf("complainModel" to complainModel, "otherReason" to otherReason)
}
