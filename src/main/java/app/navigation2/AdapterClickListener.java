/*
 * Routes clicks from several list adapters and date fields through one View.OnClickListener. Each
 * constructor stores a kind code from 0 to 6 together with a target and an item, and onClick
 * switches on that code to cast both back and act on them. Adapter kinds pass the item to a
 * callback held by the adapter or view holder. Kinds 1 and 5 show a MaterialDatePicker through a
 * fragment's child fragment manager. The stored pair must match the kind, because the casts in
 * onClick rely on the constructor that set it.
 */
package app.navigation2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.lorvonex.core.database.model.ComplainReasonModel;
import com.lorvonex.se7etak.psp.domain.model.ProgramModel;
import com.lorvonex.se7etak.psp.presentation.view.SubscribeToProgramFragment;
import com.lorvonex.se7etak.service.model.LabModel;
import com.lorvonex.se7etak.service_lca.domain.model.Service;
import com.lorvonex.se7etak.service_lca.presentation.ServiceAdapter;
import com.lorvonex.se7etak.setup_account.SetupAccountFragment;
import com.lorvonex.se7etak.subscriptionrenewalfragment.domain.model.SubscriptionRenewalData;
import com.google.android.material.datepicker.MaterialDatePicker;

import java.util.Iterator;

import app.subscription.ui.SubscriptionRenewalAdapter;
import adapter.ComplainsAdapter;
import kotlin.jvm.functions.Function1;
import labs.LabsAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class AdapterClickListener implements View.OnClickListener {
    /**
     * Set only by the constructor that was used; onClick treats any value outside 0 to 5 as the
     * subscription-renewal case.
     */
    public final int kind;
    /**
     * The object that acts on the click, which is an adapter, a view holder or a date picker, cast
     * back in onClick according to kind.
     */
    public final Object target;
    /**
     * The data bound to the clicked row, or the fragment hosting the date picker for kinds 1 and
     * 5.
     */
    public final Object item;

    public AdapterClickListener(ProgramAdapter3 target, ProgramModel item) {
        this.kind = 0;
        this.target = target;
        this.item = item;
    }

    public AdapterClickListener(MaterialDatePicker target, SubscribeToProgramFragment item) {
        this.kind = 1;
        this.target = target;
        this.item = item;
    }

    public AdapterClickListener(ComplainsAdapter target, ComplainReasonModel item) {
        this.kind = 2;
        this.target = target;
        this.item = item;
    }

    public AdapterClickListener(LabsAdapter target, LabModel item) {
        this.kind = 3;
        this.target = target;
        this.item = item;
    }

    public AdapterClickListener(ServiceAdapter.ServiceViewHolder target, Service item) {
        this.kind = 4;
        this.target = target;
        this.item = item;
    }

    public AdapterClickListener(MaterialDatePicker target, SetupAccountFragment item) {
        this.kind = 5;
        this.target = target;
        this.item = item;
    }

    public AdapterClickListener(SubscriptionRenewalAdapter target, SubscriptionRenewalData item) {
        this.kind = 6;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ProgramAdapter3 adapter = (ProgramAdapter3) this.target;
                ProgramModel program = (ProgramModel) this.item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(program, "$program");
                // onProgramClick is read at click time, so if the adapter's callback is reassigned
                // after binding, the new one is called.
                adapter.onProgramClick.invoke(program);
                return;
            }
            case 1: {
                MaterialDatePicker datePicker = (MaterialDatePicker) this.target;
                Fragment fragment = (SubscribeToProgramFragment) this.item;
                Intrinsics.checkNotNullParameter(datePicker, "$datePicker");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Showing is skipped while the picker is already added, so quick repeated taps do
                // not add the same dialog fragment twice.
                if (!datePicker.isAdded()) {
                    datePicker.show(fragment.getChildFragmentManager(), datePicker.getTag());
                }
                return;
            }
            case 2: {
                ComplainsAdapter adapter = (ComplainsAdapter) this.target;
                ComplainReasonModel reason = (ComplainReasonModel) this.item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(reason, "$item");
                adapter.onItemClick.invoke(reason);
                return;
            }
            case 3: {
                LabsAdapter adapter = (LabsAdapter) this.target;
                LabModel lab = (LabModel) this.item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(lab, "$item");
                // only the clicked lab stays selected
                Iterator<LabModel> iterator = adapter.labs.iterator();
                while (iterator.hasNext()) {
                    iterator.next().selected = false;
                }
                lab.selected = true;
                // Every row is redrawn so that both the cleared flags and the new selected flag
                // show. selectedLab is stored before the callback runs, so the callback already
                // sees it set.
                adapter.notifyDataSetChanged();
                adapter.selectedLab = lab;
                adapter.onItemClick.invoke(lab);
                return;
            }
            case 4: {
                ServiceAdapter.ServiceViewHolder holder = (ServiceAdapter.ServiceViewHolder) this.target;
                Service service = (Service) this.item;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(service, "$item");
                ServiceAdapter.OnServiceClickListener listener = holder.listener;
                // A holder with no listener ignores the click. getAdapterPosition is read at click
                // time, so it gives the row's current position, which can be
                // RecyclerView.NO_POSITION while the row is being removed.
                if (listener != null) {
                    listener.onServiceClick(holder.getAdapterPosition(), service);
                }
                return;
            }
            case 5: {
                MaterialDatePicker datePicker = (MaterialDatePicker) this.target;
                Fragment fragment = (SetupAccountFragment) this.item;
                Intrinsics.checkNotNullParameter(datePicker, "$datePicker");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (!datePicker.isAdded()) {
                    datePicker.show(fragment.getChildFragmentManager(), datePicker.getTag());
                }
                return;
            }
            // Kind 6, and any other code, ends up here. Unlike the other cases, the item is
            // checked with checkNotNullExpressionValue, which also throws on null.
            default: {
                SubscriptionRenewalAdapter adapter = (SubscriptionRenewalAdapter) this.target;
                SubscriptionRenewalData data = (SubscriptionRenewalData) this.item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Function1<SubscriptionRenewalData, Unit> onItemClick = adapter.onItemClick;
                Intrinsics.checkNotNullExpressionValue(data, "item");
                onItemClick.invoke(data);
                return;
            }
        }
    }
}
