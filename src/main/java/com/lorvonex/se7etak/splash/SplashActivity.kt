/*
 * Runs a chain of root checks when the splash screen is created and skips each check once an
 * earlier one finds root. If root is found it shows a non-cancelable alert whose button finishes
 * the activity; otherwise it requests the Firebase messaging token through TaskCompleteHandler and
 * observes configLoadedData with TokenObserver. onActivityCreated and onError both read the
 * viewModel that setupViewModel assigns, so setupViewModel has to run before them. A failed
 * request reaches onError, whose retry button asks for the token again. commandOutputLines
 * supplies the getprop and mount checks with a shell command's output, split into lines.
 */
package com.lorvonex.se7etak.splash

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.lifecycle.ViewModelProvider
import com.lorvonex.core.dialog.CustomDialog
import com.lorvonex.core.network.model.response.ErrorResponse
import app.common.LocalizationManager
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.databinding.ActivitySplashBinding
import app.callbacks2.TaskCompleteHandler
import app.common.DeviceManager
import app.splash.InjectableBaseActivity
import javax.inject.Inject
import com.google.firebase.messaging.FirebaseMessaging
import com.scottyab.rootbeer.Const
import com.scottyab.rootbeer.RootBeer
import com.scottyab.rootbeer.RootBeerNative
import com.scottyab.rootbeer.util.QLog
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Scanner

class SplashActivity : InjectableBaseActivity<ActivitySplashBinding, SplashViewModel>() {

    @Inject
    lateinit var deviceManager: DeviceManager

    override fun inflateBinding() = ActivitySplashBinding.inflate(
        layoutInflater
    )

    override fun setupViewModel() {
        viewModel = ViewModelProvider(this)[SplashViewModel::class.java]
        // Overwrites key_current_app_version with a fixed string on every setup, before
        // versionLiveData is observed.
        viewModel.prefRepo.versionPref.preferences.putString("key_current_app_version", "2.17.3")
        // The observation is tied to this activity's lifecycle, so UpdateObserver stops receiving
        // values once the activity is destroyed.
        viewModel.versionLiveData.observe(this, UpdateObserver(this))
    }

    /** The output lines of a shell command, or null when it cannot run or prints nothing. */
    private fun commandOutputLines(command: String): Array<String>? = try {
        val process = Runtime.getRuntime().exec(command)
        try {
            val inputStream = process.inputStream
            if (inputStream != null) {
                // The \\A delimiter matches only at the start of input, so next() returns the
                // whole stream as one token. On empty output next() throws NoSuchElementException,
                // which the outer catch turns into null. Trailing empty strings are dropped, so
                // "a\nb\n" gives [a, b].
                Scanner(inputStream).use { scanner ->
                    scanner.useDelimiter("\\A").next().split("\n".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                }
            } else {
                null
            }
        } finally {
            // Runs in finally, so the process is released whether reading succeeds or throws; if
            // exec itself fails, the IOException catch returns null.
            process.destroy()
        }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    } catch (e: NoSuchElementException) {
        e.printStackTrace()
        null
    }

    override fun onActivityCreated() {
        // One RootBeer instance serves the app, dangerous-app, su and magisk checks. Each later
        // check runs only while deviceRooted is still false, so the first hit skips every
        // remaining check.
        val rootChecker = RootBeer(this)
        //check root management apps
        var deviceRooted = rootChecker.detectRootManagementApps()
        if (!deviceRooted) {
            //check dangerous root apps
            deviceRooted = rootChecker.detectPotentiallyDangerousApps()
        }
        if (!deviceRooted) {
            //check root binaries
            deviceRooted = rootChecker.checkForBinary("su")
        }
        if (!deviceRooted) {
            //check system properties with insecure values
            val dangerousProps = HashMap<String, String>()
            // getprop prints lines like [ro.secure]: [0]. A line counts as insecure when it
            // contains the key and also the bracketed value, e.g. [1] for ro.debuggable.
            dangerousProps["ro.debuggable"] = "1"
            dangerousProps["ro.secure"] = "0"
            val propLines: Array<String>? = commandOutputLines("getprop")
            if (propLines != null) {
                for (line in propLines) {
                    for (key in dangerousProps.keys) {
                        if (line.contains(key)) {
                            val badValue = "[" + dangerousProps[key] + "]"
                            if (line.contains(badValue)) {
                                QLog.v("$key = $badValue detected!")
                                deviceRooted = true
                            }
                        }
                    }
                }
            }
        }
        if (!deviceRooted) {
            //check system paths mounted read-write
            val mountLines: Array<String>? = commandOutputLines("mount")
            if (mountLines != null) {
                for (line in mountLines) {
                    // Fields are split on single spaces. From Android 6 index 2 is read as the mount
                    // point and index 5 as the options; before that, index 1 and index 3.
                    val args = line.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // Lines with fewer than four fields are logged and skipped. On the new format
                    // a line with only four or five fields gets an empty option string from
                    // getOrElse, so no rw option is found for it.
                    if (args.size < 4) {
                        QLog.e("Error formatting mount line: $line")
                    } else {
                        val isNewFormat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        val mountPoint = if (isNewFormat) args[2] else args[1]
                        val mountOptions = if (isNewFormat) {
                            // Example: "/dev/block/x on /system type ext4 (ro,seclabel)" gives
                            // mount point /system at index 2, and index 5 gives options
                            // ro,seclabel once the parentheses are removed.
                            args.getOrElse(5) { "" }.removeSurrounding("(", ")")
                        } else {
                            args[3]
                        }
                        // The path comparison ignores case. The break leaves only the option loop,
                        // so the other listed paths are still compared against the same line.
                        for (pathToCheck in Const.pathsThatShouldNotBeWritable) {
                            if (mountPoint.equals(pathToCheck, ignoreCase = true)) {
                                val options = mountOptions.split(",".toRegex())
                                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                                for (option in options) {
                                    if (option.equals("rw", ignoreCase = true)) {
                                        QLog.v("$pathToCheck path is mounted with rw permissions! $line")
                                        deviceRooted = true
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (!deviceRooted) {
            //check build signed with test keys
            val buildTags = Build.TAGS
            // A null TAGS value counts as not rooted.
            deviceRooted = buildTags != null && buildTags.contains("test-keys")
        }
        if (!deviceRooted) {
            //check su is on the path
            var process: Process? = null
            deviceRooted = try {
                process = Runtime.getRuntime().exec(arrayOf("which", "su"))
                // Any first line printed by which means su was found on PATH. Any Throwable,
                // including a failed exec, counts as not rooted.
                BufferedReader(InputStreamReader(process.inputStream)).readLine() != null
            } catch (t: Throwable) {
                false
            } finally {
                process?.destroy()
            }
        }
        if (!deviceRooted) {
            //native su check
            if (!RootBeerNative().wasNativeLibraryLoaded()) {
                // Without the native library this check is skipped and deviceRooted stays false,
                // which leaves only the magisk check.
                QLog.e("We could not load the native library to test for root")
            } else {
                // Each directory entry has su appended, e.g. /system/xbin/ becomes
                // /system/xbin/su.
                val paths = Const.suPaths
                val suPaths = arrayOfNulls<String>(paths.size)
                for (i in paths.indices) {
                    suPaths[i] = paths[i] + "su"
                }
                val rootBeer = RootBeerNative()
                try {
                    rootBeer.setLogDebugMessages(true)
                    // A return value greater than zero means the native code found su at one of
                    // the given paths.
                    deviceRooted = rootBeer.checkForRoot(suPaths) > 0
                } catch (linkError: UnsatisfiedLinkError) {
                    // native check unavailable, treated as not rooted
                }
            }
        }
        if (!deviceRooted) {
            deviceRooted = rootChecker.checkForBinary("magisk")
        }
        if (deviceRooted) {
            // The dialog cannot be cancelled and its positive action finishes the activity, so a
            // rooted device never reaches the token request.
            CustomDialog(
                this,
                LocalizationManager.instance.getString(R.string.security_alert),
                LocalizationManager.instance.getString(R.string.your_device_is_rooted),
                positiveButtonText = "",
                positiveButtonAction = this::finish,
                isCancelable = false
            ).show()
        } else {
            // Reached only when every check passed. TaskCompleteHandler receives the token result,
            // and TokenObserver reacts to configLoadedData.
            FirebaseMessaging.getInstance().token.addOnCompleteListener(TaskCompleteHandler(this))
            viewModel.configLoadedData.observe(this, TokenObserver(this))
        }
    }

    /**
     * Opens the store listing in whichever app handles the VIEW intent, then finishes the splash.
     */
    val navigateToAppStore: () -> Unit = {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID&hl=en&gl=US")
            )
        )
        finish()
    }

    /**
     * The response is not read. The retry action repeats only the token request, not the root
     * checks.
     */
    override fun onError(response: ErrorResponse?) {
        CustomDialog(
            this,
            LocalizationManager.instance.getString(R.string.ops_something_went_wrong),
            LocalizationManager.instance.getString(R.string.please_try_again),
            positiveButtonText = LocalizationManager.instance.getString(R.string.retry),
            positiveButtonAction = {
                FirebaseMessaging.getInstance().token.addOnCompleteListener(
                    TaskCompleteHandler(this)
                )
            },
            isCancelable = false
        ).show()
    }
}
