/*
 * Typed holder that pairs an included ActionBarBinding with a WebView under a LinearLayout root;
 * the constructor stores the resolved views and getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class WebViewBinding2 implements ViewBinding {
  @androidx.annotation.NonNull
  public final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final app.ui.include.ActionBarBinding contentInclude;

  /**
   * webView is exposed directly, so callers configure it and load content through this field.
   */
  @androidx.annotation.NonNull
  public final WebView webView;

  public WebViewBinding2(
      @androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull app.ui.include.ActionBarBinding contentInclude,
      @androidx.annotation.NonNull WebView webView) {
    this.rootView = rootView;
    this.contentInclude = contentInclude;
    this.webView = webView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }
}
