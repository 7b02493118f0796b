/*
 * A settings screen with two rows, both filled in by the bindSettingRow extension. The language
 * row switches the app between Arabic and English, logs the choice, and relaunches the main flow
 * in a fresh task. The password row opens ChangePasswordActivity. The overrides give BaseActivity
 * the binding, the view setup and a generic AnyViewModel.
 */
package com.lorvonex.host.ui.settings

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.viewbinding.ViewBinding
import com.app.host.databinding.ActivityAppSettingsBinding
import com.app.host.databinding.ItemSettingBinding
import com.app.locale.LocaleHelper
import app.common.LocalizationManager
import com.lorvonex.core.base.AnyViewModel
import com.lorvonex.core.base.BaseActivity
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.se7etak.R
import java.util.Locale

class AppSettingsActivity : BaseActivity() {

    companion object {
        const val LANGUAGE_ACTION = 0
    }

    override fun inflateBinding(): ViewBinding = ActivityAppSettingsBinding.inflate(layoutInflater)
    /**
     * The binding stored by the base class is cast back here, which works only because
     * inflateBinding returns an ActivityAppSettingsBinding.
     */
    private val binding get() = getViewBinding() as ActivityAppSettingsBinding

    override fun setupViews() = binding.run {

        header.ibBack.visibility = View.VISIBLE
        header.ibBack.setOnClickListener {
            finish()
        }
        header.tvAppBarTitle.text = LocalizationManager.instance.getString(R.string.app_setting)

        layoutEditLanguage.bindSettingRow(
                LocalizationManager.instance.getString(R.string.change_language),
                ResourcesCompat.getDrawable(resources, R.drawable.ic_network, null)!!,
                ResourcesCompat.getDrawable(resources, R.drawable.ic_down_arrow, null)!!,
                LocalizationManager.instance.getString(R.string.language)
        ) {
            // Toggle between Arabic and English, then restart from the main screen
            val language = Locale.getDefault().language
            // Only Arabic and English are supported, so any other device language falls back to
            // English. For example, device "fr" with no stored choice gives default "en", and
            // newLanguage then becomes "ar".
            val defaultLanguage = if (language != "ar" && language != "en") "en" else language
            // newLanguage is read from the stored preference and is used only to label the
            // analytics event below.
            val newLanguage = if (PreferenceManager.getDefaultSharedPreferences(this@AppSettingsActivity)
                            .getString("Locale.Helper.Selected.Language", defaultLanguage).equals("ar")
            ) "en" else "ar"
            logEvent(
                    "SelectLanguageAction",
                    bundleOf("Language" to when (newLanguage) {
                        "ar" -> "Arabic"
                        else -> "English"
                    })
            )
            // The language actually applied comes from LocaleHelper.getLanguage, not from
            // newLanguage: a stored "ar" switches to "en", and anything else switches to "ar".
            LocaleHelper.setLanguage(
                    this@AppSettingsActivity,
                    if (LocaleHelper.getLanguage(this@AppSettingsActivity).equals("ar")) "en" else "ar"
            )
            LocaleHelper.applyLanguage(applicationContext)
            // setPackage limits this implicit intent to components of this app.
            val intent = Intent("com.lorvonex.se7etak.ui.splash.main.open").setPackage(packageName)
            // NEW_TASK together with CLEAR_TASK drops the current back stack, so every screen is
            // recreated under the new locale.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }

        // A null description leaves this row's tvLanguage text empty.
        layoutEditPassword.bindSettingRow(
                LocalizationManager.instance.getString(R.string.change_password),
                ResourcesCompat.getDrawable(resources, R.drawable.ic_unlock, null)!!,
                ResourcesCompat.getDrawable(resources, R.drawable.ic_black_right_arrow, null)!!,
                null
        ) {
            startActivity(Intent(this@AppSettingsActivity, ChangePasswordActivity::class.java))
        }
    }

    override fun initViewModel() {

        // This screen keeps no state of its own, so a plain AnyViewModel is cast to BaseViewModel
        // to satisfy the base class.
        setViewModel(ViewModelProvider(this@AppSettingsActivity).get(AnyViewModel::class.java) as BaseViewModel)
    }

    fun ItemSettingBinding.bindSettingRow(
            title: String,
            leadingIcon: Drawable,
            trailingIcon: Drawable,
            description: String?,
            onClick: (() -> Unit)?
    ) {
        this.ivIcon.setImageDrawable(leadingIcon)
        this.tvTitle.text = title
        this.tvLanguage.text = description
        this.ivArrow.setImageDrawable(trailingIcon)
        // A listener is installed even when onClick is null, so a tap on such a row does nothing.
        this.layoutContainer.setOnClickListener(NullableClickListener(onClick))
    }

    private class NullableClickListener(val action: (() -> Unit)?) :
            View.OnClickListener {
        override fun onClick(view: View?) {
            action?.invoke()
        }
    }
}
