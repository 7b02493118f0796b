/*
 * Holds typed references for a layout with a ConstraintLayout root, an image view and a WebView.
 * The constructor only stores the views its caller found, and getRoot returns the root for
 * attaching.
 */
package app.ui.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView cancelAction;

    @NonNull
    public final WebView webView;

    public WebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancelAction,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.cancelAction = cancelAction;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
