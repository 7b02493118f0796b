/*
 * Shows a non-cancelable success dialog with a title, a description, a chat button, an optional
 * second text action and a cancel icon. The constructor resolves defaults bit by bit from a mask,
 * then null-checks three arguments. initViews first runs the log action, then fills the
 * CardToolbarBinding views and attaches listeners, each given the dialog. The second-action view
 * stays visible only when its text is non-empty and the chat flag is set.
 */
package app.click;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.clicks.ClickDispatcher;
import app.clicks.ViewClickListener;
import app.ui.BaseBindingDialog;
import app.ui.include.CardToolbarBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SuccessDialog extends BaseBindingDialog {
    public final String title;
    public final String description;
    public final String chatText;
    public final String secondButtonText;
    public final boolean showCancel;
    public final Function0<Unit> onCancelClick;
    public final boolean showChatButton;
    public final Function0<Unit> onChatWithUsClicked;
    public final Function0<Unit> logEventAction;
    public final Function0<Unit> onConfirmClick;

    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_success, null, false);
        // id follows each lookup, so the exception names the first missing view, checked in the
        // order btn_cancel, btn_confirm, img_success, text_chat_with_us, text_description,
        // text_title.
        int id = R.id.btn_cancel;
        AppCompatImageButton cancelButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.btn_cancel);
        if (cancelButton != null) {
            id = R.id.btn_confirm;
            MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_confirm);
            if (confirmButton != null) {
                id = R.id.img_success;
                AppCompatImageView successImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_success);
                if (successImage != null) {
                    id = R.id.text_chat_with_us;
                    AppCompatTextView chatWithUsText = (AppCompatTextView) ViewBindings.findChildViewById(view,
                            R.id.text_chat_with_us);
                    if (chatWithUsText != null) {
                        id = R.id.text_description;
                        AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                R.id.text_description);
                        if (descriptionText != null) {
                            id = R.id.text_title;
                            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                    R.id.text_title);
                            if (titleText != null) {
                                // All six views must exist. The root cast to MaterialCardView
                                // throws ClassCastException if the layout root is another type.
                                return new CardToolbarBinding((MaterialCardView) view, cancelButton, confirmButton,
                                        successImage, chatWithUsText, descriptionText, titleText);
                            }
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
        setCancelable(false);
        // This runs on every initViews call, before any view is filled. With mask bit 0x200 it does
        // nothing.
        this.logEventAction.invoke();
        CardToolbarBinding binding = (CardToolbarBinding) getBinding();
        binding.valueText.setText(title);
        binding.subtitleText.setText(description);
        binding.button.setText(chatText);
        binding.button.setOnClickListener(new ClickDispatcher(this));
        // length() cannot throw here, because the constructor rejects a null secondButtonText.
        // This check and the one below are complementary, so the text is either set or the view is
        // hidden.
        if (this.secondButtonText.length() > 0) {
            binding.titleText.setText(secondButtonText);
        }
        if (this.secondButtonText.length() == 0) {
            binding.titleText.setVisibility(View.GONE);
        }
        // The cancel icon gets its listener from app.click, while the titleText listener below
        // comes from app.clicks.
        binding.iconButton.setOnClickListener(new app.click.ViewClickListener(this));
        // This hides the same titleText view as the empty-text check above. For example, text
        // Retry with showChatButton false stays hidden, and empty text with showChatButton true
        // stays hidden too.
        if (!this.showChatButton) {
            binding.titleText.setVisibility(View.GONE);
        }
        // The listener is attached even when titleText is hidden, but a GONE view receives no
        // taps.
        binding.titleText.setOnClickListener(new ViewClickListener(this));
    }

    public static final int DEFAULT_CODE = 0;

    /**
     * Mask bits 0x10 to 0x200 reset, in order, secondButtonText to empty, showCancel to true,
     * onCancelClick to null, showChatButton to true, and onChatWithUsClicked and logEventAction to
     * no-op functions. For example, mask 0x210 gives an empty second text and a no-op log action
     * and keeps every other argument.
     */
    public SuccessDialog(Context context,
                         String title,
                         String description,
                         String chatText,
                         String secondButtonText,
                         boolean showCancel,
                         Function0 onCancelClick,
                         boolean showChatButton,
                         Function0 onChatWithUsClicked,
                         Function0 logEventAction,
                         Function0 onConfirmClick,
                         int mask) {
        super(context);
        // Each set bit of mask replaces the matching argument with its default value.
        if ((mask & 0x10) != 0) {
            secondButtonText = "";
        }
        if ((mask & 0x20) != 0) {
            showCancel = true;
        }
        if ((mask & 0x40) != 0) {
            onCancelClick = null;
        }
        if ((mask & 0x80) != 0) {
            showChatButton = true;
        }
        if ((mask & 0x100) != 0) {
            onChatWithUsClicked = () -> Unit.INSTANCE;
        }
        if ((mask & 0x200) != 0) {
            logEventAction = () -> Unit.INSTANCE;
        }
        // Defaults are applied before these checks, so a null passed with its mask bit set is
        // accepted, while a null without the bit throws NullPointerException. The message for
        // secondButtonText names it secondButton.
        Intrinsics.checkNotNullParameter(secondButtonText, "secondButton");
        Intrinsics.checkNotNullParameter(onChatWithUsClicked, "onChatWithUsClicked");
        Intrinsics.checkNotNullParameter(logEventAction, "logEventAction");
        // title, description, chatText and onConfirmClick are stored without any null check.
        this.title = title;
        this.description = description;
        this.chatText = chatText;
        this.secondButtonText = secondButtonText;
        this.showCancel = showCancel;
        this.onCancelClick = onCancelClick;
        this.showChatButton = showChatButton;
        this.onChatWithUsClicked = onChatWithUsClicked;
        this.logEventAction = logEventAction;
        this.onConfirmClick = onConfirmClick;
    }

}
