/*
 * Holds one carousel entry: an image given by URL or by drawable resource id, an optional caption
 * and a map of headers. Equality, hashing and the text form are all built from these same four
 * fields, so two items holding equal values compare equal and hash alike.
 */
package carousel;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class CarouselItem {

    public final String imageUrl;
    public final java.lang.Integer imageDrawable;
    public final String caption;
    public final Map<String, String> headers;

 /**
  * Leaves every field null, so all no-argument items are equal to one another and hash to 0.
  */
 public CarouselItem() {
  this.imageUrl = null;
  this.imageDrawable = null;
  this.caption = null;
  this.headers = null;
 }



 /**
  * The drawable and headers stay null, so this item equals another one only if that item also has
  * null in both.
  */
 public CarouselItem(String imageUrl, String caption) {
  this.imageUrl = imageUrl;
  this.imageDrawable = null;
  this.caption = caption;
  this.headers = null;
 }



 @Override
 public boolean equals(Object obj) {
  if (this == obj) {
   return true;
  }
  if (!(obj instanceof CarouselItem)) {
   return false;
  }

  CarouselItem carouselImage = (CarouselItem) obj;

  // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals on the first value.
  if (!Intrinsics.areEqual(imageUrl, carouselImage.imageUrl)) {
   return false;
  }
  if (!Intrinsics.areEqual(imageDrawable, carouselImage.imageDrawable)) {
   return false;
  }
  if (!Intrinsics.areEqual(caption, carouselImage.caption)) {
   return false;
  }
  if (!Intrinsics.areEqual(headers, carouselImage.headers)) {
   return false;
  }

  return true;
 }

 @Override
 public int hashCode() {
  // A null field adds 0, and each step multiplies the running result by 31 before adding the next
  // field's hash, so field order changes the result.
  int result = imageUrl != null ? imageUrl.hashCode() : 0;
  result = (31 * result) + (imageDrawable != null ? imageDrawable.hashCode() : 0);
  result = (31 * result) + (caption != null ? caption.hashCode() : 0);
  result = (31 * result) + (headers != null ? headers.hashCode() : 0);

  return result;
 }

 @Override
 public String toString() {
  return "CarouselItem(imageUrl=" + imageUrl
   + ", imageDrawable=" + imageDrawable
   + ", caption=" + caption
   + ", headers=" + headers
   + ')';
 }
}
