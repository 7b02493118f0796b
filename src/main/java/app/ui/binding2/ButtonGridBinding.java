/*
 * Keeps direct references to five buttons and the card around them, and getRoot returns that card
 * so the whole grid is shown or attached as one view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ButtonGridBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final Button buttonOne;

    @NonNull
    public final Button buttonTwo;

    @NonNull
    public final Button buttonThree;

    @NonNull
    public final Button buttonFour;

    @NonNull
    public final Button buttonFive;

    /**
     * All five buttons share one type, so swapping two arguments still compiles but binds the
     * wrong button to a field.
     */
    public ButtonGridBinding(@NonNull MaterialCardView rootView, @NonNull Button buttonOne,
            @NonNull Button buttonTwo, @NonNull Button buttonThree, @NonNull Button buttonFour,
            @NonNull Button buttonFive) {
        this.rootView = rootView;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.buttonFive = buttonFive;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
