/*
 * Works as a no-argument callback: it asks the splash view model to fetch update info, then stores
 * the time 24 hours from now, serialized by Gson, under update_time.
 */
package com.lorvonex.se7etak.ui.splash

import com.google.gson.Gson
import java.util.Calendar
import java.util.Date

class OptionalUpdateAction(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.fetchUpdateInfo()
        Calendar.getInstance().run {
            add(Calendar.HOUR, 24)
            activity.viewModel.prefRepo().updatePrefs.prefs.putString(
                "update_time",
                Gson().toJson(time, Date::class.java)
            )
        }
    }
}
