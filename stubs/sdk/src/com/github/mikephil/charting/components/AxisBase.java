// Stand-in for AxisBase of MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry here
// serves (it is published on JitPack only): the settings of an axis, kept as set.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected ValueFormatter mAxisValueFormatter;
    public float[] mCenteredEntries = new float[] {};
    private int mLabelCount = 6;
    protected boolean mForceLabels = false;
    protected float mGranularity = 1.0f;
    protected boolean mGranularityEnabled = false;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mCenterAxisLabels = false;
    private DashPathEffect mAxisLineDashPathEffect = null;
    public float mAxisMaximum = 0f;
    public float mAxisMinimum = 0f;

    /**
     * This returns null until a formatter is set, unlike the real axis, which falls back to its
     * default formatter.
     */
    public ValueFormatter getValueFormatter() {
        return mAxisValueFormatter;
    }

    public void setValueFormatter(ValueFormatter f) {
        mAxisValueFormatter = f;
    }

    /** Between 2 and 25 labels, as the real axis allows. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setCenterAxisLabels(boolean enabled) {
        mCenterAxisLabels = enabled;
    }

    public void setAxisLineDashedLine(DashPathEffect dashPathEffect) {
        mAxisLineDashPathEffect = dashPathEffect;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    /**
     * The value is only stored. The real axis also marks the minimum as custom and updates its
     * range.
     */
    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setAxisMaximum(float max) {
        mAxisMaximum = max;
    }
}
