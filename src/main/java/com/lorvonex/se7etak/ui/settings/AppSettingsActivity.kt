/*
 * Builds the app settings screen from reusable rows: a language row for everyone, plus
 * change-password and delete-account rows for signed-in users. onActivityCreated sets up the
 * header and binds each row through bindRow, which wires a row's icons, texts and click handler.
 * Picking a language logs an event, sends the new language to the view model for signed-in users,
 * applies the locale and restarts the app from the splash screen in a fresh task. Deleting an
 * account goes through a confirm dialog first, then a bottom sheet whose callback asks the view
 * model to delete the account and observes the result.
 */
package com.lorvonex.se7etak.ui.settings

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import app.shared.core.util.LocaleHelper
import app.common.LocalizationManager
import app.shared.feature.binding.AppSettingsBinding
import app.shared.feature.binding.RowBinding
import app.shared.feature.ui.account.DeleteAccountBottomSheet
import app.shared.feature.ui.common.BackClickListener
import app.shared.feature.ui.common.DeleteAccountObserver
import app.shared.feature.ui.common.LanguageBottomSheet
import app.shared.feature.ui.common.SettingsBaseActivity
import app.shared.feature.ui.dialog.ConfirmDialog
import com.lorvonex.se7etak.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Locale

class AppSettingsActivity : SettingsBaseActivity<AppSettingsBinding, SettingsViewModel>() {
    /**
     * Created up front in onActivityCreated but shown only from the confirm dialog; its callback
     * observes the deletion result with this activity as lifecycle owner.
     */
    private lateinit var deleteAccountBottomSheet: DeleteAccountBottomSheet
    /**
     * Rebuilt on every tap of the delete row; kept as a field so the dialog's own confirm callback
     * can dismiss it.
     */
    private lateinit var logoutDialog: ConfirmDialog
    private lateinit var languageBottomSheet: LanguageBottomSheet

    override fun inflateBinding(): AppSettingsBinding {
        return AppSettingsBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated() {
        deleteAccountBottomSheet = DeleteAccountBottomSheet {
            viewModel.deleteAccount().observe(this, DeleteAccountObserver(this))
        }

        viewModel.loadSettings()

        binding.header.btnBack.visibility = View.VISIBLE
        binding.header.btnBack.setOnClickListener(BackClickListener(this))

        binding.header.tvTitle.text = LocalizationManager.instance.getString(R.string.app_setting)

        //set text to the edit language row layout
        binding.layoutEditLanguage.bindRow(
            title = LocalizationManager.instance.getString(R.string.change_language),
            startIcon = ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_network,
                null
            )!!,
            endIcon =  ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_down_arrow,
                null
            )!!,
            bindingItem = LocalizationManager.instance.getString(
                if (selectedLanguage() == "ar") {
                    R.string.arabic_language
                } else {
                    R.string.language
                })
        )  {
            // The sheet is built on the first tap and reused afterwards. Its callback runs once the
            // user has picked a language.
            if (!::languageBottomSheet.isInitialized) languageBottomSheet = LanguageBottomSheet {
                logEvent(
                    "profile_settings_change_language",
                    bundleOf(
                        "Language" to if (selectedLanguage() == "ar") "Arabic" else "English"
                    )
                )

                //read the newly selected language
                val newLang = LocaleHelper.loadLanguage(this)

                // Reads the sign-in state again at callback time rather than reusing an earlier
                // check.
                if (viewModel.dataManager.preferences.isAuth()) {
                    // Only signed-in users have their language sent through the view model. The
                    // call runs in a scope that outlives this activity's restart.
                    GlobalScope.launch(Dispatchers.Main) {
                        viewModel.changeLanguage(newLang)
                    }
                }
                // Dispatchers.Main posts the launched call, so it starts after this callback
                // returns, following the locale being applied and the restart being requested.
                LocaleHelper.applyLocale(applicationContext)

                //restart the app from the splash screen
                val intent = Intent("com.lorvonex.se7etak.ui.splash.main.open").setPackage(packageName)
                // FLAG_ACTIVITY_CLEAR_TASK only works together with FLAG_ACTIVITY_NEW_TASK;
                // together they finish this task, so every screen is rebuilt under the new locale.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }

            // Guards against adding the same fragment a second time when the row is tapped while
            // the sheet is still showing.
            if (!languageBottomSheet.isAdded)
                languageBottomSheet.show(supportFragmentManager, languageBottomSheet.tag)
        }

        //show appropriate views in case of logged in
        if (viewModel.dataManager.preferences.isAuth()) {
            //show edit password and delete account rows
            binding.layoutEditPassword.container.visibility = View.VISIBLE
            // These containers are made visible only here; for guests their visibility is whatever
            // the layout sets.
            binding.layoutDeleteAccount.container.visibility = View.VISIBLE

            binding.layoutEditPassword.bindRow(
                title = LocalizationManager.instance.getString(R.string.change_password),
                startIcon = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_unlock,
                    null
                )!!,
                endIcon = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_black_right_arrow,
                    null
                )!!
            ) {
                startActivity(Intent(this, ChangePasswordActivity::class.java))
            }

            binding.layoutDeleteAccount.bindRow(
                title =
                LocalizationManager.instance.getString(R.string.delete_account),
                startIcon = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_delete_user,
                    null
                )!!,
                endIcon = null
            ) {
                //delete account dialog
                logoutDialog = ConfirmDialog(
                    this,
                    LocalizationManager.instance.getString(R.string.delete_account),
                    LocalizationManager.instance.getString(R.string.delete_account_description),
                    LocalizationManager.instance.getString(R.string.delete_account_confirmation)
                ) {
                    //confirm and show the bottom sheet
                    logoutDialog.dismiss()
                    // Same guard as the language sheet, since the single sheet instance is reused
                    // across taps.
                    if (!deleteAccountBottomSheet.isAdded)
                        deleteAccountBottomSheet.show(
                            supportFragmentManager,
                            deleteAccountBottomSheet.tag
                        )
                }

                //show the dialog
                logoutDialog.show()
            }
        }
    }

    override fun initViewModel() {
        // The provider scopes the view model to this activity, so it outlives configuration
        // changes.
        viewModel = ViewModelProvider(this)[SettingsViewModel::class.java]
    }

    /**
     * A null drawable clears the image and a null bindingItem clears the value text; only
     * clickArea receives the click, not the whole row.
     */
    fun RowBinding.bindRow(
        title: String,
        startIcon: Drawable?,
        endIcon: Drawable?,
        bindingItem: String? = null,
        onClicked: () -> Unit
    ) {
        this.ivStartIcon.setImageDrawable(startIcon)
        this.tvTitle.text = title
        this.tvValue.text = bindingItem
        this.ivEndIcon.setImageDrawable(endIcon)
        this.clickArea.setOnClickListener {
            onClicked.invoke()
        }
    }

    // stored app language ("ar" or "en"), falling back to the device language
    private fun selectedLanguage(): String {
        // Used only when no language is stored; a device language of "fr", for example, falls back
        // to "en".
        var defaultLang = Locale.getDefault().language
        if (defaultLang != "ar" && defaultLang != "en") {
            defaultLang = "en"
        }
        // The default is non-null, so the result is non-null whenever the key is missing.
        return if (PreferenceManager.getDefaultSharedPreferences(this)
                .getString("Locale.Helper.Selected.Language", defaultLang)!!.startsWith("ar")
        ) "ar" else "en"
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
