/*
 * Runnable that puts prepared line data into the landscape vitals fragment's chart, then asks it
 * to redraw and relayout; it touches views, so it must run on the Android main thread.
 */
package app.vitals.chart;

import com.lorvonex.se7etak.emr.vital.presentation.vitalsAnalysis.VitalsLandScapeFragment;

import com.github.mikephil.charting.data.LineData;

import app.ui.binding2.LineChartBinding;

public final class ChartRefreshRunnable2 implements Runnable {
    /**
     * Picks the switch branch, and any value other than 0 falls to the default branch.
     */
    public final int mode;
    public final VitalsLandScapeFragment fragment;
    public final LineData lineData;

    public ChartRefreshRunnable2(VitalsLandScapeFragment fragment, LineData lineData, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.lineData = lineData;
    }

    @Override
    public final void run() {
        // Both modes push the data into the chart and redraw it.
        switch (mode) {
            // The fragment's binding is cast to LineChartBinding on each use, so it must be of
            // that type when this runs, or a ClassCastException is thrown.
            case 0:
                ((LineChartBinding) fragment.binding).lineChart.setData(lineData);
                ((LineChartBinding) fragment.binding).lineChart.invalidate();
                ((LineChartBinding) fragment.binding).lineChart.requestLayout();
                return;
            default:
                ((LineChartBinding) fragment.binding).lineChart.setData(lineData);
                ((LineChartBinding) fragment.binding).lineChart.invalidate();
                ((LineChartBinding) fragment.binding).lineChart.requestLayout();
                return;
        }
    }
}
