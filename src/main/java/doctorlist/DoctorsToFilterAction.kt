package doctorlist

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorvonex.se7etak.R

/** From the doctor list to its filter screen, which starts from no filter. */
class DoctorsToFilterAction : NavDirections {
    override val actionId: Int = R.id.doctorFilterFragment
    override val arguments: Bundle get() = Bundle()
}
