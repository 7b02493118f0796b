/*
 * Holds typed references for a profile screen rooted at a LinearLayout. The app bar and header are
 * nested bindings, alongside a round avatar image, a scroll container, a list, name and phone
 * texts and a plain view. All views come from the caller through the constructor. Because there is
 * no lookup here, nothing checks that they belong to the same tree, and getRoot returns the
 * LinearLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.include.TopAppBarBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileScreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TopAppBarBinding appBar;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ProfileHeaderBinding headerContainer;

  @NonNull
  public final NestedScrollView mainContainer;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final View view;

  /**
   * view is typed as a plain View, so callers need a cast to use any widget-specific methods on
   * it.
   */
  public ProfileScreenBinding(@NonNull LinearLayout rootView, @NonNull TopAppBarBinding appBar,
      @NonNull CircleImageView avatar, @NonNull ProfileHeaderBinding headerContainer,
      @NonNull LinearLayout layoutRoot, @NonNull NestedScrollView mainContainer,
      @NonNull RecyclerView recyclerList, @NonNull TextView txtName, @NonNull TextView txtPhone,
      @NonNull View view) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.avatar = avatar;
    this.headerContainer = headerContainer;
    this.mainContainer = mainContainer;
    this.recyclerList = recyclerList;
    this.txtName = txtName;
    this.txtPhone = txtPhone;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
