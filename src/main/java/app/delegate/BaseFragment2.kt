package app.delegate

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Base of the payment screens: a plain fragment that builds its own view.
 */
open class BaseFragment2 : Fragment() {
    /** Shows a part of the screen (its arguments given) in one of this screen's containers. */
    fun attachFragment(fragment: Fragment, bundle: Bundle?, containerId: Int) {
        fragment.arguments = bundle
        childFragmentManager.beginTransaction().replace(containerId, fragment).commit()
    }
}
