/*
 * Holds the complaint list screen's views, passed in by whoever creates it: the app bar include, a
 * LinearLayout, the two reason labels and the list. Every property is read-only, and getRoot
 * returns the private root widened to View.
 */
package binding

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.include.TopAppBarBinding

/**
 * View binding of res/layout/fragment_send_complaint_list.xml (SendComplaintListFragment looks its views up).
 */
class ListScreenBinding(
    private val rootView: ConstraintLayout,
    val complainReason: AppCompatTextView,
    val sectionAppBar: TopAppBarBinding,
    val recyclerView: RecyclerView,
    val llAppBar: LinearLayout,
    val pleaseSelectComplainReason: AppCompatTextView
) : ViewBinding {
    override fun getRoot(): View = rootView
}
