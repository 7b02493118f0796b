/*
 * Holds the image view and web view of the file viewer layout; bind is the only way in, so callers
 * inflate the layout themselves and pass its root.
 */
package com.lorvonex.se7etak.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;

/** View binding of res/layout/fragment_file_viewer.xml (FileViewerFragment). */
public final class FragmentFileViewerBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final AppCompatImageView ivTestAttach;
    @NonNull
    public final WebView wvTestAttach;

    public FragmentFileViewerBinding(@NonNull View rootView, @NonNull AppCompatImageView ivTestAttach,
            @NonNull WebView wvTestAttach) {
        this.rootView = rootView;
        this.ivTestAttach = ivTestAttach;
        this.wvTestAttach = wvTestAttach;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Binds an inflated fragment_file_viewer; a missing view fails with its resource name. */
    @NonNull
    public static FragmentFileViewerBinding bind(@NonNull View rootView) {
        // id always names the last view looked up, so a failed lookup leaves it pointing at the
        // missing view: with the image found but the web view absent, id is R.id.wv_test_attach
        // when control reaches the exception.
        int id = R.id.iv_test_attach;
        AppCompatImageView ivTestAttach = ViewBindings.findChildViewById(rootView, id);
        if (ivTestAttach != null) {
            id = R.id.wv_test_attach;
            WebView wvTestAttach = ViewBindings.findChildViewById(rootView, id);
            if (wvTestAttach != null) {
                return new FragmentFileViewerBinding(rootView, ivTestAttach, wvTestAttach);
            }
        }
        // getResourceName gives the full name in the form package:id/entry, so the message shows
        // exactly which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
