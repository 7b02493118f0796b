/*
 * LiveData Observer that forwards each changed value to a Kotlin Function1 callback. The kind
 * chosen at construction selects a switch branch, but every branch, default included, does the
 * same thing: checks the callback is non-null and invokes it with the value.
 */
package app.tests;

import androidx.lifecycle.Observer;

import com.lorvonex.se7etak.service.ui.tests.TestsFragment;
import com.lorvonex.se7etak.setup_account.SetupAccountFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackObserver implements Observer {
  /**
   * The layout argument is stored as kind; values 0 to 3 have their own cases and any other value
   * falls to default.
   */
  public CallbackObserver(Function1 callbackObserver, int layout) {
    this.kind = layout;
    this.callback = callbackObserver;
  }

  public final int kind;
  public final Function1 callback;

  @Override
  public final void onChanged(Object it) {
    switch (kind) {
      case 0: {
        Function1 tmp0 = this.callback;
        int i = TestsFragment.DEFAULT_COUNT;


        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(it);
        return;
      }
      case 1: {
        Function1 tmp0 = this.callback;
        int i = SetupAccountFragment.defaultIndex;


        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(it);
        return;
      }
      case 2: {
        Function1 tmp0 = this.callback;
        int i = SetupAccountFragment.defaultIndex;


        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(it);
        return;
      }
      case 3: {
        Function1 tmp0 = this.callback;
        int i = SetupAccountFragment.defaultIndex;


        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(it);
        return;
      }
      default:
        Function1 tmp0 = this.callback;


        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(it);
        return;

    }

  }

}
