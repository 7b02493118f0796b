/*
 * Groups the views of a screen that shows a WebView alongside two RecyclerViews, an action button,
 * a title, a divider and a nested top app bar binding, all under a constraint layout. The
 * constructor takes thirteen arguments and keeps eight of them as fields.
 */
package app.ui.binding2;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.ui.include.TopAppBarBinding;

public final class WebPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TopAppBarBinding toolbarSection;

    @NonNull
    public final RecyclerView recycler;

    /**
     * Only the WebView reference is held here; loading content and its settings are up to the
     * caller.
     */
    @NonNull
    public final WebView webView;

    @NonNull
    public final RecyclerView secondRecycler;

    /**
     * Filled from the titleText argument, the last of four AppCompatTextView parameters, so
     * position matters when calling the constructor.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View divider;

    public WebPageBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton actionButton,
            @NonNull MaterialCardView footerCard, @NonNull TopAppBarBinding toolbarSection,
            @NonNull RecyclerView recycler, @NonNull WebView webView,
            @NonNull ConstraintLayout topSection, @NonNull AppCompatTextView summaryText,
            @NonNull AppCompatTextView descriptionText, @NonNull RecyclerView secondRecycler,
            @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView titleText,
            @NonNull View divider) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.toolbarSection = toolbarSection;
        this.recycler = recycler;
        this.webView = webView;
        this.secondRecycler = secondRecycler;
        this.titleText = titleText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
