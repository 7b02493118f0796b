/*
 * Lets an object be given the landscape vitals fragment it should work with.
 */
package app.vitals.chart;

import com.lorvonex.se7etak.emr.vital.presentation.vitalsAnalysis.VitalsLandScapeFragment;

public interface VitalsFragmentCallback {
    void attachToFragment(VitalsLandScapeFragment vitalsLandScapeFragment);
}
