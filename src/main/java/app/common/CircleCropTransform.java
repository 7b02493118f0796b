/*
 * Crops a bitmap for Glide into a circle whose diameter is the source width, and rings it with
 * borderColor at stroke width 14. transform first draws an opaque circle as a mask, then
 * composites the image into it with SRC_IN, then strokes the ring on top. updateDiskCacheKey keeps
 * cached results apart for each colour.
 */
package app.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import kotlin.jvm.internal.Intrinsics;

public final class CircleCropTransform extends BitmapTransformation {
    public final int borderColor;

    public CircleCropTransform(int borderColor) {
        super();
        this.borderColor = borderColor;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Writes the class id and borderColor into the digest, so each border colour gets its own key.
        Intrinsics.checkNotNullParameter(messageDigest, "messageDigest");
        messageDigest.update(("app.common.CircleCropTransform" + borderColor).getBytes(Key.CHARSET));
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap bmp, int outWidth, int outHeight) {
        Intrinsics.checkNotNullParameter(pool, "pool");
        Intrinsics.checkNotNullParameter(bmp, "bmp");
        int size = bmp.getWidth();
        // This is reached only for non-square input, since the width always equals size. The scale
        // makes the shorter side equal to size: a 200x100 source gives scale 0.5 and becomes
        // 400x200, while a 100x200 source gives scale 1 and keeps its size.
        if (bmp.getWidth() != size || bmp.getHeight() != size) {
            float scale = (float) Math.min(bmp.getWidth(), bmp.getHeight()) / (float) size;
            bmp = Bitmap.createScaledBitmap(bmp, (int) ((float) bmp.getWidth() / scale),
                    (int) ((float) bmp.getHeight() / scale), false);
            Intrinsics.checkNotNullExpressionValue(bmp,
                    "{\n            val smalle\u2026e\n            )\n        }");
        }

        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        Paint borderPaint = new Paint();
        Rect rect = new Rect(0, 0, size, size);

        paint.setAntiAlias(true);
        borderPaint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        borderPaint.setFilterBitmap(true);
        paint.setDither(true);
        borderPaint.setDither(true);

        canvas.drawARGB(0, 0, 0, 0);

        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(14.0F);
        
        // The centre and radius use integer halves plus small offsets: for size 200 the centre is
        // 100.7 and the mask radius is 100.1.
        float radius = 0.7F + (float) (size / 2);
        canvas.drawCircle(radius, radius, 0.1F + (float) (size / 2), paint);

        // SRC_IN keeps image pixels only inside the mask circle, so the corners stay transparent.
        // Because the same rect is the source and the destination, the top-left size-by-size area
        // of the bitmap is used.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bmp, rect, rect, paint);

        // Taking half the stroke off the radius keeps the ring inside the mask: for size 200 the
        // ring spans radii 86.1 to 100.1.
        canvas.drawCircle(radius, radius,
                0.1F + ((float) (size / 2) - borderPaint.getStrokeWidth() / (float) 2),
                borderPaint);

        Intrinsics.checkNotNullExpressionValue(output, "output");
        return output;
    }
}
