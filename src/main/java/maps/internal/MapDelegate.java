/*
 * Adds nothing to IInterface, so implementers supply only asBinder().
 */
package maps.internal;

import android.os.IInterface;

public interface MapDelegate extends IInterface {
}
