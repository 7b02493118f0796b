/*
 * Binds a ConstraintLayout screen that combines a WebView, two RecyclerViews, an action button, a
 * divider, an included top bar held as a TopAppBarBinding, and several AppCompatTextViews. The
 * constructor only assigns references, with no lookups or null checks, and getRoot returns the
 * ConstraintLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.include.TopAppBarBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class WebDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TopAppBarBinding includedSection;

  /**
   * listView and secondList are two separate RecyclerViews, and each needs its own adapter and
   * layout manager before it shows any items.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * The fifteen parameters include several consecutive AppCompatTextViews, which are matched to
   * fields by position only, so a reordered call still compiles and puts each text under the wrong
   * field.
   */
  public WebDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull MaterialCardView cardMain,
      @NonNull View divider, @NonNull TopAppBarBinding includedSection,
      @NonNull RecyclerView listView, @NonNull WebView webView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView headerText,
      @NonNull AppCompatTextView valueText, @NonNull RecyclerView secondList,
      @NonNull AppCompatTextView noteText, @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.divider = divider;
    this.includedSection = includedSection;
    this.listView = listView;
    this.webView = webView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.secondList = secondList;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
