/*
 * Deferred scroll for the chat screen: when run, it flings the fragment's nested scroll view with
 * zero velocity and then smooth-scrolls it vertically to the stored offset.
 */
package app.chat.ui;

import androidx.viewbinding.ViewBinding;

import com.lorvonex.se7etak.call.ui.chat.LimitlessChatFragment;

import kotlin.jvm.internal.Intrinsics;

import com.lorvonex.se7etak.databinding.FragmentLimitlessChatBinding;

public final class ScrollToOffsetRunnable implements Runnable {
    public final LimitlessChatFragment fragment;
    public final float offset;

    @Override  // java.lang.Runnable
    public final void run() {
        LimitlessChatFragment fragment = this.fragment;
        float offset = this.offset;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ViewBinding viewBinding = fragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((FragmentLimitlessChatBinding)viewBinding).nsvChat.fling(0);
        viewBinding = fragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((FragmentLimitlessChatBinding)viewBinding).nsvChat.smoothScrollTo(0, (int)offset);
    }

    public ScrollToOffsetRunnable(LimitlessChatFragment fragment, float offset) {
        this.fragment = fragment;
        this.offset = offset;
    }
}
