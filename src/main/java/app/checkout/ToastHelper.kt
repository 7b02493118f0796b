/*
 * Shows a toast, short by default, or long when Toast.LENGTH_LONG is passed.
 */
package app.checkout

import android.content.Context
import android.widget.Toast

object ToastHelper {

    fun showToast(context: Context,msg:String,toastType: Int= Toast.LENGTH_SHORT){
        Toast.makeText(context,msg,toastType).show()
    }
    
}
