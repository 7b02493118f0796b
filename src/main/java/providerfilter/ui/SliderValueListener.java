/*
 * Mirrors each slider value, as a whole number, in the summary label of the filter fragment's
 * binding.
 */
package providerfilter.ui;

import androidx.viewbinding.ViewBinding;

import com.lorvonex.se7etak.network_providers.provider_filter.presentation.view.ProviderFilterCriteriaFragment;
import com.google.android.material.slider.Slider;

import app.ui.binding2.ChipFilterBinding2;

public final class SliderValueListener implements Slider.OnChangeListener {
    public final ProviderFilterCriteriaFragment fragment;
    public SliderValueListener(ProviderFilterCriteriaFragment fragment) {
        this.fragment = fragment;
    }
    @Override // com.google.android.material.slider.Slider.OnChangeListener
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        ProviderFilterCriteriaFragment host = fragment;
        // The cast needs a ChipFilterBinding2. The float is truncated toward zero, so 4.9 shows
        // "4" and -0.5 shows "0". fromUser is ignored, so programmatic changes update the label
        // too.
        ViewBinding binding = host.binding;
        ((ChipFilterBinding2) binding).summaryBinding.label.setText(String.valueOf((int) value));
    }
}
