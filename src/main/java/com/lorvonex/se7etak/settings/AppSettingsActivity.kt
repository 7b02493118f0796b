/*
 * Builds the app settings screen: a header with a back button, a language row for every user, and
 * change-password and delete-account rows that are only shown when the stored user preference
 * reports a verified phone. Each row is filled through the bindSettingItem extension, which sets
 * its icon, title, subtitle and end icon and wraps the tap action in a ViewClickHandler. Deleting
 * an account goes from a confirmation dialog to a bottom sheet whose callback asks the view model
 * to delete the account. Once the result LiveData emits, the callback clears the session, signs
 * out of Google, tears down the shared RtcEngine and reopens the app's entry screen. Picking a
 * language logs the choice, sends it to the server for verified users, applies the saved locale
 * and restarts the task.
 */
package com.lorvonex.se7etak.settings

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.lorvonex.core.model.response.SuccessResponse
import com.lorvonex.core.network.model.response.BaseResponse
import app.ui.binding2.LinearLayoutBinding
import app.ui.binding2.ProfileItemBinding
import com.lorvonex.se7etak.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import app.common.LocaleHelper
import app.common.LocalizationManager
import app.common.RtcEngineHolder
import app.ui.dialog2.LogoutDialog
import io.agora.rtc.RtcEngine
import java.util.Locale
import app.flow.ViewClickHandler
import settings.ui.AppSettingsBaseActivity
import settings.ui.ChangeLanguageBottomSheet
import settings.ui.DeleteAccountBottomSheet

class AppSettingsActivity : AppSettingsBaseActivity<LinearLayoutBinding, SettingsViewModel>() {
    lateinit var languageBottomSheet: ChangeLanguageBottomSheet
    lateinit var logoutDialog: LogoutDialog
    /**
     * Assigned at the start of setupViews, before any row can be tapped, because the delete
     * dialog's confirm callback reads this field.
     */
    lateinit var deleteAccountBottomSheet: DeleteAccountBottomSheet
    override fun inflateBinding() = LinearLayoutBinding.inflate(layoutInflater)
    override fun setupViews() {
        // A new MutableLiveData is created on each click and observed with this activity as the
        // lifecycle owner, so the teardown runs when the view model posts a value and only while
        // the activity is at least started. The observer ignores the emitted response, so any
        // value deleteAccount posts leads to the same teardown.
        deleteAccountBottomSheet = DeleteAccountBottomSheet(
            onDeleteAccountClicked = {
                val deleteAccountResult = MutableLiveData<BaseResponse<SuccessResponse>>()
                (viewModel as SettingsViewModel).deleteAccount(deleteAccountResult)
                deleteAccountResult.observe(
                    this, {
                        deleteAccountBottomSheet.dismiss()
                        (viewModel as SettingsViewModel).prefRepo.userPref.clearSession()
                        // Default sign-in options are built only to get a client whose signOut
                        // clears the cached Google account.
                        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .build()
                        GoogleSignIn.getClient(this, signInOptions).signOut()
                        // The engine is stopped through the holder before RtcEngine.destroy
                        // releases it, and the holder is then set to null so later null checks
                        // skip the destroyed engine.
                        RtcEngineHolder.engine?.disableVideo()
                        RtcEngineHolder.engine?.disableAudio()
                        RtcEngineHolder.engine?.leaveChannel()
                        RtcEngine.destroy()
                        RtcEngineHolder.engine = null
                        (viewModel as SettingsViewModel).prefRepo.userPref.clearSession()
                        // The entry screen is started through an action limited to this app's
                        // package, and finish then closes the settings screen.
                        startActivity(
                            Intent("com.lorvonex.se7etak.ui.splash.main.open").setPackage(packageName)
                        )
                        finish()
                    }
                )
            }
        )
        (viewModel as SettingsViewModel).checkUserLoggedIn()

        binding.header.backButton.visibility = View.VISIBLE
        binding.header.backButton.setOnClickListener { finish() }
        binding.header.titleView.text = LocalizationManager.instance.getString(R.string.app_setting)
        val secondItem = binding.layoutEditLanguage
        val languageText = LocalizationManager.instance.getString(R.string.change_language)
        // The non-null assertions throw if the drawable resource cannot be loaded.
        val logoImage =  ResourcesCompat.getDrawable(resources, R.drawable.ic_network, null)!!
        val arrowIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_down_arrow, null)!!

        // The block's value is the language LocaleHelper has saved. If applicationContext is null,
        // let returns null and orEmpty turns it into an empty string, which is treated as English
        // below.
        val currentLang = this.applicationContext?.let {
            val sysLang = Locale.getDefault().language
            val normalized = if (sysLang == "ar" || sysLang == "en") sysLang else "en"
            LocaleHelper.getSavedLanguage(it)
        }.orEmpty()
        // Any code that starts with ar, such as ar or ar-EG, counts as Arabic; everything else,
        // including an empty string, gets the English subtitle.
        val isArabic = currentLang.startsWith("ar")
        val languageCode = if (isArabic) "ar" else "en"
        val subTitle = LocalizationManager.instance.getString(if(languageCode == "ar") R.string.arabic_language else R.string.language)
        // The subtitle goes into the languageText slot, so this row shows the current language
        // under its title.
        secondItem.bindSettingItem(
            languageText, logoImage, arrowIcon, subTitle
        ) {
            // The sheet is built on the first tap and reused afterwards, so the isAdded check below
            // keeps a double tap from showing it twice.
            if (!::languageBottomSheet.isInitialized) languageBottomSheet = ChangeLanguageBottomSheet(
                onLanguageSelected = {
                    val currentLang = this.applicationContext?.let {
                        val sysLang = Locale.getDefault().language
                        val normalized = if (sysLang == "ar" || sysLang == "en") sysLang else "en"
                        LocaleHelper.getSavedLanguage(it)
                    }.orEmpty()
                    val isArabic = currentLang.startsWith("ar")
                    val language = if (isArabic) "Arabic" else "English"
                    logEvent("profile_settings_change_language", bundleOf("Language" to language))
                    val lang = LocaleHelper.getLanguageCode(this.applicationContext)

                    if ((viewModel as SettingsViewModel).prefRepo.userPref.isPhoneVerified()) {
                        (viewModel as SettingsViewModel).changeLanguage(lang)
                    }
                    LocaleHelper.applySavedLocale(this.applicationContext)
                    val intent = Intent("com.lorvonex.se7etak.ui.splash.main.open").setPackage(
                        packageName
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                },
            )
            if (!languageBottomSheet.isAdded)
                languageBottomSheet.show(supportFragmentManager, languageBottomSheet.tag)
        }

        // The password and delete rows are only made visible and bound here; otherwise they keep
        // whatever visibility the layout gives them.
        if ((viewModel as SettingsViewModel).prefRepo.userPref.isPhoneVerified()) {
            binding.layoutEditPassword.contentCard.visibility = View.VISIBLE
            binding.layoutDeleteAccount.contentCard.visibility = View.VISIBLE
            binding.layoutEditPassword.bindSettingItem(
                LocalizationManager.instance.getString(R.string.change_password),
                ResourcesCompat.getDrawable(resources, R.drawable.ic_unlock, null)!!,
                ResourcesCompat.getDrawable(resources, R.drawable.ic_black_right_arrow, null)!!
            ) {
                // Opens the change-password screen on top of this one without finishing settings.
                startActivity(Intent(this, ChangePasswordActivity::class.java))
            }
            // No end icon is passed, so the row's arrow image is cleared.
            binding.layoutDeleteAccount.bindSettingItem(
                LocalizationManager.instance.getString(R.string.delete_account),
                ResourcesCompat.getDrawable(resources, R.drawable.ic_delete_user, null)!!,
                null
            ){
                logEvent("profile_settings_delete_account", bundleOf())
                // A new dialog is built on each tap and stored in the field so that its own
                // confirm callback can dismiss it.
                logoutDialog = LogoutDialog(
                    this@AppSettingsActivity,
                    LocalizationManager.instance.getString(R.string.delete_account),
                    LocalizationManager.instance.getString(R.string.delete_account_description),
                    LocalizationManager.instance.getString(R.string.delete_account_confirmation),
                    {
                        logEvent("profile_settings_delete_account_confirmed", bundleOf())
                        logoutDialog.dismiss()
                        // The isAdded check keeps the same sheet instance from being shown a
                        // second time while it is already attached.
                        if (!deleteAccountBottomSheet.isAdded)
                            deleteAccountBottomSheet.show(supportFragmentManager, deleteAccountBottomSheet.tag)
                    },
                    {
                        // Choosing to keep the account only logs an event here.
                        logEvent("profile_settings_delete_keep_account", bundleOf())
                    }
                )
                logoutDialog.show()
            }

        }
    }

    override fun initViewModel() {
        // A ViewModelProvider scoped to this activity returns the same SettingsViewModel across
        // configuration changes, and setupViews casts viewModel to that type.
        viewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)
    }

    /**
     * Fills one settings row. The parameter names shadow the binding's views, which is why the
     * views are reached through this. A null languageText or icon clears that view's text or
     * image, and a null action is still wrapped in ViewClickHandler.
     */
    fun ProfileItemBinding.bindSettingItem(
        titleText: String,
        logoImage: Drawable?,
        arrowIcon: Drawable?,
        languageText: String? = null,
        action: (() -> Unit)? = null
    ) {
        this.logoImage.setImageDrawable(logoImage)
        this.titleText.text = titleText
        this.languageText.text = languageText
        this.arrowIcon.setImageDrawable(arrowIcon)
        this.profileItemLayout.setOnClickListener(ViewClickHandler(action))
    }
    companion object{
        const val UNSET_FLAG = 0
    }
}
