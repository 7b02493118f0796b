/*
 * Holds typed references to a card layout: the CardView root, an image, a LinearLayout, a text
 * view and a nested RecyclerView. The constructor looks nothing up and only stores what it is
 * given, so the caller must already have found each view; getRoot returns the card for attaching.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CardListBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ImageView cvSpeciality;

    @NonNull
    public final LinearLayout llDoctors;

    @NonNull
    public final TextView specialityTV;

    @NonNull
    public final RecyclerView subListRV;

    public CardListBinding(@NonNull CardView rootView, @NonNull ImageView cvSpeciality,
            @NonNull LinearLayout llDoctors, @NonNull TextView specialityTV,
            @NonNull RecyclerView subListRV) {
        this.rootView = rootView;
        this.cvSpeciality = cvSpeciality;
        this.llDoctors = llDoctors;
        this.specialityTV = specialityTV;
        this.subListRV = subListRV;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
