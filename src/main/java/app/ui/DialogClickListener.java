/*
 * Dialog button listener shared by two screens, with kind fixed by whichever constructor was used.
 * Kind 0 is the positive button of the file permission dialog shown by ActivityResultHandler, and
 * it ignores which button was pressed. Kind 1 handles the buttons of a video call dialog by
 * re-checking permissions or closing the screen.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;

import com.lorvonex.core.base.BaseFilePickerFragment;
import com.lorvonex.se7etak.call.ui.video_call.VideoCallFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * The screen given to the constructor, cast back in the matching case.
     */
    public final Object target;
    /**
     * 0 is the file picker; 1, and any other value, goes to the default video call branch.
     */
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                BaseFilePickerFragment baseFilePickerFragment = (BaseFilePickerFragment) this.target;
                Intrinsics.checkNotNullParameter(baseFilePickerFragment, "this$0");
                // Below Android 13 (API 33, TIRAMISU), the permission is requested through the
                // fragment's launcher, and the outcome comes back to ActivityResultHandler kind 0.
                // On 13 and later, the picker opens directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    baseFilePickerFragment.getPermissionLauncher().launch("android.permission.WRITE_EXTERNAL_STORAGE");
                    return;
                } else {
                    baseFilePickerFragment.openFilePicker();
                    return;
                }
            default:
                VideoCallFragment videoCallFragment = (VideoCallFragment) this.target;
                Intrinsics.checkNotNullParameter(videoCallFragment, "this$0");
                // The negative button finishes the host activity if there is one. The positive
                // button checks permissions. Any other value is ignored.
                if (which != DialogInterface.BUTTON_NEGATIVE) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        videoCallFragment.checkPermissions();
                        return;
                    }
                    return;
                }
                // getActivity() is null once the fragment is detached, and then the negative
                // button does nothing.
                Activity activity = videoCallFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
        }
    }

    /**
     * Constructors pair each target type with its kind, so the cast in onClick matches the target.
     */
    public DialogClickListener(BaseFilePickerFragment baseFilePickerFragment) {
        this.kind = 0;
        this.target = baseFilePickerFragment;
    }

    public DialogClickListener(VideoCallFragment videoCallFragment) {
        this.kind = 1;
        this.target = videoCallFragment;
    }
}
