/*
 * Holds every view of the complaint form, each passed in already found, and exposes the root
 * through ViewBinding.getRoot. Besides one property per view, it keeps a second name for each of
 * the four text-input layouts (name, email, phone, additional notes). Callers can therefore reach
 * the same layout objects under either name.
 */
package sendcomplaint

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.ui.binding2.PhotoUploadBinding
import app.ui.include.ActionBarBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * View binding of res/layout/fragment_send_complaint_details.xml: the complaint form
 * (SendComplaintDetailsFragment builds it; the text watchers mark its fields).
 */
class ContactFormBinding(
    private val root: ConstraintLayout,
    val cardView: MaterialCardView,
    val editAddAdditionalComplainsNotes: TextInputEditText,
    val editAddEmail: TextInputEditText,
    val editAddName: TextInputEditText,
    val editAddPhone: TextInputEditText,
    val emailCardView: MaterialCardView,
    val header: ActionBarBinding,
    val phoneCardView: MaterialCardView,
    val submitButton: MaterialButton,
    val textAddAdditionalComplainsNotes: TextView,
    val textAdditionalComplainsDetails: TextView,
    val textEmailSubtext: TextView,
    val textEmailTitle: TextView,
    val textFiles: TextView,
    val textInputLayoutAdditionalComplainsNotes: TextInputLayout,
    val textInputLayoutEmail: TextInputLayout,
    val textInputLayoutName: TextInputLayout,
    val textInputLayoutPhone: TextInputLayout,
    val textNameSubtext: TextView,
    val textNameTitle: TextView,
    val textPhoneSubtext: TextView,
    val textPhoneTitle: TextView,
    val uploadImageCardView: MaterialCardView,
    val uploadMedicalCardLayout: PhotoUploadBinding,
    val userNameCardView: MaterialCardView
) : ViewBinding {
    @JvmField val nameInputLayout = textInputLayoutName
    @JvmField val emailInputLayout = textInputLayoutEmail
    @JvmField val mobileInputLayout = textInputLayoutPhone
    /**
     * requiredInputLayout is the additional-notes layout itself, not a separate field.
     */
    @JvmField val requiredInputLayout = textInputLayoutAdditionalComplainsNotes

    /**
     * root is private, so this getter is the only way to reach the form's top-level view.
     */
    override fun getRoot(): View = root
}
