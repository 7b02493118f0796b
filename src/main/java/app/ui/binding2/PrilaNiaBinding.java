/*
 * Inflates the radiology request layout and exposes its continue button, upload card, app bar,
 * search bar and scans list. inflate builds the view tree without a parent, then checks ten IDs in
 * a fixed order. Each of the two included layouts, app bar and search, is found as a plain view
 * and wrapped through its own binding's bind before the next lookup. The first ID not found ends
 * the checks and becomes a NullPointerException naming its resource. When all ten are present, the
 * root is cast to ConstraintLayout and every found view goes to the constructor, which keeps six
 * of them as fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.include.SearchFilterBinding;
import app.ui.include.TopAppBarBinding;

import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;

public final class PrilaNiaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ConstraintLayout cardUploadPhoto;

  @NonNull
  public final TopAppBarBinding appBar;

  @NonNull
  public final SearchFilterBinding searchBar;

  @NonNull
  public final RecyclerView listScans;

  public PrilaNiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull ConstraintLayout cardUploadPhoto,
      @NonNull AppCompatImageView imageUploadPrescription, @NonNull TopAppBarBinding appBar,
      @NonNull SearchFilterBinding searchBar, @NonNull RecyclerView listScans,
      @NonNull LinearLayout layoutRoot, @NonNull AppCompatTextView textChooseRadType,
      @NonNull TextView textUploadPrescription, @NonNull AppCompatTextView textYouCanUpload) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cardUploadPhoto = cardUploadPhoto;
    this.appBar = appBar;
    this.searchBar = searchBar;
    this.listScans = listScans;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PrilaNiaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back unattached and its layout_
    // attributes get no parent LayoutParams, so the caller decides where getRoot() is added.
    View rootView = inflater.inflate(R.layout.fragment_radiology_request, null, false);
    int id;
    // id is updated before every lookup, so at the break it still holds the ID that failed. For
    // example, if list_scans is absent after the app bar and search were found, the message names
    // list_scans.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.card_upload_photo;
      ConstraintLayout cardUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cardUploadPhoto == null) {
        break missingId;
      }

      id = R.id.image_upload_prescription;
      AppCompatImageView imageUploadPrescription = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadPrescription == null) {
        break missingId;
      }

      id = R.id.layout_app_bar;
      View layoutAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppBar == null) {
        break missingId;
      }
      // The app bar view is bound only after its null check passes, so TopAppBarBinding.bind is
      // never handed null; the search bar follows the same pattern below.
      TopAppBarBinding appBar = TopAppBarBinding.bind(layoutAppBar);

      id = R.id.layout_search;
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      SearchFilterBinding searchBar = SearchFilterBinding.bind(layoutSearch);

      id = R.id.list_scans;
      RecyclerView listScans = ViewBindings.findChildViewById(rootView, id);
      if (listScans == null) {
        break missingId;
      }

      id = R.id.ll_app_bar;
      LinearLayout llAppBar = ViewBindings.findChildViewById(rootView, id);
      if (llAppBar == null) {
        break missingId;
      }

      id = R.id.text_choose_rad_type;
      AppCompatTextView textChooseRadType = ViewBindings.findChildViewById(rootView, id);
      if (textChooseRadType == null) {
        break missingId;
      }

      id = R.id.text_upload_prescription;
      TextView textUploadPrescription = ViewBindings.findChildViewById(rootView, id);
      if (textUploadPrescription == null) {
        break missingId;
      }

      id = R.id.text_you_can_upload;
      AppCompatTextView textYouCanUpload = ViewBindings.findChildViewById(rootView, id);
      if (textYouCanUpload == null) {
        break missingId;
      }

      // llAppBar fills the constructor's layoutRoot parameter.
      return new PrilaNiaBinding((ConstraintLayout) rootView, btnContinue, cardUploadPhoto,
          imageUploadPrescription, appBar, searchBar, listScans, llAppBar, textChooseRadType,
          textUploadPrescription, textYouCanUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
