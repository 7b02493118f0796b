/*
 * Turns raw touch events into pinch zoom, drags and flings for a zoomable image. Every event goes
 * first to a ScaleGestureDetector, whose scale factors are forwarded to the listener. A drag
 * starts once movement passes the touch slop and translates the attacher's matrix, and a fast
 * enough release starts a bounded fling. A pointer id and its index are carried from one event to
 * the next so that tracking can follow a second finger when the first one lifts.
 */
package touch.gesture;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public class TouchGestureHandler {

    /**
     * At runtime this must be a ZoomAttacher.GestureListener, because each use casts it to that
     * type and reads its attacher.
     */
    public ZoomEventAdapter listener;

    /**
     * The id survives across events. The index is recomputed at the end of each onTouchEvent and
     * read by getActiveX/getActiveY during the next one.
     */
    public int activePointerId = INVALID_POINTER_ID;
    public int activePointerIndex = 0;

    public final ScaleGestureDetector scaleDetector;

    /**
     * Obtained on DOWN, then recycled and nulled on UP or CANCEL.
     */
    public VelocityTracker velocityTracker;
    /**
     * Latches true once movement passes the slop, and stays true until the next DOWN.
     */
    public boolean isDragging;

    /**
     * Position of the last applied drag step, not of the last event, so sub-slop moves accumulate.
     */
    public float lastX;
    public float lastY;

    /**
     * Both thresholds come from ViewConfiguration and are already scaled for screen density.
     */
    public final float touchSlop;
    public final float minFlingVelocity;

    private static final int INVALID_POINTER_ID = -1;

    public TouchGestureHandler(Context context, ZoomEventAdapter listener) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
        this.listener = listener;
        ScaleGestureDetector.OnScaleGestureListener mScaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();

                // Returning false makes the detector keep accumulating instead of applying a NaN
                // or infinite factor.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor))
                    return false;

                ((ZoomAttacher.GestureListener) TouchGestureHandler.this.listener).onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Returning true lets every pinch proceed as a scale gesture.
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {

            }
        };
        scaleDetector = new ScaleGestureDetector(context, mScaleListener);
    }

    /**
     * Analyzes the given MotionEvent and performs dragging and flinging accordingly.
     *
     * @param ev Motionevent to be analyzed.
     * @return boolean indicating whether the event has been handled.
     */
    public final boolean onTouchEvent(MotionEvent ev) {
        // The scale detector is fed before the drag logic runs, so isScaling() already reflects
        // this event.
        scaleDetector.onTouchEvent(ev);

        // Gets the action code
        int action = ev.getAction();

        // Mask the Action event to get the correct action to perform
        int actionCode = action & MotionEvent.ACTION_MASK;

        // Masking removes the pointer-index bits, so a POINTER_UP from any finger reaches one
        // case.
        switch (actionCode) {
            // User pressed the image
            case MotionEvent.ACTION_DOWN:
                // Initialize the velocity tracker
                activePointerId = ev.getPointerId(0);
                velocityTracker = VelocityTracker.obtain();

                // Add the motion event to the velocity tracker
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                }

                // Uses the index left by the previous event, usually 0 after an UP, and falls back
                // to the primary pointer if that index is invalid.
                lastX = getActiveX(ev);
                lastY = getActiveY(ev);
                isDragging = false;
                break;

            case MotionEvent.ACTION_MOVE:
                final float x = getActiveX(ev);
                final float y = getActiveY(ev);
                final float dx = x - lastX;
                final float dy = y - lastY;

                // Example with a touchSlop of 8: dx 5, dy 6 gives about 7.8, so no drag; dx 6, dy
                // 8 gives 10, so dragging starts and the first step applies the whole accumulated
                // delta.
                if (!isDragging) {
                    // Use Pythagoras to see if drag length is larger than
                    // touch slop
                    isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                if (isDragging) {
                    ZoomAttacher attacher = ((ZoomAttacher.GestureListener) listener).attacher;
                    // During a pinch no translation is applied, but lastX/lastY still advance, so
                    // the image does not jump when the pinch ends.
                    if (!attacher.gestureHandler.isScaling()) {
                        OnDragListener dragListener = attacher.dragListener;
                        if (dragListener != null) {
                            dragListener.onDrag(dx, dy);
                        }
                        // The matrix is shifted by this step's delta, and updateMatrix then pushes
                        // the result to the view.
                        attacher.transformMatrix.postTranslate(dx, dy);
                        attacher.updateMatrix();

                        ViewParent parent = attacher.imageView.getParent();
                        // If the parent may intercept and interception is not blocked, release is
                        // granted for scrollEdge 2, for scrollEdge 0 when dx >= 1, and for
                        // scrollEdge 1 when dx <= -1.
                        if (attacher.allowParentIntercept && !attacher.gestureHandler.isScaling() && !attacher.blockParentIntercept) {
                            // Let the parent take over once the drag goes past the reached edge
                            int scrollEdge = attacher.scrollEdge;
                            // For example, scrollEdge 1 with dx 1.5 makes no call, so the parent
                            // keeps whatever state it had before.
                            if ((scrollEdge == 2 || scrollEdge == 0 && dx >= 1.0F || scrollEdge == 1 && dx <= -1.0F) && parent != null) {
                                parent.requestDisallowInterceptTouchEvent(false);
                            }
                        } else if (parent != null) {
                            // Otherwise the parent is told not to steal the rest of this drag.
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }

                    lastX = x;
                    lastY = y;

                    // Add the movement to the velocitytracker
                    if (velocityTracker != null) {
                        // The tracker only sees moves made while dragging, so the fling velocity
                        // ignores the pre-slop jitter.
                        velocityTracker.addMovement(ev);
                    }
                }

                break;

            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture drops its tracker and never flings.
                activePointerId = INVALID_POINTER_ID;
                // Recycle Velocity Tracker
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_UP:
                activePointerId = INVALID_POINTER_ID;
                // A tap with no drag goes straight to recycling the tracker.
                if (isDragging) {
                    if (velocityTracker != null) {
                        lastX = getActiveX(ev);
                        lastY = getActiveY(ev);

                        // Compute the current velocity
                        velocityTracker.addMovement(ev);
                        velocityTracker.computeCurrentVelocity(1000); // pixels/second

                        // The larger absolute component is the one compared. With vX -300, vY 50
                        // and a minimum of 150, 300 passes, so the image flings.
                        final float vX = velocityTracker.getXVelocity(), vY = velocityTracker
                                .getYVelocity();

                        // If the velocity is greater than minVelocity, perform a fling
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                            ZoomAttacher attacher = ((ZoomAttacher.GestureListener) listener).attacher;
                            attacher.flingRunnable = attacher.new FlingRunnable(attacher.imageView.getContext());
                            ZoomAttacher.FlingRunnable flingRunnable = attacher.flingRunnable;
                            int viewWidth = attacher.getImageViewWidth(attacher.imageView);
                            int viewHeight = attacher.getImageViewHeight(attacher.imageView);
                            // The velocities are negated because the scroller works on the scroll
                            // offset (-rect.left, -rect.top), which moves opposite to the finger.
                            int velocityX = (int) -vX;
                            int velocityY = (int) -vY;
                            RectF rect = attacher.getDisplayRect();
                            if (rect != null) {
                                // For example, rect.left -100 gives startX 100.
                                int startX = Math.round(-rect.left);
                                int minX;
                                int maxX;
                                // If the image is 1000 wide in a 600 view, the range is 0..400. If
                                // it fits, min and max equal startX, which locks that axis.
                                if (viewWidth < rect.width()) {
                                    maxX = Math.round(rect.width() - viewWidth);
                                    minX = 0;
                                } else {
                                    maxX = startX;
                                    minX = maxX;
                                }
                                int startY = Math.round(-rect.top);
                                int minY;
                                int maxY;
                                if (viewHeight < rect.height()) {
                                    maxY = Math.round(rect.height() - viewHeight);
                                    minY = 0;
                                } else {
                                    maxY = startY;
                                    minY = maxY;
                                }
                                // Seeds the runnable's current position with the start offsets.
                                flingRunnable.currentX = startX;
                                flingRunnable.currentY = startY;
                                // Only fling when there is room to move
                                if (startX != maxX || startY != maxY) {
                                    // When the image fits on both axes, startX equals maxX and
                                    // startY equals maxY, so the scroller is not started.
                                    flingRunnable.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
                                }
                            }
                            // Posted whenever the velocity passes the minimum, even if rect was
                            // null or the scroller was not started.
                            attacher.imageView.post(attacher.flingRunnable);
                        }
                    }
                }

                // Recycle Velocity Tracker
                if (velocityTracker != null) {
                    // Recycled on every UP, whether or not a fling happened.
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP: {
                // The index of the lifted pointer is carried in the action's pointer-index bits.
                final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose
                    // a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    // Lifting index 0 hands tracking to index 1, and lifting any other pointer
                    // hands it to index 0. lastX/lastY are reset to that finger so the next move
                    // does not jump.
                    activePointerId = ev.getPointerId(newPointerIndex);
                    lastX = ev.getX(newPointerIndex);
                    lastY = ev.getY(newPointerIndex);
                }
                break;
            }
        }

        // After an UP or CANCEL, pointer id 0 is looked up instead. If the pointer is absent,
        // findPointerIndex gives -1 and the getActive fallbacks handle it.
        activePointerIndex = ev.findPointerIndex(activePointerId != INVALID_POINTER_ID ? activePointerId : 0);

        // Each event is reported as consumed, whichever case ran.
        return true;
    }

    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    /**
     * If getX rejects the stored index for this event, the primary pointer's x is returned
     * instead.
     */
    public final float getActiveX(MotionEvent ev) {
        try {
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    public final float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }
}
