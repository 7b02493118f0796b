/*
 * Declares the view references and the bindable activity variable for the add-anonymous-card
 * layout. ActivityAddAnonymousCardBindingImpl fills these fields from its mapped views and
 * implements setActivity to keep the four text inputs in step with the activity's fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zaltevex.fawrypay.ui.activities.add_anonymous_card_activity.AddAnonymousCardActivity;
import com.zaltevex.fawrypay.ui.custom_views.BackImageView;

public abstract class ActivityAddAnonymousCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final EditText cardNumberInput;
    @NonNull
    public final EditText expiryInput;
    @NonNull
    public final EditText cvvInput;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final BackImageView backButton;
    /**
     * Read by executeBindings and written through the inverse text listeners; assign it through
     * setActivity so a rebind gets scheduled.
     */
    @Bindable
    public AddAnonymousCardActivity activity;

    /**
     * Stores the child views chosen by the subclass by index from its mapped bindings array.
     */
    public ActivityAddAnonymousCardBinding(Object bindingComponent, View view, int localFieldCount, TextView titleText, EditText cardNumberInput, EditText expiryInput, EditText cvvInput, EditText nameInput, BackImageView backButton) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.cardNumberInput = cardNumberInput;
        this.expiryInput = expiryInput;
        this.cvvInput = cvvInput;
        this.nameInput = nameInput;
        this.backButton = backButton;
    }

    /**
     * Implementations store the activity, mark it dirty and request a rebind; null is accepted and
     * binds the inputs to null values.
     */
    public abstract void setActivity(@Nullable AddAnonymousCardActivity activity);

}
