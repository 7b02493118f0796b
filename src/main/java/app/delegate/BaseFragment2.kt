package app.delegate

import androidx.fragment.app.Fragment

/**
 * Base of the payment screens: a plain fragment that builds its own view.
 */
open class BaseFragment2 : Fragment()
