/*
 * Turns a layer transform into per-component keyframe animations and composes their current values
 * into an Android Matrix. The constructor builds an animation for each component the transform
 * defines and leaves the rest null. addListeners and addAnimationsTo hook the present ones up, and
 * setValueCallback attaches a callback, building a fixed-value animation for a missing component.
 * getMatrix builds the full transform at the current values, and getMatrixAtProgress builds a
 * fraction of it. Both reset and return the one shared matrix.
 */
package app.animation.keyframe;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.value.ScaleXY;

import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.Collections;

public class TransformKeyframeAnimation {

   @Nullable
   public BaseKeyframeAnimation<ScaleXY, ScaleXY> scale;
   @Nullable
   public BaseKeyframeAnimation<PointF, PointF> anchorPoint;
   @Nullable
   public BaseKeyframeAnimation<?, PointF> position;
   @Nullable
   public BaseKeyframeAnimation<Float, Float> rotation;
   @Nullable
   public BaseKeyframeAnimation<Integer, Integer> opacity;
   @Nullable
   public BaseKeyframeAnimation<?, Float> startOpacity;
   @Nullable
   public BaseKeyframeAnimation<?, Float> endOpacity;

   @Nullable
   public ScalarKeyframeAnimation skew;
   @Nullable
   public ScalarKeyframeAnimation skewAngle;
   /**
    * Both matrix builders reset and return this same instance, so a result held by a caller is
    * overwritten by the next call.
    */
   public final Matrix matrix = new Matrix();
   public final Matrix skewMatrix1;
   public final Matrix skewMatrix2;
   public final Matrix skewMatrix3;
   /**
    * Scratch array of nine entries in Matrix.setValues order, refilled for each of the three skew
    * matrices.
    */
   public final float[] skewValues;

   public TransformKeyframeAnimation(AnimatableTransform transform) {
      // A component the transform does not define stays null until setValueCallback fills it.
      anchorPoint = transform.anchorPoint == null ? null : transform.anchorPoint.createAnimation();
      position = transform.position == null ? null : transform.position.createAnimation();
      scale = transform.scale == null ? null : transform.scale.createAnimation();
      rotation = transform.rotation == null ? null : transform.rotation.createAnimation();
      skew = transform.skew == null ? null : (ScalarKeyframeAnimation) transform.skew.createAnimation();
      // The skew buffers are always allocated, since a skew value callback can add a skew later.
      // getMatrix only uses them while skew is non-null.
      if (skew != null) {
         skewMatrix1 = new Matrix();
         skewMatrix2 = new Matrix();
         skewMatrix3 = new Matrix();
         skewValues = new float[9];
      } else {
         skewMatrix1 = new Matrix();
         skewMatrix2 = new Matrix();
         skewMatrix3 = new Matrix();
         skewValues = new float[9];
      }
      skewAngle = transform.skewAngle == null ? null : (ScalarKeyframeAnimation) transform.skewAngle.createAnimation();
      // Opacity has no else branch; the field simply starts null.
      if (transform.opacity != null) {
         opacity = transform.opacity.createAnimation();
      }
      if (transform.startOpacity != null) {
         startOpacity = transform.startOpacity.createAnimation();
      } else {
         startOpacity = null;
      }
      if (transform.endOpacity != null) {
         endOpacity = transform.endOpacity.createAnimation();
      } else {
         endOpacity = null;
      }
   }

   /**
    * Only animations present at this moment get the listener; ones created later by
    * setValueCallback are new objects that this call never reached.
    */
   public void addListeners(BaseKeyframeAnimation.AnimationListener listener) {
      if (opacity != null) {
         opacity.listeners.add(listener);
      }
      if (startOpacity != null) {
         startOpacity.listeners.add(listener);
      }
      if (endOpacity != null) {
         endOpacity.listeners.add(listener);
      }
      if (anchorPoint != null) {
         anchorPoint.listeners.add(listener);
      }
      if (position != null) {
         position.listeners.add(listener);
      }
      if (scale != null) {
         scale.listeners.add(listener);
      }
      if (rotation != null) {
         rotation.listeners.add(listener);
      }
      if (skew != null) {
         skew.listeners.add(listener);
      }
      if (skewAngle != null) {
         skewAngle.listeners.add(listener);
      }
   }

   /**
    * Returns false for any property not handled here, including position X or Y when position is
    * not a PathKeyframeAnimation, since those branches then fall through to the final else. A
    * missing anchor point, position, scale, rotation or opacity becomes a StaticKeyframeAnimation
    * fixed at the origin, a default ScaleXY, 0 degrees, integer 100 or float 100, so the callback
    * alone supplies the value; an existing animation just gets its callback swapped.
    */
   public <T> boolean setValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
      BaseKeyframeAnimation animation;
      if (property == LottieProperty.TRANSFORM_ANCHOR_POINT) {
         animation = anchorPoint;
         if (animation == null) {
            anchorPoint = new StaticKeyframeAnimation(callback, new PointF());
            return true;
         }
      } else if (property == LottieProperty.TRANSFORM_POSITION) {
         animation = position;
         if (animation == null) {
            position = new StaticKeyframeAnimation(callback, new PointF());
            return true;
         }
      } else if (property == LottieProperty.TRANSFORM_POSITION_X && position instanceof PathKeyframeAnimation) {
         PathKeyframeAnimation animation2 = (PathKeyframeAnimation) position;
         LottieValueCallback oldCallback = animation2.xValueCallback;
         animation2.xValueCallback = (LottieValueCallback<Float>) callback;
         return true;
      } else if (property == LottieProperty.TRANSFORM_POSITION_Y && position instanceof PathKeyframeAnimation) {
         PathKeyframeAnimation animation2 = (PathKeyframeAnimation) position;
         LottieValueCallback oldCallback = animation2.yValueCallback;
         animation2.yValueCallback = (LottieValueCallback<Float>) callback;
         return true;
      } else if (property == LottieProperty.TRANSFORM_SCALE) {
         animation = scale;
         if (animation == null) {
            scale = new StaticKeyframeAnimation(callback, new ScaleXY());
            return true;
         }
      } else if (property == LottieProperty.TRANSFORM_ROTATION) {
         animation = rotation;
         if (animation == null) {
            rotation = new StaticKeyframeAnimation(callback, 0f);
            return true;
         }
      } else if (property == LottieProperty.TRANSFORM_OPACITY) {
         animation = opacity;
         if (animation == null) {
            opacity = new StaticKeyframeAnimation(callback, 100);
            return true;
         }
      } else if (property == LottieProperty.TRANSFORM_START_OPACITY) {
         animation = startOpacity;
         if (animation == null) {
            startOpacity = new StaticKeyframeAnimation(callback, 100f);
            return true;
         }
      } else if (property == LottieProperty.TRANSFORM_END_OPACITY) {
         animation = endOpacity;
         if (animation == null) {
            endOpacity = new StaticKeyframeAnimation(callback, 100f);
            return true;
         }
      } else if (property == LottieProperty.TRANSFORM_SKEW) {
         // Skew and skew angle instead get a one-keyframe scalar animation at 0, which then
         // receives the callback like an existing animation would.
         if (skew == null) {
            skew = new ScalarKeyframeAnimation(Collections.<Keyframe<Float>>singletonList(new Keyframe<>(0f)));
         }
         animation = skew;
      } else if (property == LottieProperty.TRANSFORM_SKEW_ANGLE) {
         if (skewAngle == null) {
            skewAngle = new ScalarKeyframeAnimation(Collections.<Keyframe<Float>>singletonList(new Keyframe<>(0f)));
         }
         animation = skewAngle;
      } else {
         return false;
      }
      LottieValueCallback oldCallback = animation.valueCallback;
      animation.valueCallback = callback;
      return true;
   }

   /**
    * Pre-multiplying means a point meets the steps in reverse order: minus anchor, scale, skew,
    * rotation, then position. Example: anchor (10, 0), scale 2 and position (100, 0) send the
    * point (10, 0) to (0, 0), still (0, 0) after scaling, then (100, 0).
    */
   public Matrix getMatrix() {
      matrix.reset();
      if (position != null) {
         PointF position = this.position.getValue();
         if (position != null && (position.x != 0f || position.y != 0f)) {
            matrix.preTranslate(position.x, position.y);
         }
      }

      if (rotation != null) {
         float rotationValue;
         // A rotation built by setValueCallback is a StaticKeyframeAnimation, so its value comes
         // from getValue; otherwise the scalar animation's getFloatValue is read.
         if (rotation instanceof StaticKeyframeAnimation) {
            rotationValue = rotation.getValue();
         } else {
            rotationValue = ((ScalarKeyframeAnimation) rotation).getFloatValue();
         }
         if (rotationValue != 0f) {
            matrix.preRotate(rotationValue);
         }
      }

      if (skew != null) {
         // Skew shears along an axis set by the skew angle: the three matrices rotate by the
         // angle's complement, shear vertically by tan(skew), and rotate back. Without a skew
         // angle, cos and sin are taken as 0 and 1, the same as angle 0.
         float cosAngle = skewAngle == null ? 0 : (float) Math.cos(Math.toRadians(-skewAngle.getFloatValue() + 90));
         float sinAngle = skewAngle == null ? 1 : (float) Math.sin(Math.toRadians(-skewAngle.getFloatValue() + 90));
         float tanSkew = (float) Math.tan(Math.toRadians(skew.getFloatValue()));
         // Reset first so the six entries not written below are zero; MPERSP_2 set to 1 keeps each
         // matrix affine.
         resetSkewValues();
         skewValues[Matrix.MSCALE_X] = cosAngle;
         skewValues[Matrix.MSKEW_X] = sinAngle;
         skewValues[Matrix.MSKEW_Y] = -sinAngle;
         skewValues[Matrix.MSCALE_Y] = cosAngle;
         skewValues[Matrix.MPERSP_2] = 1;
         skewMatrix1.setValues(skewValues);

         resetSkewValues();
         skewValues[Matrix.MSCALE_X] = 1;
         skewValues[Matrix.MSKEW_X] = 0;
         skewValues[Matrix.MSKEW_Y] = tanSkew;
         skewValues[Matrix.MSCALE_Y] = 1;
         skewValues[Matrix.MPERSP_2] = 1;
         skewMatrix2.setValues(skewValues);

         resetSkewValues();
         skewValues[Matrix.MSCALE_X] = cosAngle;
         skewValues[Matrix.MSKEW_Y] = sinAngle;
         skewValues[Matrix.MSKEW_X] = -sinAngle;
         skewValues[Matrix.MSCALE_Y] = cosAngle;
         skewValues[Matrix.MPERSP_2] = 1;
         skewMatrix3.setValues(skewValues);

         // Chained so a point passes through skewMatrix1, then 2, then 3. With angle 0 and skew 45
         // degrees, (0, 1) becomes (1, 0), then (1, 1), then about (-1, 1): a horizontal shear x'
         // = x - tan(skew)·y.
         skewMatrix2.preConcat(skewMatrix1);
         skewMatrix3.preConcat(skewMatrix2);
         matrix.preConcat(skewMatrix3);
      }

      if (scale != null) {
         ScaleXY scale = this.scale.getValue();
         if (scale.scaleX != 1f || scale.scaleY != 1f) {
            matrix.preScale(scale.scaleX, scale.scaleY);
         }
      }
      if (anchorPoint != null) {
         PointF anchorPoint = this.anchorPoint.getValue();
         if (anchorPoint.x != 0f || anchorPoint.y != 0f) {
            matrix.preTranslate(-anchorPoint.x, -anchorPoint.y);
         }
      }

      return matrix;
   }

   /**
    * Builds a fraction of the transform from identity, leaving out skew and the anchor
    * translation: position scales linearly, scale geometrically through pow, and rotation linearly
    * about the anchor point, or the origin without one. At progress 0.5, position (100, 40)
    * becomes (50, 20) and scale 4 becomes 2; at progress 0 every step is identity.
    */
   public Matrix getMatrixAtProgress(final float progress) {
      PointF position = this.position == null ? null : this.position.getValue();
      ScaleXY scale = this.scale == null ? null : this.scale.getValue();
      matrix.reset();

      if (position != null) {
         matrix.preTranslate(position.x * progress, position.y * progress);
      }

      if (scale != null) {
         matrix.preScale(
            (float)Math.pow(scale.scaleX, progress), (float) Math.pow(scale.scaleY, progress));
      }

      if (rotation != null) {
         float rotation = this.rotation.getValue();
         PointF anchorPoint = this.anchorPoint == null ? null : this.anchorPoint.getValue();
         matrix.preRotate(rotation * progress, anchorPoint == null ? 0 : anchorPoint.x,
            anchorPoint == null ? 0 : anchorPoint.y);
      }

      return matrix;
   }

   /**
    * Hands all nine component fields to the layer's e method in this order, null ones included.
    */
   public void addAnimationsTo(BaseLayer layer) {
      layer.e(opacity);
      layer.e(startOpacity);
      layer.e(endOpacity);
      layer.e(anchorPoint);
      layer.e(position);
      layer.e(scale);
      layer.e(rotation);
      layer.e(skew);
      layer.e(skewAngle);
   }

   public final void resetSkewValues() {
      for (int i = 0; i < 9; i++) {
         this.skewValues[i] = 0;
      }
   }
}
