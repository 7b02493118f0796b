/*
 * Builds an alert dialog from a card layout with a title, a message, an optional extra message and
 * one or two buttons. inflateBinding checks that each required child view exists and wraps them in
 * a CardActionsBinding. initViews then fills those views from the fields and attaches click
 * listeners, each given the dialog itself. The constructor reads a mask whose bits reset the
 * negative text, both callbacks and the cancel flag.
 */
package app.click;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.Objects;

import app.clicks.ClickDispatcher;
import app.ui.BaseBindingDialog;
import app.ui.include.CardActionsBinding;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class AlertDialog2 extends BaseBindingDialog {
	public final String title;
	public final String message;
	public final String extraMessage;
	public final String positiveText;
	public final String negativeText;
	public final Function0<Unit> onPositiveClick;
	public final Function0<Unit> onNegativeClick;
	public final boolean cancelable;

	@Override
	public ViewBinding inflateBinding() {
		View view = getLayoutInflater().inflate(R.layout.dialog_alert_layout, null, false);
		// id always holds the view ID being looked up, so when a lookup fails the exception below
		// names the first missing view; for example, with btn_back found and btn_needed absent, it
		// names btn_needed.
		int id = R.id.btn_back;
		MaterialButton backButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_back);
		if (backButton != null) {
			id = R.id.btn_needed;
			MaterialButton neededButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_needed);
			if (neededButton != null) {
				id = R.id.tv_extra_message;
				TextView extraMessageView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_extra_message);
				if (extraMessageView != null) {
					id = R.id.tv_message;
					TextView messageView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_message);
					if (messageView != null) {
						id = R.id.tv_title;
						TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
						if (titleView != null) {
							// The root is cast to MaterialCardView, which throws
							// ClassCastException if the layout root is another view type.
							return new CardActionsBinding((MaterialCardView) view, backButton, neededButton,
									extraMessageView, messageView, titleView);
						}
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public void initViews() {
		((CardActionsBinding) getBinding()).valueText.setText(title);
		((CardActionsBinding) getBinding()).subtitleText.setText(message);

		// The two checks on extraMessage are complementary, so exactly one runs: the text is set
		// when it is present, and the view is hidden when it is null.
		if (Objects.nonNull(extraMessage)) {
			((CardActionsBinding) getBinding()).titleText.setText(extraMessage);
		}
		if (Objects.isNull(extraMessage)) {
			((CardActionsBinding) getBinding()).titleText.setVisibility(View.GONE);
		}

		((CardActionsBinding) getBinding()).secondaryButton.setText(positiveText);
		((CardActionsBinding) getBinding()).secondaryButton.setOnClickListener(new ClickDispatcher(this));


		// The second button gets a listener only when negativeText is given; with negativeText
		// null the button is hidden and keeps no listener.
		if (Objects.nonNull(negativeText)) {
			((CardActionsBinding) getBinding()).primaryButton.setText(negativeText);
			((CardActionsBinding) getBinding()).primaryButton.setOnClickListener(new ViewClickListener(this));
		}
		if (Objects.isNull(negativeText)) {
			((CardActionsBinding) getBinding()).primaryButton.setVisibility(View.GONE);
		}
		// The cancel flag is applied last, after every view is filled.
		setCancelable(this.cancelable);
	}


	/**
	 * Only mask bits 0x20 to 0x100 are read; title, message, extraMessage and positiveText are
	 * always taken as passed. For example, mask 0x120 sets negativeText to null and forces
	 * cancelable to true, so the dialog shows one button and can be dismissed.
	 */
	public AlertDialog2(
			Context context,
			String title,
			String message,
			String extraMessage,
			String positiveText,
			String negativeText,
			Function0 onPositiveClick,
			Function0 onNegativeClick,
			boolean cancelable,
			int mask) {
		super(context);
		// Each set bit of mask replaces the matching argument with its default value.
		this.title = title;
		this.message = message;
		this.extraMessage = extraMessage;
		this.positiveText = positiveText;
		this.negativeText = (mask & 0x20) != 0 ? null : negativeText;
		this.onPositiveClick = (mask & 0x40) != 0 ? null : onPositiveClick;
		this.onNegativeClick = (mask & 0x80) != 0 ? null : onNegativeClick;
		this.cancelable = (mask & 0x100) != 0 ? true : cancelable;
	}

	public static final int DEFAULT_CODE = 0;
}
