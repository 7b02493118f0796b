/*
 * Inflates the app settings layout and wraps it with a binding for its header bar and three nested
 * ProfileItemBinding rows. inflate finds each included layout by id and hands it to that type's
 * own bind, so the nested bindings are built before this one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.include.ActionBarBinding;
import com.lorvonex.se7etak.R;

public final class LinearLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Filled from the constructor parameter named footer.
     */
    @NonNull
    public final ActionBarBinding header;

    @NonNull
    public final ProfileItemBinding layoutEditLanguage;

    @NonNull
    public final ProfileItemBinding layoutEditPassword;

    @NonNull
    public final ProfileItemBinding layoutDeleteAccount;

    public LinearLayoutBinding(@NonNull LinearLayout rootView, @NonNull ActionBarBinding footer,
            @NonNull ProfileItemBinding firstItem, @NonNull ProfileItemBinding secondItem,
            @NonNull ProfileItemBinding thirdItem) {
        this.rootView = rootView;
        this.header = footer;
        this.layoutEditLanguage = firstItem;
        this.layoutEditPassword = secondItem;
        this.layoutDeleteAccount = thirdItem;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates activity_app_settings: the header bar and the language, password and delete rows.
     */
    @NonNull
    public static LinearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root element's layout params stay unresolved until the caller
        // attaches the view.
        View view = inflater.inflate(R.layout.activity_app_settings, null, false);
        // Plain findViewById is used with no null check, so a missing id passes null straight into
        // the nested bind call. The nested binds run in argument order, and the cast needs a
        // LinearLayout root.
        return new LinearLayoutBinding((LinearLayout) view, ActionBarBinding.bind(view.findViewById(R.id.header)),
                ProfileItemBinding.bind(view.findViewById(R.id.layout_edit_language)),
                ProfileItemBinding.bind(view.findViewById(R.id.layout_edit_password)),
                ProfileItemBinding.bind(view.findViewById(R.id.layout_delete_account)));
    }
}
