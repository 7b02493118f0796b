/*
 * Holds the maps screen's root ConstraintLayout and the fcvMapContainer fragment container. The
 * constructor only stores them, and getRoot returns the root with its concrete type.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/** View binding of res/layout/activity_maps.xml (MapsActivity binds it). */
public final class ActivityMapsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FragmentContainerView fcvMapContainer;

    /**
     * Both views are stored as given, and nothing is looked up here.
     */
    public ActivityMapsBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView fcvMapContainer) {
        this.rootView = rootView;
        this.fcvMapContainer = fcvMapContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
