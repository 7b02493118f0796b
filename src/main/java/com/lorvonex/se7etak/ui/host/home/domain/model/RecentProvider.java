/*
 * Parcelable wrapper around a nullable list of provider items that Gson reads from the providers
 * JSON key. Equality and hashing delegate to the list, and a null list hashes to 0. The parcel
 * format, written by writeToParcel and read back by Creator in the same order, keeps a null list
 * and null elements distinct from empty values.
 */
package com.lorvonex.se7etak.ui.host.home.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.lorvonex.se7etak.ui.host.digitalmedicalcard.provider_details.data.data.ProviderResponseItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RecentProvider implements Parcelable {
  public static final Parcelable.Creator<RecentProvider> CREATOR = new Creator();

  @SerializedName("providers")
  @Nullable
  public final List<ProviderResponseItem> providers;

  public RecentProvider(@Nullable List<ProviderResponseItem> providers) {
    this.providers = providers;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof RecentProvider)) {
      return false;
    }
    RecentProvider provider = (RecentProvider) o;
    if (!Intrinsics.areEqual(providers, provider.providers)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    List<ProviderResponseItem> providers = this.providers;
    return providers == null ? 0 : providers.hashCode();
  }

  @Override
  public String toString() {
    return new StringBuilder("RecentProvider(providers=").append(providers).append(')').toString();
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    List<ProviderResponseItem> providers = this.providers;
    // Layout: a list-present flag, then the size, then for each element a present flag followed by
    // that item's own fields; for example, a list holding one item and one null writes 1, 2, 1,
    // the item, 0.
    if (providers == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      out.writeInt(providers.size());
      Iterator iterator = providers.iterator();
      while (iterator.hasNext()) {
        ProviderResponseItem item = (ProviderResponseItem) iterator.next();
        if (item == null) {
          out.writeInt(0);
          continue;
        }
        out.writeInt(1);
        item.writeToParcel(out, flags);
      }
    }
  }

  public static final class Creator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      int hasProviders = parcel.readInt();
      ArrayList list = null;
      if (hasProviders != 0) {
        int size = parcel.readInt();
        // The list is sized from the stored count and filled in order, so element order and null
        // positions survive the round trip; a missing list stays null rather than becoming empty.
        list = new ArrayList<>(size);
        for (int index = 0; index != size; index++) {
          list.add(parcel.readInt() == 0 ? null : ProviderResponseItem.CREATOR.createFromParcel(parcel));
        }
      }
      return new RecentProvider(list);
    }

    @Override
    public Object[] newArray(int size) {
      return new RecentProvider[size];
    }
  }
}
