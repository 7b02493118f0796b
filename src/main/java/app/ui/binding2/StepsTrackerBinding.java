/*
 * Inflates the steps tracker layout and keeps typed references to its label texts, the today and
 * week chips in their group, the circular walking progress indicator and the line chart. inflate
 * builds the tree with no parent and passes the LinearLayout root to the private constructor,
 * which resolves each field with findViewById. Since the constructor is private, inflate is the
 * only way to get an instance.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import com.lorvonex.se7etak.R;

/** View binding of res/layout/steps_tracker.xml (StepsTrackerSheet). */
public final class StepsTrackerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStepsLabel;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipToday;

  @NonNull
  public final Chip chipWeek;

  @NonNull
  public final CircularProgressIndicator piWalking;

  @NonNull
  public final LineChart lineChart;

  private StepsTrackerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    tvStepsLabel = rootView.findViewById(R.id.tv_steps_label);
    tvSubtitle = rootView.findViewById(R.id.tv_subtitle);
    chipGroup = rootView.findViewById(R.id.chip_group);
    chipToday = rootView.findViewById(R.id.chip_today);
    chipWeek = rootView.findViewById(R.id.chip_week);
    piWalking = rootView.findViewById(R.id.pi_walking);
    lineChart = rootView.findViewById(R.id.line_chart);
  }

  @NonNull
  public static StepsTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root tag's layout parameters are not applied, and the cast requires
    // that root to be a LinearLayout.
    View root = inflater.inflate(R.layout.steps_tracker, null, false);
    return new StepsTrackerBinding((LinearLayout) root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
