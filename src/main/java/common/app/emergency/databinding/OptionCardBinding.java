/*
 * Bundles one option card's root, icon, title, subtitle and button. bind looks up each child by id
 * under the given view and builds the binding, while the constructor just stores what it is given.
 * Callers then set texts and handlers through the public fields.
 */
package common.app.emergency.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;

/**
 * Binding of an included option_card: an icon, a title, a subtitle and its action button.
 */
public final class OptionCardBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final Button btnDo;

    public OptionCardBinding(@NonNull View rootView, @NonNull ImageView imgIcon, @NonNull TextView tvTitle,
            @NonNull TextView tvSubTitle, @NonNull Button btnDo) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.tvTitle = tvTitle;
        this.tvSubTitle = tvSubTitle;
        this.btnDo = btnDo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Binds an included card; throws naming the first of its views that is missing. */
    @NonNull
    public static OptionCardBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when a lookup fails it still holds that view's
        // id. For example, if tv_title is absent, the lookups stop there and the message names
        // tv_title, not img_icon or btn_do.
        int id = R.id.img_icon;
        ImageView imgIcon = ViewBindings.findChildViewById(view, id);
        if (imgIcon != null) {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle != null) {
                id = R.id.tv_sub_title;
                TextView tvSubTitle = ViewBindings.findChildViewById(view, id);
                if (tvSubTitle != null) {
                    id = R.id.btn_do;
                    Button btnDo = ViewBindings.findChildViewById(view, id);
                    if (btnDo != null) {
                        // This line is reached only after all four children are found. The root
                        // stored is the view passed in, not a child of it.
                        return new OptionCardBinding(view, imgIcon, tvTitle, tvSubTitle, btnDo);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // shows a readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
