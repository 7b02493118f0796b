/*
 * Inflates adapter rows with a LayoutInflater taken from the parent's context.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

/**
 * Inflates an adapter row with the parent's context.
 */
public final class ViewInflater {
    private ViewInflater() {
    }

    public static View inflate(ViewGroup parent, @LayoutRes int layout, ViewGroup root, boolean attach) {
        // parent gives only the context; root and attach go straight to inflate.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }
}
