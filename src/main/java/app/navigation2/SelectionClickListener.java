/*
 * Click listener for SubscribeToProgramFragment whose behaviour is chosen by the action code given
 * at construction. Both branches ask the fragment to pick attachments and differ only in selection
 * mode and request code.
 */
package app.navigation2;

import android.view.View;

import com.lorvonex.core.base.SelectionType;
import com.lorvonex.se7etak.psp.presentation.view.SubscribeToProgramFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionClickListener implements View.OnClickListener {
    public final int action;
    public final SubscribeToProgramFragment fragment;

    public SelectionClickListener(SubscribeToProgramFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // Action 0 opens multi-selection under the national-ID request code. Any other value falls
        // through to single selection under the default request code.
        switch (this.action) {
            case 0:
                SubscribeToProgramFragment subscribeToProgramFragment = this.fragment;
                Intrinsics.checkNotNullParameter(subscribeToProgramFragment, "this$0");
                subscribeToProgramFragment.getAttachment(SelectionType.MULTI_SELECTION, subscribeToProgramFragment.getNationalIdRequestCode());
                return;
            default:
                SubscribeToProgramFragment subscribeToProgramFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(subscribeToProgramFragment2, "this$0");
                subscribeToProgramFragment2.getAttachment(SelectionType.SINGLE_SELECTION, subscribeToProgramFragment2.getDefaultRequestCode());
                return;
        }
    }
}
