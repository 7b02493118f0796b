package app.chart

import android.content.Context
import com.github.mikephil.charting.components.MarkerView

/** The marker of the steps chart (StepsTrackerSheet), on res/layout/layout_custom_marker.xml. */
class StepsMarkerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource)
