package app.loader

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.Gravity
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.resources.LayoutIds
import app.resources.ViewIds

/***
 * Loading Dialog
 */
class LoadingDialog {

    // Global dialog instance.
    private var mProgress: Dialog? = null

    /***
     * Show loading spinner
     * [con] context
     */
    fun showLoader(con: Context) {
        // The dialog is built once per context. A call with a different context dismisses the
        // old dialog and builds a new one.
        if (mProgress != null && (mProgress!!.context as? ContextWrapper)?.baseContext !== con)
            dismissLoader()
        if (mProgress == null) {
            mProgress = Dialog(con)
            mProgress!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            mProgress!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // wmlp is set only here. Reading it before the first showLoader throws
            // UninitializedPropertyAccessException.
            wmlp = mProgress!!.window!!.attributes
            wmlp.gravity = Gravity.CENTER
            mProgress!!.window!!.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Back press and outside touches do not close the loader unless setCancelable(true) is
            // called afterwards.
            mProgress!!.setCancelable(false)
            mProgress!!.setContentView(LayoutIds.dialog_loader)
            mProgress!!.findViewById<TextView>(ViewIds.txt_processing)?.setPadding(30, 0, 0, 0)
            mProgress!!.findViewById<TextView>(ViewIds.txt_processing)?.visibility = GONE
            // The message stays hidden for the first 2800 ms, then appears if the dialog still
            // exists. Handler() uses the calling thread's Looper, so this needs a thread that has
            // one.
            Handler().postDelayed({
                if (mProgress != null)
                    mProgress!!.findViewById<TextView>(ViewIds.txt_processing)?.visibility = VISIBLE
            }, 2800)
        }
        // A repeated call while the dialog is visible dismisses and reshows it, so only one dialog
        // is ever on screen.
        if (mProgress!!.isShowing)
            mProgress?.dismiss()
        mProgress?.show()
    }

    /***
     * Dismiss loading spinner
     */
    fun dismissLoader() {
        if (mProgress != null) {
            // Any exception from dismiss is ignored so mProgress is still cleared. The next
            // showLoader then builds a new dialog.
            try {
                mProgress!!.dismiss()
            } catch (e: Exception) {
                // Ignored
            }
            mProgress = null
        }
    }

    /***
     * Loading message padding
     * [left] left padding
     * [top] top padding
     * [right] right padding
     * [bottom] bottom padding
     */
    fun setMessagePadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Only the current dialog is changed. Calls before showLoader or after dismissLoader do
        // nothing.
        if (mProgress != null) {
            val text = mProgress!!.findViewById<TextView>(ViewIds.txt_processing)
            text?.setPadding(left, top, right, bottom)
        }
    }

    /***
     * Check if loading spinner is running
     * return boolean
     */
    val isShowing: Boolean
        get() = mProgress != null && mProgress!!.isShowing

    /***
     * Whether is cancellable
     * [status] boolean is_cancellable
     */

    fun setCancelable(status: Boolean) {
        if (mProgress != null) {
            mProgress!!.setCancelable(status)
        }
    }

    /***
     * Set background color
     * [color] int back_color
     */
    fun setBackgroundColor(color: Int) {
        if (mProgress != null) {
            val view = mProgress!!.findViewById<LinearLayoutCompat>(ViewIds.ll_main_container)
            view?.setBackgroundColor(color)
        }
    }

    /***
     * Set background drawable
     * [drawable] Drawable
     */
    fun setBackgroundDrawable(drawable: Drawable) {
        if (mProgress != null) {
            val view = mProgress!!.findViewById<LinearLayoutCompat>(ViewIds.ll_main_container)
            view?.background = drawable
        }
    }

    /***
     * Set Loading message
     * [msg] String
     */
    fun setMessage(msg: String) {
        if (mProgress != null) {
            val view = mProgress!!.findViewById<TextView>(ViewIds.txt_processing)
            view?.text = msg
        }
    }

    // Declaring window manager layout parameters
    lateinit var wmlp: WindowManager.LayoutParams

    companion object {

        // Shared loader instance
        var mInstance: LoadingDialog? = null

        /***
         * Get loading dialog instance
         * @return LoadingDialog
         */
        val loader: LoadingDialog
            get() {
                // The shared instance is created on first access and reused afterwards.
                if (mInstance != null) {
                    return mInstance!!
                }
                mInstance = LoadingDialog()
                return mInstance!!
            }
    }
}
