/*
 * A Glide target that puts a loaded drawable into the program details image view. Clearing the
 * load does nothing, so the last image stays on screen.
 */
package app.navigation2;

import android.graphics.drawable.Drawable;

import com.lorvonex.se7etak.psp.presentation.view.ProgramDetailsFragment;

import app.ui.binding2.ProgramDetailsFragmentBinding;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ProgramImageTarget extends CustomTarget<Drawable> {
    public final ProgramDetailsFragment fragment;

    public ProgramImageTarget(ProgramDetailsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) { }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        Drawable drawable = (Drawable) resource;
        // Throws a NullPointerException right away if Glide delivers a null resource, instead of
        // setting a null image.
        Intrinsics.checkNotNullParameter(drawable, "resource");

        ((ProgramDetailsFragmentBinding) fragment.binding).programImage.setImageDrawable(drawable);
    }
}
