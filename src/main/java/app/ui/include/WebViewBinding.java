/*
 * Wraps a ConstraintLayout holding an ImageView and a WebView, both exposed as fields; instances
 * come only from the constructor, and getRoot returns the ConstraintLayout.
 */
package app.ui.include;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final ImageView image;

	@NonNull
	public final WebView web;

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	public WebViewBinding(@NonNull ConstraintLayout root, @NonNull ImageView image, @NonNull WebView web) {
		this.root = root;
		this.image = image;
		this.web = web;
	}
}
