/*
 * Fragment that inflates a date-and-time layout and, when its arguments carry a "scheduledTime"
 * string, shows that string in the dateValue text view. The inflated root is kept in a field that
 * acts like a late-initialised property: onCreateView sets it, and reading it through the getter
 * before then throws UninitializedPropertyAccessException. The companion factory builds an
 * instance with no arguments, so a caller must set arguments before the view is created for a date
 * to appear.
 */
package app.payment.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class DateAndTimeFragment extends Fragment {
    public static final Companion Companion = new Companion();
    /**
     * Null until onCreateView or the setter runs; reading it through the getter raises the
     * uninitialised-property error rather than returning null.
     */
    public View dateAndTimeFragmentView;

    public DateAndTimeFragment() {
    }

    public final View getDateAndTimeFragmentView() {
        View view = this.dateAndTimeFragmentView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dateAndTimeFragmentView");
        throw null;
    }

    public final void setDateAndTimeFragmentView(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.dateAndTimeFragmentView = view;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = layoutInflater.inflate(LayoutIds.fragment_date_and_time, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(rootView, "inflater.inflate(R.layou…d_time, container, false)");
        this.dateAndTimeFragmentView = rootView;
        // getArguments is checked first because requireArguments throws IllegalStateException when
        // no arguments were set.
        if (getArguments() != null && requireArguments().containsKey("scheduledTime")) {
            String scheduledTime = requireArguments().getString("scheduledTime");
            View view = this.dateAndTimeFragmentView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dateAndTimeFragmentView");
                throw null;
            }
            TextView textView = (TextView) view.findViewById(ViewIds.dateValue);
            Intrinsics.checkNotNullExpressionValue(textView, "dateAndTimeFragmentView.dateValue");
            textView.setText(scheduledTime);
        }
        View createdView = this.dateAndTimeFragmentView;
        if (createdView != null) {
            return createdView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dateAndTimeFragmentView");
        throw null;
    }

    /** Kotlin callers reach the companion's factory as DateAndTimeFragment.newInstance(). */
    public static DateAndTimeFragment newInstance() {
        return Companion.newInstance();
    }

    public static final class Companion {
        private Companion() {
        }

        public final DateAndTimeFragment newInstance() {
            return new DateAndTimeFragment();
        }
    }
}
