package app.payment2

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lorvonex.se7etak.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DeleteConfirmSheet(activity: Activity?, private val title: String,
    private val description: String, val listener: OnDeleteClickListener?) : BottomSheetDialogFragment() {
    constructor() : this(null, "", "", null)

    lateinit var deleteBSView: View

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)
        deleteBSView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        (view?.parent?.parent?.parent as View).fitsSystemWindows = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        deleteBSView = inflater.inflate(R.layout.bs_confirm_delete, container, false)

        return deleteBSView
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


    interface OnDeleteClickListener {
        fun onDeleteClicked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (listener == null) {
            dismiss()
            return
        }
        requireView().findViewById<TextView>(R.id.tvTitle).apply {
            text = title
        }
        requireView().findViewById<TextView>(R.id.tvDescription).apply {
            text = description
        }
        (requireView().findViewById<ImageView>(R.id.ivClose)).apply {
            setOnClickListener {
                dismiss()
            }
        }
        (requireView().findViewById<TextView>(R.id.tvConfirm)).apply {
            setOnClickListener {
                // The listener runs before dismiss(), so it acts while the sheet is still
                // attached.
                listener.onDeleteClicked()
                dismiss()
            }
        }
    }
}
