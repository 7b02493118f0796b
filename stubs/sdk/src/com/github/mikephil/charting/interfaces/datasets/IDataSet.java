// Stand-in for IDataSet of MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry here
// serves (it is published on JitPack only).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
    void setDrawValues(boolean enabled);
}
