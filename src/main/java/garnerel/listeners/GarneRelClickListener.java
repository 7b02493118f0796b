/*
 * Maps a click to one of two GarneRelFragment actions by the int given at construction: 0 calls
 * navigateBack and any other value calls onSecondaryAction. Each instance is bound to one fragment
 * and one fixed action.
 */
package garnerel.listeners;

import android.view.View;

import com.lorvonex.se7etak.emr.medical_tests.presentation.add_medical_test.view.GarneRelFragment;

import kotlin.jvm.internal.Intrinsics;

public final class GarneRelClickListener
implements View.OnClickListener
{
    public final int action;
    public final GarneRelFragment fragment;

    public GarneRelClickListener(GarneRelFragment garneRelFragment, int n) {
        this.action = n;
        this.fragment = garneRelFragment;
    }

    @Override
    public final void onClick(View view) {
        int n = this.action;
        // Any non-zero value, not only 1, selects the secondary action.
        if (n != 0) {
            GarneRelFragment garneRelFragment = this.fragment;
            Intrinsics.checkNotNullParameter(garneRelFragment, "this$0");
            garneRelFragment.onSecondaryAction();
        } else {
            GarneRelFragment garneRelFragment = this.fragment;
            Intrinsics.checkNotNullParameter(garneRelFragment, "this$0");
            garneRelFragment.navigateBack();
        }
    }
}
