/*
 * Holds a ScrollView root, returned by getRoot, and one MaterialTextView stored as contentText;
 * both come from the constructor and, being final, never change afterwards.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ScrollTextBinding implements ViewBinding {

    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final MaterialTextView contentText;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    public ScrollTextBinding(
            @NonNull ScrollView rootView,
            @NonNull MaterialTextView contentTV
    ) {
        this.rootView = rootView;
        this.contentText = contentTV;
    }

}
