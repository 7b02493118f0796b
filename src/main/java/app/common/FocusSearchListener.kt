/*
 * Copies the view's focus state into the shared boolean reference on every focus change.
 */
package app.common

import android.view.View
import kotlin.jvm.internal.Ref

class FocusSearchListener(private val shouldSearch:Ref.BooleanRef):View.OnFocusChangeListener{
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        shouldSearch.element=hasFocus
    }

}
