/*
 * Abstract data binding base for an add or edit vital screen. It stores a header binding, save and
 * cancel buttons and an included top bar, and it exposes a view model slot that a subclass fills
 * through setViewModel. inflate inflates the layout and wraps it in the concrete
 * QuadeVelFragmentBinding, so callers only ever see the abstract type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.include.TopAppBarBinding;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.emr.vital.presentation.addvital.AddEditVitalViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class AddEditVitalBinding extends ViewDataBinding {

    public static final int bindingId = 0;
    @NonNull
    public final QuadeVelBinding headerBar;
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final TopAppBarBinding extraPanel;
    /**
     * setViewModel is abstract, so how this field gets written, and whether a rebind follows, is
     * decided by the subclass; getViewModel returns whatever is stored here, null until it is set.
     */
    @Bindable
    public AddEditVitalViewModel mViewModel;
    /** The form's fields by the names the screen uses. */
    @NonNull
    public final VitalFormBinding addingQuadeVelLayout;

    /**
     * localFieldCount is passed to ViewDataBinding as the count of observed local fields.
     */
    public AddEditVitalBinding(Object bindingComponent,
            View view,
            int localFieldCount,
            QuadeVelBinding headerBar,
            MaterialButton saveButton,
            MaterialButton cancelButton,
            TopAppBarBinding extraPanel) {
        super(bindingComponent, view, localFieldCount);
        this.headerBar = headerBar;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.extraPanel = extraPanel;
        // Receives the same headerBar instance passed in above, and because the field is final it
        // keeps that pairing for the life of the binding.
        this.addingQuadeVelLayout = new VitalFormBinding(headerBar);
    }

    public abstract void setViewModel(@Nullable AddEditVitalViewModel addEditVitalViewModel);

    @Nullable
    public AddEditVitalViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AddEditVitalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false returns the layout's root
        // unattached, and LayoutInflater then applies no layout params from a parent; the caller
        // must attach the returned binding's root itself.
        return new QuadeVelFragmentBinding(null, inflater.inflate(R.layout.fragment_add_edit_vital, null, false));
    }
}
