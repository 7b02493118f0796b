/*
 * Binds a photo upload layout whose ConstraintLayout root holds an upload area, a first chosen
 * photo with its frame and cancel image, an upload icon, two text views, and a RecyclerView with
 * its container for selected files. bind looks up nine children by ID in a fixed order and throws,
 * naming the first absent one, before any binding is built, so a layout must contain all nine for
 * bind to return. The stored fields give callers the chosen photo image, the file list, both text
 * views and the upload area.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;

public final class PhotoUploadBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView firstChosenPhoto;

    @NonNull
    public final RecyclerView rvSelectedFiles;

    @NonNull
    public final TextView textTabToUploadPhoto;

    @NonNull
    public final TextView textUploadPhotoTitle;

    /**
     * A nested ConstraintLayout found by ID, distinct from rootView even though both share the
     * type.
     */
    @NonNull
    public final ConstraintLayout viewUploadPhoto;

    public PhotoUploadBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout firstImageFrame, @NonNull AppCompatImageView firstCancelPhoto,
            @NonNull AppCompatImageView firstChosenPhoto,
            @NonNull AppCompatImageView uploadPhotoImageView,
            @NonNull RecyclerView rvSelectedFiles, @NonNull TextView textTabToUploadPhoto,
            @NonNull TextView textUploadPhotoTitle, @NonNull LinearLayout viewSelectedFiles,
            @NonNull ConstraintLayout viewUploadPhoto) {
        this.rootView = rootView;
        this.firstChosenPhoto = firstChosenPhoto;
        this.rvSelectedFiles = rvSelectedFiles;
        this.textTabToUploadPhoto = textTabToUploadPhoto;
        this.textUploadPhotoTitle = textUploadPhotoTitle;
        this.viewUploadPhoto = viewUploadPhoto;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoUploadBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported below.
        int id;
        // The labelled block lets each failed check jump straight past the return to the
        // exception; the label and the later String share the name missingId, which Java allows
        // because labels live in their own namespace.
        missingId: {
            id = R.id.first_image_frame;
            FrameLayout firstImageFrame = ViewBindings.findChildViewById(rootView, id);
            if (firstImageFrame == null) {
                break missingId;
            }

            id = R.id.image_first_cancel_photo;
            AppCompatImageView firstCancelPhoto = ViewBindings.findChildViewById(rootView, id);
            if (firstCancelPhoto == null) {
                break missingId;
            }

            id = R.id.image_first_chosen_photo;
            AppCompatImageView firstChosenPhoto = ViewBindings.findChildViewById(rootView, id);
            if (firstChosenPhoto == null) {
                break missingId;
            }

            id = R.id.image_upload_icon;
            AppCompatImageView uploadPhotoImageView = ViewBindings.findChildViewById(rootView, id);
            if (uploadPhotoImageView == null) {
                break missingId;
            }

            id = R.id.rv_selected_files;
            RecyclerView rvSelectedFiles = ViewBindings.findChildViewById(rootView, id);
            if (rvSelectedFiles == null) {
                break missingId;
            }

            id = R.id.text_tab_to_upload_photo;
            TextView textTabToUploadPhoto = ViewBindings.findChildViewById(rootView, id);
            if (textTabToUploadPhoto == null) {
                break missingId;
            }

            id = R.id.text_upload_photo_title;
            TextView textUploadPhotoTitle = ViewBindings.findChildViewById(rootView, id);
            if (textUploadPhotoTitle == null) {
                break missingId;
            }

            id = R.id.view_selected_files;
            LinearLayout viewSelectedFiles = ViewBindings.findChildViewById(rootView, id);
            if (viewSelectedFiles == null) {
                break missingId;
            }

            // The nested ConstraintLayout is found like any other child; since it is looked up
            // last, its absence is reported only after the eight others have passed.
            id = R.id.view_upload_photo;
            ConstraintLayout viewUploadPhoto = ViewBindings.findChildViewById(rootView, id);
            if (viewUploadPhoto == null) {
                break missingId;
            }

            // Arguments must follow the constructor's order exactly: the three AppCompatImageView
            // values share a type, as do the two TextViews, so a swap would still compile and bind
            // the wrong views.
            return new PhotoUploadBinding((ConstraintLayout) rootView, firstImageFrame,
                    firstCancelPhoto, firstChosenPhoto, uploadPhotoImageView, rvSelectedFiles,
                    textTabToUploadPhoto, textUploadPhotoTitle, viewSelectedFiles,
                    viewUploadPhoto);
        }
        // For example, if rv_selected_files is absent, the four earlier lookups have passed and
        // the message names that list's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
