package providerfilter.ui;

import com.google.android.material.slider.Slider;

/**
 * Neither the start nor the end of a drag triggers anything here.
 */
public final class SliderTouchListener implements Slider.OnSliderTouchListener {
    @Override // com.google.android.material.slider.Slider.OnSliderTouchListener
    public void onStartTrackingTouch(Slider slider) {
        // Touch tracking needs no handling.
    }

    @Override // com.google.android.material.slider.Slider.OnSliderTouchListener
    public void onStopTrackingTouch(Slider slider) {
        // Touch tracking needs no handling.
    }
}
