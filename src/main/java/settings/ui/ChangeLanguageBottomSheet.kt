package settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.LocaleHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorvonex.se7etak.R

/**
 * Lets the user pick English or Arabic. The choice is saved as the app's locale, then
 * onLanguageSelected runs (the settings screen sends it to the backend and restarts the app).
 */
class ChangeLanguageBottomSheet(onLanguageSelected: (() -> Unit)?) : BottomSheetDialogFragment() {
    constructor() : this(null)

    @JvmField
    val componentProvider: (() -> Unit)? = onLanguageSelected

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_change_language, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (componentProvider == null) {
            dismiss()
            return
        }
        view.findViewById<View>(R.id.btn_close).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.tv_english).setOnClickListener { select("en") }
        view.findViewById<View>(R.id.tv_arabic).setOnClickListener { select("ar") }
    }

    private fun select(language: String) {
        LocaleHelper.setAppLocale(requireContext().applicationContext, language)
        componentProvider?.invoke()
        dismiss()
    }
}
