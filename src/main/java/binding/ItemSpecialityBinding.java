/*
 * Holds one speciality row's views: the enter button, the speciality image and title, the doctor
 * count text and the item container. The constructor only stores what it is given, and the root
 * stays private, so it is reached through getRoot.
 */
package binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of res/layout/item_speciality.xml (a row of SpecialityAdapter2). */
public final class ItemSpecialityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageButton ibEnter;
    @NonNull
    public final ImageView ivSpec;
    @NonNull
    public final TextView tvDrNumber;
    @NonNull
    public final TextView tvSpecTitle;
    @NonNull
    public final ConstraintLayout itemContainer;

    /**
     * ivSpec must be an ImageView and ibEnter an ImageButton. tvDrNumber and tvSpecTitle share a
     * type, so swapping them compiles but puts each text in the other's view.
     */
    public ItemSpecialityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibEnter,
            @NonNull ImageView ivSpec, @NonNull TextView tvDrNumber, @NonNull TextView tvSpecTitle,
            @NonNull View viewDivider, @NonNull ConstraintLayout itemContainer) {
        this.rootView = rootView;
        this.ibEnter = ibEnter;
        this.ivSpec = ivSpec;
        this.tvDrNumber = tvDrNumber;
        this.tvSpecTitle = tvSpecTitle;
        this.itemContainer = itemContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
