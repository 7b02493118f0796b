/*
 * Animation with no keyframes whose value comes only from its value callback, which gets the fixed
 * value as both start and end and the current progress in all three progress slots.
 */
package app.animation.keyframe;

import androidx.annotation.Nullable;

import java.util.Collections;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

public class StaticKeyframeAnimation<K, A> extends BaseKeyframeAnimation<K, A> {
   public final A value;

   public StaticKeyframeAnimation(LottieValueCallback<A> valueCallback, @Nullable A value) {
      super(Collections.emptyList());
      this.valueCallback = valueCallback;
      this.value = value;
   }

   @Override public A getValue() {
      // Needs the non-null callback given at construction, since it is called here without a
      // check.
      return valueCallback.getValueInternal(0, 0, value, value, progress, progress, progress);
   }

   @Override public float getEndProgress() {
      return 1f;
   }

   @Override public A getValue(Keyframe<K> keyframe, float keyframeProgress) {
      return getValue();
   }

   @Override
   public void notifyListeners() {
      if (valueCallback != null) {
         super.notifyListeners();
      }
   }

   @Override
   public void setProgress(float progress) {
      // Stores progress without notifying listeners.
      this.progress = progress;
   }
}
