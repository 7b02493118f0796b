/*
 * Declares the abstract data-binding class for a layout that shows a QuadeVel record. The
 * constructor passes the binding component, root and local field count to ViewDataBinding and
 * stores selected TextViews and Views in final fields. The bindable quadeVel property is set
 * through setQuadeVel, which a concrete subclass implements.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorvonex.se7etak.emr.vital.presentation.quadevel.QuadeVel;

public abstract class QuadeVelBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView creationDateText;

  @NonNull
  public final TextView bloodPressure;

  @NonNull
  public final TextView heartRate;

  @NonNull
  public final TextView height;

  @NonNull
  public final View dotDate;

  @NonNull
  public final View dotDate2;

  @NonNull
  public final View dotDate3;

  @NonNull
  public final View dotDate4;

  @NonNull
  public final View dotDate5;

  @NonNull
  public final View imageView;

  @NonNull
  public final View imageView10;

  @NonNull
  public final View imageView11;

  @NonNull
  public final View imageView12;

  @NonNull
  public final TextView oxygenSaturation;

  @NonNull
  public final TextView randomBloodSugar;

  @NonNull
  public final TextView respiratoryRate;

  @NonNull
  public final TextView nationalIdText;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView weight;

  @Bindable
  public QuadeVel quadeVel;

  public QuadeVelBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView creationDateText, TextView creationDateLabel, TextView doctorNameText,
      TextView doctorNameLabel, TextView vitalValueText, TextView vitalValueLabel,
      TextView vitalTypeText, TextView vitalTypeLabel, View dotDate, View dotDate2, View dotDate3,
      View dotDate4, View dotDate5, View imageView, View imageView10, View imageView11,
      View imageView12, TextView locationText2, TextView locationLabel2, TextView locationText3,
      TextView locationLabel3, TextView locationText4, TextView locationLabel4,
      TextView nationalIdText, TextView nationalIdLabel, TextView statusText,
      TextView statusLabel, TextView emrScoreLabel, TextView tvEmrScore, TextView emrScoreHint) {
    // ViewDataBinding must be initialised first; _localFieldCount tells it how many observable
    // local fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.creationDateText = creationDateText;
    // Fields take arguments by position, and several names differ. bloodPressure gets
    // doctorNameText, heartRate gets vitalValueText and height gets vitalTypeText. Later,
    // oxygenSaturation, randomBloodSugar, respiratoryRate, temperature and weight get
    // locationText2, locationText3, locationText4, statusText and tvEmrScore.
    this.bloodPressure = doctorNameText;
    this.heartRate = vitalValueText;
    this.height = vitalTypeText;
    this.dotDate = dotDate;
    this.dotDate2 = dotDate2;
    this.dotDate3 = dotDate3;
    this.dotDate4 = dotDate4;
    this.dotDate5 = dotDate5;
    this.imageView = imageView;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.oxygenSaturation = locationText2;
    this.randomBloodSugar = locationText3;
    this.respiratoryRate = locationText4;
    this.nationalIdText = nationalIdText;
    this.temperature = statusText;
    this.weight = tvEmrScore;
  }

  public abstract void setQuadeVel(@Nullable QuadeVel quadeVel);

}
