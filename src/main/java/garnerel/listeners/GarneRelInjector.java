package garnerel.listeners;

import com.lorvonex.se7etak.emr.medical_tests.presentation.add_medical_test.view.GarneRelFragment;

/**
 * The Hilt component is cast to this so it can fill GarneRelFragment's injected fields.
 */
public interface GarneRelInjector {
  void inject(GarneRelFragment garneRelFragment);
}
