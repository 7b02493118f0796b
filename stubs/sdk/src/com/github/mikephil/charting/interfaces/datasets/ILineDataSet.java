// Stand-in for ILineDataSet of MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry
// here serves (it is published on JitPack only).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
}
