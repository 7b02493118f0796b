/*
 * Orders AreaData values by a lowercased area name: enName when LocalizationManager reports the
 * language "en", name otherwise. The language is read separately for each argument, so both sides
 * normally use the same field. Names are compared with compareValues, which puts a null name
 * before any non-null name and treats two nulls as equal. For example, "Zamalek" and "abbassia"
 * become "zamalek" and "abbassia", so abbassia sorts first; a raw String compare would put the
 * capitalised name first.
 */
package app.area.filter;

import app.common.LocalizationManager;

import com.lorvonex.se7etak.lab_test_request.domain.model.AreaData;

import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * The raw Comparator type means compare receives Objects, and any argument that is not an AreaData
 * fails with ClassCastException at the cast.
 */
public final class AreaNameComparator<T> implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        String firstName;
        AreaData firstArea = (AreaData) first;
        if (LocalizationManager.instance == null) {
            // The helper throws when LocalizationManager.instance is unset, so the throw after it
            // never runs; each later read of instance uses the same pattern.
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        } else if (Intrinsics.areEqual(LocalizationManager.instance.getLanguage(), "en")) {
            firstName = firstArea.enName;
            if (firstName != null) {
                // Locale.ROOT keeps case folding independent of the device locale, so the sort
                // order does not change on locales with special casing rules.
                firstName = firstName.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(firstName, "toLowerCase(...)");
            } else {
                firstName = null;
            }
            AreaData secondArea = (AreaData) second;
            if (LocalizationManager.instance == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            } else if (Intrinsics.areEqual(LocalizationManager.instance.getLanguage(), "en")) {
                String secondName = secondArea.enName;
                if (secondName != null) {
                    secondName = secondName.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(secondName, "toLowerCase(...)");
                }
                return ComparisonsKt.compareValues(firstName, secondName);
            } else {
                // Reached only if the reported language changes between the two reads; the first
                // area's English name is then compared with the second area's local name.
                String secondName = secondArea.name;
                if (secondName != null) {
                    secondName = secondName.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(secondName, "toLowerCase(...)");
                }
                return ComparisonsKt.compareValues(firstName, secondName);
            }
        } else {
            firstName = firstArea.name;
            if (firstName != null) {
                firstName = firstName.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(firstName, "toLowerCase(...)");
            } else {
                firstName = null;
            }
            AreaData secondArea = (AreaData) second;
            if (LocalizationManager.instance == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            } else if (Intrinsics.areEqual(LocalizationManager.instance.getLanguage(), "en")) {
                String secondName = secondArea.enName;
                if (secondName != null) {
                    secondName = secondName.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(secondName, "toLowerCase(...)");
                }
                return ComparisonsKt.compareValues(firstName, secondName);
            } else {
                String secondName = secondArea.name;
                if (secondName != null) {
                    secondName = secondName.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(secondName, "toLowerCase(...)");
                }
                return ComparisonsKt.compareValues(firstName, secondName);
            }
        }
    }
}
