/*
 * Wraps a layout that is a lone FrameLayout with no bound children; getRoot returns it.
 */
package app.ui.include;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {

	@NonNull
	public final FrameLayout root;

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	public FrameBinding(@NonNull FrameLayout root) {
		this.root = root;
	}
}
