/*
 * Click listener for PrilaNiaFragment whose selector, fixed at construction, picks the action: 0
 * navigates up, and every other value calls filterRequests with an empty string.
 */
package app.splash.util;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.se7etak.prilania.presentation.fragment.PrilaNiaFragment;

public final class PrilaNiaClickListener implements View.OnClickListener {
  public final int selector;
  public final PrilaNiaFragment fragment;
  @Override
  public final void onClick(View view) {
    switch (selector) {
        case 0: {
        PrilaNiaFragment fragment = this.fragment;
        FragmentKt.findNavController(fragment).navigateUp(); }break;
        // Any selector other than 0 lands here, for example 1 or -1.
        default: {
        PrilaNiaFragment fragment = this.fragment;
        fragment.filterRequests(""); }break;
    }
  }

  public PrilaNiaClickListener(PrilaNiaFragment fragment,int selector) {
    this.selector  = selector;
    this.fragment = fragment;
  }
}
