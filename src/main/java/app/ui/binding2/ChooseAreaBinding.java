/*
 * Inflates the area-choice screen and resolves its views into typed fields: an areas RecyclerView,
 * a proceed button, the app bar as a nested binding, a hint text and an empty-state layout. The
 * static inflate looks up each required id in turn inside a labelled block. The first lookup that
 * returns null jumps out of the block, and the id left in the shared variable is turned into a
 * resource name for the thrown exception. When every view is found, they all reach the
 * constructor, and getRoot returns the inflated ConstraintLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;

import app.ui.include.TopAppBarBinding;

public final class ChooseAreaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView areasList;

  @NonNull
  public final MaterialButton proceedButton;

  @NonNull
  public final TopAppBarBinding appBar;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final ConstraintLayout emptyState;

  public ChooseAreaBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView areasList,
      @NonNull MaterialButton proceedButton, @NonNull AppCompatImageView searchNotFoundImage,
      @NonNull TopAppBarBinding appBar, @NonNull AppCompatTextView noResultsText,
      @NonNull AppCompatTextView resultsNotFoundText, @NonNull AppCompatTextView hintText,
      @NonNull ConstraintLayout emptyState) {
    this.rootView = rootView;
    this.areasList = areasList;
    this.proceedButton = proceedButton;
    this.appBar = appBar;
    this.hintText = hintText;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent and attach set to false leaves the view detached, so the caller
    // must add it to a container itself.
    View rootView = inflater.inflate(R.layout.fragment_choose_area_with_providers, null, false);
    // id is set just before each lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.areas_list;
      RecyclerView areasList = ViewBindings.findChildViewById(rootView, id);
      if (areasList == null) {
        // The break skips the remaining lookups and the return, and control lands on the exception
        // after the block.
        break missingId;
      }

      id = R.id.btn_proceed_to_payment;
      MaterialButton proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.image_search_not_found;
      AppCompatImageView searchNotFoundImage = ViewBindings.findChildViewById(rootView, id);
      if (searchNotFoundImage == null) {
        break missingId;
      }

      id = R.id.layout_app_bar;
      // The app bar is found as a plain View and then handed to TopAppBarBinding.bind, which
      // builds the nested binding from that included layout.
      View appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) {
        break missingId;
      }
      TopAppBarBinding appBar = TopAppBarBinding.bind(appBarView);

      id = R.id.text_no_results_found;
      AppCompatTextView noResultsText = ViewBindings.findChildViewById(rootView, id);
      if (noResultsText == null) {
        break missingId;
      }

      id = R.id.text_results_not_found;
      AppCompatTextView resultsNotFoundText = ViewBindings.findChildViewById(rootView, id);
      if (resultsNotFoundText == null) {
        break missingId;
      }

      id = R.id.text_where_you_want;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.view_empty_state;
      ConstraintLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ChooseAreaBinding((ConstraintLayout) rootView, areasList, proceedButton,
          searchNotFoundImage, appBar, noResultsText, resultsNotFoundText, hintText, emptyState);
    }
    // Example: if areas_list is found but btn_proceed_to_payment is not, id still holds the
    // button's id, and getResourceName gives its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
