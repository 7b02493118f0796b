/*
 * RecyclerView decoration that gives only the last adapter item a bottom inset of bottomOffset
 * pixels.
 */
package ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Adds bottom space under the last item of the list only. */
public final class BottomSpaceDecoration extends RecyclerView.ItemDecoration {

    public final int bottomOffset;

    public BottomSpaceDecoration(int bottomOffset) {
        this.bottomOffset = bottomOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example: with 5 items, position 4 gets bottomOffset and positions 0 to 3 get 0.
        outRect.bottom = parent.getChildAdapterPosition(view) == state.getItemCount() - 1 ? bottomOffset : 0;
    }
}
