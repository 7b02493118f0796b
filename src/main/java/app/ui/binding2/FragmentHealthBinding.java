/*
 * Builds the health screen's view references itself instead of taking them as arguments. inflate
 * turns the layout into a ConstraintLayout and hands it to the private constructor, which finds
 * each view by ID with findViewById. Repeated sub-layouts are wrapped in the small nested classes
 * Biometric, Empty and AppBar. Each of these resolves its children inside its own sub-layout's
 * root, so the same child IDs can appear under several parents. getRoot returns the inflated root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import com.lorvonex.se7etak.R;

/**
 * View binding of res/layout/fragment_health.xml (HealthFragment): the app bar, the BMI cards,
 * the walking card and the water intake card.
 */
public final class FragmentHealthBinding implements ViewBinding {
  /** One biometric row (BMI, height, weight): its icon, name and value. */
  public static final class Biometric {
    @NonNull
    public final ImageView biometricIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * Searches only beneath the given root, so layoutBmi, layoutHeight and layoutWeight each get
     * their own biometric_icon, title_text and value_text despite the shared IDs. A child absent
     * from that root leaves its field null, since findViewById returns null; a null root throws
     * NullPointerException.
     */
    Biometric(View root) {
      biometricIcon = root.findViewById(R.id.biometric_icon);
      titleText = root.findViewById(R.id.title_text);
      valueText = root.findViewById(R.id.value_text);
    }
  }

  /** An empty card's message and its button. */
  public static final class Empty {
    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final MaterialButton btnEmpty;

    /**
     * Shared by the BMI and fitness empty cards; each instance reads tv_message and btn_empty from
     * its own sub-layout.
     */
    Empty(View root) {
      tvMessage = root.findViewById(R.id.tv_message);
      btnEmpty = root.findViewById(R.id.btn_empty);
    }
  }

  /**
   * Wraps the included app bar; toolbar is the child with ID app_bar found inside the
   * layout_app_bar view, not that view itself.
   */
  public static final class AppBar {
    @NonNull
    public final MaterialToolbar toolbar;

    AppBar(View root) {
      toolbar = root.findViewById(R.id.app_bar);
    }
  }

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar layoutAppBar;

  @NonNull
  public final View healthTrackerScreen;

  @NonNull
  public final MaterialCardView cvBmi;

  @NonNull
  public final Biometric layoutBmi;

  @NonNull
  public final Biometric layoutHeight;

  @NonNull
  public final Biometric layoutWeight;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final MaterialCardView cvEmptyBmi;

  @NonNull
  public final Empty layoutEmptyBmi;

  @NonNull
  public final MaterialCardView cvWalking;

  @NonNull
  public final CircularProgressIndicator piWalking;

  @NonNull
  public final TextView tvCurrentSteps;

  @NonNull
  public final TextView tvDailyTarget;

  @NonNull
  public final TextView tvWalkingDesc;

  @NonNull
  public final MaterialCardView cvEmptyFitness;

  @NonNull
  public final Empty layoutEmptyFitness;

  @NonNull
  public final MaterialCardView cvWaterIntake;

  @NonNull
  public final TextView tvWaterIntakeDesc;

  @NonNull
  public final TextView tvWaterCurrentIntake;

  @NonNull
  public final ImageButton ibMinusCup;

  @NonNull
  public final ImageButton ibPlusCup;

  /**
   * Each line looks up one ID under rootView with no null check, so a view missing from the layout
   * leaves its field null and fails only when first used. The nested wrappers receive their
   * sub-layout's root, which they search in turn.
   */
  private FragmentHealthBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    layoutAppBar = new AppBar(rootView.findViewById(R.id.layout_app_bar));
    healthTrackerScreen = rootView.findViewById(R.id.health_tracker_screen);
    cvBmi = rootView.findViewById(R.id.cv_bmi);
    layoutBmi = new Biometric(rootView.findViewById(R.id.layout_bmi));
    layoutHeight = new Biometric(rootView.findViewById(R.id.layout_height));
    layoutWeight = new Biometric(rootView.findViewById(R.id.layout_weight));
    tvDescription = rootView.findViewById(R.id.tv_description);
    cvEmptyBmi = rootView.findViewById(R.id.cv_empty_bmi);
    layoutEmptyBmi = new Empty(rootView.findViewById(R.id.layout_empty_bmi));
    cvWalking = rootView.findViewById(R.id.cv_walking);
    piWalking = rootView.findViewById(R.id.pi_walking);
    tvCurrentSteps = rootView.findViewById(R.id.tv_current_steps);
    tvDailyTarget = rootView.findViewById(R.id.tv_daily_target);
    tvWalkingDesc = rootView.findViewById(R.id.tv_walking_desc);
    cvEmptyFitness = rootView.findViewById(R.id.cv_empty_fitness);
    layoutEmptyFitness = new Empty(rootView.findViewById(R.id.layout_empty_fitness));
    cvWaterIntake = rootView.findViewById(R.id.cv_water_intake);
    tvWaterIntakeDesc = rootView.findViewById(R.id.tv_water_intake_desc);
    tvWaterCurrentIntake = rootView.findViewById(R.id.tv_water_current_intake);
    ibMinusCup = rootView.findViewById(R.id.ib_minus_cup);
    ibPlusCup = rootView.findViewById(R.id.ib_plus_cup);
  }

  /**
   * Inflates with no parent, so the root is detached and its layout_ attributes are not applied by
   * any container. The cast expects a ConstraintLayout root element and otherwise throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return new FragmentHealthBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_health, null, false));
  }

  /**
   * Returns the same ConstraintLayout that inflate produced.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
