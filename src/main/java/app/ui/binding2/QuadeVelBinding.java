/*
 * Abstract data-binding holder for the vital signs layout: the constructor hands the binding
 * component, root and local field count to ViewDataBinding and stores each included sub-binding,
 * while setting the model is left to a subclass through setQuadeVel.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorvonex.se7etak.emr.vital.presentation.quadevel.QuadeVel;

/**
 * Data binding base for the vital signs form. Each measurement is an included InputDataBinding,
 * and the title and notes are RadioGroupBinding includes. A subclass supplies setQuadeVel.
 */
public abstract class QuadeVelBinding extends ViewDataBinding {
  @NonNull
  public final InputDataBinding diastolicBinding;

  @NonNull
  public final View divider;

  @NonNull
  public final InputDataBinding heightBinding;

  @NonNull
  public final RadioGroupBinding notesBinding;

  @NonNull
  public final InputDataBinding pulseBinding;

  @NonNull
  public final InputDataBinding respirationBinding;

  @NonNull
  public final InputDataBinding spo2Binding;

  @NonNull
  public final InputDataBinding systolicBinding;

  @NonNull
  public final InputDataBinding temperatureBinding;

  @NonNull
  public final RadioGroupBinding titleBinding;

  @NonNull
  public final InputDataBinding weightBinding;

  /**
   * Current bound model; it may be null because setQuadeVel accepts null.
   */
  @Bindable
  public QuadeVel quadeVel;

  /**
   * Arguments follow the layout order (title, systolic, diastolic, pulse, temperature,
   * respiration, spo2, notes, weight, divider, height), not the field order; eight of them are
   * InputDataBinding, so a swap among measurements compiles and binds the wrong input.
   */
  public QuadeVelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroupBinding titleBinding, TextView bloodPressureTitle, InputDataBinding systolicBinding,
      InputDataBinding diastolicBinding, InputDataBinding pulseBinding,
      InputDataBinding temperatureBinding, InputDataBinding respirationBinding,
      InputDataBinding spo2Binding, RadioGroupBinding notesBinding, TextView lblMeasurementNotes,
      InputDataBinding weightBinding, View divider, InputDataBinding heightBinding) {
    // _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
    // observable local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBinding = titleBinding;
    this.systolicBinding = systolicBinding;
    this.diastolicBinding = diastolicBinding;
    this.pulseBinding = pulseBinding;
    this.temperatureBinding = temperatureBinding;
    this.respirationBinding = respirationBinding;
    this.spo2Binding = spo2Binding;
    this.notesBinding = notesBinding;
    this.weightBinding = weightBinding;
    this.divider = divider;
    this.heightBinding = heightBinding;
  }

  public abstract void setQuadeVel(@Nullable QuadeVel quadeVel);
}
