/*
 * Inflates the item_test row and keeps its root, test-name text and check image so callers reach
 * them without repeated lookups. inflate always inflates detached, adds the root to parent itself
 * only when asked, then looks up each required child in turn and throws on the first one not
 * found.
 */
package com.lorvonex.se7etak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;

/** View binding of res/layout/item_test.xml, one row of the test picker (LabsTestAdapter). */
public final class ItemTestBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvTestName;
    @NonNull
    public final AppCompatImageView ivChecked;

    public ItemTestBinding(@NonNull View rootView, @NonNull TextView tvTestName, @NonNull AppCompatImageView ivChecked) {
        this.rootView = rootView;
        this.tvTestName = tvTestName;
        this.ivChecked = ivChecked;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Inflates item_test under parent (attached only if asked) and binds it. */
    @NonNull
    public static ItemTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false still lets the parent supply layout params while the
        // inflated root itself is returned.
        View root = inflater.inflate(R.layout.item_test, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // id always holds the lookup in progress, so if tv_test_name is found but iv_checked is
        // not, the exception names iv_checked.
        int id = R.id.tv_test_name;
        TextView tvTestName = ViewBindings.findChildViewById(root, id);
        if (tvTestName != null) {
            id = R.id.iv_checked;
            AppCompatImageView ivChecked = ViewBindings.findChildViewById(root, id);
            if (ivChecked != null) {
                return new ItemTestBinding(root, tvTestName, ivChecked);
            }
        }
        // Throwing here means callers never get a binding with a null required view.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
