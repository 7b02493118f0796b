/*
 * Chart marker that writes the highlighted value into its tvContent text view and draws itself
 * centered above the point. On each refresh it collects the entries of both series that sit at the
 * highlighted x. When both series have a match, it shows their values joined by a slash, in an
 * order that depends on the language; otherwise it shows only the highlighted entry's y. Numbers
 * are formatted through NumberFormatUtils with the view's context.
 */
package app.vitals.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.lorvonex.se7etak.R;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.highlight.Highlight;
import kotlin.jvm.internal.Intrinsics;
import app.common.LocalizationManager;
import com.github.mikephil.charting.components.MarkerView;
import app.clicks.NumberFormatUtils;

public final class LineChartMarkerView extends MarkerView {

    public final TextView valueText;
    /**
     * Either list may be null; the cast keeps the caller's list itself, so later changes to it
     * appear at the next refresh.
     */
    public final List<Entry> systolicEntries;
    public final List<Entry> diastolicEntries;

    public final List<Entry> getSystolic() {
        return this.systolicEntries;
    }

    public final List<Entry> getDiastolic() {
        return this.diastolicEntries;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        String displayText;
        // Entries of each series that lie at the highlighted x position
        List<Entry> sysMatches = systolicEntries == null ? null : new ArrayList<Entry>() {{
            for (Entry entry : systolicEntries) {
                Float highlightX = e.getX();
                if (highlightX != null && entry.getX() == highlightX) {
                    this.add(entry);
                }
            }
        }};
        List<Entry> diaMatches = diastolicEntries == null ? null : new ArrayList<Entry>() {{
            for (Entry entry : diastolicEntries) {
                Float highlightX = e.getX();
                if (highlightX != null && entry.getX() == highlightX) {
                    this.add(entry);
                }
            }
        }};

        // If either series is null or has nothing at this x, the marker falls back to the single
        // highlighted value.
        if (sysMatches == null || sysMatches.isEmpty() || diaMatches == null || diaMatches.isEmpty()) {
            valueText.setText(String.valueOf(NumberFormatUtils.format(e.getY(), getContext())));
        } else {
            LocalizationManager localeManager = LocalizationManager.instance;
            if (localeManager == null) {
                // LocalizationManager.instance must be set before the marker refreshes, or this throws.
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            // Arabic puts the diastolic value first
            if (Intrinsics.areEqual(localeManager.getLanguage(), "ar")) {

                displayText = NumberFormatUtils.format(diaMatches != null ? diaMatches.get(0).getY() : 0.0f, getContext()) + "/" + NumberFormatUtils.format(sysMatches != null ? sysMatches.get(0).getY() : 0.0f, getContext());
            } else {
                // Only the first match in each series is used; systolic 120 and diastolic 80 at
                // this x give 120/80.
                displayText = NumberFormatUtils.format(sysMatches != null ? sysMatches.get(0).getY() : 0.0f, getContext()) + "/" + NumberFormatUtils.format(diaMatches != null ? diaMatches.get(0).getY() : 0.0f, getContext());
            }
            valueText.setText(displayText);
        }
        super.refreshContent(e, highlight);
    }

    public LineChartMarkerView(List<? extends Entry> systolicEntries, List<? extends Entry> diastolicEntries, Context context, int layoutResource) {
        super(context, layoutResource);
        Intrinsics.checkNotNullParameter(context, "context");
        this.systolicEntries = (List<Entry>) systolicEntries;
        this.diastolicEntries = (List<Entry>) diastolicEntries;
        // The layout resource must contain a TextView with id tvContent, or the null check or the
        // cast throws.
        View contentView = this.findViewById(R.id.tvContent);
        Intrinsics.checkNotNullExpressionValue(contentView, "findViewById(R.id.tvContent)");
        this.valueText = (TextView) contentView;
    }

    @Override
    public MPPointF getOffset() {
        // Centers the marker horizontally and puts its bottom edge on the point; the width is
        // halved as an int, so a 101-pixel marker shifts left by 50.
        return new MPPointF(-(float) (this.getWidth() / 2), -(float) this.getHeight());
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        MPPointF offset = this.getOffsetForDrawingAtPoint(posX, posY);
        // translate to the correct position and draw
        canvas.translate(posX + offset.x, posY + offset.y);
        this.draw(canvas);
        // Reversing the translation restores the canvas, so anything the chart draws afterwards is
        // not shifted.
        canvas.translate(-posX - offset.x, -posY - offset.y);
    }

}
