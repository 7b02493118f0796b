/*
 * Collects the views of a form screen: a ConstraintLayout root, a MaterialButton, a TextView
 * tvRate, and nested bindings for a top app bar, action rows, five titled text inputs and two
 * photo-upload areas. Nested fields hold binding objects, not raw views, so callers reach inner
 * widgets through each one's own fields and getRoot. The constructor only stores references;
 * building the nested bindings is left to whoever calls it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.include.ActionRowBinding;
import app.ui.include.TitledEditTextBinding;
import app.ui.include.TopAppBarBinding;

import com.google.android.material.button.MaterialButton;

public final class DetailFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final TopAppBarBinding includeHeader;

  @NonNull
  public final ActionRowBinding includePersonalInfo;

  /**
   * The five TitledEditTextBinding fields share one type, so mixing up their constructor arguments
   * compiles without error; keep the argument order matched to the parameter list.
   */
  @NonNull
  public final TitledEditTextBinding itePersonalInfoAddress;

  @NonNull
  public final TitledEditTextBinding itePersonalInfoEmail;

  @NonNull
  public final TitledEditTextBinding itePersonalInfoId;

  @NonNull
  public final TitledEditTextBinding itePersonalInfoNote;

  @NonNull
  public final TitledEditTextBinding itePersonalInfoPhone;

  /**
   * ivCalendar and iveNd are ActionRowBinding objects, the same type as includePersonalInfo, so
   * the same care over argument order applies to all three.
   */
  @NonNull
  public final ActionRowBinding ivCalendar;

  @NonNull
  public final ActionRowBinding iveNd;

  /**
   * leftAddPhoto and rightAddPhoto share the PhotoUploadBinding type; only their position in the
   * constructor call tells them apart.
   */
  @NonNull
  public final PhotoUploadBinding leftAddPhoto;

  @NonNull
  public final PhotoUploadBinding rightAddPhoto;

  @NonNull
  public final TextView tvRate;

  public DetailFormBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btn,
      @NonNull TopAppBarBinding includeHeader, @NonNull ActionRowBinding includePersonalInfo,
      @NonNull TitledEditTextBinding itePersonalInfoAddress,
      @NonNull TitledEditTextBinding itePersonalInfoEmail,
      @NonNull TitledEditTextBinding itePersonalInfoId,
      @NonNull TitledEditTextBinding itePersonalInfoNote,
      @NonNull TitledEditTextBinding itePersonalInfoPhone, @NonNull ActionRowBinding ivCalendar,
      @NonNull ActionRowBinding iveNd, @NonNull PhotoUploadBinding leftAddPhoto,
      @NonNull PhotoUploadBinding rightAddPhoto, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.btn = btn;
    this.includeHeader = includeHeader;
    this.includePersonalInfo = includePersonalInfo;
    this.itePersonalInfoAddress = itePersonalInfoAddress;
    this.itePersonalInfoEmail = itePersonalInfoEmail;
    this.itePersonalInfoId = itePersonalInfoId;
    this.itePersonalInfoNote = itePersonalInfoNote;
    this.itePersonalInfoPhone = itePersonalInfoPhone;
    this.ivCalendar = ivCalendar;
    this.iveNd = iveNd;
    this.leftAddPhoto = leftAddPhoto;
    this.rightAddPhoto = rightAddPhoto;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
