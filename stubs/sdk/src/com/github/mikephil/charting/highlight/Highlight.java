// Stand-in for Highlight of MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry
// here serves (it is published on JitPack only): the highlighted value a marker is refreshed for.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
