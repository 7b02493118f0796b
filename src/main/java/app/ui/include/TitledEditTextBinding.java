/*
 * Binds a labelled text field: a LinearLayout root holding a title TextView, a TextInputLayout and
 * a TextInputEditText. bind looks up the edit text, the input layout and the title in that order,
 * and throws a NullPointerException naming the first ID it cannot find. The returned binding
 * exposes the root, the edit text and the title.
 */
package app.ui.include;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TitledEditTextBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextInputEditText editText;

    @NonNull
    public final TextView title;

    /**
     * bind requires il to exist, but the binding keeps no field for it.
     */
    public TitledEditTextBinding(@NonNull LinearLayout root,
            @NonNull TextInputEditText editText, @NonNull TextInputLayout il,
            @NonNull TextView title) {
        this.root = root;
        this.editText = editText;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Binds an already inflated view.
     *
     * @param view The raw inflated view to bind directly.
     * @return The new instance of this {@link TitledEditTextBinding}.
     * @throws NullPointerException If the view is missing required inner views.
     */
    @NonNull
    public static TitledEditTextBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.edit_text;
            TextInputEditText editText = ViewBindings.findChildViewById(view, id);
            if (editText == null) {
                break missingId;
            }

            // The input layout is checked second, so a layout missing both il and text_title
            // reports il.
            id = R.id.il;
            TextInputLayout il = ViewBindings.findChildViewById(view, id);
            if (il == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new TitledEditTextBinding((LinearLayout) view, editText, il, title);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
