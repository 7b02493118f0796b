package app.util;

import kotlin.jvm.internal.Intrinsics;

/**
 * The payment-method rows' text builder: checks that the row's view is there (named as the
 * Kotlin source names it) and starts an empty builder for its text.
 */
public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    public static StringBuilder create(Object view, String name) {
        Intrinsics.checkNotNullExpressionValue(view, name);
        return new StringBuilder();
    }
}
