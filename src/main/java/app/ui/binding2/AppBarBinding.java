/*
 * Wraps an AppBarLayout root and the MaterialToolbar inside it as one ViewBinding. The static bind
 * finds the toolbar under a given root and returns a ready binding, or throws a
 * NullPointerException that names the missing id.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class AppBarBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    public AppBarBinding(@NonNull AppBarLayout rootView, @NonNull MaterialToolbar toolbar,
            @NonNull AppBarLayout appBar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.app_bar;
            // The search covers only the root's descendants, so the toolbar must be a child view
            // with the app_bar id; the root itself is not matched.
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The same root, cast to AppBarLayout, fills both the rootView and appBar parameters.
            return new AppBarBinding((AppBarLayout) rootView, toolbar, (AppBarLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
