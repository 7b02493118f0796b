package com.lorvonex.se7etak.splash

import androidx.lifecycle.Observer
import app.splash.util.CommonUtils
import app.ui.dialog2.ForceUpdateDialog
import app.ui.dialog2.OptionalUpdateDialog
import com.lorvonex.se7etak.model.VersionModel
import java.util.Calendar

/**
 * The splash's version check, done as AuthHostActivity does it: an up-to-date app loads the
 * configuration, one below minimumVersion must update, anything between gets the optional prompt,
 * which skipping postpones by 24 hours.
 */
class UpdateObserver(private val activity: SplashActivity) : Observer<VersionModel?> {
    override fun onChanged(value: VersionModel?) {
        val viewModel = activity.viewModel
        // A response without data posts null: loadConfigurations then fails on the missing
        // versions and the error dialog offers a retry.
        if (value == null) {
            viewModel.loadConfigurations()
            return
        }
        val skipUpdate = {
            viewModel.loadConfigurations()
            val cal = Calendar.getInstance()
            cal.add(Calendar.HOUR, 24)
            viewModel.prefRepo.userPref.updateTime = cal.time
        }
        if (CommonUtils.isVersionCurrent("2.27.1", value.version)) {
            viewModel.loadConfigurations()
        } else if (CommonUtils.isOlderThan("2.27.1", value.minimumVersion)) {
            // Configurations are never loaded on this path.
            ForceUpdateDialog(activity, activity.navigateToAppStore).show()
        } else {
            // updateTime is the earliest moment the optional prompt may show again.
            val lastTimeUpdated = viewModel.prefRepo.userPref.updateTime
            if (lastTimeUpdated == null || Calendar.getInstance().time.after(lastTimeUpdated)) {
                OptionalUpdateDialog(activity, activity.navigateToAppStore, skipUpdate).show()
            } else {
                viewModel.loadConfigurations()
            }
        }
    }
}
