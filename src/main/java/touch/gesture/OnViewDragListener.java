/*
 * Callback that receives a view together with a drag's x and y deltas.
 */
package touch.gesture;

import android.view.View;

public interface OnViewDragListener {
    public void onDrag(View view, float dx, float dy);
}
