/*
 * Click handler for MySubscriptionsFragment whose behaviour is chosen by kind: 0 opens the booking
 * host screen, and any other value opens the previous-subscriptions screen with data taken from
 * the fragment's SubscriptionsViewModel.
 */
package app.subscription2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvonex.se7etak.booking.ui.booking_host.BookingHostActivity;
import com.lorvonex.se7etak.booking.ui.subscriptions.SubscriptionsViewModel;
import com.lorvonex.se7etak.booking.ui.subscriptions.my_subscriptions.MySubscriptionsFragment;
import com.lorvonex.se7etak.booking.ui.subscriptions.previous_subscriptions.PreviousSubscriptionActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 is special-cased.
     */
    public final int kind;
    public final MySubscriptionsFragment fragment;

    public SubscriptionClickListener(MySubscriptionsFragment mySubscriptionsFragment, int kind) {
        this.kind = kind;
        fragment = mySubscriptionsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MySubscriptionsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireActivity throws if the fragment is not attached to an activity.
                fragment.startActivity(new Intent(fragment.requireActivity(), (Class<?>) BookingHostActivity.class));
                return;
            }
            default: {
                MySubscriptionsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.getContext();
                // A detached fragment has no context, so the click is ignored.
                if (context != null) {
                    // The lists are read at click time, so the new screen gets whatever the view
                    // model holds then, including chat room keys gathered by
                    // SubscriptionsValueListener.
                    List previousSubscriptions = ((SubscriptionsViewModel) fragment.getViewModel()).previousSubscriptions;
                    List chatRooms = ((SubscriptionsViewModel) fragment.getViewModel()).chatRooms;
                    Intrinsics.checkNotNullParameter(previousSubscriptions, "list");
                    Intrinsics.checkNotNullParameter(chatRooms, "chatRoomsSnapshot");
                    Intent intent = new Intent(context, (Class<?>) PreviousSubscriptionActivity.class);
                    // Both lists are copied into new ArrayLists because these Intent extra methods
                    // take ArrayList; the extras are keyed list and chat_list.
                    intent.putParcelableArrayListExtra("list", new ArrayList(previousSubscriptions));
                    intent.putStringArrayListExtra("chat_list", new ArrayList(chatRooms));
                    context.startActivity(intent);
                    return;
                }
                return;
            }
        }
    }
}
