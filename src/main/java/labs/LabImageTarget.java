package labs;

import android.graphics.drawable.Drawable;

import qk.c0_2;

public final class LabImageTarget extends t1.c_2 {
    public final LabsAdapter.LabViewHolder holder;

    public LabImageTarget(LabsAdapter.LabViewHolder labViewHolder) {
        this.holder = labViewHolder;
    }

    @Override
    public void h(Drawable drawable) {
    }

    @Override
    public void e(Object obj, u1.b_2 transition) {
        // The resource is assumed to be a Drawable; any other type fails the cast.
        Drawable drawable = (Drawable) obj;
        c0_2.j(drawable, "resource");
        this.holder.binding.imageView.setImageDrawable(drawable);
    }
}
