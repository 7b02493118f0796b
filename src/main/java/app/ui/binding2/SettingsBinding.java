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
 * Settings card with a notification switch and slider. rootView and cardNotificationLang have the
 * same type and are stored as separate fields.
 */
public final class SettingsBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView cardNotificationLang;

    @NonNull
    public final ConstraintLayout layoutTitleNotificationLayout;

    @NonNull
    public final Slider notificationSlider;

    @NonNull
    public final SwitchMaterial notificationSwitch;

    @NonNull
    public final TextView notificationTitleEng;

    @NonNull
    public final View view9;

    /**
     * layoutNotificationText, notificationImage, notificationTitle, tvDescription and
     * tvDescriptionSlider are dropped. notificationTitle is dropped but notificationTitleEng is
     * kept, so their argument order decides which one survives.
     */
    public SettingsBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardNotificationLang,
            @NonNull ConstraintLayout layoutNotificationText,
            @NonNull ConstraintLayout layoutTitleNotificationLayout,
            @NonNull ImageView notificationImage, @NonNull Slider notificationSlider,
            @NonNull SwitchMaterial notificationSwitch, @NonNull TextView notificationTitle,
            @NonNull TextView notificationTitleEng, @NonNull TextView tvDescription,
            @NonNull TextView tvDescriptionSlider, @NonNull View view9) {
        this.rootView = rootView;
        this.cardNotificationLang = cardNotificationLang;
        this.layoutTitleNotificationLayout = layoutTitleNotificationLayout;
        this.notificationSlider = notificationSlider;
        this.notificationSwitch = notificationSwitch;
        this.notificationTitleEng = notificationTitleEng;
        this.view9 = view9;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
