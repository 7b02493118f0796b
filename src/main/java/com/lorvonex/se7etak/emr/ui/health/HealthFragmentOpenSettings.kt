/*
 * Positive action of the permission rationale dialog: it closes the dialog through the fragment's
 * mainDialog and opens the app's details page in system settings.
 */
package com.lorvonex.se7etak.emr.ui.health

import android.content.Intent
import android.net.Uri

/** Open Settings. */
class HealthFragmentOpenSettings(private val receiver: HealthFragment) : () -> Unit {
    override fun invoke() {
        receiver.mainDialog.dismiss()
        val intent = Intent(
            "android.settings.APPLICATION_DETAILS_SETTINGS",
            Uri.parse("package:${receiver.requireActivity().packageName}")
        )
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        receiver.startActivity(intent)
    }
}
