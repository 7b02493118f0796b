/*
 * One result callback class serves four screens. The constructor that is used fixes kind (0 to 3)
 * and the target screen, and onActivityResult switches on kind to cast both target and the result
 * to the types that screen expects. Kind 0 receives a Boolean permission grant, and may hand off
 * to DialogClickListener or the system settings page. The other kinds receive an ActivityResult
 * and update the chat, map or details screen. The result type must match what the registered
 * launcher delivers, or the casts fail at run time.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBinding;

import app.ui.binding2.DetailScreenBinding;

import com.lorvonex.core.base.BaseFilePickerFragment;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.call.ui.chat.ChatViewModel;
import com.lorvonex.se7etak.call.ui.chat.LimitlessChatFragment;
import com.lorvonex.se7etak.service.ui.maps.MapFragment;
import com.lorvonex.se7etak.service.ui.moreDetials.MoreDetailsFragment;
import com.github.dhaval2404.imagepicker.ImagePicker;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler<T> implements ActivityResultCallback<T> {
    /**
     * The screen given to the constructor, held as Object and cast back to its real type inside
     * the matching case.
     */
    public final Object target;
    /**
     * Selects the branch: 0 file picker, 1 chat, 2 map; 3, and any other value, falls to the
     * details screen in the default branch.
     */
    public final int kind;

    @Override
    public final void onActivityResult(T result) {
        File file;
        Uri uri;
        String path;
        switch (this.kind) {
            case 0:
                BaseFilePickerFragment baseFilePickerFragment = (BaseFilePickerFragment) this.target;
                Boolean isGranted = (Boolean) result;
                Intrinsics.checkNotNullParameter(baseFilePickerFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(isGranted, "isGranted");
                // A grant goes straight to the picker, with no dialog.
                if (isGranted.booleanValue()) {
                    baseFilePickerFragment.openFilePicker();
                    return;
                }
                // This is true when the user has denied the permission but may still be asked
                // again. Its positive button runs DialogClickListener kind 0, and cancel has a
                // null listener, so it only dismisses the dialog.
                if (baseFilePickerFragment.shouldShowRequestPermissionRationale("android.permission.READ_MEDIA_IMAGES")) {
                    new AlertDialog.Builder(baseFilePickerFragment.requireContext()).setTitle("Permission Required").setMessage(R.string.to_continue_please_allow_file_permission).setPositiveButton(android.R.string.ok, new DialogClickListener(baseFilePickerFragment)).setNegativeButton(android.R.string.cancel, (DialogInterface.OnClickListener) null).show();
                    return;
                }
                // Permission permanently denied: open the app's system settings page
                Context requireContext = baseFilePickerFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // The package URI is built from the running app's own package name, so the
                // settings page is always this app's own page. NEW_TASK allows starting it from a
                // plain Context.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + requireContext.getPackageName()));
                intent.addCategory("android.intent.category.DEFAULT");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                requireContext.startActivity(intent);
                return;
            case 1:
                LimitlessChatFragment limitlessChatFragment = (LimitlessChatFragment) this.target;
                ActivityResult activityResult = (ActivityResult) result;
                Intrinsics.checkNotNullParameter(limitlessChatFragment, "this$0");
                int resultCode = activityResult.getResultCode();
                Intent data = activityResult.getData();
                // The checks short-circuit, so file stays null if any of the intent, its URI or
                // the URI path is missing, and nothing is read from a null.
                if (data == null || (uri = data.getData()) == null || (path = uri.getPath()) == null) {
                    file = null;
                } else {
                    file = new File(path);
                }
                // The error text is read before the result code is checked but is used only in the
                // RESULT_ERROR branch.
                String error = ImagePicker.Companion.getError(activityResult.getData());
                // Only RESULT_OK goes on. RESULT_ERROR shows the picker's error text. Any other code, such as
                // a cancel, is dropped silently.
                if (resultCode != Activity.RESULT_OK) {
                    if (resultCode == ImagePicker.RESULT_ERROR) {
                        limitlessChatFragment.showError(error);
                        return;
                    }
                    return;
                } else if (file != null) {
                    limitlessChatFragment.showLoading();
                    ChatViewModel chatViewModel = (ChatViewModel) limitlessChatFragment.getViewModel();
                    // Each upload gets a fresh LiveData, which the view model fills. The observer
                    // is tied to the fragment's lifecycle, so it gets no values once the fragment
                    // is destroyed.
                    MutableLiveData mutableLiveData = new MutableLiveData();
                    chatViewModel.uploadImage(file, mutableLiveData);
                    // The picked image's result is handed to the fragment's UploadImageHandler
                    // through an IndexedObserver.
                    mutableLiveData.observe(limitlessChatFragment, new IndexedObserver(new LimitlessChatFragment.UploadImageHandler(limitlessChatFragment), 16));
                    return;
                } else {
                    return;
                }
            case 2:
                MapFragment mapFragment = (MapFragment) this.target;
                ActivityResult mapResult = (ActivityResult) result;
                Intrinsics.checkNotNullParameter(mapFragment, "this$0");
                // The result itself is not read. The location is retried for every result code.
                mapFragment.getCurrentLocation();
                return;
            default:
                MoreDetailsFragment moreDetailsFragment = (MoreDetailsFragment) this.target;
                ActivityResult activityResult2 = (ActivityResult) result;
                Intrinsics.checkNotNullParameter(moreDetailsFragment, "this$0");
                // Only code 1 is accepted, not RESULT_OK (-1); any other code, including a cancel,
                // leaves the card text unchanged.
                if (activityResult2.getResultCode() == 1) {
                    Intent resultData = activityResult2.getData();
                    Bundle extras = resultData == null ? null : resultData.getExtras();
                    ViewBinding v = moreDetailsFragment.binding;
                    // The binding must still be set here, or this check throws, so the result must
                    // arrive while the fragment's view exists.
                    Intrinsics.checkNotNull(v);
                    String string = extras == null ? null : extras.getString("ADDRESS_KEY");
                    // A missing extras bundle or missing ADDRESS_KEY becomes an empty string,
                    // which clears the card text instead of leaving the old address.
                    if (string == null) {
                        string = "";
                    }
                    ((DetailScreenBinding) v).footer.cardDetails.setText(string);
                    return;
                }
                return;
        }
    }

    /**
     * Each constructor pairs one target type with its kind, so a target and a kind cannot be
     * mismatched from outside.
     */
    public ActivityResultHandler(BaseFilePickerFragment baseFilePickerFragment) {
        this.kind = 0;
        this.target = baseFilePickerFragment;
    }

    public ActivityResultHandler(LimitlessChatFragment limitlessChatFragment) {
        this.kind = 1;
        this.target = limitlessChatFragment;
    }

    public ActivityResultHandler(MapFragment mapFragment) {
        this.kind = 2;
        this.target = mapFragment;
    }

    public ActivityResultHandler(MoreDetailsFragment moreDetailsFragment) {
        this.kind = 3;
        this.target = moreDetailsFragment;
    }
}
