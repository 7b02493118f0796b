package app.area.filter;

import app.common.LocalizationManager;

import com.lorvonex.se7etak.lab_test_request.domain.model.AreaData;

import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Orders AreaData by name, ignoring case. It uses enName when the app language is "en" and name
 * otherwise. The language is read again for each side, so both sides use the same field only if
 * the language stays fixed during a sort.
 */
public final class AreaNameComparator<T> implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        String str;
        AreaData areaData = (AreaData) obj;
        // Fails fast when LocalizationManager was never initialized. The throw null is never
        // reached, because the call above always throws.
        if (LocalizationManager.instance == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        } else if (Intrinsics.areEqual(LocalizationManager.instance.getLanguage(), "en")) {
            str = areaData.enName;
            if (str != null) {
                // Locale.ROOT keeps lowercasing the same on every device locale, so the order does
                // not shift under locale-specific case rules such as Turkish dotted I.
                str = str.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(str, "toLowerCase(...)");
            } else {
                // A missing name stays null and is not turned into an empty string.
                // compareNullableStrings decides where such entries sort.
                str = null;
            }
            // The cast means that any element that is not an AreaData throws ClassCastException in
            // the middle of the sort.
            AreaData areaData2 = (AreaData) obj2;
            if (LocalizationManager.instance == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            } else if (Intrinsics.areEqual(LocalizationManager.instance.getLanguage(), "en")) {
                String str2 = areaData2.enName;
                if (str2 != null) {
                    str2 = str2.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(str2, "toLowerCase(...)");
                }
                return ComparisonsKt.compareValues(str, str2);
            } else {
                String str3 = areaData2.name;
                if (str3 != null) {
                    str3 = str3.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(str3, "toLowerCase(...)");
                }
                return ComparisonsKt.compareValues(str, str3);
            }
        } else {
            str = areaData.name;
            if (str != null) {
                str = str.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(str, "toLowerCase(...)");
            } else {
                str = null;
            }
            AreaData areaData22 = (AreaData) obj2;
            if (LocalizationManager.instance == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            } else if (Intrinsics.areEqual(LocalizationManager.instance.getLanguage(), "en")) {
                String str4 = areaData22.enName;
                if (str4 != null) {
                    str4 = str4.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(str4, "toLowerCase(...)");
                }
                return ComparisonsKt.compareValues(str, str4);
            } else {
                String str5 = areaData22.name;
                if (str5 != null) {
                    str5 = str5.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(str5, "toLowerCase(...)");
                }
                return ComparisonsKt.compareValues(str, str5);
            }
        }
    }
}
