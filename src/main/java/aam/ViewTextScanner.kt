package aam

import android.content.res.Resources
import android.view.View
import android.widget.EditText
import android.widget.TextView
import crash.shield.CrashShield
import java.util.Locale
import views.ViewUtils

/**
 * Each method stops early once CrashShield has recorded a crash for this class, returning false or
 * null.
 */
object ViewTextScanner {

    @JvmStatic
    fun containsIndicator(indicators: List<String>, keys: List<String>): Boolean {
        if (CrashShield.isCrashed(ViewTextScanner::class.java)) {
            return false
        }
        try {
            for (indicator in indicators) {
                var matched = false
                if (!CrashShield.isCrashed(ViewTextScanner)) {
                    try {
                        for (key in keys) {
                            if (indicator.contains(key)) {
                                matched = true
                                break
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShield.recordCrash(e, ViewTextScanner)
                    }
                }
                if (matched) {
                    return true
                }
            }
            return false
        } catch (e: Throwable) {
            CrashShield.recordCrash(e, ViewTextScanner::class.java)
            return false
        }
    }

    @JvmStatic
    fun collectChildTexts(view: View): List<String>? {
        if (CrashShield.isCrashed(ViewTextScanner::class.java)) {
            return null
        }
        try {
            val texts = ArrayList<String>()

            // Collect the texts of the sibling views in the parent container
            val container = ViewUtils.getParentGroup(view)
            if (container != null) {
                val children = ViewUtils.getChildViews(container)
                for (child in children) {
                    if (view != child) {
                        texts.addAll(collectTextRecursive(child)!!)
                    }
                }
            }

            return texts
        } catch (e: Throwable) {
            CrashShield.recordCrash(e, ViewTextScanner::class.java)
            return null
        }
    }

    @JvmStatic
    fun collectViewKeywords(view: View): List<String>? {
        if (CrashShield.isCrashed(ViewTextScanner::class.java)) {
            return null
        }
        try {
            // Collect keywords from the view itself (class name, tag, content description, ID entry name)
            val keywords = ArrayList<String>()

            keywords.add(ViewUtils.getViewClassName(view))

            view.tag?.let { t ->
                keywords.add(t.toString())
            }
            view.contentDescription?.let { desc -> keywords.add(desc.toString()) }
            try {
                if (view.id != View.NO_ID) {
                    val resourceName = view.resources.getResourceName(view.id)
                    // The resource name has the form "package:type/entry", so "app:id/btnPay"
                    // yields "btnPay".
                    val idParts = resourceName.split(Regex("/"))
                    if (idParts.size == 2) {
                        keywords.add(idParts[1])
                    }
                }
            } catch (_: Resources.NotFoundException) {
            }

            val filtered = ArrayList<String>()
            for (keyword in keywords) {
                // Keywords of 1 to 100 characters are kept, 100 included.
                if (keyword.isNotEmpty() && keyword.length <= 100) {
                    filtered.add(keyword.lowercase(Locale.getDefault()))
                }
            }

            return filtered
        } catch (e: Throwable) {
            CrashShield.recordCrash(e, ViewTextScanner::class.java)
            return null
        }
    }

    fun collectTextRecursive(view: View): List<String>? {
        if (CrashShield.isCrashed(this)) {
            return null
        }
        try {
            val texts = ArrayList<String>()

            // EditText is a TextView, so it must be checked first to keep typed input out.
            if (view is EditText) {
                return texts
            }

            if (view is TextView) {
                val text = view.text.toString()
                // Only texts shorter than 100 characters are kept, unlike the limit of 100
                // inclusive for keywords.
                if (text.isNotEmpty() && text.length < 100) {
                    texts.add(text.lowercase(Locale.getDefault()))
                }
                // A TextView is a leaf here, so the method does not descend further.
                return texts
            }

            for (child in ViewUtils.getChildViews(view)) {
                texts.addAll(collectTextRecursive(child)!!)
            }

            return texts
        } catch (e: Throwable) {
            CrashShield.recordCrash(e, this)
            return null
        }
    }

}
