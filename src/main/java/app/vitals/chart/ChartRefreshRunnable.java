/*
 * When run, puts a prepared LineData into the line chart of a VitalsAnalysisFragment, then
 * invalidates the chart and requests a new layout so it redraws with that data. The fragment's
 * binding is re-read and cast to ChartLayoutBinding at each step, so it must be non-null and of
 * that type when this runs. Because it touches views, it must run on the main thread.
 */
package app.vitals.chart;

import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseFragment;
import com.lorvonex.se7etak.emr.vital.presentation.vitalsAnalysis.VitalsAnalysisFragment;

import com.github.mikephil.charting.data.LineData;
import app.ui.binding2.ChartLayoutBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ChartRefreshRunnable implements Runnable {
    /**
     * Selects the switch branch in run: 0 has its own case, and every other value goes to default.
     */
    public final int kind;

    public final VitalsAnalysisFragment fragment;
    public final LineData lineData;

    public ChartRefreshRunnable(VitalsAnalysisFragment fragment, LineData lineData, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.lineData = lineData;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Sets the new data on the chart and redraws it
                BaseFragment fragment = this.fragment;
                ViewBinding dataBinding = fragment.binding;
                // checkNotNull throws NullPointerException if the fragment's binding is null at
                // the moment this runs.
                Intrinsics.checkNotNull(dataBinding);
                ((ChartLayoutBinding) dataBinding).lineChart.setData(this.lineData);
                ViewBinding invalidateBinding = fragment.binding;
                // invalidate follows setData so the redraw uses the new entries; requestLayout
                // then lets the chart re-measure itself.
                Intrinsics.checkNotNull(invalidateBinding);
                ((ChartLayoutBinding) invalidateBinding).lineChart.invalidate();
                ViewBinding layoutBinding = fragment.binding;
                Intrinsics.checkNotNull(layoutBinding);
                ((ChartLayoutBinding) layoutBinding).lineChart.requestLayout();
            }
            break;
            // Any kind other than 0 lands here.
            default: {
                BaseFragment fragment = this.fragment;
                ViewBinding dataBinding = fragment.binding;
                Intrinsics.checkNotNull(dataBinding);
                ((ChartLayoutBinding) dataBinding).lineChart.setData(this.lineData);
                ViewBinding invalidateBinding = fragment.binding;
                Intrinsics.checkNotNull(invalidateBinding);
                ((ChartLayoutBinding) invalidateBinding).lineChart.invalidate();
                ViewBinding layoutBinding = fragment.binding;
                Intrinsics.checkNotNull(layoutBinding);
                ((ChartLayoutBinding) layoutBinding).lineChart.requestLayout();
            }
            break;
        }
    }
}
