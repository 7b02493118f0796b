/*
 * Supplies the text document for each frame of an animated text property without blending
 * keyframes; a value callback, when set, decides the result instead.
 */
package app.animation.keyframe;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

public class DocumentDataKeyframeAnimation extends KeyframeListAnimation {
   @Override
   public DocumentData getValue(Keyframe keyframe, float f) {
      LottieValueCallback<DocumentData> lottieValueCallback = this.valueCallback;
      if (lottieValueCallback != null) {
         float f2 = keyframe.startFrame;
         Float f3 = keyframe.endFrame;
         // An open-ended keyframe gives the callback Float.MAX_VALUE as its end frame, and its
         // start value as the end value.
         float f4 = f3 == null ? Float.MAX_VALUE : f3;
         DocumentData value = (DocumentData) keyframe.startValue;
         DocumentData endValue = (DocumentData) keyframe.endValue;
         return lottieValueCallback.getValueInternal(f2, f4, value, endValue == null ? value : endValue, f, getInterpolatedCurrentKeyframeProgress(), progress);
      }
      // Steps rather than blends: at progress 0.99 the start document still shows.
      if (f == 1f && keyframe.endValue != null) {
         return (DocumentData) keyframe.endValue;
      }
      return (DocumentData) keyframe.startValue;
   }

   public DocumentDataKeyframeAnimation(List<Keyframe<DocumentData>> keyframes) {
      super(keyframes);
   }
}
