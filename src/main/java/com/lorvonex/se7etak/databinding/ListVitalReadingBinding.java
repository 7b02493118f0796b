/*
 * Inflates the list_vital_reading row and keeps its root, value text, date text and divider for a
 * list adapter. inflate inflates detached, attaches to parent only when attachToParent is true and
 * parent is not null, then checks the three children in order, throwing with the resource name of
 * the first one absent.
 */
package com.lorvonex.se7etak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;

/** View binding of res/layout/list_vital_reading.xml, one reading under the vitals chart (VitalReadingAdapter). */
public final class ListVitalReadingBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView textVitalValue;
    @NonNull
    public final TextView textDate;
    @NonNull
    public final View divider;

    /**
     * The constructor is public and does no checking itself; only inflate verifies the views
     * first.
     */
    public ListVitalReadingBinding(@NonNull View rootView, @NonNull TextView textVitalValue, @NonNull TextView textDate, @NonNull View divider) {
        this.rootView = rootView;
        this.textVitalValue = textVitalValue;
        this.textDate = textDate;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Inflates list_vital_reading under parent (attached only if asked) and binds it. */
    @NonNull
    public static ListVitalReadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the inflater returns the row itself rather than the parent, which is
        // what the binding needs as its root.
        View root = inflater.inflate(R.layout.list_vital_reading, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // id is reassigned before each lookup, so for example a missing text_date leaves id at
        // text_date for the error.
        int id = R.id.text_vital_value;
        TextView textVitalValue = ViewBindings.findChildViewById(root, id);
        if (textVitalValue != null) {
            id = R.id.text_date;
            TextView textDate = ViewBindings.findChildViewById(root, id);
            if (textDate != null) {
                id = R.id.divider;
                // The divider is looked up as a plain View, so its type in the layout does not
                // matter.
                View divider = ViewBindings.findChildViewById(root, id);
                if (divider != null) {
                    return new ListVitalReadingBinding(root, textVitalValue, textDate, divider);
                }
            }
        }
        // getResourceName turns the numeric id into its package, type and entry name for the
        // message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
