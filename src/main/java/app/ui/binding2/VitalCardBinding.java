/*
 * View binding for a vital card: a root MaterialCardView with a secondary card, an icon, title,
 * value and unit text views, and a divider.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class VitalCardBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final MaterialCardView rootCard;
    @NonNull
    public final MaterialCardView secondaryCard;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView unitText;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final View divider;

    /**
     * The LinearLayoutCompat container is accepted but not stored, so it cannot be reached through
     * this binding.
     */
    public VitalCardBinding(@NonNull MaterialCardView rootCard, @NonNull MaterialCardView secondaryCard, @NonNull AppCompatImageView icon,
            @NonNull LinearLayoutCompat container, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView unitText,
            @NonNull AppCompatTextView valueText, @NonNull View divider) {
        this.rootCard = rootCard;
        this.secondaryCard = secondaryCard;
        this.icon = icon;
        this.titleText = titleText;
        this.unitText = unitText;
        this.valueText = valueText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is rootCard, not secondaryCard.
        return this.rootCard;
    }
}
