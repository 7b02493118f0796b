/*
 * Binds a layout whose root is itself a TextView, so getRoot returns a text view. detailsRecord is
 * a second TextView reference supplied by the caller.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LabelPairBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView detailsRecord;

    public LabelPairBinding(@NonNull TextView rootView, @NonNull TextView detailsRecord) {
        this.rootView = rootView;
        this.detailsRecord = detailsRecord;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
