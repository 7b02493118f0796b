/*
 * Bottom sheet offering two option cards, one for customer service and one for a free
 * consultation, each with localized text, an icon and a button. inflateBinding builds the binding
 * by hand from the inflated layout, and setupListeners then fills both cards through
 * bindOptionCard. Each button tap runs a callback object constructed with this sheet. The sheet
 * needs startLiveChatCallback, which only the one-argument constructor sets; otherwise
 * setupListeners dismisses the sheet at once.
 */
package com.lorvonex.emergency.ui.emergency_host;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseBottomSheet;
import com.lorvonex.se7etak.R;

import common.app.emergency.databinding.ChatBottomSheetBinding;
import common.app.emergency.databinding.OptionCardBinding;

import app.common.LocalizationManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.lorvonex.se7etak.ui.emergency.ChatBottomSheetFirstOption;
import com.lorvonex.se7etak.ui.emergency.ChatBottomSheetSecondOption;

public final class ChatBottomSheet extends BaseBottomSheet {
    /**
     * Set only by the one-argument constructor and stays null with the no-argument one;
     * setupListeners checks it before filling any card.
     */
    public Function1<? super String, Unit> startLiveChatCallback;

    @Override
    public ViewBinding inflateBinding() {
            // Inflated with no parent and not attached here; the binding just wraps the root and
            // its child views.
            View root = getLayoutInflater().inflate(R.layout.chat_bottom_sheet, (ViewGroup) null, false);
            // i tracks the id being looked up so the exception at the end can name the first view
            // that was missing; for example, if layout_customer_service is absent, i already holds
            // that id when control falls through.
            int i = R.id.divider3;
            View divider = root.findViewById(R.id.divider3);
            if (divider != null) {
                i = R.id.layout_customer_service;
                View customerServiceView = root.findViewById(R.id.layout_customer_service);
                if (customerServiceView != null) {
                    OptionCardBinding customerServiceCard = OptionCardBinding.bind(customerServiceView);
                    i = R.id.layout_free_consultation;
                    View freeConsultationView = root.findViewById(R.id.layout_free_consultation);
                    if (freeConsultationView != null) {
                            OptionCardBinding freeConsultationCard = OptionCardBinding.bind(freeConsultationView);
                            ChatBottomSheetBinding chatBottomSheetBinding = new ChatBottomSheetBinding((ConstraintLayout) root, divider, customerServiceCard, freeConsultationCard);
                            Intrinsics.checkNotNullExpressionValue(chatBottomSheetBinding, "ChatBottomSheetBinding.inflate(layoutInflater)");
                            return chatBottomSheetBinding;
                        }
                    }
                }
            // Reached only when one of the three required views is absent; getResourceName turns
            // the id in i into its resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
        }

    @Override
    public void setupListeners() {
            // With no callback the sheet closes at once and neither card is filled.
            if (this.startLiveChatCallback == null) {
                dismiss();
                return;
            }
            Context context = getContext();
        // Each card is filled only when a context and its resources are available; otherwise that
        // card keeps its layout defaults.
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                OptionCardBinding optionCardBinding = ((ChatBottomSheetBinding) getBinding()).layoutCustomerService;
                Intrinsics.checkNotNullExpressionValue(optionCardBinding, "binding.layoutCustomerService");
                String title = LocalizationManager.instance.getString(R.string.chat_with_service);
                String subtitle = LocalizationManager.instance.getString(R.string.customer_service_details);
                Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.img_cust_service, null);
                // checkNotNull throws if the icon cannot be loaded, so a missing drawable fails
                // here rather than showing a card without an icon.
                Intrinsics.checkNotNull(drawable);
                Intrinsics.checkNotNullExpressionValue(drawable, "ResourcesCompat.getDrawa…img_cust_service, null)!!");
                bindOptionCard(optionCardBinding, title, subtitle, drawable, LocalizationManager.instance.getString(R.string.get_help), new ChatBottomSheetFirstOption(this));
            }
            }
            // The context is fetched again for the second card, so this card has its own null
            // checks independent of the first.
            Context consultationContext = getContext();
        if (consultationContext != null) {
            Resources consultationResources = consultationContext.getResources();
            if (consultationResources != null) {
                OptionCardBinding consultationCard = ((ChatBottomSheetBinding) getBinding()).layoutFreeConsultation;
                Intrinsics.checkNotNullExpressionValue(consultationCard, "binding.layoutFreeConsultation");
                String consultationTitle = LocalizationManager.instance.getString(R.string.get_consultation);
                String consultationSubtitle = LocalizationManager.instance.getString(R.string.consultation_details);
                Drawable consultationDrawable = ResourcesCompat.getDrawable(consultationResources, R.drawable.img_book_apomnt, null);
                Intrinsics.checkNotNull(consultationDrawable);
                Intrinsics.checkNotNullExpressionValue(consultationDrawable, "ResourcesCompat.getDrawa….img_book_apomnt, null)!!");
                bindOptionCard(consultationCard, consultationTitle, consultationSubtitle, consultationDrawable, LocalizationManager.instance.getString(R.string.ask_a_doctor), new ChatBottomSheetSecondOption(this));
            }
        }
    }

    /**
     * Leaves startLiveChatCallback null, which makes setupListeners dismiss the sheet.
     */
    public ChatBottomSheet() {
    }

    public ChatBottomSheet(Function1<? super String, Unit> onStartLiveChat) {
        Intrinsics.checkNotNullParameter(onStartLiveChat, "onStartLiveChat");
        this.startLiveChatCallback = onStartLiveChat;
    }

    /**
     * Fills one option card with icon, title, subtitle and button text, then wraps onClick in a
     * ClickAction so that a tap on the button invokes it.
     */
    public final void bindOptionCard(OptionCardBinding optionCardBinding, String title, String subtitle, Drawable drawable, String buttonText, Function0<Unit> onClick) {
        optionCardBinding.imgIcon.setImageDrawable(drawable);
        TextView titleView = optionCardBinding.tvTitle;
        Intrinsics.checkNotNullExpressionValue(titleView, "view.tvTitle");
        titleView.setText(title);
        TextView subTitleView = optionCardBinding.tvSubTitle;
        Intrinsics.checkNotNullExpressionValue(subTitleView, "view.tvSubTitle");
        subTitleView.setText(subtitle);
        Button button = optionCardBinding.btnDo;
        Intrinsics.checkNotNullExpressionValue(button, "view.btnDo");
        button.setText(buttonText);
        optionCardBinding.btnDo.setOnClickListener(new ClickAction(onClick));
    }
}
