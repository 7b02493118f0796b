/*
 * Supplies its base activity with three things: a binding for a layout holding one fragment
 * container, an AnyViewModel scoped to this activity, and the list of appointments passed under
 * the "list" intent extra.
 */
package com.lorvonex.booking.ui.booking_host.bookings.previous_bookings;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.call.model.AppointmentModel;
import com.lorvonex.core.base.AnyViewModel;
import com.lorvonex.core.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import l.app.booking.databinding.ActivityValleRenBinding;
import l.app.booking.ui.host.bookings.previous.BaseValleRenActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class ValleRenActivity extends BaseValleRenActivity {

    /**
     * Starts as an empty list, so code reading it before readIntentExtras sees no bookings instead
     * of null.
     */
    public List<AppointmentModel> bookingList = new ArrayList();

    @Override
    public ViewBinding inflateBinding() {
        // Inflated with no parent and not attached, leaving the layout's own root as the binding
        // root.
        View inflate = getLayoutInflater().inflate(com.lorvonex.se7etak.R.layout.activity_previous_bookings, (ViewGroup) null, false);
        int i = com.lorvonex.se7etak.R.id.fcv_previous_bookings;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) inflate.findViewById(com.lorvonex.se7etak.R.id.fcv_previous_bookings);
        // Without the container the method throws a NullPointerException carrying the resource
        // name instead of building a half-filled binding.
        if (fragmentContainerView != null) {
            ActivityValleRenBinding activityValleRenBinding = new ActivityValleRenBinding((ConstraintLayout) inflate, fragmentContainerView);
            Intrinsics.checkNotNullExpressionValue(activityValleRenBinding, "ActivityValleRen…g.inflate(layoutInflater)");
            return activityValleRenBinding;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void initViewModel() {
        // Scoped to this activity through ViewModelProvider(this), so the same instance comes back
        // after a configuration change.
        ViewModel viewModel = new ViewModelProvider(this).get(AnyViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this)[AnyViewModel::class.java]");
        setViewModel((BaseViewModel) viewModel);
    }

    @Override
    public void readIntentExtras() {
        ArrayList parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("list");
        // A missing "list" extra fails here with a NullPointerException rather than leaving
        // bookingList empty.
        Intrinsics.checkNotNull(parcelableArrayListExtra);
        this.bookingList = TypeIntrinsics.asMutableList(parcelableArrayListExtra);
    }
}
