/*
 * Holds the views a scrolling details screen acts on: three Material buttons ranked primary,
 * secondary and tertiary, and two nested bindings, a top app bar as header and a card label as
 * footer, under a ScrollView root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.include.CardLabelBinding;
import app.ui.include.TopAppBarBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DetailsBinding implements ViewBinding {

  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonPrimary;

  @NonNull
  public final MaterialButton buttonSecondary;

  @NonNull
  public final MaterialButton buttonTertiary;

  /**
   * A nested binding, so the header's own views are reached through its fields.
   */
  @NonNull
  public final TopAppBarBinding includeHeader;

  /**
   * Likewise nested; the footer label's views live on this binding.
   */
  @NonNull
  public final CardLabelBinding includeFooter;

  /**
   * Stores the given references without lookups or checks, so each view must already have been
   * found.
   */
  public DetailsBinding(@NonNull ScrollView rootView, @NonNull MaterialButton buttonPrimary,
      @NonNull MaterialButton buttonSecondary, @NonNull MaterialButton buttonTertiary,
      @NonNull MaterialCardView cardPrimary, @NonNull MaterialCardView cardSecondary,
      @NonNull TopAppBarBinding includeHeader, @NonNull ImageView image,
      @NonNull CardLabelBinding includeFooter, @NonNull TextView title, @NonNull TextView subtext,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.buttonTertiary = buttonTertiary;
    this.includeHeader = includeHeader;
    this.includeFooter = includeFooter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
