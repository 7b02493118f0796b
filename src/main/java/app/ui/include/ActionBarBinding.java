/*
 * Holds typed references to the action bar layout's back button, action button and title under a
 * LinearLayout root. bind looks up each child by ID in turn and builds the binding. If any lookup
 * returns null, it stops and throws a NullPointerException naming the first missing ID. getRoot
 * hands back the root so the whole bar can be attached or shown at once.
 */
package app.ui.include;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;

public final class ActionBarBinding implements ViewBinding {

    @NonNull
    public final ImageButton actionButton;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView titleView;

    public ActionBarBinding(@NonNull LinearLayout root, @NonNull ImageButton ibAction,
            @NonNull ImageButton ibBack, @NonNull LinearLayout llRoot,
            @NonNull TextView tvTitle) {
        this.root = root;
        this.actionButton = ibAction;
        this.backButton = ibBack;
        this.titleView = tvTitle;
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
     * @return The new instance of this {@link ActionBarBinding}.
     * @throws NullPointerException If the view is missing required inner views.
     */
    @NonNull
    public static ActionBarBinding bind(@NonNull View view) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still set to that lookup,
        // so the code after the block reports the view that was actually missing.
        missingId: {
            id = R.id.ib_action;
            ImageButton ibAction = ViewBindings.findChildViewById(view, id);
            if (ibAction == null) {
                break missingId;
            }

            id = R.id.ib_back;
            ImageButton ibBack = ViewBindings.findChildViewById(view, id);
            if (ibBack == null) {
                break missingId;
            }

            // This cast, and the one in the return below, throw ClassCastException if the bound
            // view is not a LinearLayout.
            LinearLayout llRoot = (LinearLayout) view;

            id = R.id.tv_app_bar_title;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActionBarBinding((LinearLayout) view, ibAction, ibBack, llRoot, tvTitle);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
