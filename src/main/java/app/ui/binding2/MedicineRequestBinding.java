/*
 * Holds typed references to the medicine request screen's views, usually created by bind from an
 * already inflated root. bind looks up each required child by id in a fixed order. Only after all
 * eight are found does it wrap the three included layouts in their own bindings and pass
 * everything to the constructor. The constructor just stores its arguments, so code that calls it
 * directly must supply views from the same layout itself.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.include.TitledEditTextBinding;
import app.ui.include.TopAppBarBinding;

import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of res/layout/fragment_medicine_request.xml (MedicineRequestFragment): the
 * prescription upload, the delivery city, area and address, the medicines to add and the request
 * button.
 */
public final class MedicineRequestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TopAppBarBinding layoutAppBar;
    @NonNull
    public final PhotoUploadBinding layoutUpload;
    @NonNull
    public final TextView cityText;
    @NonNull
    public final TextView areaText;
    @NonNull
    public final TextView addressText;
    /** Opens the map to pick the delivery address. */
    @NonNull
    public final TextView changeAddress;
    /** The medicines to add to the prescription. */
    @NonNull
    public final TitledEditTextBinding medicineLayout;
    @NonNull
    public final MaterialButton btnRequestNow;

    /**
     * Stores each argument as given, with no lookup or check. layoutAppBar, layoutUpload and
     * medicineLayout arrive already bound, so their inner views are reached through those
     * bindings.
     */
    public MedicineRequestBinding(@NonNull ConstraintLayout rootView, @NonNull TopAppBarBinding layoutAppBar,
            @NonNull PhotoUploadBinding layoutUpload, @NonNull TextView cityText, @NonNull TextView areaText,
            @NonNull TextView addressText, @NonNull TextView changeAddress,
            @NonNull TitledEditTextBinding medicineLayout, @NonNull MaterialButton btnRequestNow) {
        this.rootView = rootView;
        this.layoutAppBar = layoutAppBar;
        this.layoutUpload = layoutUpload;
        this.cityText = cityText;
        this.areaText = areaText;
        this.addressText = addressText;
        this.changeAddress = changeAddress;
        this.medicineLayout = medicineLayout;
        this.btnRequestNow = btnRequestNow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root the binding was created from, typed as ConstraintLayout so callers can
        // use its constraint methods without casting.
        return rootView;
    }

    /** Binds the inflated layout; a missing view fails with its resource name. */
    @NonNull
    public static MedicineRequestBinding bind(@NonNull View view) {
        // id always holds the last id tried, so when a lookup fails the throw below names that
        // view. For example, with text_city present but text_area absent, the chain stops at the
        // text_area check and the message ends with the full resource name of text_area.
        int id = R.id.layout_app_bar;
        View appBar = ViewBindings.findChildViewById(view, id);
        if (appBar != null) {
            id = R.id.layout_upload;
            View upload = ViewBindings.findChildViewById(view, id);
            if (upload != null) {
                id = R.id.text_city;
                TextView cityText = ViewBindings.findChildViewById(view, id);
                if (cityText != null) {
                    id = R.id.text_area;
                    TextView areaText = ViewBindings.findChildViewById(view, id);
                    if (areaText != null) {
                        id = R.id.text_address;
                        TextView addressText = ViewBindings.findChildViewById(view, id);
                        if (addressText != null) {
                            id = R.id.text_change_address;
                            TextView changeAddress = ViewBindings.findChildViewById(view, id);
                            if (changeAddress != null) {
                                id = R.id.additional_medicines;
                                View medicines = ViewBindings.findChildViewById(view, id);
                                if (medicines != null) {
                                    id = R.id.btn_request_now;
                                    MaterialButton button = ViewBindings.findChildViewById(view, id);
                                    if (button != null) {
                                        // The cast requires the layout's root to be a
                                        // ConstraintLayout, or a ClassCastException is thrown. The
                                        // include bindings are created here, after every lookup
                                        // succeeded, so a failed lookup throws before any include
                                        // is bound.
                                        return new MedicineRequestBinding((ConstraintLayout) view,
                                                TopAppBarBinding.bind(appBar), PhotoUploadBinding.bind(upload), cityText,
                                                areaText, addressText, changeAddress, TitledEditTextBinding.bind(medicines),
                                                button);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into a
        // readable package:id/name string, and the method throws instead of returning a binding
        // with a null field.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
