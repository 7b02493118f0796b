/*
 * Shows a full-screen disclosure dialog with a scrollable body and two buttons, allow and deny.
 * inflateBinding requires all three views and wraps them in a ScrollCardBinding. initViews makes
 * the dialog non-cancelable, stretches its window, and attaches a ViewClickListener to firstButton
 * and a ClickDispatcher to secondButton, each given the dialog.
 */
package app.click;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.clicks.ClickDispatcher;
import app.clicks.ViewClickListener;
import app.ui.BaseBindingDialog;
import app.ui.include.ScrollCardBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ProminentDisclosureDialog extends BaseBindingDialog {
	public final Function0<Unit> onAllowClick;
	public final Function0<Unit> onDenyClick;

	@Override
	public ViewBinding inflateBinding() {
		View view = getLayoutInflater().inflate(R.layout.dialog_prominent_disclosure, null, false);
		// id tracks the lookup in progress, so the exception names the first missing child,
		// checked in the order btn_allow, btn_deny, scroll.
		int id = R.id.btn_allow;
		MaterialButton allowButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_allow);
		if (allowButton != null) {
			id = R.id.btn_deny;
			MaterialButton denyButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_deny);
			if (denyButton != null) {
				id = R.id.scroll;
				ScrollView scroll = (ScrollView) ViewBindings.findChildViewById(view, R.id.scroll);
				if (scroll != null) {
					return new ScrollCardBinding((MaterialCardView) view, allowButton, denyButton, scroll);
				}
			}
		}
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public void initViews() {
		// Back presses and taps outside the card do not close this dialog.
		setCancelable(false);
		Window window = getWindow();
		// fails when the dialog has no window
		Intrinsics.checkNotNull(window);
		// The window fills the screen. This needs the window checked just above.
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		((ScrollCardBinding) getBinding()).firstButton.setOnClickListener(new ViewClickListener(this));
		((ScrollCardBinding) getBinding()).secondButton.setOnClickListener(new ClickDispatcher(this));
	}

	/**
	 * Both callbacks are stored as given, with no null check.
	 */
	public ProminentDisclosureDialog(Context context, Function0<Unit> onAllowClick, Function0<Unit> onDenyClick) {
		super(context);
		this.onAllowClick = onAllowClick;
		this.onDenyClick = onDenyClick;
	}

	public static final int DEFAULT_CODE = 0;
}
