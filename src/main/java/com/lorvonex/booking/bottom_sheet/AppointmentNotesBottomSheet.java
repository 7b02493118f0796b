/*
 * Bottom sheet that shows appointment notes, rendered from HTML, at 60% of the screen height.
 * Built with no notes, as on system re-creation, it dismisses itself as soon as setupListeners
 * runs.
 */
package com.lorvonex.booking.bottom_sheet;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseBottomSheet;
import com.lorvonex.se7etak.R;

import app.feature.booking.databinding.BottomSheetAppointmentNotesBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Appointment notes bottom sheet
 */
public final class AppointmentNotesBottomSheet extends BaseBottomSheet {

    /**
     * Null only when built through the no-argument constructor.
     */
    public final String notes;

    @Override
    public int computeSheetHeight(DisplayMetrics displayMetrics) {
        Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
        // The cast truncates toward zero: heightPixels 2000 gives 1200, and 1999 gives 1199
        // (1199.4 cut down).
        return (int) (displayMetrics.heightPixels * 0.60 );
    }
    @NonNull
    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_appointment_notes, null, false);

        // i names the view being looked up so the exception can report it by resource name.
        int i = R.id.tv_notes;
        TextView tvNotes = view.findViewById(R.id.tv_notes);
        if (tvNotes != null) {
            BottomSheetAppointmentNotesBinding fragmentEmpByServicesListBinding = new BottomSheetAppointmentNotesBinding((ConstraintLayout) view, tvNotes);
            Intrinsics.checkNotNullExpressionValue(fragmentEmpByServicesListBinding, "BottomSheetAppointmentNo\u2026g.inflate(layoutInflater)");
            return fragmentEmpByServicesListBinding;
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Used when the system re-creates the sheet; it has no notes then.
     */
    public AppointmentNotesBottomSheet() {
        this(null);
    }

    /**
     * Appointment notes bottom sheet constructor
     *
     * @param notes notes to display
     */
    public AppointmentNotesBottomSheet(String notes) {
        this.notes = notes;
    }

    @Override
    public void setupListeners() {
        // Returns before touching the binding when there are no notes to show.
        if (notes == null) {
            dismiss();
            return;
        }
        BottomSheetAppointmentNotesBinding binding = (BottomSheetAppointmentNotesBinding) getBinding();
        TextView tvNotes = binding.tvNotes;
        Intrinsics.checkNotNullExpressionValue(tvNotes, "binding.tvNotes");
        // FROM_HTML_MODE_COMPACT separates block-level elements with single line breaks rather
        // than blank lines; markup in notes is rendered, not shown as text.
        tvNotes.setText(HtmlCompat.fromHtml(notes, HtmlCompat.FROM_HTML_MODE_COMPACT));
    }

}
