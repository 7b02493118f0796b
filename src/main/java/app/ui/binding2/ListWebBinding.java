/*
 * Gives a screen typed access to a download button, an included top app bar binding, a recycler
 * view and a web view, all under one constraint layout root.
 */
package app.ui.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.include.TopAppBarBinding;

import com.google.android.material.button.MaterialButton;

public final class ListWebBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnDownloadBooking;

    /**
     * The included top app bar is kept as its own binding, so its views are reached through it
     * rather than as Views here.
     */
    @NonNull
    public final TopAppBarBinding layoutFragmentTitle;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final WebView webView;

    /**
     * The two text views share a type and sit next to each other, so swapping them compiles
     * without any error.
     */
    public ListWebBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnDownloadBooking,
            @NonNull TextView tvBookingNotFoundDesc, @NonNull TextView tvBookingNotFoundTitle,
            @NonNull TopAppBarBinding layoutFragmentTitle, @NonNull RecyclerView mRecyclerView,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.btnDownloadBooking = btnDownloadBooking;
        this.layoutFragmentTitle = layoutFragmentTitle;
        this.mRecyclerView = mRecyclerView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
