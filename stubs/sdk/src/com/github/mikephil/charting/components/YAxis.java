// Stand-in for YAxis of MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry here
// serves (it is published on JitPack only).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
