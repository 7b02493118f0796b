package healthui

import android.content.Intent
import android.view.View
import com.lorvonex.se7etak.emr.health.presentation.HealthFragment

/**
 * The empty BMI card's button: the BMI comes from the height and weight logged in the medical
 * record, so it opens the record on its add-vitals form (routeId 17).
 */
class BmiClickListener(private val fragment: HealthFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.startActivity(
            Intent("com.lorvonex.se7etak.emr.ui.myemr.open")
                .setPackage(fragment.requireContext().packageName)
                .putExtra("routeId", 17)
        )
    }
}
