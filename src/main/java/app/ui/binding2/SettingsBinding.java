package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Settings card with a notification switch and slider. rootView and switchCard have the
 * same type and are stored as separate fields.
 */
public final class SettingsBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView switchCard;

    @NonNull
    public final ConstraintLayout settingsLayout;

    @NonNull
    public final Slider slider;

    @NonNull
    public final SwitchMaterial switchToggle;

    @NonNull
    public final TextView label;

    @NonNull
    public final View view9;

    /**
     * layoutNotificationText, notificationImage, notificationTitle, tvDescription and
     * tvDescriptionSlider are dropped. notificationTitle is dropped but label is
     * kept, so their argument order decides which one survives.
     */
    public SettingsBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView switchCard,
            @NonNull ConstraintLayout layoutNotificationText,
            @NonNull ConstraintLayout settingsLayout,
            @NonNull ImageView notificationImage, @NonNull Slider slider,
            @NonNull SwitchMaterial switchToggle, @NonNull TextView notificationTitle,
            @NonNull TextView label, @NonNull TextView tvDescription,
            @NonNull TextView tvDescriptionSlider, @NonNull View view9) {
        this.rootView = rootView;
        this.switchCard = switchCard;
        this.settingsLayout = settingsLayout;
        this.slider = slider;
        this.switchToggle = switchToggle;
        this.label = label;
        this.view9 = view9;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
