/*
 * Shows appointment notes, given as HTML text, in a bottom sheet sized to 60% of the screen
 * height. The overridden hooks build the view binding around the notes label, set the height, and
 * fill the label from the notes; a sheet without notes dismisses itself instead of showing an
 * empty label.
 */
package app.booking.sheets;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.BaseBindingBottomSheetFragment;
import app.ui.binding2.LabelBinding2;

import com.lorvonex.se7etak.R;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentNotesSheet extends BaseBindingBottomSheetFragment {
    public final String notes;

    public AppointmentNotesSheet() {
        this(null);
    }

    public AppointmentNotesSheet(String notes) {
        this.notes = notes;
    }

    @Override
    public int computeSheetHeight(DisplayMetrics displayMetrics) {
        Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
        return (int) ((double) displayMetrics.heightPixels * 0.6d);
    }

    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_appointment_notes, null, false);
        // Only tv_notes is looked up; if the layout lacks it, its resource name goes into the
        // exception so the broken id is named.
        TextView notesView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_notes);
        if (notesView == null) {
            String resourceName = view.getResources().getResourceName(R.id.tv_notes);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new LabelBinding2((ConstraintLayout) view, notesView);
    }

    @Override
    public void initViews() {
        // The no-argument constructor leaves notes null, as when the system re-creates the
        // fragment, so there is nothing to show and the sheet closes at once.
        if (this.notes == null) {
            dismiss();
            return;
        }
        ((LabelBinding2) getBinding()).label.setText(HtmlCompat.fromHtml(this.notes, 63));
    }
}
