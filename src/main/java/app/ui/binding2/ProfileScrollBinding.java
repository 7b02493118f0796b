/*
 * Holds typed references for a scrolling screen rooted at a ScrollView: an action button, a
 * summary card, two images, ten rows and a footer item that each reuse ImageTitleBinding, and
 * several text views. Each row is a full ImageTitleBinding, so a caller reaches a row's image and
 * title through that row's own fields rather than through the ScrollView. The object is built with
 * all views and nested bindings already resolved; it performs no lookups and keeps no state beyond
 * its final fields. getRoot returns the ScrollView for attaching.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class ProfileScrollBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ScrollView rootView;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton actionButton;

  @androidx.annotation.NonNull
  public final com.google.android.material.card.MaterialCardView summaryCard;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView avatarImage;

  /**
   * profileImage is a CircleImageView from the hdodenhof library, which draws its image clipped to
   * a circle; avatarImage is a plain AppCompatImageView and draws its image unclipped.
   */
  @androidx.annotation.NonNull
  public final de.hdodenhof.circleimageview.CircleImageView profileImage;

  /**
   * rowOne through rowTen are independent ImageTitleBinding objects, so setting one row's image or
   * title through its fields changes no other row.
   */
  @androidx.annotation.NonNull
  public final app.ui.binding2.ImageTitleBinding rowOne;

  @androidx.annotation.NonNull
  public final app.ui.binding2.ImageTitleBinding rowTwo;

  @androidx.annotation.NonNull
  public final app.ui.binding2.ImageTitleBinding rowThree;

  @androidx.annotation.NonNull
  public final app.ui.binding2.ImageTitleBinding rowFour;

  @androidx.annotation.NonNull
  public final app.ui.binding2.ImageTitleBinding rowFive;

  @androidx.annotation.NonNull
  public final app.ui.binding2.ImageTitleBinding rowSix;

  @androidx.annotation.NonNull
  public final app.ui.binding2.ImageTitleBinding rowSeven;

  @androidx.annotation.NonNull
  public final app.ui.binding2.ImageTitleBinding rowEight;

  @androidx.annotation.NonNull
  public final app.ui.binding2.ImageTitleBinding rowNine;

  @androidx.annotation.NonNull
  public final app.ui.binding2.ImageTitleBinding rowTen;

  /**
   * footerLayout holds the footer's LinearLayoutCompat container, while footerItem gives typed
   * access to one more ImageTitleBinding row.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat footerLayout;

  /**
   * Like the numbered rows, footerItem exposes titleText and actionImage of its own
   * ConstraintLayout row.
   */
  @androidx.annotation.NonNull
  public final app.ui.binding2.ImageTitleBinding footerItem;

  /**
   * titleText and subtitleText are MaterialTextViews; the three value texts below use
   * AppCompatTextView instead.
   */
  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView titleText;

  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView subtitleText;

  /**
   * valueTextOne to valueTextThree share one type, so which field shows which value depends only
   * on the constructor's argument order.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView valueTextOne;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView valueTextTwo;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView valueTextThree;

  /**
   * Eleven arguments share the ImageTitleBinding type, and several share MaterialTextView or
   * AppCompatTextView, so argument order is the only thing pairing each view with its field; a
   * swap compiles and binds the wrong row or text.
   */
  public ProfileScrollBinding(
      @androidx.annotation.NonNull ScrollView rootView,
      @androidx.annotation.NonNull com.google.android.material.button.MaterialButton actionButton,
      @androidx.annotation.NonNull com.google.android.material.card.MaterialCardView cardOne,
      @androidx.annotation.NonNull com.google.android.material.card.MaterialCardView summaryCard,
      @androidx.annotation.NonNull com.google.android.material.card.MaterialCardView cardTwo,
      @androidx.annotation.NonNull com.google.android.material.card.MaterialCardView cardThree,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView avatarImage,
      @androidx.annotation.NonNull de.hdodenhof.circleimageview.CircleImageView profileImage,
      @androidx.annotation.NonNull app.ui.binding2.ImageTitleBinding rowOne,
      @androidx.annotation.NonNull app.ui.binding2.ImageTitleBinding rowTwo,
      @androidx.annotation.NonNull app.ui.binding2.ImageTitleBinding rowThree,
      @androidx.annotation.NonNull app.ui.binding2.ImageTitleBinding rowFour,
      @androidx.annotation.NonNull app.ui.binding2.ImageTitleBinding rowFive,
      @androidx.annotation.NonNull app.ui.binding2.ImageTitleBinding rowSix,
      @androidx.annotation.NonNull app.ui.binding2.ImageTitleBinding rowSeven,
      @androidx.annotation.NonNull app.ui.binding2.ImageTitleBinding rowEight,
      @androidx.annotation.NonNull app.ui.binding2.ImageTitleBinding rowNine,
      @androidx.annotation.NonNull app.ui.binding2.ImageTitleBinding rowTen,
      @androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat footerLayout,
      @androidx.annotation.NonNull app.ui.binding2.ImageTitleBinding footerItem,
      @androidx.annotation.NonNull com.google.android.material.textview.MaterialTextView headerText,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView footerText,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView footerSubtext,
      @androidx.annotation.NonNull com.google.android.material.textview.MaterialTextView titleText,
      @androidx.annotation.NonNull com.google.android.material.textview.MaterialTextView subtitleText,
      @androidx.annotation.NonNull com.google.android.material.textview.MaterialTextView captionText,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView valueTextOne,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView valueTextTwo,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView valueTextThree) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.summaryCard = summaryCard;
    this.avatarImage = avatarImage;
    this.profileImage = profileImage;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.rowSeven = rowSeven;
    this.rowEight = rowEight;
    this.rowNine = rowNine;
    this.rowTen = rowTen;
    this.footerLayout = footerLayout;
    this.footerItem = footerItem;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueTextOne = valueTextOne;
    this.valueTextTwo = valueTextTwo;
    this.valueTextThree = valueTextThree;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    // Returns the ScrollView; to reach a nested row's own root, use that row binding's getRoot,
    // which returns the row's ConstraintLayout.
    return rootView;
  }
}
