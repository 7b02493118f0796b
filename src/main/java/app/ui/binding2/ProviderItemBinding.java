/*
 * Binds a provider list item whose root is a MaterialCardView holding a circular logo and texts
 * for provider name, branch and service type. bind takes the card from the root by cast and then
 * finds four child views in order. The first missing view stops the lookups, and its id names the
 * exception. When all are found, rootView and card hold the same view.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProviderItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final CircleImageView logo;

  @NonNull
  public final AppCompatTextView branchText;

  @NonNull
  public final AppCompatTextView providerNameText;

  @NonNull
  public final AppCompatTextView serviceTypeText;

  public ProviderItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull CircleImageView logo,
      @NonNull AppCompatTextView branchText, @NonNull AppCompatTextView providerNameText,
      @NonNull AppCompatTextView serviceTypeText) {
    this.rootView = rootView;
    this.card = card;
    this.logo = logo;
    this.branchText = branchText;
    this.providerNameText = providerNameText;
    this.serviceTypeText = serviceTypeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProviderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only below the root and never matches the root
      // itself, so the card is taken by casting. A root that is not a MaterialCardView throws
      // ClassCastException before any lookup.
      MaterialCardView card = (MaterialCardView) rootView;

      // The lookups run in a fixed order with image_provider first, so a layout missing several
      // ids reports the earliest one in this list.
      id = R.id.image_provider;
      CircleImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.text_branch;
      AppCompatTextView branchText = ViewBindings.findChildViewById(rootView, id);
      if (branchText == null) {
        break missingId;
      }

      id = R.id.text_provider_name;
      AppCompatTextView providerNameText = ViewBindings.findChildViewById(rootView, id);
      if (providerNameText == null) {
        break missingId;
      }

      id = R.id.text_provider_service_type;
      AppCompatTextView serviceTypeText = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeText == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as card.
      return new ProviderItemBinding((MaterialCardView) rootView, card, logo, branchText,
          providerNameText, serviceTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
