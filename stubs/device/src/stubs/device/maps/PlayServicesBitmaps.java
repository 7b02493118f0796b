/*
 * Device stand-in: the bitmap-descriptor factory of Play services' map renderer
 * (BitmapDescriptorFactory, ready without the renderer's module), as a Robolectric shadow (see
 * PlayServicesMapView): a descriptor holds the bitmap it was made from.
 */
package stubs.device.maps;

import android.graphics.Bitmap;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(BitmapDescriptorFactory.class)
public class PlayServicesBitmaps {

    @Implementation
    protected static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(ObjectWrapper.wrap(image));
    }
}
