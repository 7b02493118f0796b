/*
 * Receives the HTML string that a WebView evaluation returns and stores it in the owner's
 * htmlByKey map under the listener's key. A later result for the same key replaces the earlier
 * one.
 */
package app.resources.util;

import android.webkit.ValueCallback;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class HtmlValueCallback<T> implements ValueCallback<String> {

    public final ActionDialogFragment owner;
    public final ActionDialogFragment.CallbackDialogFragment listener;

    public HtmlValueCallback(ActionDialogFragment owner, ActionDialogFragment.CallbackDialogFragment listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onReceiveValue(String html) {
        Map<String, String> ma = owner.htmlByKey;
        String key = listener.key;
        // The result must be non-null; a null value throws here before the map is changed.
        Intrinsics.checkNotNullExpressionValue(html, "html");
        ma.put(key, html);
    }
}
