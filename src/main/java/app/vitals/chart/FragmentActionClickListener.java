/*
 * Click handler for a VitalsAnalysisFragment whose action is fixed by kind at construction. Kind 0
 * reads the vital type, serializes the chart entries, the second series and the x-axis labels to
 * JSON through the view model, and navigates to the landscape chart with them. Any other kind goes
 * back up one destination.
 */
package app.vitals.chart;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.se7etak.emr.vital.presentation.vitalsAnalysis.VitalsAnalysisFragment;
import com.lorvonex.se7etak.emr.vital.presentation.vitalsAnalysis.VitalsAnalysisViewModel;

import kotlin.collections.CollectionsKt;

public final class FragmentActionClickListener implements View.OnClickListener {
    public final int kind;

    public final VitalsAnalysisFragment fragment;

    public FragmentActionClickListener(VitalsAnalysisFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Opens the landscape chart, passing the current data as JSON
                VitalsAnalysisFragment fragment = this.fragment;
                // findNavController throws IllegalStateException if the fragment is not hosted
                // inside a navigation host.
                NavController controller = FragmentKt.findNavController(fragment);
                int vitalTypeId = ((VitalsAnalysisViewModel) fragment.getViewModel()).getVitalType();
                // toList copies each collection first, so the JSON is a snapshot taken at click
                // time.
                String vitalsAnalysisJson = ((VitalsAnalysisViewModel) fragment.getViewModel()).toJson(CollectionsKt.toList(fragment.getChartEntries()));
                String bloodPressureJson = ((VitalsAnalysisViewModel) fragment.getViewModel()).toJson(CollectionsKt.toList(fragment.getSecondChartEntries()));
                String xAxisLabelJson = ((VitalsAnalysisViewModel) fragment.getViewModel()).toJson(CollectionsKt.toList(fragment.getXAxisLabels()));
                controller.navigate(new ActionVitalsAnalysisToLandscapeFragment(vitalTypeId, vitalsAnalysisJson, bloodPressureJson, xAxisLabelJson));
            }
            break;
            default: {
                // navigateUp does nothing and returns false when there is no destination to go
                // back up to.
                FragmentKt.findNavController(this.fragment).navigateUp();
            }
            break;
        }
    }
}
