/*
 * Plays a GIF by loading one frame at a time through a Glide bitmap request built from the
 * decoder. loadNextFrame advances the decoder and starts a request into a FrameTarget. When the
 * bitmap arrives, the target posts FRAME_READY to a main-looper handler at the frame's due time.
 * onFrameReady then makes that frame current, notifies listeners, posts FRAME_COMPLETE so the
 * previous frame's request is cleared, and loads again. isRunning, isLoadPending and isCleared
 * gate this loop, and next holds a frame that arrived while stopped.
 */
package app.gif;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.gifdecoder.GifDecoder;
import app.options.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.RequestOptions;
import app.cache.key.ObjectKey;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A class for loading successive frames for an animated GIF in the background.
 */
@SuppressWarnings("WeakerAccess")
public class GifFrameLoader {
  public final RequestManager requestManager;
  public final Handler handler;
  public final List<FrameListener> listeners;
  public final BitmapPool bitmapPool;
  public final GifDecoder decoder;

  public RequestBuilder<Bitmap> requestBuilder;

  public boolean isRunning;
  public boolean isCleared;
  public boolean isLoadPending;

  @Nullable public FrameTarget current;
  @Nullable public FrameTarget next;
  @Nullable public FrameTarget pendingTarget;
  @Nullable public Bitmap firstFrame;

  public Transformation<Bitmap> transformation;

    public int height;
    public int width;
    public int frameSize;

  @SuppressWarnings("PMD.ConstructorCallsOverridableMethod")
  public GifFrameLoader(
      Glide glide,
      GifDecoder gifDecoder,
      int width,
      int height,
      Transformation<Bitmap> transformation,
      Bitmap firstFrame) {
    BitmapPool bitmapPool = glide.bitmapPool;
    RequestManager requestManager = Glide.with(glide.glideContext.getBaseContext());
    RequestManager bitmapRequestManager = Glide.with(glide.glideContext.getBaseContext());
    Objects.requireNonNull(bitmapRequestManager);
    // Frames are never cached on disk or in memory and are sized to width by height. The options
    // also use Glide's animation pool.
    RequestBuilder<Bitmap> requestBuilder =
        new RequestBuilder<>(bitmapRequestManager.glide, bitmapRequestManager, Bitmap.class, bitmapRequestManager.context)
            .apply(RequestManager.DECODE_TYPE_BITMAP)
            .apply(
                ((RequestOptions) new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .useAnimationPool(true)
                    .skipMemoryCache(true))
                    .override(width, height));
    listeners =  new ArrayList<>();
    this.requestManager = requestManager;
    // Uses a main-looper handler, so frame messages, and with them onFrameReady and listener
    // calls, run on the main thread.
    Handler handler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback());
    this.bitmapPool = bitmapPool;
    this.handler = handler;
    this.requestBuilder = requestBuilder;

    this.decoder = gifDecoder;

    // Must run after requestBuilder is assigned, because it adds the transformation to that
    // builder.
    setFrameTransformation(transformation, firstFrame);
  }

  public final void loadNextFrame() {
    // isLoadPending keeps at most one frame request in flight.
    if (!isRunning || isLoadPending) {
      return;
    }

    // A frame that finished while stopped is shown first, instead of decoding a new one.
    if (next != null) {
      FrameTarget temp = next;
      next = null;
      onFrameReady(temp);
      return;
    }

    isLoadPending = true;
    // Read the delay of the current frame before advancing to the next one.
    int delay = decoder.getDelay();
    // For example, a 100 ms delay at uptime 5000 makes the frame due at 5100.
    long targetTime = SystemClock.uptimeMillis() + delay;

    decoder.advance();
    pendingTarget = new FrameTarget(handler, decoder.getCurrentFrameIndex() /*frameIndex*/, targetTime);
    // The same decoder is the source for every frame, so a random signature gives each request a
    // distinct key. This keeps Glide from reusing an earlier frame's result.
    requestBuilder.apply(new RequestOptions().signature(new ObjectKey(Math.random()))).B(decoder).into(pendingTarget);
  }

  @VisibleForTesting
  public void onFrameReady(FrameTarget frameTarget) {
    // Cleared first so that the loadNextFrame call at the end can start the next request.
    isLoadPending = false;
    // Once cleared, a late frame is queued for release and no further frame is loaded.
    if (isCleared) {
      handler.obtainMessage(FrameHandlerCallback.FRAME_COMPLETE, frameTarget).sendToTarget();
      return;
    }
    if (!isRunning) {
      next = frameTarget;
      return;
    }
    // A target whose load was cleared has no bitmap. The current frame then stays as it is, but
    // the next load still starts.
    if (frameTarget.resource != null) {
      if (firstFrame != null) {
        // The initial frame is handed back to the pool once the first decoded frame replaces it.
        bitmapPool.put(firstFrame);
        firstFrame = null;
      }
      FrameTarget previous = current;
      current = frameTarget;
        // Walking the list backwards lets a listener remove itself during its callback without
        // another listener being skipped.
        for (int i = listeners.size() - 1; i >= 0; i--) {
        FrameListener cb = listeners.get(i);
        cb.onFrameAvailable();
      }

      if (previous != null) {
        // The frame being replaced is cleared through the handler, after this call returns rather
        // than inside it.
        handler.obtainMessage(FrameHandlerCallback.FRAME_COMPLETE, previous).sendToTarget();
      }
    }
    loadNextFrame();
  }

  public void setFrameTransformation(
      Transformation<Bitmap> transformation, Bitmap firstFrame) {
      Objects.requireNonNull(transformation, "Argument must not be null");
    this.transformation = transformation;
      Objects.requireNonNull(firstFrame, "Argument must not be null");
    this.firstFrame = firstFrame;
    requestBuilder =
        requestBuilder.apply(new RequestOptions().transform(transformation, true));
    // For example, a 100 by 50 ARGB_8888 first frame gives 20000 bytes.
    frameSize = Util.getBitmapByteSize(firstFrame);
    width = firstFrame.getWidth();
    height = firstFrame.getHeight();
  }

  /**
   * Holds a loaded frame and posts a message to the handler when it is ready.
   */
  @VisibleForTesting
    public static class FrameTarget extends CustomTarget {
    public final Handler handler;
    public final int index;
    public final long targetTime;
    public Bitmap resource;

    public FrameTarget(Handler handler, int index, long targetTime) {
      this.handler = handler;
      this.index = index;
      this.targetTime = targetTime;
    }

    @Override
      public void onLoadCleared(@Nullable Drawable placeholder) {
      resource = null;
    }

    @Override
      public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
      this.resource = (Bitmap) resource;
      Message msg = handler.obtainMessage(FrameHandlerCallback.FRAME_READY, this);
      // targetTime is on the uptime clock that sendMessageAtTime uses. A time already past
      // delivers the message at once.
      handler.sendMessageAtTime(msg, targetTime);
    }
  }

  @SuppressWarnings("PMD.CallSuperInCallback")
  public class FrameHandlerCallback implements Handler.Callback {
    private static final int FRAME_READY = 1;
    private static final int FRAME_COMPLETE = 2;

    @Override
    public boolean handleMessage(Message msg) {
      if (msg.what == FRAME_READY) {
        FrameTarget target = (FrameTarget) msg.obj;
        onFrameReady(target);
        return true;
      } else if (msg.what == FRAME_COMPLETE) {
        FrameTarget target = (FrameTarget) msg.obj;
        // The method returns false afterwards, so the Handler's own handleMessage also receives
        // this message.
        requestManager.clear(target);
      }

      return false;
    }
  }
  /**
   * A callback for when a new frame has become the current frame.
   */
  public interface FrameListener {
      void onFrameAvailable();
  }
}
