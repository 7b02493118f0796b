/*
 * Injection hook that InjectableVitalsFragment calls through its generated component when it
 * attaches.
 */
package app.vitals.chart;

import com.lorvonex.se7etak.emr.vital.presentation.vitalsAnalysis.VitalsAnalysisFragment;

public interface VitalsAnalysisInjector {
    void injectVitalsAnalysisFragment(VitalsAnalysisFragment fragment);
}
