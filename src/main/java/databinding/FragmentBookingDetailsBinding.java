/*
 * Binds the booking details screen, a ScrollView root holding an app bar, a doctor block, a
 * payment block, a reserved-test block, two cards, two texts and a cancel button with its
 * container. inflate builds the layout and hands the root to bind; bind and every nested bind get
 * each child through the shared find helper, which throws for the first id it cannot find. Each
 * nested block searches only under its own root, so its ids are resolved within that block.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.include.TopAppBarBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lorvonex.se7etak.R;

/**
 * View binding of res/layout/fragment_booking_details.xml (BookingDetailsFragment): the app bar,
 * the doctor block (doctor, booking time and status), the payment block, the reserved-test
 * sections, the join-call text and the cancel button. The blocks are nested bindings, as view
 * binding gives them for included layouts.
 */
public final class FragmentBookingDetailsBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, typed as ScrollView because bind casts the root to
     * it.
     */
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final TopAppBarBinding appbarLayout;
    @NonNull
    public final MaterialButton btnCancelBooking;
    @NonNull
    public final ConstraintLayout clCancelBooking;
    /**
     * Nested bindings for included blocks; each holds its own root and children, found under that
     * root.
     */
    @NonNull
    public final LayoutDoctorBinding layoutDoctor;
    @NonNull
    public final LayoutPaymentBinding layoutPayment;
    @NonNull
    public final LayoutReservedTestBinding layoutReservedTest;
    @NonNull
    public final MaterialCardView mcvLabTests;
    @NonNull
    public final MaterialCardView mcvTestsResults;
    @NonNull
    public final TextView textJoinTheCall;
    @NonNull
    public final TextView tvDoctorBiography;

    /**
     * Stores the views as given; bind is where they are found and checked.
     */
    public FragmentBookingDetailsBinding(@NonNull ScrollView rootView, @NonNull TopAppBarBinding appbarLayout,
            @NonNull MaterialButton btnCancelBooking, @NonNull ConstraintLayout clCancelBooking,
            @NonNull LayoutDoctorBinding layoutDoctor, @NonNull LayoutPaymentBinding layoutPayment,
            @NonNull LayoutReservedTestBinding layoutReservedTest, @NonNull MaterialCardView mcvLabTests,
            @NonNull MaterialCardView mcvTestsResults, @NonNull TextView textJoinTheCall,
            @NonNull TextView tvDoctorBiography) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.btnCancelBooking = btnCancelBooking;
        this.clCancelBooking = clCancelBooking;
        this.layoutDoctor = layoutDoctor;
        this.layoutPayment = layoutPayment;
        this.layoutReservedTest = layoutReservedTest;
        this.mcvLabTests = mcvLabTests;
        this.mcvTestsResults = mcvTestsResults;
        this.textJoinTheCall = textJoinTheCall;
        this.tvDoctorBiography = tvDoctorBiography;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes get no parent to build layout
     * params and the view is not attached.
     */
    @NonNull
    public static FragmentBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must not be null, or the addView call throws a
     * NullPointerException.
     */
    @NonNull
    public static FragmentBookingDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed even when attaching, because inflating with attach true returns the
        // parent rather than the new root; passing parent still lets it supply the root's layout
        // params.
        View root = inflater.inflate(R.layout.fragment_booking_details, parent, false);
        // Attaching by hand after inflation keeps root pointing at the inflated layout, which bind
        // needs.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentBookingDetailsBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so the lookups run in this order and the first
        // missing id, say R.id.btn_cancel_booking after the app bar was found, throws before the
        // rest are tried. Each nested bind then searches only the subtree of the view just found.
        return new FragmentBookingDetailsBinding((ScrollView) rootView,
                TopAppBarBinding.bind(find(rootView, R.id.appbar_layout)),
                find(rootView, R.id.btn_cancel_booking),
                find(rootView, R.id.cl_cancel_booking),
                LayoutDoctorBinding.bind(find(rootView, R.id.layout_doctor)),
                LayoutPaymentBinding.bind(find(rootView, R.id.layout_payment)),
                LayoutReservedTestBinding.bind(find(rootView, R.id.layout_reserved_test)),
                find(rootView, R.id.mcv_lab_tests),
                find(rootView, R.id.mcv_tests_results),
                find(rootView, R.id.text_join_the_call),
                find(rootView, R.id.tv_doctor_biography));
    }

    /** The child view with this id; a missing one fails with its resource name, as view binding does. */
    @NonNull
    static <T extends View> T find(@NonNull View rootView, int id) {
        // T is inferred from where the result is used; if the view under the id is of another
        // type, the ClassCastException comes at that use, not here.
        T view = ViewBindings.findChildViewById(rootView, id);
        // A null from ViewBindings means no view under rootView has this id.
        if (view == null) {
            // The message carries the full resource name, e.g. ending in id/tv_price, so the
            // failing layout can be found.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    /** The doctor block: who, when and the booking's status. */
    public static final class LayoutDoctorBinding implements ViewBinding {
        /**
         * Each nested class keeps its root private and returns it from getRoot, as the outer class
         * does.
         */
        @NonNull
        private final LinearLayout rootView;
        @NonNull
        public final LayoutDoctorInfoBinding layoutDoctorInfo;
        @NonNull
        public final LayoutBookingInfoBinding layoutBookingInfo;
        @NonNull
        public final LayoutExtraBinding layoutExtra;
        /**
         * A plain View, so bind accepts any view type under footer_view.
         */
        @NonNull
        public final View footerView;

        public LayoutDoctorBinding(@NonNull LinearLayout rootView, @NonNull LayoutDoctorInfoBinding layoutDoctorInfo,
                @NonNull LayoutBookingInfoBinding layoutBookingInfo, @NonNull LayoutExtraBinding layoutExtra,
                @NonNull View footerView) {
            this.rootView = rootView;
            this.layoutDoctorInfo = layoutDoctorInfo;
            this.layoutBookingInfo = layoutBookingInfo;
            this.layoutExtra = layoutExtra;
            this.footerView = footerView;
        }

        @Override
        @NonNull
        public LinearLayout getRoot() {
            return rootView;
        }

        @NonNull
        public static LayoutDoctorBinding bind(@NonNull View rootView) {
            // rootView here is the layout_doctor view found by the outer bind, so these ids are
            // searched under it only; its three inner blocks are bound in turn by their own bind
            // methods.
            return new LayoutDoctorBinding((LinearLayout) rootView,
                    LayoutDoctorInfoBinding.bind(find(rootView, R.id.layout_doctor_info)),
                    LayoutBookingInfoBinding.bind(find(rootView, R.id.layout_booking_info)),
                    LayoutExtraBinding.bind(find(rootView, R.id.layout_extra)),
                    find(rootView, R.id.footer_view));
        }
    }

    /** The doctor's photo, badge, name and speciality. */
    public static final class LayoutDoctorInfoBinding implements ViewBinding {
        @NonNull
        private final LinearLayout rootView;
        @NonNull
        public final ImageView ivDoctor;
        @NonNull
        public final ImageView ivBadge;
        @NonNull
        public final TextView tvDoctorName;
        @NonNull
        public final TextView tvDoctorSpecialty;

        public LayoutDoctorInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDoctor,
                @NonNull ImageView ivBadge, @NonNull TextView tvDoctorName, @NonNull TextView tvDoctorSpecialty) {
            this.rootView = rootView;
            this.ivDoctor = ivDoctor;
            this.ivBadge = ivBadge;
            this.tvDoctorName = tvDoctorName;
            this.tvDoctorSpecialty = tvDoctorSpecialty;
        }

        @Override
        @NonNull
        public LinearLayout getRoot() {
            return rootView;
        }

        @NonNull
        public static LayoutDoctorInfoBinding bind(@NonNull View rootView) {
            // Four lookups in argument order under the doctor info root; the cast needs that root
            // to be a LinearLayout.
            return new LayoutDoctorInfoBinding((LinearLayout) rootView, find(rootView, R.id.iv_doctor),
                    find(rootView, R.id.iv_badge), find(rootView, R.id.tv_doctor_name),
                    find(rootView, R.id.tv_doctor_specialty));
        }
    }

    /** A label and value row (the booking date) with a status icon and text, and an action view. */
    public static final class LayoutBookingInfoBinding implements ViewBinding {
        @NonNull
        private final LinearLayout rootView;
        /**
         * Typed as View: any view type with id action_view binds here.
         */
        @NonNull
        public final View actionView;
        @NonNull
        public final ImageView statusIcon;
        @NonNull
        public final TextView tvLabel;
        @NonNull
        public final TextView tvStatus;
        @NonNull
        public final TextView tvValue;

        /**
         * Three arguments are TextViews, so their order must match the fields: label, then status,
         * then value; a swap still compiles.
         */
        public LayoutBookingInfoBinding(@NonNull LinearLayout rootView, @NonNull View actionView,
                @NonNull ImageView statusIcon, @NonNull TextView tvLabel, @NonNull TextView tvStatus,
                @NonNull TextView tvValue) {
            this.rootView = rootView;
            this.actionView = actionView;
            this.statusIcon = statusIcon;
            this.tvLabel = tvLabel;
            this.tvStatus = tvStatus;
            this.tvValue = tvValue;
        }

        @Override
        @NonNull
        public LinearLayout getRoot() {
            return rootView;
        }

        @NonNull
        public static LayoutBookingInfoBinding bind(@NonNull View rootView) {
            // The root must be a LinearLayout; the five children are looked up in argument order
            // and the first missing one throws.
            return new LayoutBookingInfoBinding((LinearLayout) rootView, find(rootView, R.id.action_view),
                    find(rootView, R.id.status_icon), find(rootView, R.id.tv_label), find(rootView, R.id.tv_status),
                    find(rootView, R.id.tv_value));
        }
    }

    /** An extra row of the doctor block (hidden for doctor bookings). */
    public static final class LayoutExtraBinding implements ViewBinding {
        @NonNull
        private final LinearLayout rootView;
        @NonNull
        public final View extraView;

        public LayoutExtraBinding(@NonNull LinearLayout rootView, @NonNull View extraView) {
            this.rootView = rootView;
            this.extraView = extraView;
        }

        @Override
        @NonNull
        public LinearLayout getRoot() {
            return rootView;
        }

        @NonNull
        public static LayoutExtraBinding bind(@NonNull View rootView) {
            // One lookup; the root cast throws if layout_extra is not a LinearLayout.
            return new LayoutExtraBinding((LinearLayout) rootView, find(rootView, R.id.extra_view));
        }
    }

    /** The amount, how it is paid, the unpaid mark and its action (copy the payment reference). */
    public static final class LayoutPaymentBinding implements ViewBinding {
        @NonNull
        private final LinearLayout rootView;
        @NonNull
        public final MaterialButton actionButton;
        @NonNull
        public final TextView tvPaymentMethod;
        @NonNull
        public final TextView tvPrice;
        /**
         * Held as a plain View, so its concrete type does not matter to this binding.
         */
        @NonNull
        public final View unpaidView;

        public LayoutPaymentBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton actionButton,
                @NonNull TextView tvPaymentMethod, @NonNull TextView tvPrice, @NonNull View unpaidView) {
            this.rootView = rootView;
            this.actionButton = actionButton;
            this.tvPaymentMethod = tvPaymentMethod;
            this.tvPrice = tvPrice;
            this.unpaidView = unpaidView;
        }

        @Override
        @NonNull
        public LinearLayout getRoot() {
            return rootView;
        }

        @NonNull
        public static LayoutPaymentBinding bind(@NonNull View rootView) {
            // actionButton must be a MaterialButton; another view type under action_button fails
            // with ClassCastException once T is inferred.
            return new LayoutPaymentBinding((LinearLayout) rootView, find(rootView, R.id.action_button),
                    find(rootView, R.id.tv_payment_method), find(rootView, R.id.tv_price),
                    find(rootView, R.id.unpaid_view));
        }
    }

    /** The reserved-test details (shown for lab tests only). */
    public static final class LayoutReservedTestBinding implements ViewBinding {
        @NonNull
        private final LinearLayout rootView;
        /**
         * The one child here is itself a LinearLayout, so find is inferred to that type.
         */
        @NonNull
        public final LinearLayout contentLayout;

        public LayoutReservedTestBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout) {
            this.rootView = rootView;
            this.contentLayout = contentLayout;
        }

        @Override
        @NonNull
        public LinearLayout getRoot() {
            return rootView;
        }

        @NonNull
        public static LayoutReservedTestBinding bind(@NonNull View rootView) {
            // Both the root and content_layout must be LinearLayouts; a different type throws when
            // cast.
            return new LayoutReservedTestBinding((LinearLayout) rootView, find(rootView, R.id.content_layout));
        }
    }
}
