/*
 * Keeps a card number field grouped in blocks of four digits while the user types, and uses the
 * digits entered so far to show or hide the row's installment plan list. The outer class, for
 * CardViewHolder rows, toggles the list for any non-empty input by asking
 * adapterCallbacks.validInstallmentPlans. OnYellowCard, for YellowCardViewHolder rows, waits for
 * six digits and first checks isValidYellowCard, showing an unsupported-card warning when that
 * check fails. Both write the regrouped text back into etCardNumber only when it differs, which
 * re-enters the watcher once and then stops.
 */
package app.payment.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import android.view.View;
import android.widget.TextView;
import com.zaltevex.fawrypay.ZaltevexSdk;
import app.resources.StringIds;
import app.util.collections.CollectionsUtils;
import app.util.text.StringExtensions;
import app.util.text.StringOpsKt;
import kotlin.jvm.internal.Intrinsics;
import payment.model.ZaltevexLaunchModel;
import app.payment.ui.PaymentMethodsAdapter.YellowCardViewHolder;

public final class CardNumberFormatWatcher implements TextWatcher {
    public final PaymentMethodsAdapter.CardViewHolder holder;

    public CardNumberFormatWatcher(PaymentMethodsAdapter.CardViewHolder cardViewHolder) {
        this.holder = cardViewHolder;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Reformats the entered digits with space separators
        String str = kotlin.collections.CollectionsKt.joinToString$default(kotlin.text.StringsKt.chunked(kotlin.text.StringsKt.replace(String.valueOf(editable), " ", "", false), 4), " ", null, null, 0, null, null, 62);
        // Empty input leaves the plan list's visibility as it was. Example: typing 411111 gives
        // str "4111 11", which is non-empty, so the plan lookup runs on "411111".
        if (str.length() > 0) {
            // Plans are looked up on the bare digits. Any non-empty result shows the list with 0
            // (VISIBLE); an empty result hides it with 8 (GONE).
            if (this.holder.adapter.adapterCallbacks.validInstallmentPlans(kotlin.text.StringsKt.replace(str, " ", "", false)).size() > 0) {
                RecyclerView recyclerView = (RecyclerView) this.holder.itemView.findViewById(ViewIds.recyclerView);
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // The list's adapter is told to redraw before the list is shown; a list without an
                // adapter is just shown.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                RecyclerView recyclerView2 = (RecyclerView) this.holder.itemView.findViewById(ViewIds.recyclerView);
                recyclerView2.setVisibility(0);
            } else {
                RecyclerView recyclerView3 = (RecyclerView) this.holder.itemView.findViewById(ViewIds.recyclerView);
                recyclerView3.setVisibility(8);
            }
        }
        // Writing the text back fires afterTextChanged again. The second pass regroups "4111 11"
        // to the same string, so this check ends the recursion. Example: pasting 4111111111111111
        // becomes "4111 1111 1111 1111" and is set once.
        if (!str.equals(String.valueOf(editable))) {
            ((EditText) this.holder.itemView.findViewById(ViewIds.etCardNumber)).setText(str);
            EditText editText = (EditText) this.holder.itemView.findViewById(ViewIds.etCardNumber);
            EditText editText2 = (EditText) this.holder.itemView.findViewById(ViewIds.etCardNumber);
            // Moves the cursor to the end of the regrouped text so typing continues after any
            // inserted spaces.
            editText.setSelection(editText2.getText().toString().length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public static final class OnYellowCard implements TextWatcher {
        public final YellowCardViewHolder holder;

        @Override // android.text.TextWatcher
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override // android.text.TextWatcher
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }

        public OnYellowCard(YellowCardViewHolder yellowCardViewHolder) {
            this.holder = yellowCardViewHolder;
        }

        @Override // android.text.TextWatcher
        public void afterTextChanged(Editable editable) {
            // Card number regrouped into blocks of four digits separated by spaces.
            String groupedNumber = CollectionsUtils.joinToString(StringExtensions.chunked(StringOpsKt.replace$default(String.valueOf(editable), " ", "", false, 4), 4), " ", null, null, 0, null, null, 62);
            // Every path through this labeled block ends with the plan list hidden, except a valid
            // card with plans, which breaks out early and keeps it shown.
            planVisibility:
            if (StringOpsKt.replace$default(groupedNumber, " ", "", false, 4).length() >= 6) {
                // Spaces are stripped again for each callback, because groupedNumber holds the
                // spaced form.
                if (this.holder.adapter.adapterCallbacks.isValidYellowCard(StringOpsKt.replace$default(groupedNumber, " ", "", false, 4))) {
                    TextView warning = (TextView) this.holder.itemView.findViewById(ViewIds.tv_unsupported_installment_card_warning);
                    Intrinsics.checkNotNullExpressionValue(warning, "itemView.tv_unsupported_installment_card_warning");
                    warning.setVisibility(View.GONE);
                    // A valid card with no plans falls out of this if and reaches the hide step
                    // below, with the warning already hidden.
                    if (this.holder.adapter.adapterCallbacks.validInstallmentPlans(StringOpsKt.replace$default(groupedNumber, " ", "", false, 4)).size() > 0) {
                        RecyclerView planList = (RecyclerView) this.holder.itemView.findViewById(ViewIds.recyclerView);
                        Intrinsics.checkNotNullExpressionValue(planList, "itemView.recyclerView");
                        RecyclerView.Adapter adapter = planList.getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        RecyclerView shownPlanList = (RecyclerView) this.holder.itemView.findViewById(ViewIds.recyclerView);
                        Intrinsics.checkNotNullExpressionValue(shownPlanList, "itemView.recyclerView");
                        shownPlanList.setVisibility(View.VISIBLE);
                        // Plans are available, so the list stays visible.
                        break planVisibility;
                    }
                } else {
                    TextView warning = (TextView) this.holder.itemView.findViewById(ViewIds.tv_unsupported_installment_card_warning);
                    Intrinsics.checkNotNullExpressionValue(warning, "itemView.tv_unsupported_installment_card_warning");
                    // Example: digits 411111 pass the six-digit check; if isValidYellowCard
                    // rejects them, this warning appears and the list is hidden below.
                    warning.setVisibility(View.VISIBLE);
                    TextView warningLabel = (TextView) this.holder.itemView.findViewById(ViewIds.tv_unsupported_installment_card_warning);
                    Intrinsics.checkNotNullExpressionValue(warningLabel, "itemView.tv_unsupported_installment_card_warning");
                    warningLabel.setText(String.valueOf(this.holder.adapter.mContext.getString(StringIds.this_card_is_not_supported)));
                }
                // Reached both for a rejected card and for a valid card without plans.
                RecyclerView planList = (RecyclerView) this.holder.itemView.findViewById(ViewIds.recyclerView);
                Intrinsics.checkNotNullExpressionValue(planList, "itemView.recyclerView");
                planList.setVisibility(View.GONE);
            } else {
                ZaltevexLaunchModel zaltevexLaunchModel = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
                // Below six digits the warning is cleared only when a launch model exists and
                // payment is not by card token; otherwise it keeps its last state.
                if (zaltevexLaunchModel != null && !zaltevexLaunchModel.getPayWithCardToken()) {
                    TextView warning = (TextView) this.holder.itemView.findViewById(ViewIds.tv_unsupported_installment_card_warning);
                    Intrinsics.checkNotNullExpressionValue(warning, "itemView.tv_unsupported_installment_card_warning");
                    warning.setVisibility(View.GONE);
                }
            }
            // Same write-back guard as the outer class: the re-entrant call sees unchanged text
            // and skips this block.
            if (!Intrinsics.areEqual(groupedNumber, String.valueOf(editable))) {
                ((EditText) this.holder.itemView.findViewById(ViewIds.etCardNumber)).setText(groupedNumber);
                EditText cardNumberInput = (EditText) this.holder.itemView.findViewById(ViewIds.etCardNumber);
                EditText cardNumberField = (EditText) this.holder.itemView.findViewById(ViewIds.etCardNumber);
                Intrinsics.checkNotNullExpressionValue(cardNumberField, "itemView.etCardNumber");
                cardNumberInput.setSelection(cardNumberField.getText().toString().length());
            }
        }
    }
}
