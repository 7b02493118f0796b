package app.tests;

import androidx.lifecycle.Observer;

import com.lorvonex.se7etak.service.ui.tests.TestsFragment;
import com.lorvonex.se7etak.setup_account.SetupAccountFragment;

import fk.l_2;

import qk.c0_2;

/**
 * Forwards every observed value to callback. kind only selects a branch, and every branch passes
 * the value on unchanged.
 */
public final class CallbackObserver implements Observer {
  public CallbackObserver(l_2 callbackObserver, int layout) {
    this.kind = layout;
    this.callback = callbackObserver;
  }

  public final int kind;
  public final l_2 callback;

  @Override
  public final void onChanged(Object it) {
    switch (kind) {
      case 0: {
        l_2 tmp0 = this.callback;
        int i = TestsFragment.DEFAULT_COUNT;


        c0_2.j(tmp0, "$tmp0");
        tmp0.invoke(it);
        return;
      }
      case 1: {
        l_2 tmp0 = this.callback;
        int i = SetupAccountFragment.defaultIndex;


        c0_2.j(tmp0, "$tmp0");
        tmp0.invoke(it);
        return;
      }
      case 2: {
        l_2 tmp0 = this.callback;
        int i = SetupAccountFragment.defaultIndex;


        c0_2.j(tmp0, "$tmp0");
        tmp0.invoke(it);
        return;
      }
      case 3: {
        l_2 tmp0 = this.callback;
        int i = SetupAccountFragment.defaultIndex;


        c0_2.j(tmp0, "$tmp0");
        tmp0.invoke(it);
        return;
      }
      // Any kind outside 0 to 3 also forwards, so no value is dropped.
      default:
        l_2 tmp0 = this.callback;


        c0_2.j(tmp0, "$tmp0");
        tmp0.invoke(it);
        return;

    }

  }

}
