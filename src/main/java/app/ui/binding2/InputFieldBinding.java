/*
 * Binds a labelled text-input row. bind looks up the edit text, its input layout and the label by
 * id inside a given root, builds the binding if all three exist, and otherwise throws naming the
 * first id it could not find. The edit text and the label are each exposed under two field names
 * that refer to the same objects.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputFieldBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextInputEditText etInputField;

    @NonNull
    public final TextView tvLable;

    // The same views under the names the screens use.
    @NonNull
    public final TextInputEditText input;

    @NonNull
    public final TextView label;

    public InputFieldBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText etInputField,
            @NonNull TextInputLayout textField, @NonNull TextView tvLable) {
        this.rootView = rootView;
        this.etInputField = etInputField;
        this.tvLable = tvLable;
        this.input = etInputField;
        this.label = tvLable;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * rootView must be this row's LinearLayout. Any other root type fails at the cast with
     * ClassCastException, and only after all three lookups have succeeded.
     */
    @NonNull
    public static InputFieldBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup, so after a break, id names the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.et_input_field;
            TextInputEditText etInputField = ViewBindings.findChildViewById(rootView, id);
            if (etInputField == null) {
                break missingId;
            }
            id = R.id.textField;
            TextInputLayout textField = ViewBindings.findChildViewById(rootView, id);
            if (textField == null) {
                break missingId;
            }
            id = R.id.tv_lable;
            TextView tvLable = ViewBindings.findChildViewById(rootView, id);
            if (tvLable == null) {
                break missingId;
            }
            return new InputFieldBinding((LinearLayout) rootView, etInputField, textField,
                    tvLable);
        }
        // Reached only through a break. getResourceName turns the numeric id into its resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
