/*
 * Shows a list of payment methods in a RecyclerView and keeps the input the user gives for the
 * chosen method. getItemViewType picks a row type from each PaymentMethod's code string,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder passes the item
 * to that holder's bind. A tap on a row runs a click listener that leaves at most one item
 * selected, clears the state of the other methods through updateLocalVariables, reports the choice
 * to adapterCallbacks and calls updateList, which rebinds every row. Text watchers and radio
 * listeners in the holders write into shared adapter fields (cardDetail, mobileNumber, scanQR,
 * senNotification), and the screen reads these back through the getters.
 */
package app.payment.ui;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltevex.fawrypay.ZaltevexSdk;
import com.zaltevex.fawrypay.utils.ZaltevexUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import app.checkout.CardExpiryTextWatcher;
import app.resources.DrawableResources;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.StringBuilderFactory;
import payment.model.CardDetail;
import payment.model.CardDetail2;
import payment.model.ZaltevexLaunchModel;
import payment.model.PaymentMethod;
import payment.model.WalletAccount;
import kotlin.jvm.internal.Intrinsics;

/**
 * Selection is stored on the PaymentMethod objects in list through getSelected and setSelected.
 * The input for the chosen method is stored in this adapter's fields. Every holder is an inner
 * class, so it reads and writes both directly. Because a selected row reports itself again each
 * time it is bound, onPaymentMethodSelected can run several times for one choice: once from the
 * tap, then again on each redraw while the row stays selected.
 */
public final class PaymentMethodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids. The constructor sets them to 1 through 9 and nothing reassigns them.
     * getItemViewType returns them, and onCreateViewHolder and onBindViewHolder compare against
     * them, so all three methods must keep the same code-to-type mapping. If one changes alone,
     * onBindViewHolder casts a holder to the wrong class.
     */
    private final int ITEM_BEANOS_CARD;
    private final int ITEM_BEANOS_BALANCE;
    private final int ITEM_CARD;
    private final int ITEM_Forsa;
    private final int ITEM_Installments;
    private final int ITEM_MOBILE_WALLET;
    private final int ITEM_PAYMENT;
    private final int ITEM_VALU;
    private final int ITEM_Yellowcard;
    /**
     * Receives onPaymentMethodSelected from the click listeners, from the mobile number watcher on
     * each keystroke, and from the bind of any selected row. While binding, the card-style rows
     * also call validInstallmentPlans and isValidYellowCard on it.
     */
    final PaymentSelectionCallbacks adapterCallbacks;
    /**
     * Set from outside through setCardInstalmentsAdapter. Its null state decides several things.
     * The card-style rows show the plan RecyclerView only when it is set. The number and expiry
     * watchers move focus or show the cursor only when it is null. Every branch of
     * updateLocalVariables except PayUsingCC clears it.
     */
    private InstallmentPlanAdapter cardInstalmentsAdapter;
    /**
     * Expiry watcher used by the Card row. The first selected bind of a CardViewHolder creates it,
     * later binds of that row reuse it, and it remains bound to the holder that created it.
     */
    private CardExpiryTextWatcher textWatcher;
    private InstallmentAdapter valuInstalmentAdapter;
    /**
     * Balance sources for the generic CashAccount and Loyalty rows and for the Beanos card row.
     * While one is null, the row that reads it leaves its balance text as it was.
     */
    private WalletAccount walletAccountBeanosBalance;
    private WalletAccount walletAccountLoyalty;
    final Context mContext;
    /**
     * Package-private so the inner holders and listeners can index it directly. updateList
     * replaces it with a new list. The click listeners change the selected flags of its elements
     * in place, then pass the same list back to updateList to redraw.
     */
    ArrayList<PaymentMethod> list;
    /**
     * The mobile number field's text with spaces removed, or the empty string. Every branch of
     * updateLocalVariables except VALU resets it to "". For that reason the wallet row saves the
     * number before that call and restores it after.
     */
    private String mobileNumber;
    /**
     * A saved card supplied through setSelectedCard. When it is non-null, the card-style rows show
     * and test its digits instead of the typed number in cardDetail. Only the PayUsingCC branch of
     * updateLocalVariables keeps it, and the three card row click listeners set it to null
     * themselves before calling that method.
     */
    private CardDetail selectedCard;
    /**
     * senNotification and scanQR each have three states: null while the wallet is not the active
     * method, and false or true while it is. The radio toggle listeners pass them to checkNotNull
     * before unboxing, so they must be non-null whenever those listeners can run.
     */
    private Boolean senNotification;
    private Boolean scanQR;
    /**
     * Card data typed into the card-style rows. The name, number, CVV and expiry watchers write
     * into whatever instance getCardDetail returns at that moment. Many selection paths replace it
     * with a new CardDetail2, so code must read it through getCardDetail each time and must not
     * keep its own reference.
     */
    private CardDetail2 cardDetail;

    /**
     * Implemented by the three expiry listeners and passed, with the expiry EditText, to the
     * CardExpiryTextWatcher constructor. Each implementation saves the string it receives through
     * storeExpiry.
     */
    public interface TextChangedListener {
        void onTextChanged(String string);
    }

    /**
     * checkNotNullParameter throws on a null argument, so none of the three can be null. The list
     * is stored by reference. The caller and this adapter therefore share the same PaymentMethod
     * objects and see each other's changes to the selected flags.
     */
    public PaymentMethodsAdapter(Context mContext, ArrayList<PaymentMethod> list, PaymentSelectionCallbacks adapterCallbacks) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(adapterCallbacks, "adapterCallbacks");
        this.mContext = mContext;
        this.list = list;
        this.adapterCallbacks = adapterCallbacks;
        // ITEM_PAYMENT is 1. It is the fallback type for every code that getItemViewType does not
        // test. The other ids only need to differ from each other and from 1.
        this.ITEM_PAYMENT = 1;
        this.ITEM_MOBILE_WALLET = 2;
        this.ITEM_VALU = 3;
        this.ITEM_CARD = 4;
        this.ITEM_BEANOS_CARD = 5;
        this.ITEM_BEANOS_BALANCE = 6;
        this.ITEM_Installments = 7;
        this.ITEM_Yellowcard = 8;
        this.ITEM_Forsa = 9;
        // mobileNumber and cardDetail start non-null, so getMobileNumber and getCardDetail return
        // a value even before any selection. The Boolean flags, selectedCard, both plan adapters
        // and textWatcher start null.
        this.mobileNumber = "";
        this.cardDetail = new CardDetail2();
    }

    // Clears the state kept for the payment methods other than the one with the given code.
    final void updateLocalVariables(String code) {
        // A switch on a String throws on null, so every caller passes String.valueOf(getCode()). A
        // null code becomes the text "null" and reaches the default branch. Case labels match
        // exactly and are case-sensitive, so "mwallet" also reaches the default branch.
        switch (code) {
            case "MWALLET":
                // The wallet's two options start unticked, so its radios can be toggled.
                if (this.senNotification == null) this.senNotification = false;
                if (this.scanQR == null) this.scanQR = false;
                // Choosing the wallet drops the saved card, both plan adapters, the typed card
                // data and the mobile number. Radio flags that are already set stay as they are:
                // if scanQR is true, selecting the wallet again leaves it true.
                this.selectedCard = null;
                this.cardInstalmentsAdapter = null;
                this.mobileNumber = "";
                this.valuInstalmentAdapter = null;
                this.cardDetail = new CardDetail2();
                return;
            case "VALU":
                // VALU keeps mobileNumber and valuInstalmentAdapter. It drops only the card state
                // and the wallet flags, and it replaces cardDetail.
                this.selectedCard = null;
                this.cardInstalmentsAdapter = null;
                this.senNotification = null;
                this.scanQR = null;
                this.cardDetail = new CardDetail2();
                return;
            case "PayUsingCC":
                // PayUsingCC keeps selectedCard, cardInstalmentsAdapter and cardDetail, so card
                // data typed earlier stays in place while the card row is selected again.
                // CardSelectClickListener sets selectedCard to null before it calls here, so after
                // a fresh tap only the typed form and the plan adapter remain.
                this.senNotification = null;
                this.scanQR = null;
                this.mobileNumber = "";
                this.valuInstalmentAdapter = null;
                return;
            default:
                // The default branch serves every other code, including "Forsa", "Installment",
                // "BeanosCard", "FPCARD" and all codes shown as generic rows. It resets all
                // method-specific state. Selecting an installment or yellow card row therefore
                // starts with an empty cardDetail and no plan adapter.
                this.selectedCard = null;
                this.cardInstalmentsAdapter = null;
                this.senNotification = null;
                this.scanQR = null;
                this.mobileNumber = "";
                this.valuInstalmentAdapter = null;
                this.cardDetail = new CardDetail2();
                return;
        }
    }

    /** Keeps the typed expiry "MM/YY" as the card detail's month and year (the charge sends them). */
    final void storeExpiry(String text) {
        // split drops trailing empty strings but always returns at least one element, so parts[0]
        // always exists. Examples: "12/27" gives month "12" and year "27"; "12/" gives ["12"], so
        // month "12" and year ""; "" gives month "" and year "". A null argument becomes the text
        // "null", which is stored as the month.
        String[] parts = String.valueOf(text).split("/");
        this.cardDetail.setCardExpiryMonth(parts[0]);
        this.cardDetail.setCardExpiryYear(parts.length > 1 ? parts[1] : "");
    }

    /**
     * This only clears the flags. It does not notify the adapter, so the caller must refresh the
     * list to redraw the radio icons.
     */
    // Empties a field only when it holds text: setText("") fires the field's watchers, which write
    // the empty value into the shared cardDetail.
    private static void clearIfFilled(EditText editText) {
        if (editText.getText().length() > 0) {
            editText.setText("");
        }
    }

    public final void clearSelection() {
        Iterator<PaymentMethod> it = this.list.iterator();
        while (it.hasNext()) {
            it.next().setSelected(false);
        }
    }

    /**
     * Returns the live instance that the watchers write into, not a snapshot. A caller that holds
     * it across a selection change keeps the old instance, because several selection paths assign
     * a new CardDetail2 to the field.
     */
    public final CardDetail2 getCardDetail() {
        return this.cardDetail;
    }

    public final InstallmentPlanAdapter getCardInstalmentsAdapter() {
        return this.cardInstalmentsAdapter;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0. Any other list gives its size, so RecyclerView asks for
        // positions 0 to size minus one.
        ArrayList<PaymentMethod> arrayList = this.list;
        return (arrayList == null || arrayList.isEmpty()) ? 0 : this.list.size();
    }

    @Override
    public int getItemViewType(int position) {
        ArrayList<PaymentMethod> arrayList = this.list;
        // checkNotNull throws if list is null. Each test calls StringsKt.equals with ignoreCase
        // false, a comparison that allows null and is case-sensitive. A null code matches none of
        // the tests and becomes ITEM_PAYMENT, and "Mwallet" does not match "MWALLET".
        Intrinsics.checkNotNull(arrayList);
        // The first check that passes decides the type, so the order of these checks matters if
        // codes overlap. Codes not tested here, such as "Loyalty", "CashAccount", "CashOnDelivery"
        // and "PayAtZaltevex", become ITEM_PAYMENT. ChoosePaymentViewHolder gives those codes their
        // special labels and balances.
        if (kotlin.text.StringsKt.equals(arrayList.get(position).getCode(), "MWALLET", false)) {
            return this.ITEM_MOBILE_WALLET;
        }
        if (kotlin.text.StringsKt.equals(this.list.get(position).getCode(), "VALU", false)) {
            return this.ITEM_VALU;
        }
        if (kotlin.text.StringsKt.equals(this.list.get(position).getCode(), "Forsa", false)) {
            return this.ITEM_Forsa;
        }
        if (kotlin.text.StringsKt.equals(this.list.get(position).getCode(), "PayUsingCC", false)) {
            return this.ITEM_CARD;
        }
        if (kotlin.text.StringsKt.equals(this.list.get(position).getCode(), "Installment", false)) {
            return this.ITEM_Installments;
        }
        if (kotlin.text.StringsKt.equals(this.list.get(position).getCode(), "BeanosCard", false)) {
            return this.ITEM_BEANOS_CARD;
        }
        // FPCARD is the last code tested. It maps to the yellow card type, and every code left
        // maps to ITEM_PAYMENT.
        return kotlin.text.StringsKt.equals(this.list.get(position).getCode(), "FPCARD", false) ? this.ITEM_Yellowcard : this.ITEM_PAYMENT;
    }

    public final String getMobileNumber() {
        return this.mobileNumber;
    }

    public final Boolean getScanQR() {
        return this.scanQR;
    }

    public final CardDetail getSelectedCard() {
        return this.selectedCard;
    }

    public final Boolean getSenNotification() {
        return this.senNotification;
    }

    public final CardExpiryTextWatcher getTextWatcher() {
        return this.textWatcher;
    }

    public final InstallmentAdapter getValuInstalmentAdapter() {
        return this.valuInstalmentAdapter;
    }

    public final WalletAccount getWalletAccountBeanosBalance() {
        return this.walletAccountBeanosBalance;
    }

    public final WalletAccount getWalletAccountLoyalty() {
        return this.walletAccountLoyalty;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // getItemViewType is computed again from the current list for each comparison. Each cast
        // assumes onCreateViewHolder built that holder class for the same type id, so a change to
        // the mapping in one method must also be made in the other.
        if (getItemViewType(position) == this.ITEM_MOBILE_WALLET) {
            ((MobileWalletViewHolder) viewHolder).bind(this.list.get(position), position);
        } else if (getItemViewType(position) == this.ITEM_VALU) {
            ((ValuViewHolder) viewHolder).bind(this.list.get(position), position);
        } else if (getItemViewType(position) == this.ITEM_Forsa) {
            ((ForsaViewHolder) viewHolder).bind(this.list.get(position), position);
        } else if (getItemViewType(position) == this.ITEM_CARD) {
            ((CardViewHolder) viewHolder).bind(this.list.get(position), position);
        } else if (getItemViewType(position) == this.ITEM_BEANOS_CARD) {
            ((BeanosCardViewHolder) viewHolder).bind(this.list.get(position), position);
        } else if (getItemViewType(position) == this.ITEM_Installments) {
            ((InstallmentsViewHolder) viewHolder).bind(this.list.get(position), position);
        } else if (getItemViewType(position) == this.ITEM_Yellowcard) {
            ((YellowCardViewHolder) viewHolder).bind(this.list.get(position), position);
        } else {
            ((ChoosePaymentViewHolder) viewHolder).bind(this.list.get(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Every type is inflated with attachToRoot false, as RecyclerView requires. The layout and
        // holder class depend only on the type id.
        if (viewType == this.ITEM_PAYMENT) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_choose_payment, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare…lse\n                    )");
            return new ChoosePaymentViewHolder(inflate);
        } else if (viewType == this.ITEM_VALU) {
            View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_valu_payment, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate2, "LayoutInflater.from(pare…lse\n                    )");
            return new ValuViewHolder(inflate2);
        } else if (viewType == this.ITEM_CARD) {
            View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_card_payment, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate3, "LayoutInflater.from(pare…lse\n                    )");
            return new CardViewHolder(inflate3);
        } else if (viewType == this.ITEM_CARD) {
            View inflate4 = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_card_payment, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate4, "LayoutInflater.from(pare…lse\n                    )");
            return new InstallmentsViewHolder(inflate4);
        } else if (viewType == this.ITEM_BEANOS_CARD) {
            View inflate5 = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_beanos_card, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate5, "LayoutInflater.from(pare…lse\n                    )");
            return new BeanosCardViewHolder(inflate5);
        } else if (viewType == this.ITEM_Installments) {
            View inflate6 = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_card_payment, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate6, "LayoutInflater.from(pare…lse\n                    )");
            return new InstallmentsViewHolder(inflate6);
        } else if (viewType == this.ITEM_Yellowcard) {
            View inflate7 = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_card_payment, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate7, "LayoutInflater.from(pare…lse\n                    )");
            return new YellowCardViewHolder(inflate7);
        } else if (viewType == this.ITEM_Forsa) {
            View inflate8 = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_valu_payment, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate8, "LayoutInflater.from(pare…lse\n                    )");
            return new ForsaViewHolder(inflate8);
        } else {
            View inflate9 = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_mobile_wallet_payment, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate9, "LayoutInflater.from(pare…            parent,false)");
            return new MobileWalletViewHolder(inflate9);
        }
    }

    /**
     * Removes only the space character, not tabs or other whitespace. For example "1234 5678 9012"
     * becomes "123456789012". A null argument throws from checkNotNullParameter.
     */
    public final String removeWhitespaces(String text) {
        Intrinsics.checkNotNullParameter(text, "$this$removeWhitespaces");
        return kotlin.text.StringsKt.replace(text, " ", "", false);
    }

    /**
     * Rejects null, so the watchers that call getCardDetail().setX never receive null.
     */
    public final void setCardDetail(CardDetail2 cardDetail) {
        Intrinsics.checkNotNullParameter(cardDetail, "<set-?>");
        this.cardDetail = cardDetail;
    }

    /**
     * A new plan adapter changes what the card-style rows show on their next bind and whether the
     * number and expiry watchers move focus. This setter does not redraw anything; the change
     * appears at the next bind.
     */
    public final void setCardInstalmentsAdapter(InstallmentPlanAdapter installmentPlanAdapter) {
        this.cardInstalmentsAdapter = installmentPlanAdapter;
    }

    /**
     * Rejects null, so mobileNumber stays a string and getMobileNumber never returns null.
     */
    public final void setMobileNumber(String mobileNumber) {
        Intrinsics.checkNotNullParameter(mobileNumber, "<set-?>");
        this.mobileNumber = mobileNumber;
    }

    public final void setScanQR(Boolean scanQR) {
        this.scanQR = scanQR;
    }

    public final void setSelectedCard(CardDetail cardDetail) {
        this.selectedCard = cardDetail;
    }

    /**
     * Sets the checked radio drawable, loaded through ContextCompat with the adapter's context.
     * setUnselectedImage does the same with the unchecked drawable.
     */
    public final void setSelectedImage(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "$this$setSelectedImage");
        imageView.setImageDrawable(ContextCompat.getDrawable(this.mContext, DrawableResources.ic_radio_btn_checked));
    }

    public final void setSenNotification(Boolean senNotification) {
        this.senNotification = senNotification;
    }

    public final void setTextWatcher(CardExpiryTextWatcher cardExpiryTextWatcher) {
        this.textWatcher = cardExpiryTextWatcher;
    }

    public final void setUnselectedImage(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "$this$setUnselectedImage");
        imageView.setImageDrawable(ContextCompat.getDrawable(this.mContext, DrawableResources.ic_radio_unchecked));
    }

    public final void setValuInstalmentAdapter(InstallmentAdapter installmentAdapter) {
        this.valuInstalmentAdapter = installmentAdapter;
    }

    public final void setWalletAccountBeanosBalance(WalletAccount walletAccount) {
        this.walletAccountBeanosBalance = walletAccount;
    }

    public final void setWalletAccountLoyalty(WalletAccount walletAccount) {
        this.walletAccountLoyalty = walletAccount;
    }

    /**
     * checkNotNull rejects a null list. notifyDataSetChanged rebinds every visible row, and each
     * selected row reports itself again through onPaymentMethodSelected during that bind. The
     * click listeners call this with the list they have just changed, so the radio icons match the
     * new flags.
     */
    public final void updateList(ArrayList<PaymentMethod> arrayList) {
        Intrinsics.checkNotNull(arrayList);
        this.list = arrayList;
        notifyDataSetChanged();
    }

    /**
     * Generic row for every code without its own layout. It shows the method name and a radio
     * icon, and for a few codes a custom label or a balance line.
     */
    public final class ChoosePaymentViewHolder extends RecyclerView.ViewHolder {

        /**
         * Keeps the position given at bind time. A tap therefore acts on the row as it was last
         * bound. bind attaches a new listener each time, so the position follows the latest
         * binding.
         */
        public final class BrandSelectClickListener implements View.OnClickListener {
            public final int position;
            final PaymentMethodsAdapter.ChoosePaymentViewHolder holder;

            public BrandSelectClickListener(PaymentMethodsAdapter.ChoosePaymentViewHolder choosePaymentViewHolder, int position) {
                this.holder = choosePaymentViewHolder;
                this.position = position;
            }

            public void onClick(View view) {
                // Goes through the whole list once. Example with three items and position 1
                // unselected: item 0 is set false, item 1 flips to true and is reported, item 2 is
                // set false. If item 1 had been selected, it would flip to false with no callback,
                // and no method would be selected.
                int size = PaymentMethodsAdapter.this.list.size();
                int i = 0;
                while (i < size) {
                    boolean selected = true;
                    if (i == this.position) {
                        if (PaymentMethodsAdapter.this.list.get(i).getSelected()) {
                            selected = false;
                        }
                        PaymentMethodsAdapter.this.list.get(i).setSelected(selected);
                        if (PaymentMethodsAdapter.this.list.get(i).getSelected()) {
                            PaymentMethodsAdapter paymentMethodsAdapter = PaymentMethodsAdapter.this;
                            paymentMethodsAdapter.setCardDetail(paymentMethodsAdapter.getCardDetail());
                            PaymentMethodsAdapter paymentMethodsAdapter2 = PaymentMethodsAdapter.this;
                            // updateLocalVariables runs before the callback, so the callback sees
                            // the other methods' state already cleared.
                            paymentMethodsAdapter2.updateLocalVariables(String.valueOf(paymentMethodsAdapter2.list.get(i).getCode()));
                            PaymentSelectionCallbacks paymentSelectionCallbacks = PaymentMethodsAdapter.this.adapterCallbacks;
                            ArrayList<PaymentMethod> arrayList = PaymentMethodsAdapter.this.list;
                            Intrinsics.checkNotNullExpressionValue(arrayList, "list");
                            paymentSelectionCallbacks.onPaymentMethodSelected(arrayList.get(i));
                        }
                    } else {
                        PaymentMethodsAdapter.this.list.get(i).setSelected(false);
                    }
                    i++;
                }
                PaymentMethodsAdapter paymentMethodsAdapter3 = PaymentMethodsAdapter.this;
                // Rebinds every row so the radio icons match the flags just written. For the newly
                // selected row, that bind runs updateLocalVariables and the callback a second
                // time.
                paymentMethodsAdapter3.updateList(paymentMethodsAdapter3.list);
            }
        }

        public ChoosePaymentViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }

        /**
         * The label set from getName is replaced further down for CashOnDelivery, PayAtZaltevex
         * and PayUsingCC, which write the same textView4 later. These steps must therefore stay in
         * this order: the name first, the special labels after.
         */
        public final void bind(PaymentMethod paymentMethod, int position) {
            Intrinsics.checkNotNullParameter(paymentMethod, "item");
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            TextView textView = (TextView) view.findViewById(ViewIds.textView4);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.textView4");
            textView.setText(paymentMethod.getName());
            ArrayList<PaymentMethod> arrayList = PaymentMethodsAdapter.this.list;
            Intrinsics.checkNotNull(arrayList);
            // A selected generic row runs updateLocalVariables and the callback on every bind,
            // including the redraw that follows its own tap. A single tap therefore runs both
            // twice.
            if (arrayList.get(position).getSelected()) {
                PaymentMethodsAdapter paymentMethodsAdapter = PaymentMethodsAdapter.this;
                paymentMethodsAdapter.updateLocalVariables(String.valueOf(paymentMethodsAdapter.list.get(position).getCode()));
                PaymentSelectionCallbacks paymentSelectionCallbacks = PaymentMethodsAdapter.this.adapterCallbacks;
                ArrayList<PaymentMethod> arrayList2 = PaymentMethodsAdapter.this.list;
                Intrinsics.checkNotNullExpressionValue(arrayList2, "list");
                paymentSelectionCallbacks.onPaymentMethodSelected(arrayList2.get(position));
            }
            ArrayList<PaymentMethod> arrayList3 = PaymentMethodsAdapter.this.list;
            Intrinsics.checkNotNull(arrayList3);
            // The Loyalty balance is formatted with "%.2f" in the default locale (12.5 becomes
            // "12.50"), passed through convertArabic, and followed by a space and the points
            // string. A null balance makes checkNotNull throw. With no loyalty account,
            // tvLoyalitybalance keeps whatever text it already had.
            if (kotlin.text.StringsKt.equals(arrayList3.get(position).getCode(), "Loyalty", false)) {
                WalletAccount walletAccountLoyalty = PaymentMethodsAdapter.this.getWalletAccountLoyalty();
                if (walletAccountLoyalty != null) {
                    View view2 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view2, "itemView");
                    TextView textView2 = (TextView) view2.findViewById(ViewIds.tvLoyalitybalance);
                    StringBuilder startAppend = StringBuilderFactory.create(textView2, "itemView.tvLoyalitybalance");
                    ZaltevexUtils zaltevexUtils = ZaltevexUtils.INSTANCE;
                    Object[] objArr = new Object[1];
                    Double balance = walletAccountLoyalty.getBalance();
                    Intrinsics.checkNotNull(balance);
                    objArr[0] = balance.doubleValue();
                    String format = String.format("%.2f", Arrays.copyOf(objArr, objArr.length));
                    Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                    startAppend.append(zaltevexUtils.convertArabic(format));
                    startAppend.append(" ");
                    startAppend.append(PaymentMethodsAdapter.this.mContext.getString(StringIds.points));
                    textView2.setText(startAppend.toString());
                }
            }
            ArrayList<PaymentMethod> arrayList4 = PaymentMethodsAdapter.this.list;
            Intrinsics.checkNotNull(arrayList4);
            // CashAccount uses the same formatting with walletAccountBeanosBalance and the fixed
            // suffix "EGP". With no account set, the balance view is left unchanged.
            if (kotlin.text.StringsKt.equals(arrayList4.get(position).getCode(), "CashAccount", false)) {
                WalletAccount walletAccountBeanosBalance = PaymentMethodsAdapter.this.getWalletAccountBeanosBalance();
                if (walletAccountBeanosBalance != null) {
                    View view3 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view3, "itemView");
                    TextView textView3 = (TextView) view3.findViewById(ViewIds.tvLoyalitybalance);
                    StringBuilder startAppend2 = StringBuilderFactory.create(textView3, "itemView.tvLoyalitybalance");
                    ZaltevexUtils zaltevexUtils2 = ZaltevexUtils.INSTANCE;
                    Object[] objArr2 = new Object[1];
                    Double balance2 = walletAccountBeanosBalance.getBalance();
                    Intrinsics.checkNotNull(balance2);
                    objArr2[0] = balance2.doubleValue();
                    String format2 = String.format("%.2f", Arrays.copyOf(objArr2, objArr2.length));
                    Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(format, *args)");
                    startAppend2.append(zaltevexUtils2.convertArabic(format2));
                    startAppend2.append(" ");
                    startAppend2.append("EGP");
                    textView3.setText(startAppend2.toString());
                }
            }
            ArrayList<PaymentMethod> arrayList5 = PaymentMethodsAdapter.this.list;
            Intrinsics.checkNotNull(arrayList5);
            // checkNotNull throws if no launch model is set. The label depends on an exact,
            // case-sensitive match of the service type with "DELIVERY". Any other value, including
            // null, gives the pay-in-store text.
            if (kotlin.text.StringsKt.equals(arrayList5.get(position).getCode(), "CashOnDelivery", false)) {
                ZaltevexLaunchModel zaltevexLaunchModel = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
                Intrinsics.checkNotNull(zaltevexLaunchModel);
                if (kotlin.text.StringsKt.equals(zaltevexLaunchModel.getServiceTypeCode(), "DELIVERY", false)) {
                    View view4 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view4, "itemView");
                    TextView textView4 = (TextView) view4.findViewById(ViewIds.textView4);
                    Intrinsics.checkNotNullExpressionValue(textView4, "itemView.textView4");
                    textView4.setText(PaymentMethodsAdapter.this.mContext.getResources().getString(StringIds.pay_upon_delivery));
                } else {
                    View view5 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view5, "itemView");
                    TextView textView5 = (TextView) view5.findViewById(ViewIds.textView4);
                    Intrinsics.checkNotNullExpressionValue(textView5, "itemView.textView4");
                    textView5.setText(PaymentMethodsAdapter.this.mContext.getResources().getString(StringIds.pay_in_store));
                }
            }
            ArrayList<PaymentMethod> arrayList6 = PaymentMethodsAdapter.this.list;
            Intrinsics.checkNotNull(arrayList6);
            // PayAtZaltevex gets a fixed label from resources in place of the item name.
            if (kotlin.text.StringsKt.equals(arrayList6.get(position).getCode(), "PayAtZaltevex", false)) {
                View view6 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view6, "itemView");
                TextView textView6 = (TextView) view6.findViewById(ViewIds.textView4);
                Intrinsics.checkNotNullExpressionValue(textView6, "itemView.textView4");
                textView6.setText(PaymentMethodsAdapter.this.mContext.getResources().getString(StringIds.zaltevex_pay));
            }
            ArrayList<PaymentMethod> arrayList7 = PaymentMethodsAdapter.this.list;
            Intrinsics.checkNotNull(arrayList7);
            if (kotlin.text.StringsKt.equals(arrayList7.get(position).getCode(), "PayUsingCC", false)) {
                View view7 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view7, "itemView");
                TextView textView7 = (TextView) view7.findViewById(ViewIds.textView4);
                Intrinsics.checkNotNullExpressionValue(textView7, "itemView.textView4");
                textView7.setText(PaymentMethodsAdapter.this.mContext.getResources().getString(StringIds.credit_card));
            }
            View view8 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view8, "itemView");
            ((ImageView) view8.findViewById(ViewIds.ivRadio)).setImageDrawable(ContextCompat.getDrawable(PaymentMethodsAdapter.this.mContext, PaymentMethodsAdapter.this.list.get(position).getSelected() ? DrawableResources.ic_radio_btn_checked : DrawableResources.ic_radio_unchecked));
            // The click listener is replaced on each bind, so its stored position always matches
            // this row's latest binding.
            View view9 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view9, "itemView");
            ((ConstraintLayout) view9.findViewById(ViewIds.choosePaymentClMain)).setOnClickListener(new BrandSelectClickListener(this, position));
        }
    }

    /**
     * Wallet row: a main radio, two option radios (notification and QR) with tappable labels, and
     * a mobile number field. The field is shown only while senNotification is true.
     */
    public final class MobileWalletViewHolder extends RecyclerView.ViewHolder {

        /**
         * bind adds it once per holder and never removes it, so it stays active whether or not the
         * wallet row is selected.
         */
        public final class MobileNumberWatcher implements TextWatcher {
            final PaymentMethodsAdapter.MobileWalletViewHolder holder;

            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public MobileNumberWatcher(MobileWalletViewHolder mobileWalletViewHolder) {
                this.holder = mobileWalletViewHolder;
            }

            /**
             * Every keystroke in the mobile number field clears all selections, marks this row's
             * entry selected, resets cardDetail and reports that entry through the callback.
             * updateLocalVariables sets mobileNumber to "" for "MWALLET", so the typed number has
             * to be stored last. Swapping these steps would leave mobileNumber empty after each
             * change.
             */
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                ArrayList<PaymentMethod> arrayList = PaymentMethodsAdapter.this.list;
                Intrinsics.checkNotNull(arrayList);
                int size = arrayList.size();
                for (int index = 0; index < size; index++) {
                    PaymentMethodsAdapter.this.list.get(index).setSelected(false);
                }
                // The position is read on each keystroke and not stored, because one watcher
                // serves every bind of this holder.
                int walletPosition = this.holder.getLayoutPosition();
                PaymentMethodsAdapter.this.list.get(walletPosition).setSelected(true);
                PaymentMethodsAdapter.this.setCardDetail(new CardDetail2());
                PaymentMethodsAdapter paymentMethodsAdapter = PaymentMethodsAdapter.this;
                paymentMethodsAdapter.updateLocalVariables(String.valueOf(paymentMethodsAdapter.list.get(walletPosition).getCode()));
                PaymentSelectionCallbacks paymentSelectionCallbacks = PaymentMethodsAdapter.this.adapterCallbacks;
                ArrayList<PaymentMethod> arrayList2 = PaymentMethodsAdapter.this.list;
                Intrinsics.checkNotNullExpressionValue(arrayList2, "list");
                // No updateList follows, so other rows keep their radio icons until something else
                // redraws the list. The callback still runs on every keystroke.
                paymentSelectionCallbacks.onPaymentMethodSelected(arrayList2.get(walletPosition));
                PaymentMethodsAdapter paymentMethodsAdapter2 = PaymentMethodsAdapter.this;
                paymentMethodsAdapter2.setMobileNumber(paymentMethodsAdapter2.removeWhitespaces(String.valueOf(charSequence)));
            }
        }

        /**
         * Same toggle loop as the generic row's listener, except that a newly selected wallet also
         * gets a new cardDetail before updateLocalVariables("MWALLET") runs.
         */
        public final class MobileProviderClickListener implements View.OnClickListener {
            public final int position;
            final PaymentMethodsAdapter.MobileWalletViewHolder holder;

            public MobileProviderClickListener(PaymentMethodsAdapter.MobileWalletViewHolder mobileWalletViewHolder, int position) {
                this.holder = mobileWalletViewHolder;
                this.position = position;
            }

            public void onClick(View view) {
                int size = PaymentMethodsAdapter.this.list.size();
                int i = 0;
                while (i < size) {
                    boolean selected = true;
                    if (i == this.position) {
                        if (PaymentMethodsAdapter.this.list.get(i).getSelected()) {
                            selected = false;
                        }
                        PaymentMethodsAdapter.this.list.get(i).setSelected(selected);
                        if (PaymentMethodsAdapter.this.list.get(i).getSelected()) {
                            // Selection and the cardDetail reset happen only when the tap turns
                            // the row on. A tap that turns it off changes no adapter fields.
                            PaymentMethodsAdapter.this.setCardDetail(new CardDetail2());
                            PaymentMethodsAdapter paymentMethodsAdapter = PaymentMethodsAdapter.this;
                            paymentMethodsAdapter.updateLocalVariables(String.valueOf(paymentMethodsAdapter.list.get(i).getCode()));
                            PaymentSelectionCallbacks paymentSelectionCallbacks = PaymentMethodsAdapter.this.adapterCallbacks;
                            ArrayList<PaymentMethod> arrayList = PaymentMethodsAdapter.this.list;
                            Intrinsics.checkNotNullExpressionValue(arrayList, "list");
                            paymentSelectionCallbacks.onPaymentMethodSelected(arrayList.get(i));
                        }
                    } else {
                        PaymentMethodsAdapter.this.list.get(i).setSelected(false);
                    }
                    i++;
                }
                PaymentMethodsAdapter paymentMethodsAdapter2 = PaymentMethodsAdapter.this;
                // The rebind shows or hides the options and the number field according to the
                // flags just set.
                paymentMethodsAdapter2.updateList(paymentMethodsAdapter2.list);
            }
        }

        public final class NotificationRadioClickListener implements View.OnClickListener {
            final PaymentMethodsAdapter.MobileWalletViewHolder holder;

            public NotificationRadioClickListener(PaymentMethodsAdapter.MobileWalletViewHolder mobileWalletViewHolder) {
                this.holder = mobileWalletViewHolder;
            }

            public void onClick(View view) {
                // This flips the flag and redraws only the radio icon. The mobile number input is
                // shown or hidden on the next bind, not here. Choosing the wallet set the flag.
                Boolean senNotification = PaymentMethodsAdapter.this.getSenNotification();
                // checkNotNull throws NullPointerException when the flag is null. The bind of a
                // selected wallet row runs updateLocalVariables("MWALLET"), which turns a null
                // flag into false.
                Intrinsics.checkNotNull(senNotification);
                if (senNotification.booleanValue()) {
                    PaymentMethodsAdapter.this.setSenNotification(false);
                    View view2 = this.holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view2, "itemView");
                    ((ImageView) view2.findViewById(ViewIds.ivRadioNotification)).setImageDrawable(ContextCompat.getDrawable(PaymentMethodsAdapter.this.mContext, DrawableResources.ic_radio_unchecked));
                    // Returns early so the code below, which ticks the radio, does not run. Each
                    // tap therefore flips the flag exactly once.
                    return;
                }
                PaymentMethodsAdapter.this.setSenNotification(true);
                View view3 = this.holder.itemView;
                Intrinsics.checkNotNullExpressionValue(view3, "itemView");
                ((ImageView) view3.findViewById(ViewIds.ivRadioNotification)).setImageDrawable(ContextCompat.getDrawable(PaymentMethodsAdapter.this.mContext, DrawableResources.ic_radio_btn_checked));
            }
        }

        public final class NotificationRadioClickListenerAlt implements View.OnClickListener {
            final PaymentMethodsAdapter.MobileWalletViewHolder holder;

            public NotificationRadioClickListenerAlt(PaymentMethodsAdapter.MobileWalletViewHolder mobileWalletViewHolder) {
                this.holder = mobileWalletViewHolder;
            }

            public void onClick(View view) {
                // Same toggle as NotificationRadioClickListener, attached to the label so a tap on
                // the text also flips the flag.
                Boolean senNotification = PaymentMethodsAdapter.this.getSenNotification();
                // Same null rule as the icon listener: checkNotNull throws until a wallet
                // selection or bind has set the flag.
                Intrinsics.checkNotNull(senNotification);
                if (senNotification.booleanValue()) {
                    PaymentMethodsAdapter.this.setSenNotification(false);
                    View view2 = this.holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view2, "itemView");
                    ((ImageView) view2.findViewById(ViewIds.ivRadioNotification)).setImageDrawable(ContextCompat.getDrawable(PaymentMethodsAdapter.this.mContext, DrawableResources.ic_radio_unchecked));
                    return;
                }
                PaymentMethodsAdapter.this.setSenNotification(true);
                View view3 = this.holder.itemView;
                Intrinsics.checkNotNullExpressionValue(view3, "itemView");
                ((ImageView) view3.findViewById(ViewIds.ivRadioNotification)).setImageDrawable(ContextCompat.getDrawable(PaymentMethodsAdapter.this.mContext, DrawableResources.ic_radio_btn_checked));
            }
        }

        public final class QrRadioClickListener implements View.OnClickListener {
            final PaymentMethodsAdapter.MobileWalletViewHolder holder;

            public QrRadioClickListener(PaymentMethodsAdapter.MobileWalletViewHolder mobileWalletViewHolder) {
                this.holder = mobileWalletViewHolder;
            }

            public void onClick(View view) {
                // This flips scanQR and redraws only its icon. Choosing the wallet set the flag.
                Boolean scanQR = PaymentMethodsAdapter.this.getScanQR();
                // Throws if scanQR is null. The bind of a selected wallet row sets it to false
                // first.
                Intrinsics.checkNotNull(scanQR);
                if (scanQR.booleanValue()) {
                    PaymentMethodsAdapter.this.setScanQR(false);
                    View view2 = this.holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view2, "itemView");
                    ((ImageView) view2.findViewById(ViewIds.ivRadioQR)).setImageDrawable(ContextCompat.getDrawable(PaymentMethodsAdapter.this.mContext, DrawableResources.ic_radio_unchecked));
                    return;
                }
                PaymentMethodsAdapter.this.setScanQR(true);
                View view3 = this.holder.itemView;
                Intrinsics.checkNotNullExpressionValue(view3, "itemView");
                ((ImageView) view3.findViewById(ViewIds.ivRadioQR)).setImageDrawable(ContextCompat.getDrawable(PaymentMethodsAdapter.this.mContext, DrawableResources.ic_radio_btn_checked));
            }
        }

        /**
         * Same toggle as QrRadioClickListener, attached to the tvQR label so that a tap on the
         * text also flips scanQR and redraws the QR radio icon.
         */
        public final class QrRadioClickListenerAlt implements View.OnClickListener {
            final PaymentMethodsAdapter.MobileWalletViewHolder holder;

            public QrRadioClickListenerAlt(PaymentMethodsAdapter.MobileWalletViewHolder mobileWalletViewHolder) {
                this.holder = mobileWalletViewHolder;
            }

            public void onClick(View view) {
                Boolean scanQR = PaymentMethodsAdapter.this.getScanQR();
                Intrinsics.checkNotNull(scanQR);
                if (scanQR.booleanValue()) {
                    PaymentMethodsAdapter.this.setScanQR(false);
                    View view2 = this.holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view2, "itemView");
                    ((ImageView) view2.findViewById(ViewIds.ivRadioQR)).setImageDrawable(ContextCompat.getDrawable(PaymentMethodsAdapter.this.mContext, DrawableResources.ic_radio_unchecked));
                    return;
                }
                PaymentMethodsAdapter.this.setScanQR(true);
                View view3 = this.holder.itemView;
                Intrinsics.checkNotNullExpressionValue(view3, "itemView");
                ((ImageView) view3.findViewById(ViewIds.ivRadioQR)).setImageDrawable(ContextCompat.getDrawable(PaymentMethodsAdapter.this.mContext, DrawableResources.ic_radio_btn_checked));
            }
        }

        /**
         * Null until the first bind, which creates the watcher and adds it to edMobileNumber. The
         * null check keeps one watcher per holder across rebinds.
         */
        private MobileNumberWatcher mobileNumberWatcher;

        public MobileWalletViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }

        /**
         * The title always comes from the mobile_wallet string, never from the item name.
         */
        public final void bind(PaymentMethod paymentMethod, int position) {
            Intrinsics.checkNotNullParameter(paymentMethod, "item");
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            TextView textView = (TextView) view.findViewById(ViewIds.textView4);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.textView4");
            textView.setText(PaymentMethodsAdapter.this.mContext.getResources().getString(StringIds.mobile_wallet));
            ArrayList<PaymentMethod> arrayList = PaymentMethodsAdapter.this.list;
            Intrinsics.checkNotNull(arrayList);
            // The selected branch reports the selection, ticks the main radio and shows the
            // options. The unselected branch below hides all of it.
            if (arrayList.get(position).getSelected()) {
                PaymentSelectionCallbacks paymentSelectionCallbacks = PaymentMethodsAdapter.this.adapterCallbacks;
                ArrayList<PaymentMethod> arrayList2 = PaymentMethodsAdapter.this.list;
                Intrinsics.checkNotNullExpressionValue(arrayList2, "list");
                paymentSelectionCallbacks.onPaymentMethodSelected(arrayList2.get(position));
                View view2 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view2, "itemView");
                ((ImageView) view2.findViewById(ViewIds.ivRadio)).setImageDrawable(ContextCompat.getDrawable(PaymentMethodsAdapter.this.mContext, DrawableResources.ic_radio_btn_checked));
                View view3 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view3, "itemView");
                TextView textView2 = (TextView) view3.findViewById(ViewIds.tvChooseEPayment);
                Intrinsics.checkNotNullExpressionValue(textView2, "itemView.tvChooseEPayment");
                textView2.setVisibility(View.VISIBLE);
                View view4 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view4, "itemView");
                LinearLayout linearLayout = (LinearLayout) view4.findViewById(ViewIds.llEPaymentOptions);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "itemView.llEPaymentOptions");
                linearLayout.setVisibility(View.VISIBLE);
                // The number input is visible only when senNotification is true. Right after the
                // wallet is chosen the flag is false, so the input stays hidden until the
                // notification radio is ticked and the row is bound again, because the radio
                // listener changes only its icon.
                if (PaymentMethodsAdapter.this.getSenNotification() == null || !PaymentMethodsAdapter.this.getSenNotification()) {
                    View view5 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view5, "itemView");
                    TextView textView3 = (TextView) view5.findViewById(ViewIds.tvMobileNumber);
                    Intrinsics.checkNotNullExpressionValue(textView3, "itemView.tvMobileNumber");
                    textView3.setVisibility(View.GONE);
                    View view6 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view6, "itemView");
                    EditText editText = (EditText) view6.findViewById(ViewIds.edMobileNumber);
                    Intrinsics.checkNotNullExpressionValue(editText, "itemView.edMobileNumber");
                    editText.setVisibility(View.GONE);
                    View view7 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view7, "itemView");
                    View viewEd = view7.findViewById(ViewIds.viewEd);
                    Intrinsics.checkNotNullExpressionValue(viewEd, "itemView.viewEd");
                    viewEd.setVisibility(View.GONE);
                } else {
                    View view8 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view8, "itemView");
                    TextView textView4 = (TextView) view8.findViewById(ViewIds.tvMobileNumber);
                    Intrinsics.checkNotNullExpressionValue(textView4, "itemView.tvMobileNumber");
                    textView4.setVisibility(View.VISIBLE);
                    View view9 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view9, "itemView");
                    EditText editText2 = (EditText) view9.findViewById(ViewIds.edMobileNumber);
                    Intrinsics.checkNotNullExpressionValue(editText2, "itemView.edMobileNumber");
                    editText2.setVisibility(View.VISIBLE);
                    View view10 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view10, "itemView");
                    View viewEd = view10.findViewById(ViewIds.viewEd);
                    Intrinsics.checkNotNullExpressionValue(viewEd, "itemView.viewEd");
                    viewEd.setVisibility(View.VISIBLE);
                }
                // Rebinding a selected mobile wallet row runs updateLocalVariables again. For
                // "MWALLET" that drops card state; the typed mobile number is kept across it.
                PaymentMethodsAdapter paymentMethodsAdapter = PaymentMethodsAdapter.this;
                String typedMobileNumber = paymentMethodsAdapter.getMobileNumber();
                paymentMethodsAdapter.updateLocalVariables(String.valueOf(paymentMethodsAdapter.list.get(position).getCode()));
                paymentMethodsAdapter.setMobileNumber(typedMobileNumber);
            } else {
                // An unselected wallet row hides the options and the number input but keeps the
                // field's text. mobileNumber itself is cleared by updateLocalVariables for every
                // code except VALU.
                View view11 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view11, "itemView");
                ((ImageView) view11.findViewById(ViewIds.ivRadio)).setImageDrawable(ContextCompat.getDrawable(PaymentMethodsAdapter.this.mContext, DrawableResources.ic_radio_unchecked));
                View view12 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view12, "itemView");
                TextView textView5 = (TextView) view12.findViewById(ViewIds.tvChooseEPayment);
                Intrinsics.checkNotNullExpressionValue(textView5, "itemView.tvChooseEPayment");
                textView5.setVisibility(View.GONE);
                View view13 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view13, "itemView");
                LinearLayout linearLayout2 = (LinearLayout) view13.findViewById(ViewIds.llEPaymentOptions);
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "itemView.llEPaymentOptions");
                linearLayout2.setVisibility(View.GONE);
                View view14 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view14, "itemView");
                TextView textView6 = (TextView) view14.findViewById(ViewIds.tvMobileNumber);
                Intrinsics.checkNotNullExpressionValue(textView6, "itemView.tvMobileNumber");
                textView6.setVisibility(View.GONE);
                View view15 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view15, "itemView");
                EditText editText3 = (EditText) view15.findViewById(ViewIds.edMobileNumber);
                Intrinsics.checkNotNullExpressionValue(editText3, "itemView.edMobileNumber");
                editText3.setVisibility(View.GONE);
                View view16 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view16, "itemView");
                EditText editText4 = (EditText) view16.findViewById(ViewIds.edMobileNumber);
                Intrinsics.checkNotNullExpressionValue(editText4, "itemView.edMobileNumber");
                editText4.setVisibility(View.GONE);
                View view17 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view17, "itemView");
                View viewEd = view17.findViewById(ViewIds.viewEd);
                Intrinsics.checkNotNullExpressionValue(viewEd, "itemView.viewEd");
                viewEd.setVisibility(View.GONE);
            }
            // The click listeners are attached on every bind and the number watcher once per
            // holder, selected or not, so the mobile row reacts to typing and taps in both states.
            if (this.mobileNumberWatcher == null) {
                this.mobileNumberWatcher = new MobileNumberWatcher(this);
                View view18 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view18, "itemView");
                ((EditText) view18.findViewById(ViewIds.edMobileNumber)).addTextChangedListener(this.mobileNumberWatcher);
            }
            View view19 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view19, "itemView");
            ((LinearLayout) view19.findViewById(ViewIds.clMain)).setOnClickListener(new MobileProviderClickListener(this, position));
            // Each option has two listeners, one on its radio icon and one on its label. Both flip
            // the same adapter flag and redraw the same icon.
            View view20 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view20, "itemView");
            ((ImageView) view20.findViewById(ViewIds.ivRadioNotification)).setOnClickListener(new NotificationRadioClickListener(this));
            View view21 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view21, "itemView");
            ((TextView) view21.findViewById(ViewIds.tvNotifications)).setOnClickListener(new NotificationRadioClickListenerAlt(this));
            View view22 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view22, "itemView");
            ((ImageView) view22.findViewById(ViewIds.ivRadioQR)).setOnClickListener(new QrRadioClickListener(this));
            View view23 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view23, "itemView");
            ((TextView) view23.findViewById(ViewIds.tvQR)).setOnClickListener(new QrRadioClickListenerAlt(this));
        }
    }

    /**
     * VALU row: the item name and a radio. When unselected, the customer code, phone field, field
     * underline, submit button and plan list are hidden.
     */
    public final class ValuViewHolder extends RecyclerView.ViewHolder {

        public final class ProviderSelectClickListener implements View.OnClickListener {
            public final int position;
            final PaymentMethodsAdapter.ValuViewHolder holder;

            public ProviderSelectClickListener(PaymentMethodsAdapter.ValuViewHolder valuViewHolder, int position) {
                this.holder = valuViewHolder;
                this.position = position;
            }

            /**
             * Same toggle loop as the wallet listener: a newly selected row gets a new cardDetail,
             * then updateLocalVariables("VALU") runs and the callback fires.
             */
            public void onClick(View view) {
                int size = PaymentMethodsAdapter.this.list.size();
                int i = 0;
                while (i < size) {
                    boolean selected = true;
                    if (i == this.position) {
                        if (PaymentMethodsAdapter.this.list.get(i).getSelected()) {
                            selected = false;
                        }
                        PaymentMethodsAdapter.this.list.get(i).setSelected(selected);
                        if (PaymentMethodsAdapter.this.list.get(i).getSelected()) {
                            PaymentMethodsAdapter.this.setCardDetail(new CardDetail2());
                            PaymentMethodsAdapter paymentMethodsAdapter = PaymentMethodsAdapter.this;
                            paymentMethodsAdapter.updateLocalVariables(String.valueOf(paymentMethodsAdapter.list.get(i).getCode()));
                            PaymentSelectionCallbacks paymentSelectionCallbacks = PaymentMethodsAdapter.this.adapterCallbacks;
                            ArrayList<PaymentMethod> arrayList = PaymentMethodsAdapter.this.list;
                            Intrinsics.checkNotNullExpressionValue(arrayList, "list");
                            paymentSelectionCallbacks.onPaymentMethodSelected(arrayList.get(i));
                        }
                    } else {
                        PaymentMethodsAdapter.this.list.get(i).setSelected(false);
                    }
                    i++;
                }
                PaymentMethodsAdapter paymentMethodsAdapter2 = PaymentMethodsAdapter.this;
                paymentMethodsAdapter2.updateList(paymentMethodsAdapter2.list);
            }
        }

        public ValuViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }

        /**
         * The label comes from the item name, not from a resource string.
         */
        public final void bind(PaymentMethod paymentMethod, int position) {
            Intrinsics.checkNotNullParameter(paymentMethod, "item");
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            TextView textView = (TextView) view.findViewById(ViewIds.tvName);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvName");
            textView.setText(paymentMethod.getName());
            ArrayList<PaymentMethod> arrayList = PaymentMethodsAdapter.this.list;
            Intrinsics.checkNotNull(arrayList);
            // Here the callback runs before updateLocalVariables, the reverse of the click
            // listener, so on a rebind the callback sees the state before the VALU reset. The
            // selected branch does not touch the phone field, submit button or plan list, so their
            // visibility is whatever the layout or an earlier bind left.
            if (arrayList.get(position).getSelected()) {
                PaymentSelectionCallbacks paymentSelectionCallbacks = PaymentMethodsAdapter.this.adapterCallbacks;
                ArrayList<PaymentMethod> arrayList2 = PaymentMethodsAdapter.this.list;
                Intrinsics.checkNotNullExpressionValue(arrayList2, "list");
                paymentSelectionCallbacks.onPaymentMethodSelected(arrayList2.get(position));
                View view2 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view2, "itemView");
                ((ImageView) view2.findViewById(ViewIds.ivRadio)).setImageDrawable(ContextCompat.getDrawable(PaymentMethodsAdapter.this.mContext, DrawableResources.ic_radio_btn_checked));
                PaymentMethodsAdapter paymentMethodsAdapter = PaymentMethodsAdapter.this;
                paymentMethodsAdapter.updateLocalVariables(String.valueOf(paymentMethodsAdapter.list.get(position).getCode()));
            } else {
                View view3 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view3, "itemView");
                ((ImageView) view3.findViewById(ViewIds.ivRadio)).setImageDrawable(ContextCompat.getDrawable(PaymentMethodsAdapter.this.mContext, DrawableResources.ic_radio_unchecked));
                View view4 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view4, "itemView");
                TextView textView2 = (TextView) view4.findViewById(ViewIds.tvCustomerCode);
                Intrinsics.checkNotNullExpressionValue(textView2, "itemView.tvCustomerCode");
                textView2.setVisibility(View.GONE);
                View view5 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view5, "itemView");
                EditText editText = (EditText) view5.findViewById(ViewIds.edValuPhoneNumber);
                Intrinsics.checkNotNullExpressionValue(editText, "itemView.edValuPhoneNumber");
                editText.setVisibility(View.GONE);
                View view6 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view6, "itemView");
                View viewEd = view6.findViewById(ViewIds.viewEd);
                Intrinsics.checkNotNullExpressionValue(viewEd, "itemView.viewEd");
                viewEd.setVisibility(View.GONE);
                View view7 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view7, "itemView");
                TextView textView3 = (TextView) view7.findViewById(ViewIds.btnSubmitValuPhone);
                Intrinsics.checkNotNullExpressionValue(textView3, "itemView.btnSubmitValuPhone");
                textView3.setVisibility(View.GONE);
                View view8 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view8, "itemView");
                RecyclerView recyclerView = (RecyclerView) view8.findViewById(ViewIds.valuRecyclerView);
                Intrinsics.checkNotNullExpressionValue(recyclerView, "itemView.valuRecyclerView");
                recyclerView.setVisibility(View.GONE);
            }
            View view9 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view9, "itemView");
            ((LinearLayout) view9.findViewById(ViewIds.clMain)).setOnClickListener(new ProviderSelectClickListener(this, position));
        }
    }

    /**
     * Forsa row: same layout and hiding rules as the VALU row. Its bind passes "Forsa", which
     * reaches the default branch of updateLocalVariables.
     */
    public final class ForsaViewHolder extends RecyclerView.ViewHolder {

        public final class InstallmentPlanSelectClickListener implements View.OnClickListener {
            public final int position;
            final PaymentMethodsAdapter.ForsaViewHolder holder;

            public InstallmentPlanSelectClickListener(PaymentMethodsAdapter.ForsaViewHolder forsaViewHolder, int position) {
                this.holder = forsaViewHolder;
                this.position = position;
            }

            /**
             * Same toggle loop as ProviderSelectClickListener. Because "Forsa" reaches the default
             * branch, selecting it also empties mobileNumber and drops valuInstalmentAdapter.
             */
            public void onClick(View view) {
                int size = PaymentMethodsAdapter.this.list.size();
                int i = 0;
                while (i < size) {
                    boolean selected = true;
                    if (i == this.position) {
                        if (PaymentMethodsAdapter.this.list.get(i).getSelected()) {
                            selected = false;
                        }
                        PaymentMethodsAdapter.this.list.get(i).setSelected(selected);
                        if (PaymentMethodsAdapter.this.list.get(i).getSelected()) {
                            PaymentMethodsAdapter.this.setCardDetail(new CardDetail2());
                            PaymentMethodsAdapter paymentMethodsAdapter = PaymentMethodsAdapter.this;
                            paymentMethodsAdapter.updateLocalVariables(String.valueOf(paymentMethodsAdapter.list.get(i).getCode()));
                            PaymentSelectionCallbacks paymentSelectionCallbacks = PaymentMethodsAdapter.this.adapterCallbacks;
                            ArrayList<PaymentMethod> arrayList = PaymentMethodsAdapter.this.list;
                            Intrinsics.checkNotNullExpressionValue(arrayList, "list");
                            paymentSelectionCallbacks.onPaymentMethodSelected(arrayList.get(i));
                        }
                    } else {
                        PaymentMethodsAdapter.this.list.get(i).setSelected(false);
                    }
                    i++;
                }
                PaymentMethodsAdapter paymentMethodsAdapter2 = PaymentMethodsAdapter.this;
                paymentMethodsAdapter2.updateList(paymentMethodsAdapter2.list);
            }
        }

        public ForsaViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }

        public final void bind(PaymentMethod paymentMethod, int position) {
            Intrinsics.checkNotNullParameter(paymentMethod, "item");
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            TextView textView = (TextView) view.findViewById(ViewIds.tvName);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvName");
            textView.setText(paymentMethod.getName());
            ArrayList<PaymentMethod> arrayList = PaymentMethodsAdapter.this.list;
            Intrinsics.checkNotNull(arrayList);
            if (arrayList.get(position).getSelected()) {
                PaymentSelectionCallbacks paymentSelectionCallbacks = PaymentMethodsAdapter.this.adapterCallbacks;
                ArrayList<PaymentMethod> arrayList2 = PaymentMethodsAdapter.this.list;
                Intrinsics.checkNotNullExpressionValue(arrayList2, "list");
                paymentSelectionCallbacks.onPaymentMethodSelected(arrayList2.get(position));
                View view2 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view2, "itemView");
                ((ImageView) view2.findViewById(ViewIds.ivRadio)).setImageDrawable(ContextCompat.getDrawable(PaymentMethodsAdapter.this.mContext, DrawableResources.ic_radio_btn_checked));
                PaymentMethodsAdapter paymentMethodsAdapter = PaymentMethodsAdapter.this;
                // Through the default branch, every bind of a selected Forsa row replaces
                // cardDetail again and clears mobileNumber, the saved card and both plan adapters.
                paymentMethodsAdapter.updateLocalVariables(String.valueOf(paymentMethodsAdapter.list.get(position).getCode()));
            } else {
                View view3 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view3, "itemView");
                ((ImageView) view3.findViewById(ViewIds.ivRadio)).setImageDrawable(ContextCompat.getDrawable(PaymentMethodsAdapter.this.mContext, DrawableResources.ic_radio_unchecked));
                View view4 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view4, "itemView");
                TextView textView2 = (TextView) view4.findViewById(ViewIds.tvCustomerCode);
                Intrinsics.checkNotNullExpressionValue(textView2, "itemView.tvCustomerCode");
                textView2.setVisibility(View.GONE);
                View view5 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view5, "itemView");
                EditText editText = (EditText) view5.findViewById(ViewIds.edValuPhoneNumber);
                Intrinsics.checkNotNullExpressionValue(editText, "itemView.edValuPhoneNumber");
                editText.setVisibility(View.GONE);
                View view6 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view6, "itemView");
                View viewEd = view6.findViewById(ViewIds.viewEd);
                Intrinsics.checkNotNullExpressionValue(viewEd, "itemView.viewEd");
                viewEd.setVisibility(View.GONE);
                View view7 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view7, "itemView");
                TextView textView3 = (TextView) view7.findViewById(ViewIds.btnSubmitValuPhone);
                Intrinsics.checkNotNullExpressionValue(textView3, "itemView.btnSubmitValuPhone");
                textView3.setVisibility(View.GONE);
                View view8 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view8, "itemView");
                RecyclerView recyclerView = (RecyclerView) view8.findViewById(ViewIds.valuRecyclerView);
                Intrinsics.checkNotNullExpressionValue(recyclerView, "itemView.valuRecyclerView");
                recyclerView.setVisibility(View.GONE);
            }
            View view9 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view9, "itemView");
            ((LinearLayout) view9.findViewById(ViewIds.clMain)).setOnClickListener(new InstallmentPlanSelectClickListener(this, position));
        }
    }

    /**
     * Credit card row. Its form writes name, number, CVV and expiry into the adapter's cardDetail,
     * and its expiry field uses the adapter-wide textWatcher, not one per holder.
     */
    public final class CardViewHolder extends RecyclerView.ViewHolder {

        /**
         * Stores the full name text on every change, spaces included, unlike the number watcher.
         */
        public final class CardHolderNameWatcher implements TextWatcher {
            final PaymentMethodsAdapter.CardViewHolder holder;

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public CardHolderNameWatcher(PaymentMethodsAdapter.CardViewHolder cardViewHolder) {
                this.holder = cardViewHolder;
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                PaymentMethodsAdapter.this.getCardDetail().setCardHolderName(String.valueOf(charSequence));
            }

            public void afterTextChanged(Editable editable) {
            }
        }

        /**
         * Moves focus and the cursor to the expiry field; it never edits text or cardDetail.
         */
        public final class CardNumberFormatWatcher implements TextWatcher {
            final PaymentMethodsAdapter.CardViewHolder holder;

            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public CardNumberFormatWatcher(PaymentMethodsAdapter.CardViewHolder cardViewHolder) {
                this.holder = cardViewHolder;
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(charSequence, "s");
                // Below API level 21 this watcher does nothing. From 21 up it reacts only when the
                // text is exactly 23 characters. A non-zero before (characters replaced in the
                // range) moves focus to expiry with the cursor at its end; a zero before, as on a
                // plain insertion, clears expiry's focus instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    return;
                }
                if (charSequence.toString().length() == 23) {
                    if (before != 0) {
                        View view = this.holder.itemView;
                        Intrinsics.checkNotNullExpressionValue(view, "itemView");
                        ((EditText) view.findViewById(ViewIds.etExpiryDate)).requestFocus();
                        View view2 = this.holder.itemView;
                        Intrinsics.checkNotNullExpressionValue(view2, "itemView");
                        EditText editText = (EditText) view2.findViewById(ViewIds.etExpiryDate);
                        Intrinsics.checkNotNullExpressionValue(editText, "itemView.etExpiryDate");
                        editText.setCursorVisible(true);
                        View view3 = this.holder.itemView;
                        Intrinsics.checkNotNullExpressionValue(view3, "itemView");
                        EditText editText2 = (EditText) view3.findViewById(ViewIds.etExpiryDate);
                        View view4 = this.holder.itemView;
                        Intrinsics.checkNotNullExpressionValue(view4, "itemView");
                        EditText editText3 = (EditText) view4.findViewById(ViewIds.etExpiryDate);
                        Intrinsics.checkNotNullExpressionValue(editText3, "itemView.etExpiryDate");
                        Editable text = editText3.getText();
                        Intrinsics.checkNotNull(text);
                        // Puts the expiry cursor at the end of its text. With "12/2" in the field,
                        // the selection goes to 4.
                        editText2.setSelection(text.length());
                    } else {
                        View view5 = this.holder.itemView;
                        Intrinsics.checkNotNullExpressionValue(view5, "itemView");
                        ((EditText) view5.findViewById(ViewIds.etExpiryDate)).clearFocus();
                        View view6 = this.holder.itemView;
                        Intrinsics.checkNotNullExpressionValue(view6, "itemView");
                        EditText editText4 = (EditText) view6.findViewById(ViewIds.etExpiryDate);
                        Intrinsics.checkNotNullExpressionValue(editText4, "itemView.etExpiryDate");
                        editText4.setCursorVisible(true);
                    }
                }
            }
        }

        /**
         * Keeps cardDetail's number matched to the field text and moves focus to expiry at two
         * specific lengths.
         */
        public final class CardNumberWatcher implements TextWatcher {
            final PaymentMethodsAdapter.CardViewHolder holder;

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public CardNumberWatcher(PaymentMethodsAdapter.CardViewHolder cardViewHolder) {
                this.holder = cardViewHolder;
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(charSequence, "s");
                // The stored number has its spaces removed: "1234 5678" is stored as "12345678".
                PaymentMethodsAdapter.this.getCardDetail().setCardNumber(removeWhitespaces(String.valueOf(charSequence)));
            }

            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    // Lengths count the raw field text, spaces included. At exactly 6 characters,
                    // focus jumps to expiry only while no plan adapter is set. At exactly 19, it
                    // jumps only if expiry is still empty, so an expiry already typed does not
                    // take focus again.
                    if (editable.length() == 6 && PaymentMethodsAdapter.this.getCardInstalmentsAdapter() == null) {
                        View view4 = this.holder.itemView;
                        Intrinsics.checkNotNullExpressionValue(view4, "itemView");
                        ((EditText) view4.findViewById(ViewIds.etExpiryDate)).requestFocus();
                    }
                    if (editable.length() == 19) {
                        View view5 = this.holder.itemView;
                        Intrinsics.checkNotNullExpressionValue(view5, "itemView");
                        Editable text = ((EditText) view5.findViewById(ViewIds.etExpiryDate)).getText();
                        Intrinsics.checkNotNullExpressionValue(text, "itemView.etExpiryDate.text");
                        if (text.length() == 0) {
                            View view6 = this.holder.itemView;
                            Intrinsics.checkNotNullExpressionValue(view6, "itemView");
                            ((EditText) view6.findViewById(ViewIds.etExpiryDate)).requestFocus();
                        }
                    }
                }
            }
        }

        /**
         * For a list of [generic, card] with the card at position 1 unselected, a tap leaves item
         * 0 false and item 1 true, clears the saved card and wallet flags, and reports the card. A
         * second tap flips it back to false and reports nothing.
         */
        public final class CardSelectClickListener implements View.OnClickListener {
            public final int position;
            final PaymentMethodsAdapter.CardViewHolder holder;

            public CardSelectClickListener(PaymentMethodsAdapter.CardViewHolder cardViewHolder, int position) {
                this.holder = cardViewHolder;
                this.position = position;
            }

            public void onClick(View view) {
                int size = PaymentMethodsAdapter.this.list.size();
                int i = 0;
                while (i < size) {
                    boolean selected = true;
                    if (i == this.position) {
                        if (PaymentMethodsAdapter.this.list.get(i).getSelected()) {
                            selected = false;
                        }
                        PaymentMethodsAdapter.this.list.get(i).setSelected(selected);
                        if (PaymentMethodsAdapter.this.list.get(i).getSelected()) {
                            PaymentMethodsAdapter.this.setScanQR(null);
                            PaymentMethodsAdapter.this.setSenNotification(null);
                            // selectedCard is set to null here because the PayUsingCC branch of
                            // updateLocalVariables keeps it. The typed cardDetail and the plan
                            // adapter survive the tap.
                            PaymentMethodsAdapter.this.setSelectedCard((CardDetail) null);
                            PaymentMethodsAdapter paymentMethodsAdapter = PaymentMethodsAdapter.this;
                            paymentMethodsAdapter.updateLocalVariables(String.valueOf(paymentMethodsAdapter.list.get(i).getCode()));
                            PaymentSelectionCallbacks paymentSelectionCallbacks = PaymentMethodsAdapter.this.adapterCallbacks;
                            ArrayList<PaymentMethod> arrayList = PaymentMethodsAdapter.this.list;
                            Intrinsics.checkNotNullExpressionValue(arrayList, "list");
                            paymentSelectionCallbacks.onPaymentMethodSelected(arrayList.get(i));
                        }
                    } else {
                        PaymentMethodsAdapter.this.list.get(i).setSelected(false);
                    }
                    i++;
                }
                PaymentMethodsAdapter paymentMethodsAdapter2 = PaymentMethodsAdapter.this;
                // The rebind shows the form and adds the watchers for the row that is now
                // selected.
                paymentMethodsAdapter2.updateList(paymentMethodsAdapter2.list);
            }
        }

        /**
         * Stores the text unchanged in afterTextChanged and skips a null Editable.
         */
        public final class CvvWatcher implements TextWatcher {
            final PaymentMethodsAdapter.CardViewHolder holder;

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            public CvvWatcher(PaymentMethodsAdapter.CardViewHolder cardViewHolder) {
                this.holder = cardViewHolder;
            }

            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    PaymentMethodsAdapter.this.getCardDetail().setCvv(String.valueOf(editable));
                }
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }
        }

        /**
         * Receives the expiry string through TextChangedListener, stores month and year with
         * storeExpiry, then may show the card number cursor.
         */
        public final class ExpiryDateWatcher implements TextChangedListener {
            final PaymentMethodsAdapter.CardViewHolder holder;

            public ExpiryDateWatcher(PaymentMethodsAdapter.CardViewHolder cardViewHolder) {
                this.holder = cardViewHolder;
            }

            public void onTextChanged(String expiry) {
                PaymentMethodsAdapter.this.storeExpiry(expiry);
                // The number cursor is shown when expiry is null or empty, or when it is exactly
                // 17 characters long while no plan adapter is set. For "12/27" neither holds, so
                // nothing changes.
                if ((expiry == null || expiry.length() == 0) ? true : expiry.length() == 17 && PaymentMethodsAdapter.this.getCardInstalmentsAdapter() == null) {
                    View view2 = this.holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view2, "itemView");
                    EditText editText2 = (EditText) view2.findViewById(ViewIds.etCardNumber);
                    Intrinsics.checkNotNullExpressionValue(editText2, "itemView.etCardNumber");
                    editText2.setCursorVisible(true);
                }
            }
        }

        /**
         * Set on the first selected bind. It keeps the number, name and CVV watchers from being
         * added again when this holder is rebound.
         */
        private boolean inputWatchersAdded;

        public CardViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }

        public final void bind(PaymentMethod paymentMethod, int position) {
            Intrinsics.checkNotNullParameter(paymentMethod, "item");
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            TextView textView = (TextView) view.findViewById(ViewIds.textView4);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.textView4");
            // The title is fixed to the credit_card string. The unsupported-card warning is hidden
            // at the start of every bind, and nothing in this row shows it again.
            textView.setText(PaymentMethodsAdapter.this.mContext.getResources().getString(StringIds.credit_card));
            View view2 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view2, "itemView");
            TextView textView2 = (TextView) view2.findViewById(ViewIds.tv_unsupported_installment_card_warning);
            Intrinsics.checkNotNullExpressionValue(textView2, "itemView.tv_unsupported_installment_card_warning");
            textView2.setVisibility(View.GONE);
            ArrayList<PaymentMethod> arrayList = PaymentMethodsAdapter.this.list;
            Intrinsics.checkNotNull(arrayList);
            if (arrayList.get(position).getSelected()) {
                PaymentSelectionCallbacks paymentSelectionCallbacks = PaymentMethodsAdapter.this.adapterCallbacks;
                ArrayList<PaymentMethod> arrayList2 = PaymentMethodsAdapter.this.list;
                Intrinsics.checkNotNullExpressionValue(arrayList2, "list");
                paymentSelectionCallbacks.onPaymentMethodSelected(arrayList2.get(position));
                // The plan list is shown only when a plan adapter exists. Each such bind sets a
                // new horizontal LinearLayoutManager and attaches the adapter again.
                if (PaymentMethodsAdapter.this.getCardInstalmentsAdapter() != null) {
                    View view3 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view3, "itemView");
                    RecyclerView recyclerView = (RecyclerView) view3.findViewById(ViewIds.recyclerView);
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "itemView.recyclerView");
                    recyclerView.setVisibility(View.VISIBLE);
                    View view4 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view4, "itemView");
                    RecyclerView recyclerView2 = (RecyclerView) view4.findViewById(ViewIds.recyclerView);
                    Intrinsics.checkNotNullExpressionValue(recyclerView2, "itemView.recyclerView");
                    recyclerView2.setLayoutManager(new LinearLayoutManager(PaymentMethodsAdapter.this.mContext, LinearLayoutManager.HORIZONTAL, false));
                    View view5 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view5, "itemView");
                    RecyclerView recyclerView3 = (RecyclerView) view5.findViewById(ViewIds.recyclerView);
                    Intrinsics.checkNotNullExpressionValue(recyclerView3, "itemView.recyclerView");
                    recyclerView3.setAdapter(PaymentMethodsAdapter.this.getCardInstalmentsAdapter());
                } else {
                    View view6 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view6, "itemView");
                    RecyclerView recyclerView4 = (RecyclerView) view6.findViewById(ViewIds.recyclerView);
                    Intrinsics.checkNotNullExpressionValue(recyclerView4, "itemView.recyclerView");
                    recyclerView4.setVisibility(View.GONE);
                }
                // checkNotNull throws if no launch model is set while the row is selected. When
                // not paying with a card token and the number field is empty, the plan list is
                // hidden even if an adapter is set.
                ZaltevexLaunchModel zaltevexLaunchModel = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
                Intrinsics.checkNotNull(zaltevexLaunchModel);
                if (!zaltevexLaunchModel.getPayWithCardToken()) {
                    View view7 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view7, "itemView");
                    EditText editText = (EditText) view7.findViewById(ViewIds.etCardNumber);
                    Intrinsics.checkNotNullExpressionValue(editText, "itemView.etCardNumber");
                    Editable text = editText.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "itemView.etCardNumber.text");
                    if (text.length() == 0) {
                        View view8 = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(view8, "itemView");
                        RecyclerView recyclerView5 = (RecyclerView) view8.findViewById(ViewIds.recyclerView);
                        Intrinsics.checkNotNullExpressionValue(recyclerView5, "itemView.recyclerView");
                        recyclerView5.setVisibility(View.GONE);
                    }
                }
                // A saved card comes before typed digits. The masked label is the xxxx string, a
                // space and the card's last four digits, and validInstallmentPlans is called with
                // its first six digits.
                if (PaymentMethodsAdapter.this.getSelectedCard() != null) {
                    View view9 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view9, "itemView");
                    TextView textView3 = (TextView) view9.findViewById(ViewIds.tvDifferentCard);
                    Intrinsics.checkNotNullExpressionValue(textView3, "itemView.tvDifferentCard");
                    textView3.setVisibility(View.VISIBLE);
                    View view10 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view10, "itemView");
                    TextView textView4 = (TextView) view10.findViewById(ViewIds.tvCardNumber);
                    Intrinsics.checkNotNullExpressionValue(textView4, "itemView.tvCardNumber");
                    textView4.setVisibility(View.VISIBLE);
                    View view11 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view11, "itemView");
                    TextView textView5 = (TextView) view11.findViewById(ViewIds.tvCardNumber);
                    StringBuilder startAppend = StringBuilderFactory.create(textView5, "itemView.tvCardNumber");
                    startAppend.append(PaymentMethodsAdapter.this.mContext.getString(StringIds.xxxx) + " ");
                    CardDetail selectedCard = PaymentMethodsAdapter.this.getSelectedCard();
                    Intrinsics.checkNotNull(selectedCard);
                    startAppend.append(selectedCard.getLastFourDigits());
                    textView5.setText(startAppend.toString());
                    PaymentSelectionCallbacks paymentSelectionCallbacks2 = PaymentMethodsAdapter.this.adapterCallbacks;
                    CardDetail selectedCard2 = PaymentMethodsAdapter.this.getSelectedCard();
                    String firstSixDigits;
                    // A null saved card and a null first-six value both fall back to the empty
                    // string before the call.
                    if (selectedCard2 == null || (firstSixDigits = selectedCard2.getFirstSixDigits()) == null) {
                        firstSixDigits = "";
                    }
                    paymentSelectionCallbacks2.validInstallmentPlans(firstSixDigits);
                } else {
                    // cardNumberEmpty ends up 0 only for a non-empty typed number, and only then is the masked
                    // number row shown. A null or empty number leaves these views as they were.
                    String cardNumber = PaymentMethodsAdapter.this.getCardDetail().getCardNumber();
                    int cardNumberEmpty = 1;
                    if (!(cardNumber == null || cardNumber.length() == 0)) {
                        cardNumberEmpty = 0;
                    }
                    if (cardNumberEmpty == 0) {
                        View view12 = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(view12, "itemView");
                        TextView textView6 = (TextView) view12.findViewById(ViewIds.tvDifferentCard);
                        Intrinsics.checkNotNullExpressionValue(textView6, "itemView.tvDifferentCard");
                        textView6.setVisibility(View.VISIBLE);
                        View view13 = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(view13, "itemView");
                        TextView textView7 = (TextView) view13.findViewById(ViewIds.tvCardNumber);
                        Intrinsics.checkNotNullExpressionValue(textView7, "itemView.tvCardNumber");
                        textView7.setVisibility(View.VISIBLE);
                        String cardNumber2 = PaymentMethodsAdapter.this.getCardDetail().getCardNumber();
                        // takeLast(4) returns the whole string when it is shorter than 4:
                        // "12345678" gives "5678", "123" gives "123".
                        String lastDigits = cardNumber2 != null ? kotlin.text.StringsKt.takeLast(cardNumber2, 4) : null;
                        View view14 = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(view14, "itemView");
                        TextView textView8 = (TextView) view14.findViewById(ViewIds.tvCardNumber);
                        StringBuilder startAppend = StringBuilderFactory.create(textView8, "itemView.tvCardNumber");
                        startAppend.append(PaymentMethodsAdapter.this.mContext.getString(StringIds.xxxx) + ' ' + lastDigits);
                        textView8.setText(startAppend.toString());
                    }
                }
                PaymentMethodsAdapter paymentMethodsAdapter = PaymentMethodsAdapter.this;
                View view15 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view15, "itemView");
                ImageView imageView = (ImageView) view15.findViewById(ViewIds.ivRadio);
                Intrinsics.checkNotNullExpressionValue(imageView, "itemView.ivRadio");
                // Ticks this row's radio. The unselected branch below sets the empty one.
                paymentMethodsAdapter.setSelectedImage(imageView);
                // The adapter's expiry watcher is created once and then reused by the Card row;
                // the Installments and Yellow card rows keep their own. Its TextChangedListener
                // stays bound to the holder that created it. Later binds only detach it from this row's
                // expiry field and attach it again, so the field holds at most one copy. Adding it
                // without the removal would stack a duplicate on every rebind of the same row.
                if (PaymentMethodsAdapter.this.getTextWatcher() == null) {
                    PaymentMethodsAdapter paymentMethodsAdapter2 = PaymentMethodsAdapter.this;
                    View view16 = this.itemView;
                    // getTextWatcher returns null only until the first Card row is selected and
                    // bound; after that the shared instance is reused.
                    Intrinsics.checkNotNullExpressionValue(view16, "itemView");
                    EditText editText2 = (EditText) view16.findViewById(ViewIds.etExpiryDate);
                    ExpiryDateWatcher expiryDateWatcher = new ExpiryDateWatcher(this);
                    paymentMethodsAdapter2.setTextWatcher(new CardExpiryTextWatcher(editText2, expiryDateWatcher));
                } else {
                    View view17 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view17, "itemView");
                    ((EditText) view17.findViewById(ViewIds.etExpiryDate)).removeTextChangedListener(PaymentMethodsAdapter.this.getTextWatcher());
                }
                View view18 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view18, "itemView");
                ((EditText) view18.findViewById(ViewIds.etExpiryDate)).addTextChangedListener(PaymentMethodsAdapter.this.getTextWatcher());
                // The format, number, name and CVV watchers are added in that order. TextView
                // calls watchers in the order they were added, so on a change to the number field
                // the focus logic runs before the number is written into cardDetail.
                if (!this.inputWatchersAdded) {
                    this.inputWatchersAdded = true;
                    View view19 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view19, "itemView");
                    EditText editText3 = (EditText) view19.findViewById(ViewIds.etCardNumber);
                    Intrinsics.checkNotNullExpressionValue(editText3, "itemView.etCardNumber");
                    editText3.addTextChangedListener(new CardNumberFormatWatcher(this));
                    View view20 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view20, "itemView");
                    EditText editText4 = (EditText) view20.findViewById(ViewIds.etCardNumber);
                    Intrinsics.checkNotNullExpressionValue(editText4, "itemView.etCardNumber");
                    editText4.addTextChangedListener(new CardNumberWatcher(this));
                    View view21 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view21, "itemView");
                    EditText editText5 = (EditText) view21.findViewById(ViewIds.etCardHolderName);
                    Intrinsics.checkNotNullExpressionValue(editText5, "itemView.etCardHolderName");
                    editText5.addTextChangedListener(new CardHolderNameWatcher(this));
                    View view22 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view22, "itemView");
                    EditText editText6 = (EditText) view22.findViewById(ViewIds.etCvv);
                    Intrinsics.checkNotNullExpressionValue(editText6, "itemView.etCvv");
                    editText6.addTextChangedListener(new CvvWatcher(this));
                }
            } else {
                // An unselected card row hides the plan list, tvDifferentCard and the masked
                // number. The form itself is handled after this if-else.
                PaymentMethodsAdapter paymentMethodsAdapter3 = PaymentMethodsAdapter.this;
                View view23 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view23, "itemView");
                ImageView imageView2 = (ImageView) view23.findViewById(ViewIds.ivRadio);
                Intrinsics.checkNotNullExpressionValue(imageView2, "itemView.ivRadio");
                paymentMethodsAdapter3.setUnselectedImage(imageView2);
                View view24 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view24, "itemView");
                RecyclerView recyclerView6 = (RecyclerView) view24.findViewById(ViewIds.recyclerView);
                Intrinsics.checkNotNullExpressionValue(recyclerView6, "itemView.recyclerView");
                recyclerView6.setVisibility(View.GONE);
                View view25 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view25, "itemView");
                TextView textView9 = (TextView) view25.findViewById(ViewIds.tvDifferentCard);
                Intrinsics.checkNotNullExpressionValue(textView9, "itemView.tvDifferentCard");
                textView9.setVisibility(View.GONE);
                View view26 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view26, "itemView");
                TextView textView10 = (TextView) view26.findViewById(ViewIds.tvCardNumber);
                Intrinsics.checkNotNullExpressionValue(textView10, "itemView.tvCardNumber");
                textView10.setVisibility(View.GONE);
            }
            // The card form is hidden and emptied when there is no launch model, when paying with
            // a card token, or when the row is not selected. Only fields that still hold text are
            // emptied; setText("") fires every TextWatcher already on these fields, including the
            // number and CVV watchers added by an earlier selected bind, which write the empty
            // values into the shared cardDetail.
            ZaltevexLaunchModel zaltevexLaunchModel2 = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
            if (zaltevexLaunchModel2 == null || zaltevexLaunchModel2.getPayWithCardToken() || !PaymentMethodsAdapter.this.list.get(position).getSelected()) {
                View view27 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view27, "itemView");
                LinearLayout linearLayout = (LinearLayout) view27.findViewById(ViewIds.llCardDetails);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "itemView.llCardDetails");
                linearLayout.setVisibility(View.GONE);
                View view28 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view28, "itemView");
                clearIfFilled((EditText) view28.findViewById(ViewIds.etExpiryDate));
                View view29 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view29, "itemView");
                clearIfFilled((EditText) view29.findViewById(ViewIds.etCardNumber));
                View view30 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view30, "itemView");
                clearIfFilled((EditText) view30.findViewById(ViewIds.etCvv));
            } else {
                View view31 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view31, "itemView");
                LinearLayout linearLayout2 = (LinearLayout) view31.findViewById(ViewIds.llCardDetails);
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "itemView.llCardDetails");
                linearLayout2.setVisibility(View.VISIBLE);
            }
            // The click target is replaced on every bind with a listener holding the current
            // position.
            View view32 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view32, "itemView");
            ((LinearLayout) view32.findViewById(ViewIds.clMain)).setOnClickListener(new CardSelectClickListener(this, position));
        }
    }

    /**
     * Installments row on the card layout. It repeats the card row's form handling with its own
     * watcher classes and its own expiry watcher, and it shows the unsupported-card warning when
     * the callbacks return no plans for the card.
     */
    public final class InstallmentsViewHolder extends RecyclerView.ViewHolder {

        /**
         * Writes every change of the name field into the adapter's current cardDetail.
         */
        public final class InstallmentCardHolderWatcher implements TextWatcher {
            final PaymentMethodsAdapter.InstallmentsViewHolder holder;

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public InstallmentCardHolderWatcher(PaymentMethodsAdapter.InstallmentsViewHolder installmentsViewHolder) {
                this.holder = installmentsViewHolder;
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                PaymentMethodsAdapter.this.getCardDetail().setCardHolderName(String.valueOf(charSequence));
            }

            public void afterTextChanged(Editable editable) {
            }
        }

        public final class InstallmentCardNumberFormatWatcher implements TextWatcher {
            final PaymentMethodsAdapter.InstallmentsViewHolder holder;

            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public InstallmentCardNumberFormatWatcher(PaymentMethodsAdapter.InstallmentsViewHolder installmentsViewHolder) {
                this.holder = installmentsViewHolder;
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(charSequence, "s");
                // Unlike the card row, below API level 21 this runs for every text length. From 21
                // up it acts only at exactly 23 characters. A non-zero before then moves focus to
                // expiry; a zero before clears it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && charSequence.toString().length() != 23) {
                    return;
                }
                if (before != 0) {
                    View view = this.holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view, "itemView");
                    ((EditText) view.findViewById(ViewIds.etExpiryDate)).requestFocus();
                    View view2 = this.holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view2, "itemView");
                    EditText editText = (EditText) view2.findViewById(ViewIds.etExpiryDate);
                    Intrinsics.checkNotNullExpressionValue(editText, "itemView.etExpiryDate");
                    editText.setCursorVisible(true);
                    View view3 = this.holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view3, "itemView");
                    EditText editText2 = (EditText) view3.findViewById(ViewIds.etExpiryDate);
                    View view4 = this.holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view4, "itemView");
                    EditText editText3 = (EditText) view4.findViewById(ViewIds.etExpiryDate);
                    Intrinsics.checkNotNullExpressionValue(editText3, "itemView.etExpiryDate");
                    Editable text = editText3.getText();
                    Intrinsics.checkNotNull(text);
                    editText2.setSelection(text.length());
                    return;
                }
                View view5 = this.holder.itemView;
                Intrinsics.checkNotNullExpressionValue(view5, "itemView");
                ((EditText) view5.findViewById(ViewIds.etExpiryDate)).clearFocus();
                View view6 = this.holder.itemView;
                Intrinsics.checkNotNullExpressionValue(view6, "itemView");
                EditText editText4 = (EditText) view6.findViewById(ViewIds.etExpiryDate);
                Intrinsics.checkNotNullExpressionValue(editText4, "itemView.etExpiryDate");
                editText4.setCursorVisible(true);
            }
        }

        /**
         * Same as the card row's number watcher: it stores the number without spaces, then moves
         * focus to expiry at length 6 when no plan adapter is set, and at length 19 when expiry is
         * empty.
         */
        public final class InstallmentCardNumberWatcher implements TextWatcher {
            final PaymentMethodsAdapter.InstallmentsViewHolder holder;

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public InstallmentCardNumberWatcher(PaymentMethodsAdapter.InstallmentsViewHolder installmentsViewHolder) {
                this.holder = installmentsViewHolder;
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(charSequence, "s");
                PaymentMethodsAdapter.this.getCardDetail().setCardNumber(removeWhitespaces(String.valueOf(charSequence)));
            }

            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    if (editable.length() == 6 && PaymentMethodsAdapter.this.getCardInstalmentsAdapter() == null) {
                        View view4 = this.holder.itemView;
                        Intrinsics.checkNotNullExpressionValue(view4, "itemView");
                        ((EditText) view4.findViewById(ViewIds.etExpiryDate)).requestFocus();
                    }
                    if (editable.length() == 19) {
                        View view5 = this.holder.itemView;
                        Intrinsics.checkNotNullExpressionValue(view5, "itemView");
                        Editable text = ((EditText) view5.findViewById(ViewIds.etExpiryDate)).getText();
                        Intrinsics.checkNotNullExpressionValue(text, "itemView.etExpiryDate.text");
                        if (text.length() == 0) {
                            View view6 = this.holder.itemView;
                            Intrinsics.checkNotNullExpressionValue(view6, "itemView");
                            ((EditText) view6.findViewById(ViewIds.etExpiryDate)).requestFocus();
                        }
                    }
                }
            }
        }

        /**
         * Stores the CVV text after each change. A null Editable is skipped.
         */
        public final class InstallmentCvvWatcher implements TextWatcher {
            final PaymentMethodsAdapter.InstallmentsViewHolder holder;

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            public InstallmentCvvWatcher(PaymentMethodsAdapter.InstallmentsViewHolder installmentsViewHolder) {
                this.holder = installmentsViewHolder;
            }

            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    PaymentMethodsAdapter.this.getCardDetail().setCvv(String.valueOf(editable));
                }
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }
        }

        /**
         * Same rule as the card row's expiry listener: it stores month and year, then shows the
         * number cursor for an empty expiry, or for a 17-character one while no plan adapter is
         * set.
         */
        public final class InstallmentExpiryWatcher implements TextChangedListener {
            final PaymentMethodsAdapter.InstallmentsViewHolder holder;

            public InstallmentExpiryWatcher(PaymentMethodsAdapter.InstallmentsViewHolder installmentsViewHolder) {
                this.holder = installmentsViewHolder;
            }

            public void onTextChanged(String expiry) {
                PaymentMethodsAdapter.this.storeExpiry(expiry);
                if ((expiry == null || expiry.length() == 0) ? true : expiry.length() == 17 && PaymentMethodsAdapter.this.getCardInstalmentsAdapter() == null) {
                    View view2 = this.holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view2, "itemView");
                    EditText editText2 = (EditText) view2.findViewById(ViewIds.etCardNumber);
                    Intrinsics.checkNotNullExpressionValue(editText2, "itemView.etCardNumber");
                    editText2.setCursorVisible(true);
                }
            }
        }

        /**
         * Selecting this row passes "Installment" to updateLocalVariables. The default branch
         * replaces cardDetail and clears cardInstalmentsAdapter, so the plan list stays hidden
         * until setCardInstalmentsAdapter is called and the row is bound again.
         */
        public final class InstallmentSelectedClickListener implements View.OnClickListener {
            public final int position;
            final PaymentMethodsAdapter.InstallmentsViewHolder holder;

            public InstallmentSelectedClickListener(PaymentMethodsAdapter.InstallmentsViewHolder installmentsViewHolder, int position) {
                this.holder = installmentsViewHolder;
                this.position = position;
            }

            public void onClick(View view) {
                int size = PaymentMethodsAdapter.this.list.size();
                int i = 0;
                while (i < size) {
                    boolean selected = true;
                    if (i == this.position) {
                        if (PaymentMethodsAdapter.this.list.get(i).getSelected()) {
                            selected = false;
                        }
                        PaymentMethodsAdapter.this.list.get(i).setSelected(selected);
                        if (PaymentMethodsAdapter.this.list.get(i).getSelected()) {
                            PaymentMethodsAdapter.this.setScanQR(null);
                            PaymentMethodsAdapter.this.setSenNotification(null);
                            PaymentMethodsAdapter.this.setSelectedCard((CardDetail) null);
                            PaymentMethodsAdapter paymentMethodsAdapter = PaymentMethodsAdapter.this;
                            paymentMethodsAdapter.updateLocalVariables(String.valueOf(paymentMethodsAdapter.list.get(i).getCode()));
                            PaymentSelectionCallbacks paymentSelectionCallbacks = PaymentMethodsAdapter.this.adapterCallbacks;
                            ArrayList<PaymentMethod> arrayList = PaymentMethodsAdapter.this.list;
                            Intrinsics.checkNotNullExpressionValue(arrayList, "list");
                            paymentSelectionCallbacks.onPaymentMethodSelected(arrayList.get(i));
                        }
                    } else {
                        PaymentMethodsAdapter.this.list.get(i).setSelected(false);
                    }
                    i++;
                }
                PaymentMethodsAdapter paymentMethodsAdapter2 = PaymentMethodsAdapter.this;
                paymentMethodsAdapter2.updateList(paymentMethodsAdapter2.list);
            }
        }

        /**
         * Expiry watcher owned by this holder, unlike the card row, which shares the adapter's
         * textWatcher.
         */
        private CardExpiryTextWatcher expiryTextWatcher;
        private boolean inputWatchersAdded;

        public InstallmentsViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }

        /**
         * Like the card row, and unlike the VALU, Forsa, wallet and generic rows, this bind never
         * calls updateLocalVariables, so a rebind leaves the shared state as it is.
         */
        public final void bind(PaymentMethod paymentMethod, int position) {
            Intrinsics.checkNotNullParameter(paymentMethod, "item");
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            TextView textView = (TextView) view.findViewById(ViewIds.textView4);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.textView4");
            textView.setText(PaymentMethodsAdapter.this.mContext.getResources().getString(StringIds.installments));
            View view2 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view2, "itemView");
            TextView textView2 = (TextView) view2.findViewById(ViewIds.tv_unsupported_installment_card_warning);
            Intrinsics.checkNotNullExpressionValue(textView2, "itemView.tv_unsupported_installment_card_warning");
            textView2.setVisibility(View.GONE);
            if (PaymentMethodsAdapter.this.list.get(position).getSelected()) {
                PaymentSelectionCallbacks paymentSelectionCallbacks = PaymentMethodsAdapter.this.adapterCallbacks;
                ArrayList<PaymentMethod> arrayList = PaymentMethodsAdapter.this.list;
                Intrinsics.checkNotNullExpressionValue(arrayList, "list");
                paymentSelectionCallbacks.onPaymentMethodSelected(arrayList.get(position));
                if (PaymentMethodsAdapter.this.getCardInstalmentsAdapter() != null) {
                    View view3 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view3, "itemView");
                    RecyclerView recyclerView = (RecyclerView) view3.findViewById(ViewIds.recyclerView);
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "itemView.recyclerView");
                    recyclerView.setVisibility(View.VISIBLE);
                    View view4 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view4, "itemView");
                    RecyclerView recyclerView2 = (RecyclerView) view4.findViewById(ViewIds.recyclerView);
                    Intrinsics.checkNotNullExpressionValue(recyclerView2, "itemView.recyclerView");
                    recyclerView2.setLayoutManager(new LinearLayoutManager(PaymentMethodsAdapter.this.mContext, LinearLayoutManager.HORIZONTAL, false));
                    View view5 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view5, "itemView");
                    RecyclerView recyclerView3 = (RecyclerView) view5.findViewById(ViewIds.recyclerView);
                    Intrinsics.checkNotNullExpressionValue(recyclerView3, "itemView.recyclerView");
                    recyclerView3.setAdapter(PaymentMethodsAdapter.this.getCardInstalmentsAdapter());
                } else {
                    View view6 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view6, "itemView");
                    RecyclerView recyclerView4 = (RecyclerView) view6.findViewById(ViewIds.recyclerView);
                    Intrinsics.checkNotNullExpressionValue(recyclerView4, "itemView.recyclerView");
                    recyclerView4.setVisibility(View.GONE);
                }
                // checkNotNull throws if no launch model is set. With an empty number field and no
                // card-token payment, both the plan list and the warning are hidden.
                ZaltevexLaunchModel zaltevexLaunchModel = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
                Intrinsics.checkNotNull(zaltevexLaunchModel);
                if (!zaltevexLaunchModel.getPayWithCardToken()) {
                    View view7 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view7, "itemView");
                    EditText editText = (EditText) view7.findViewById(ViewIds.etCardNumber);
                    Intrinsics.checkNotNullExpressionValue(editText, "itemView.etCardNumber");
                    Editable text = editText.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "itemView.etCardNumber.text");
                    if (text.length() == 0) {
                        View view8 = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(view8, "itemView");
                        RecyclerView recyclerView5 = (RecyclerView) view8.findViewById(ViewIds.recyclerView);
                        Intrinsics.checkNotNullExpressionValue(recyclerView5, "itemView.recyclerView");
                        recyclerView5.setVisibility(View.GONE);
                        View view9 = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(view9, "itemView");
                        TextView textView3 = (TextView) view9.findViewById(ViewIds.tv_unsupported_installment_card_warning);
                        Intrinsics.checkNotNullExpressionValue(textView3, "itemView.tv_unsupported_installment_card_warning");
                        textView3.setVisibility(View.GONE);
                    }
                }
                PaymentMethodsAdapter paymentMethodsAdapter = PaymentMethodsAdapter.this;
                View view10 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view10, "itemView");
                ImageView imageView = (ImageView) view10.findViewById(ViewIds.ivRadio);
                Intrinsics.checkNotNullExpressionValue(imageView, "itemView.ivRadio");
                paymentMethodsAdapter.setSelectedImage(imageView);
                // A saved card gets the masked label, and validInstallmentPlans is called with its
                // first six digits, or "" when the card or those digits are null.
                if (PaymentMethodsAdapter.this.getSelectedCard() != null) {
                    View view11 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view11, "itemView");
                    TextView textView4 = (TextView) view11.findViewById(ViewIds.tvDifferentCard);
                    Intrinsics.checkNotNullExpressionValue(textView4, "itemView.tvDifferentCard");
                    textView4.setVisibility(View.VISIBLE);
                    View view12 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view12, "itemView");
                    TextView textView5 = (TextView) view12.findViewById(ViewIds.tvCardNumber);
                    Intrinsics.checkNotNullExpressionValue(textView5, "itemView.tvCardNumber");
                    textView5.setVisibility(View.VISIBLE);
                    View view13 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view13, "itemView");
                    TextView textView6 = (TextView) view13.findViewById(ViewIds.tvCardNumber);
                    StringBuilder startAppend = StringBuilderFactory.create(textView6, "itemView.tvCardNumber");
                    startAppend.append(PaymentMethodsAdapter.this.mContext.getString(StringIds.xxxx) + " ");
                    CardDetail selectedCard = PaymentMethodsAdapter.this.getSelectedCard();
                    Intrinsics.checkNotNull(selectedCard);
                    startAppend.append(selectedCard.getLastFourDigits());
                    textView6.setText(startAppend.toString());
                    PaymentSelectionCallbacks paymentSelectionCallbacks2 = PaymentMethodsAdapter.this.adapterCallbacks;
                    CardDetail selectedCard2 = PaymentMethodsAdapter.this.getSelectedCard();
                    String firstSixDigits;
                    if (selectedCard2 == null || (firstSixDigits = selectedCard2.getFirstSixDigits()) == null) {
                        firstSixDigits = "";
                    }
                    // An empty plan result shows the warning only while a plan adapter exists. A
                    // non-empty result hides the warning. With no adapter and no plans, the
                    // warning stays hidden as set at the top of bind.
                    if (paymentSelectionCallbacks2.validInstallmentPlans(firstSixDigits).size() <= 0) {
                        if (PaymentMethodsAdapter.this.getCardInstalmentsAdapter() != null) {
                            View view14 = this.itemView;
                            Intrinsics.checkNotNullExpressionValue(view14, "itemView");
                            TextView textView7 = (TextView) view14.findViewById(ViewIds.tv_unsupported_installment_card_warning);
                            Intrinsics.checkNotNullExpressionValue(textView7, "itemView.tv_unsupported_installment_card_warning");
                            textView7.setVisibility(View.VISIBLE);
                        }
                    } else {
                        View view15 = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(view15, "itemView");
                        TextView textView8 = (TextView) view15.findViewById(ViewIds.tv_unsupported_installment_card_warning);
                        Intrinsics.checkNotNullExpressionValue(textView8, "itemView.tv_unsupported_installment_card_warning");
                        textView8.setVisibility(View.GONE);
                    }
                } else {
                    String cardNumber = PaymentMethodsAdapter.this.getCardDetail().getCardNumber();
                    int cardNumberEmpty = 1;
                    if (!(cardNumber == null || cardNumber.length() == 0)) {
                        cardNumberEmpty = 0;
                    }
                    // Typed digits get the same masked label. validInstallmentPlans receives the
                    // whole stored number without spaces, not just its first six digits. An empty
                    // result shows the warning whether or not a plan adapter is set.
                    if (cardNumberEmpty == 0) {
                        View view16 = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(view16, "itemView");
                        TextView textView9 = (TextView) view16.findViewById(ViewIds.tvDifferentCard);
                        Intrinsics.checkNotNullExpressionValue(textView9, "itemView.tvDifferentCard");
                        textView9.setVisibility(View.VISIBLE);
                        View view17 = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(view17, "itemView");
                        TextView textView10 = (TextView) view17.findViewById(ViewIds.tvCardNumber);
                        Intrinsics.checkNotNullExpressionValue(textView10, "itemView.tvCardNumber");
                        textView10.setVisibility(View.VISIBLE);
                        String cardNumber2 = PaymentMethodsAdapter.this.getCardDetail().getCardNumber();
                        String lastDigits = cardNumber2 != null ? kotlin.text.StringsKt.takeLast(cardNumber2, 4) : null;
                        View view18 = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(view18, "itemView");
                        TextView textView11 = (TextView) view18.findViewById(ViewIds.tvCardNumber);
                        StringBuilder startAppend = StringBuilderFactory.create(textView11, "itemView.tvCardNumber");
                        startAppend.append(PaymentMethodsAdapter.this.mContext.getString(StringIds.xxxx) + ' ' + lastDigits);
                        textView11.setText(startAppend.toString());
                        String cardNumber3 = PaymentMethodsAdapter.this.getCardDetail().getCardNumber();
                        if (PaymentMethodsAdapter.this.adapterCallbacks.validInstallmentPlans(cardNumber3 == null ? "" : cardNumber3).size() <= 0) {
                            View view19 = this.itemView;
                            Intrinsics.checkNotNullExpressionValue(view19, "itemView");
                            TextView textView12 = (TextView) view19.findViewById(ViewIds.tv_unsupported_installment_card_warning);
                            Intrinsics.checkNotNullExpressionValue(textView12, "itemView.tv_unsupported_installment_card_warning");
                            textView12.setVisibility(View.VISIBLE);
                        } else {
                            View view20 = this.itemView;
                            Intrinsics.checkNotNullExpressionValue(view20, "itemView");
                            TextView textView13 = (TextView) view20.findViewById(ViewIds.tv_unsupported_installment_card_warning);
                            Intrinsics.checkNotNullExpressionValue(textView13, "itemView.tv_unsupported_installment_card_warning");
                            textView13.setVisibility(View.GONE);
                        }
                    }
                }
                // This row keeps its own expiry watcher, built once with its own field and an
                // InstallmentExpiryWatcher, and the field holds at most one copy of it.
                if (this.expiryTextWatcher == null) {
                    View view21 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view21, "itemView");
                    EditText editText2 = (EditText) view21.findViewById(ViewIds.etExpiryDate);
                    InstallmentExpiryWatcher installmentExpiryWatcher = new InstallmentExpiryWatcher(this);
                    this.expiryTextWatcher = new CardExpiryTextWatcher(editText2, installmentExpiryWatcher);
                } else {
                    View view22 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view22, "itemView");
                    ((EditText) view22.findViewById(ViewIds.etExpiryDate)).removeTextChangedListener(this.expiryTextWatcher);
                }
                View view23 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view23, "itemView");
                ((EditText) view23.findViewById(ViewIds.etExpiryDate)).addTextChangedListener(this.expiryTextWatcher);
                // Adds the four input watchers once per holder, in the same order as the card row,
                // so the focus logic again runs before the number is stored.
                if (!this.inputWatchersAdded) {
                    this.inputWatchersAdded = true;
                    View view24 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view24, "itemView");
                    EditText editText3 = (EditText) view24.findViewById(ViewIds.etCardNumber);
                    Intrinsics.checkNotNullExpressionValue(editText3, "itemView.etCardNumber");
                    editText3.addTextChangedListener(new InstallmentCardNumberFormatWatcher(this));
                    View view25 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view25, "itemView");
                    EditText editText4 = (EditText) view25.findViewById(ViewIds.etCardNumber);
                    Intrinsics.checkNotNullExpressionValue(editText4, "itemView.etCardNumber");
                    editText4.addTextChangedListener(new InstallmentCardNumberWatcher(this));
                    View view26 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view26, "itemView");
                    EditText editText5 = (EditText) view26.findViewById(ViewIds.etCardHolderName);
                    Intrinsics.checkNotNullExpressionValue(editText5, "itemView.etCardHolderName");
                    editText5.addTextChangedListener(new InstallmentCardHolderWatcher(this));
                    View view27 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view27, "itemView");
                    EditText editText6 = (EditText) view27.findViewById(ViewIds.etCvv);
                    Intrinsics.checkNotNullExpressionValue(editText6, "itemView.etCvv");
                    editText6.addTextChangedListener(new InstallmentCvvWatcher(this));
                }
            } else {
                // An unselected installments row hides the plan list, tvDifferentCard and the
                // masked number. The form is handled below.
                PaymentMethodsAdapter paymentMethodsAdapter3 = PaymentMethodsAdapter.this;
                View view28 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view28, "itemView");
                ImageView imageView2 = (ImageView) view28.findViewById(ViewIds.ivRadio);
                Intrinsics.checkNotNullExpressionValue(imageView2, "itemView.ivRadio");
                paymentMethodsAdapter3.setUnselectedImage(imageView2);
                View view29 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view29, "itemView");
                RecyclerView recyclerView6 = (RecyclerView) view29.findViewById(ViewIds.recyclerView);
                Intrinsics.checkNotNullExpressionValue(recyclerView6, "itemView.recyclerView");
                recyclerView6.setVisibility(View.GONE);
                View view30 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view30, "itemView");
                TextView textView14 = (TextView) view30.findViewById(ViewIds.tvDifferentCard);
                Intrinsics.checkNotNullExpressionValue(textView14, "itemView.tvDifferentCard");
                textView14.setVisibility(View.GONE);
                View view31 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view31, "itemView");
                TextView textView15 = (TextView) view31.findViewById(ViewIds.tvCardNumber);
                Intrinsics.checkNotNullExpressionValue(textView15, "itemView.tvCardNumber");
                textView15.setVisibility(View.GONE);
            }
            ZaltevexLaunchModel zaltevexLaunchModel2 = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
            // Same rule as the card row: the form shows only for a selected row, with a launch
            // model present and no card-token payment. Only fields that still hold text are
            // emptied; that fires any watchers added on an earlier bind, which write empty values
            // into cardDetail.
            if (zaltevexLaunchModel2 == null || zaltevexLaunchModel2.getPayWithCardToken() || !PaymentMethodsAdapter.this.list.get(position).getSelected()) {
                View view32 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view32, "itemView");
                LinearLayout linearLayout = (LinearLayout) view32.findViewById(ViewIds.llCardDetails);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "itemView.llCardDetails");
                linearLayout.setVisibility(View.GONE);
                View view33 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view33, "itemView");
                clearIfFilled((EditText) view33.findViewById(ViewIds.etExpiryDate));
                View view34 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view34, "itemView");
                clearIfFilled((EditText) view34.findViewById(ViewIds.etCardNumber));
                View view35 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view35, "itemView");
                clearIfFilled((EditText) view35.findViewById(ViewIds.etCvv));
            } else {
                View view36 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view36, "itemView");
                LinearLayout linearLayout2 = (LinearLayout) view36.findViewById(ViewIds.llCardDetails);
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "itemView.llCardDetails");
                linearLayout2.setVisibility(View.VISIBLE);
            }
            // The click target gets a new listener on every bind, holding the current position.
            View view37 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view37, "itemView");
            ((LinearLayout) view37.findViewById(ViewIds.clMain)).setOnClickListener(new InstallmentSelectedClickListener(this, position));
        }
    }

    /**
     * Beanos card row: a loyalty balance, the item name, a radio and a click target. It has no
     * input form.
     */
    public final class BeanosCardViewHolder extends RecyclerView.ViewHolder {

        /**
         * Unlike the other selectors, this one writes several adapter fields directly before
         * calling updateLocalVariables("BeanosCard"), which reaches the default branch.
         */
        public final class WalletSelectClickListener implements View.OnClickListener {
            public final int position;
            final PaymentMethodsAdapter.BeanosCardViewHolder holder;

            public WalletSelectClickListener(PaymentMethodsAdapter.BeanosCardViewHolder beanosCardViewHolder, int position) {
                this.holder = beanosCardViewHolder;
                this.position = position;
            }

            public void onClick(View view) {
                int size = PaymentMethodsAdapter.this.list.size();
                int i = 0;
                while (i < size) {
                    boolean selected = true;
                    if (i == this.position) {
                        if (PaymentMethodsAdapter.this.list.get(i).getSelected()) {
                            selected = false;
                        }
                        PaymentMethodsAdapter.this.list.get(i).setSelected(selected);
                        if (PaymentMethodsAdapter.this.list.get(i).getSelected()) {
                            PaymentMethodsAdapter paymentMethodsAdapter = PaymentMethodsAdapter.this;
                            paymentMethodsAdapter.setCardDetail(paymentMethodsAdapter.getCardDetail());
                            PaymentMethodsAdapter.this.setSelectedCard((CardDetail) null);
                            PaymentMethodsAdapter.this.valuInstalmentAdapter = null;
                            PaymentMethodsAdapter.this.cardInstalmentsAdapter = null;
                            PaymentMethodsAdapter.this.setSenNotification(null);
                            PaymentMethodsAdapter.this.setScanQR(null);
                            PaymentMethodsAdapter.this.mobileNumber = "";
                            PaymentMethodsAdapter paymentMethodsAdapter2 = PaymentMethodsAdapter.this;
                            paymentMethodsAdapter2.updateLocalVariables(String.valueOf(paymentMethodsAdapter2.list.get(i).getCode()));
                            PaymentSelectionCallbacks paymentSelectionCallbacks = PaymentMethodsAdapter.this.adapterCallbacks;
                            ArrayList<PaymentMethod> arrayList = PaymentMethodsAdapter.this.list;
                            Intrinsics.checkNotNullExpressionValue(arrayList, "list");
                            paymentSelectionCallbacks.onPaymentMethodSelected(arrayList.get(i));
                        }
                    } else {
                        PaymentMethodsAdapter.this.list.get(i).setSelected(false);
                    }
                    i++;
                }
                PaymentMethodsAdapter paymentMethodsAdapter3 = PaymentMethodsAdapter.this;
                // Redraws all rows so only this one shows a ticked radio.
                paymentMethodsAdapter3.updateList(paymentMethodsAdapter3.list);
            }
        }

        public BeanosCardViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }

        /**
         * This bind never runs updateLocalVariables. It reads the loyalty account, sets the title
         * and sets the radio.
         */
        public final void bind(PaymentMethod paymentMethod, int position) {
            Intrinsics.checkNotNullParameter(paymentMethod, "item");
            WalletAccount walletAccountLoyalty = PaymentMethodsAdapter.this.getWalletAccountLoyalty();
            if (walletAccountLoyalty != null) {
                View view = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                TextView textView = (TextView) view.findViewById(ViewIds.tvbalance);
                Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvbalance");
                // The balance goes through String.valueOf without the two-decimal format used by
                // the generic row: 12.5 shows as "12.5", and a null balance shows "null".
                textView.setText(String.valueOf(walletAccountLoyalty.getBalance()));
            }
            View view2 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view2, "itemView");
            TextView textView2 = (TextView) view2.findViewById(ViewIds.payment_method_title);
            Intrinsics.checkNotNullExpressionValue(textView2, "itemView.payment_method_title");
            textView2.setText(paymentMethod.getName());
            ArrayList<PaymentMethod> arrayList = PaymentMethodsAdapter.this.list;
            Intrinsics.checkNotNull(arrayList);
            if (arrayList.get(position).getSelected()) {
                PaymentSelectionCallbacks paymentSelectionCallbacks = PaymentMethodsAdapter.this.adapterCallbacks;
                ArrayList<PaymentMethod> arrayList2 = PaymentMethodsAdapter.this.list;
                Intrinsics.checkNotNullExpressionValue(arrayList2, "list");
                paymentSelectionCallbacks.onPaymentMethodSelected(arrayList2.get(position));
                View view3 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view3, "itemView");
                ((ImageView) view3.findViewById(ViewIds.ivRadio)).setImageDrawable(ContextCompat.getDrawable(PaymentMethodsAdapter.this.mContext, DrawableResources.ic_radio_btn_checked));
                View view6 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view6, "itemView");
                ((ConstraintLayout) view6.findViewById(ViewIds.cl_main)).setOnClickListener(new WalletSelectClickListener(this, position));
                // A selected Beanos row ends here, after reporting the selection, setting the
                // checked icon and attaching the click listener.
                return;
            }
            // Only unselected rows reach this point. They get the empty radio and the same kind of
            // click listener.
            View view4 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view4, "itemView");
            ((ImageView) view4.findViewById(ViewIds.ivRadio)).setImageDrawable(ContextCompat.getDrawable(PaymentMethodsAdapter.this.mContext, DrawableResources.ic_radio_unchecked));
            View view5 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view5, "itemView");
            ((ConstraintLayout) view5.findViewById(ViewIds.cl_main)).setOnClickListener(new WalletSelectClickListener(this, position));
        }
    }

    /**
     * Yellow card row on the card layout. It calls isValidYellowCard on the saved or typed number
     * and hides the plan list for a card the callbacks reject.
     */
    public final class YellowCardViewHolder extends RecyclerView.ViewHolder {

        /**
         * Writes every change of the name field into the adapter's current cardDetail.
         */
        public final class YellowCardHolderWatcher implements TextWatcher {
            final PaymentMethodsAdapter.YellowCardViewHolder holder;

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public YellowCardHolderWatcher(PaymentMethodsAdapter.YellowCardViewHolder yellowCardViewHolder) {
                this.holder = yellowCardViewHolder;
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                PaymentMethodsAdapter.this.getCardDetail().setCardHolderName(String.valueOf(charSequence));
            }

            public void afterTextChanged(Editable editable) {
            }
        }

        /**
         * Same focus rule as the installments row: below API level 21 it runs on every change, and
         * from 21 up only at exactly 23 characters. A non-zero before moves focus to expiry with
         * the cursor at its end; a zero before clears expiry's focus.
         */
        public final class YellowCardNumberFormatWatcher implements TextWatcher {
            final PaymentMethodsAdapter.YellowCardViewHolder holder;

            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public YellowCardNumberFormatWatcher(PaymentMethodsAdapter.YellowCardViewHolder yellowCardViewHolder) {
                this.holder = yellowCardViewHolder;
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(charSequence, "s");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && charSequence.toString().length() != 23) {
                    return;
                }
                if (before != 0) {
                    View view = this.holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view, "itemView");
                    ((EditText) view.findViewById(ViewIds.etExpiryDate)).requestFocus();
                    View view2 = this.holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view2, "itemView");
                    EditText editText = (EditText) view2.findViewById(ViewIds.etExpiryDate);
                    Intrinsics.checkNotNullExpressionValue(editText, "itemView.etExpiryDate");
                    editText.setCursorVisible(true);
                    View view3 = this.holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view3, "itemView");
                    EditText editText2 = (EditText) view3.findViewById(ViewIds.etExpiryDate);
                    View view4 = this.holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view4, "itemView");
                    EditText editText3 = (EditText) view4.findViewById(ViewIds.etExpiryDate);
                    Intrinsics.checkNotNullExpressionValue(editText3, "itemView.etExpiryDate");
                    Editable text = editText3.getText();
                    Intrinsics.checkNotNull(text);
                    editText2.setSelection(text.length());
                    return;
                }
                View view5 = this.holder.itemView;
                Intrinsics.checkNotNullExpressionValue(view5, "itemView");
                ((EditText) view5.findViewById(ViewIds.etExpiryDate)).clearFocus();
                View view6 = this.holder.itemView;
                Intrinsics.checkNotNullExpressionValue(view6, "itemView");
                EditText editText4 = (EditText) view6.findViewById(ViewIds.etExpiryDate);
                Intrinsics.checkNotNullExpressionValue(editText4, "itemView.etExpiryDate");
                editText4.setCursorVisible(true);
            }
        }

        /**
         * Stores the number without spaces, hides the plan list once the text is longer than 3
         * characters while no plan adapter is set, and moves focus the same way as the card row's
         * number watcher.
         */
        public final class YellowCardNumberWatcher implements TextWatcher {
            final PaymentMethodsAdapter.YellowCardViewHolder holder;

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public YellowCardNumberWatcher(PaymentMethodsAdapter.YellowCardViewHolder yellowCardViewHolder) {
                this.holder = yellowCardViewHolder;
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(charSequence, "s");
                PaymentMethodsAdapter.this.getCardDetail().setCardNumber(removeWhitespaces(String.valueOf(charSequence)));
                // Example: "1234" is 4 characters, so with no plan adapter the plan list is hidden
                // on that keystroke.
                if (charSequence.length() > 3 && PaymentMethodsAdapter.this.getCardInstalmentsAdapter() == null) {
                    View view = this.holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view, "itemView");
                    ((RecyclerView) view.findViewById(ViewIds.recyclerView)).setVisibility(View.GONE);
                }
            }

            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    if (editable.length() == 6 && PaymentMethodsAdapter.this.getCardInstalmentsAdapter() == null) {
                        View view4 = this.holder.itemView;
                        Intrinsics.checkNotNullExpressionValue(view4, "itemView");
                        ((EditText) view4.findViewById(ViewIds.etExpiryDate)).requestFocus();
                    }
                    if (editable.length() == 19) {
                        View view5 = this.holder.itemView;
                        Intrinsics.checkNotNullExpressionValue(view5, "itemView");
                        Editable text = ((EditText) view5.findViewById(ViewIds.etExpiryDate)).getText();
                        Intrinsics.checkNotNullExpressionValue(text, "itemView.etExpiryDate.text");
                        if (text.length() == 0) {
                            View view6 = this.holder.itemView;
                            Intrinsics.checkNotNullExpressionValue(view6, "itemView");
                            ((EditText) view6.findViewById(ViewIds.etExpiryDate)).requestFocus();
                        }
                    }
                }
            }
        }

        /**
         * Selecting this row passes "FPCARD", which reaches the default branch of
         * updateLocalVariables, so cardDetail is replaced and the plan adapter is cleared.
         */
        public final class YellowCardSelectListener implements View.OnClickListener {
            public final int position;
            final PaymentMethodsAdapter.YellowCardViewHolder holder;

            public YellowCardSelectListener(PaymentMethodsAdapter.YellowCardViewHolder yellowCardViewHolder, int position) {
                this.holder = yellowCardViewHolder;
                this.position = position;
            }

            public void onClick(View view) {
                int size = PaymentMethodsAdapter.this.list.size();
                int i = 0;
                while (i < size) {
                    boolean selected = true;
                    if (i == this.position) {
                        if (PaymentMethodsAdapter.this.list.get(i).getSelected()) {
                            selected = false;
                        }
                        PaymentMethodsAdapter.this.list.get(i).setSelected(selected);
                        if (PaymentMethodsAdapter.this.list.get(i).getSelected()) {
                            PaymentMethodsAdapter.this.setScanQR(null);
                            PaymentMethodsAdapter.this.setSenNotification(null);
                            PaymentMethodsAdapter.this.setSelectedCard((CardDetail) null);
                            PaymentMethodsAdapter paymentMethodsAdapter = PaymentMethodsAdapter.this;
                            paymentMethodsAdapter.updateLocalVariables(String.valueOf(paymentMethodsAdapter.list.get(i).getCode()));
                            PaymentSelectionCallbacks paymentSelectionCallbacks = PaymentMethodsAdapter.this.adapterCallbacks;
                            ArrayList<PaymentMethod> arrayList = PaymentMethodsAdapter.this.list;
                            Intrinsics.checkNotNullExpressionValue(arrayList, "list");
                            paymentSelectionCallbacks.onPaymentMethodSelected(arrayList.get(i));
                        }
                    } else {
                        PaymentMethodsAdapter.this.list.get(i).setSelected(false);
                    }
                    i++;
                }
                PaymentMethodsAdapter paymentMethodsAdapter2 = PaymentMethodsAdapter.this;
                paymentMethodsAdapter2.updateList(paymentMethodsAdapter2.list);
            }
        }

        /**
         * Stores the CVV text after each change. A null Editable is skipped.
         */
        public final class YellowCvvWatcher implements TextWatcher {
            final PaymentMethodsAdapter.YellowCardViewHolder holder;

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            public YellowCvvWatcher(PaymentMethodsAdapter.YellowCardViewHolder yellowCardViewHolder) {
                this.holder = yellowCardViewHolder;
            }

            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    PaymentMethodsAdapter.this.getCardDetail().setCvv(String.valueOf(editable));
                }
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }
        }

        /**
         * Hides the plan list whenever the expiry is non-empty or a plan adapter exists. Only an
         * empty expiry with no adapter leaves the list as it is.
         */
        public final class YellowExpiryListener implements TextChangedListener {
            final PaymentMethodsAdapter.YellowCardViewHolder holder;

            public YellowExpiryListener(PaymentMethodsAdapter.YellowCardViewHolder yellowCardViewHolder) {
                this.holder = yellowCardViewHolder;
            }

            public void onTextChanged(String expiry) {
                PaymentMethodsAdapter.this.storeExpiry(expiry);
                // Examples: "" with an adapter set hides the list, "12" hides it whether or not an
                // adapter is set, and "" with no adapter changes nothing.
                if (!(expiry == null || expiry.length() == 0) || PaymentMethodsAdapter.this.getCardInstalmentsAdapter() != null) {
                    View view = this.holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view, "itemView");
                    ((RecyclerView) view.findViewById(ViewIds.recyclerView)).setVisibility(View.GONE);
                }
            }
        }

        /**
         * Expiry watcher and watcher flag owned by this holder, kept apart from the card and
         * installments rows.
         */
        private CardExpiryTextWatcher expiryTextWatcher;
        private boolean inputWatchersAdded;

        public YellowCardViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }

        /**
         * The title is fixed to the yellow_card string, and the warning is hidden at the start of
         * every bind.
         */
        public final void bind(PaymentMethod paymentMethod, int position) {
            Intrinsics.checkNotNullParameter(paymentMethod, "item");
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            TextView textView = (TextView) view.findViewById(ViewIds.textView4);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.textView4");
            textView.setText(PaymentMethodsAdapter.this.mContext.getResources().getString(StringIds.yellow_card));
            View view2 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view2, "itemView");
            TextView textView2 = (TextView) view2.findViewById(ViewIds.tv_unsupported_installment_card_warning);
            Intrinsics.checkNotNullExpressionValue(textView2, "itemView.tv_unsupported_installment_card_warning");
            textView2.setVisibility(View.GONE);
            ArrayList<PaymentMethod> arrayList = PaymentMethodsAdapter.this.list;
            Intrinsics.checkNotNull(arrayList);
            if (arrayList.get(position).getSelected()) {
                PaymentSelectionCallbacks paymentSelectionCallbacks = PaymentMethodsAdapter.this.adapterCallbacks;
                ArrayList<PaymentMethod> arrayList2 = PaymentMethodsAdapter.this.list;
                Intrinsics.checkNotNullExpressionValue(arrayList2, "list");
                paymentSelectionCallbacks.onPaymentMethodSelected(arrayList2.get(position));
                // The plan list is first shown or hidden by whether a plan adapter exists. The
                // validity checks further down may then override that.
                if (PaymentMethodsAdapter.this.getCardInstalmentsAdapter() != null) {
                    View view3 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view3, "itemView");
                    RecyclerView recyclerView = (RecyclerView) view3.findViewById(ViewIds.recyclerView);
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "itemView.recyclerView");
                    recyclerView.setVisibility(View.VISIBLE);
                    View view4 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view4, "itemView");
                    RecyclerView recyclerView2 = (RecyclerView) view4.findViewById(ViewIds.recyclerView);
                    Intrinsics.checkNotNullExpressionValue(recyclerView2, "itemView.recyclerView");
                    recyclerView2.setLayoutManager(new LinearLayoutManager(PaymentMethodsAdapter.this.mContext, LinearLayoutManager.HORIZONTAL, false));
                    View view5 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view5, "itemView");
                    RecyclerView recyclerView3 = (RecyclerView) view5.findViewById(ViewIds.recyclerView);
                    Intrinsics.checkNotNullExpressionValue(recyclerView3, "itemView.recyclerView");
                    recyclerView3.setAdapter(PaymentMethodsAdapter.this.getCardInstalmentsAdapter());
                } else {
                    View view6 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view6, "itemView");
                    RecyclerView recyclerView4 = (RecyclerView) view6.findViewById(ViewIds.recyclerView);
                    Intrinsics.checkNotNullExpressionValue(recyclerView4, "itemView.recyclerView");
                    recyclerView4.setVisibility(View.GONE);
                }
                ZaltevexLaunchModel zaltevexLaunchModel = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
                Intrinsics.checkNotNull(zaltevexLaunchModel);
                if (!zaltevexLaunchModel.getPayWithCardToken()) {
                    View view7 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view7, "itemView");
                    EditText editText = (EditText) view7.findViewById(ViewIds.etCardNumber);
                    Intrinsics.checkNotNullExpressionValue(editText, "itemView.etCardNumber");
                    Editable text = editText.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "itemView.etCardNumber.text");
                    if (text.length() == 0) {
                        View view8 = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(view8, "itemView");
                        RecyclerView recyclerView5 = (RecyclerView) view8.findViewById(ViewIds.recyclerView);
                        Intrinsics.checkNotNullExpressionValue(recyclerView5, "itemView.recyclerView");
                        recyclerView5.setVisibility(View.GONE);
                    }
                }
                // A saved card gets the masked label. Its first six digits then decide whether the
                // warning or the plan list is shown.
                if (PaymentMethodsAdapter.this.getSelectedCard() != null) {
                    View view9 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view9, "itemView");
                    TextView textView3 = (TextView) view9.findViewById(ViewIds.tvDifferentCard);
                    Intrinsics.checkNotNullExpressionValue(textView3, "itemView.tvDifferentCard");
                    textView3.setVisibility(View.VISIBLE);
                    View view10 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view10, "itemView");
                    TextView textView4 = (TextView) view10.findViewById(ViewIds.tvCardNumber);
                    Intrinsics.checkNotNullExpressionValue(textView4, "itemView.tvCardNumber");
                    textView4.setVisibility(View.VISIBLE);
                    View view11 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view11, "itemView");
                    TextView textView5 = (TextView) view11.findViewById(ViewIds.tvCardNumber);
                    StringBuilder startAppend = StringBuilderFactory.create(textView5, "itemView.tvCardNumber");
                    startAppend.append(PaymentMethodsAdapter.this.mContext.getString(StringIds.xxxx) + " ");
                    CardDetail selectedCard = PaymentMethodsAdapter.this.getSelectedCard();
                    Intrinsics.checkNotNull(selectedCard);
                    startAppend.append(selectedCard.getLastFourDigits());
                    textView5.setText(startAppend.toString());
                    CardDetail selectedCard2 = PaymentMethodsAdapter.this.getSelectedCard();
                    boolean validYellowCard;
                    // isValidYellowCard is called only when the saved card has first six digits.
                    // Without them the card counts as invalid.
                    if ((selectedCard2 != null ? selectedCard2.getFirstSixDigits() : null) != null) {
                        CardDetail selectedCard3 = PaymentMethodsAdapter.this.getSelectedCard();
                        Intrinsics.checkNotNull(selectedCard3);
                        String firstSixDigits = selectedCard3.getFirstSixDigits();
                        Intrinsics.checkNotNull(firstSixDigits);
                        validYellowCard = PaymentMethodsAdapter.this.adapterCallbacks.isValidYellowCard(firstSixDigits);
                    } else {
                        validYellowCard = false;
                    }
                    // A rejected card shows the warning with the this_card_is_not_supported text
                    // and hides the plans. An accepted card shows the masked number and the plan
                    // list.
                    if (!validYellowCard) {
                        View view12 = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(view12, "itemView");
                        TextView textView6 = (TextView) view12.findViewById(ViewIds.tv_unsupported_installment_card_warning);
                        Intrinsics.checkNotNullExpressionValue(textView6, "itemView.tv_unsupported_installment_card_warning");
                        textView6.setVisibility(View.VISIBLE);
                        View view13 = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(view13, "itemView");
                        TextView textView7 = (TextView) view13.findViewById(ViewIds.tv_unsupported_installment_card_warning);
                        Intrinsics.checkNotNullExpressionValue(textView7, "itemView.tv_unsupported_installment_card_warning");
                        textView7.setText(String.valueOf(PaymentMethodsAdapter.this.mContext.getString(StringIds.this_card_is_not_supported)));
                        View view14 = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(view14, "itemView");
                        RecyclerView recyclerView6 = (RecyclerView) view14.findViewById(ViewIds.recyclerView);
                        Intrinsics.checkNotNullExpressionValue(recyclerView6, "itemView.recyclerView");
                        recyclerView6.setVisibility(View.GONE);
                    } else {
                        View view15 = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(view15, "itemView");
                        TextView textView8 = (TextView) view15.findViewById(ViewIds.tvCardNumber);
                        Intrinsics.checkNotNullExpressionValue(textView8, "itemView.tvCardNumber");
                        textView8.setVisibility(View.VISIBLE);
                        View view15b = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(view15b, "itemView");
                        RecyclerView recyclerView6b = (RecyclerView) view15b.findViewById(ViewIds.recyclerView);
                        Intrinsics.checkNotNullExpressionValue(recyclerView6b, "itemView.recyclerView");
                        recyclerView6b.setVisibility(View.VISIBLE);
                    }
                } else {
                    String cardNumber = PaymentMethodsAdapter.this.getCardDetail().getCardNumber();
                    int cardNumberEmpty = 1;
                    if (!(cardNumber == null || cardNumber.length() == 0)) {
                        cardNumberEmpty = 0;
                    }
                    if (cardNumberEmpty == 0) {
                        View view16 = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(view16, "itemView");
                        TextView textView9 = (TextView) view16.findViewById(ViewIds.tvDifferentCard);
                        Intrinsics.checkNotNullExpressionValue(textView9, "itemView.tvDifferentCard");
                        textView9.setVisibility(View.VISIBLE);
                        View view17 = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(view17, "itemView");
                        TextView textView10 = (TextView) view17.findViewById(ViewIds.tvCardNumber);
                        Intrinsics.checkNotNullExpressionValue(textView10, "itemView.tvCardNumber");
                        textView10.setVisibility(View.VISIBLE);
                        String cardNumber2 = PaymentMethodsAdapter.this.getCardDetail().getCardNumber();
                        String lastDigits = cardNumber2 != null ? kotlin.text.StringsKt.takeLast(cardNumber2, 4) : null;
                        View view18 = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(view18, "itemView");
                        TextView textView11 = (TextView) view18.findViewById(ViewIds.tvCardNumber);
                        StringBuilder startAppend = StringBuilderFactory.create(textView11, "itemView.tvCardNumber");
                        startAppend.append(PaymentMethodsAdapter.this.mContext.getString(StringIds.xxxx) + ' ' + lastDigits);
                        textView11.setText(startAppend.toString());
                        // A null typed number counts as rejected. Otherwise the whole stored
                        // number, without spaces, goes to isValidYellowCard. An accepted number
                        // shows the plan list; a rejected one shows the warning and hides the
                        // plans.
                        if (PaymentMethodsAdapter.this.getCardDetail().getCardNumber() != null ? PaymentMethodsAdapter.this.adapterCallbacks.isValidYellowCard(PaymentMethodsAdapter.this.getCardDetail().getCardNumber() == null ? "" : PaymentMethodsAdapter.this.getCardDetail().getCardNumber()) : false) {
                            View view19 = this.itemView;
                            Intrinsics.checkNotNullExpressionValue(view19, "itemView");
                            ((RecyclerView) view19.findViewById(ViewIds.recyclerView)).setVisibility(View.VISIBLE);
                        } else {
                            View view20 = this.itemView;
                            Intrinsics.checkNotNullExpressionValue(view20, "itemView");
                            TextView textView12 = (TextView) view20.findViewById(ViewIds.tv_unsupported_installment_card_warning);
                            Intrinsics.checkNotNullExpressionValue(textView12, "itemView.tv_unsupported_installment_card_warning");
                            textView12.setVisibility(View.VISIBLE);
                            View view21 = this.itemView;
                            Intrinsics.checkNotNullExpressionValue(view21, "itemView");
                            TextView textView13 = (TextView) view21.findViewById(ViewIds.tv_unsupported_installment_card_warning);
                            Intrinsics.checkNotNullExpressionValue(textView13, "itemView.tv_unsupported_installment_card_warning");
                            textView13.setText(String.valueOf(PaymentMethodsAdapter.this.mContext.getString(StringIds.this_card_is_not_supported)));
                            View view22 = this.itemView;
                            Intrinsics.checkNotNullExpressionValue(view22, "itemView");
                            RecyclerView recyclerView7 = (RecyclerView) view22.findViewById(ViewIds.recyclerView);
                            Intrinsics.checkNotNullExpressionValue(recyclerView7, "itemView.recyclerView");
                            recyclerView7.setVisibility(View.GONE);
                        }
                    }
                }
                PaymentMethodsAdapter paymentMethodsAdapter = PaymentMethodsAdapter.this;
                View view23 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view23, "itemView");
                ImageView imageView = (ImageView) view23.findViewById(ViewIds.ivRadio);
                Intrinsics.checkNotNullExpressionValue(imageView, "itemView.ivRadio");
                // Ticks this row's radio. The unselected branch sets the empty one.
                paymentMethodsAdapter.setSelectedImage(imageView);
                // This row keeps its own expiry watcher, built once with its own field and a
                // YellowExpiryListener, and the field holds at most one copy of it.
                if (this.expiryTextWatcher == null) {
                    View view24 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view24, "itemView");
                    EditText editText2 = (EditText) view24.findViewById(ViewIds.etExpiryDate);
                    YellowExpiryListener yellowExpiryListener = new YellowExpiryListener(this);
                    this.expiryTextWatcher = new CardExpiryTextWatcher(editText2, yellowExpiryListener);
                } else {
                    View view25 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view25, "itemView");
                    ((EditText) view25.findViewById(ViewIds.etExpiryDate)).removeTextChangedListener(this.expiryTextWatcher);
                }
                View view26 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view26, "itemView");
                ((EditText) view26.findViewById(ViewIds.etExpiryDate)).addTextChangedListener(this.expiryTextWatcher);
                // Adds the four yellow card watchers once per holder, in the same order as the
                // other card rows.
                if (!this.inputWatchersAdded) {
                    this.inputWatchersAdded = true;
                    View view27 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view27, "itemView");
                    EditText editText3 = (EditText) view27.findViewById(ViewIds.etCardNumber);
                    Intrinsics.checkNotNullExpressionValue(editText3, "itemView.etCardNumber");
                    editText3.addTextChangedListener(new YellowCardNumberFormatWatcher(this));
                    View view28 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view28, "itemView");
                    EditText editText4 = (EditText) view28.findViewById(ViewIds.etCardNumber);
                    Intrinsics.checkNotNullExpressionValue(editText4, "itemView.etCardNumber");
                    editText4.addTextChangedListener(new YellowCardNumberWatcher(this));
                    View view29 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view29, "itemView");
                    EditText editText5 = (EditText) view29.findViewById(ViewIds.etCardHolderName);
                    Intrinsics.checkNotNullExpressionValue(editText5, "itemView.etCardHolderName");
                    editText5.addTextChangedListener(new YellowCardHolderWatcher(this));
                    View view30 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view30, "itemView");
                    EditText editText6 = (EditText) view30.findViewById(ViewIds.etCvv);
                    Intrinsics.checkNotNullExpressionValue(editText6, "itemView.etCvv");
                    editText6.addTextChangedListener(new YellowCvvWatcher(this));
                }
            } else {
                // An unselected yellow card row hides the plan list, tvDifferentCard and the
                // masked number. The form is handled below.
                PaymentMethodsAdapter paymentMethodsAdapter3 = PaymentMethodsAdapter.this;
                View view31 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view31, "itemView");
                ImageView imageView2 = (ImageView) view31.findViewById(ViewIds.ivRadio);
                Intrinsics.checkNotNullExpressionValue(imageView2, "itemView.ivRadio");
                paymentMethodsAdapter3.setUnselectedImage(imageView2);
                View view32 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view32, "itemView");
                RecyclerView recyclerView8 = (RecyclerView) view32.findViewById(ViewIds.recyclerView);
                Intrinsics.checkNotNullExpressionValue(recyclerView8, "itemView.recyclerView");
                recyclerView8.setVisibility(View.GONE);
                View view33 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view33, "itemView");
                TextView textView14 = (TextView) view33.findViewById(ViewIds.tvDifferentCard);
                Intrinsics.checkNotNullExpressionValue(textView14, "itemView.tvDifferentCard");
                textView14.setVisibility(View.GONE);
                View view34 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view34, "itemView");
                TextView textView15 = (TextView) view34.findViewById(ViewIds.tvCardNumber);
                Intrinsics.checkNotNullExpressionValue(textView15, "itemView.tvCardNumber");
                textView15.setVisibility(View.GONE);
            }
            ZaltevexLaunchModel zaltevexLaunchModel2 = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
            // Same rule as the other card-style rows. Only fields that still hold text are emptied;
            // that fires the yellow card watchers attached by an earlier selected bind, which write
            // empty values into the shared cardDetail.
            if (zaltevexLaunchModel2 == null || zaltevexLaunchModel2.getPayWithCardToken() || !PaymentMethodsAdapter.this.list.get(position).getSelected()) {
                View view35 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view35, "itemView");
                LinearLayout linearLayout = (LinearLayout) view35.findViewById(ViewIds.llCardDetails);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "itemView.llCardDetails");
                linearLayout.setVisibility(View.GONE);
                View view36 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view36, "itemView");
                clearIfFilled((EditText) view36.findViewById(ViewIds.etExpiryDate));
                View view37 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view37, "itemView");
                clearIfFilled((EditText) view37.findViewById(ViewIds.etCardNumber));
                View view38 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view38, "itemView");
                clearIfFilled((EditText) view38.findViewById(ViewIds.etCvv));
            } else {
                View view39 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view39, "itemView");
                LinearLayout linearLayout2 = (LinearLayout) view39.findViewById(ViewIds.llCardDetails);
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "itemView.llCardDetails");
                linearLayout2.setVisibility(View.VISIBLE);
            }
            // The click target gets a new listener on every bind, holding the current position.
            View view40 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view40, "itemView");
            ((LinearLayout) view40.findViewById(ViewIds.clMain)).setOnClickListener(new YellowCardSelectListener(this, position));
        }
    }
}
