/*
 * Holds the views of the account setup form so a fragment can read them as typed properties
 * instead of calling findViewById. The constructor only stores what it receives. Whatever builds
 * the binding must pass views from a single inflated layout, in parameter order. Java callers read
 * the fields through generated getters, except etEmail, which @JvmField exposes as a plain public
 * field.
 */
package app.setupaccount

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.ui.binding2.InfoRowBinding
import app.ui.include.ActionBarBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView

/**
 * View binding of res/layout/fragment_setup_account.xml (SetupAccountFragment looks its views up).
 */
class EditFormBinding(
    private val rootView: LinearLayout,
    val appBar: ActionBarBinding,
    val btnAddPhoto: MaterialButton,
    val btnFinish: MaterialButton,
    val divider4: View,
    val editNationalId: TextInputEditText,
    val editNationality: TextInputEditText,
    @JvmField val etEmail: TextInputEditText,
    val etName: TextInputEditText,
    val ilEmail: TextInputLayout,
    val ilName: TextInputLayout,
    val ilNationalId: TextInputLayout,
    val ilNationality: TextInputLayout,
    val ivUserPhoto: ImageView,
    val layoutArea: InfoRowBinding,
    val layoutBirthday: InfoRowBinding,
    val layoutCity: InfoRowBinding,
    val layoutCountry: InfoRowBinding,
    val layoutNationality: LinearLayout,
    val name: TextView,
    val textFemale: MaterialTextView,
    val textMale: MaterialTextView,
    val textNationalId: TextView,
    val textNationality: TextView
) : ViewBinding {
    /**
     * Returns the stored root as a plain View. The rootView property stays private, so this method
     * is the only way to reach the root.
     */
    override fun getRoot(): View = rootView
}
