/*
 * A shared failure listener. For every failure it first dismisses the loader, so the loader closes
 * whatever the exception is. It then logs the message under a fixed tag only when the failure is
 * an ApiException, and drops any other exception silently.
 */
package location;

import android.util.Log;

import com.zaltevex.fawrypay.utils.ZaltevexUtils;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class FailureLogger implements OnFailureListener {
    public static final FailureLogger instance = new FailureLogger();

    public FailureLogger() {
    }

    @Override
    public final void onFailure(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        ZaltevexUtils.INSTANCE.dismissLoader();
        if (exception instanceof ApiException) {
            int statusCode = ((ApiException) exception).getStatusCode();
            Log.e("SearchAddressActivity", "Place not found: " + exception.getMessage());
        }
    }
}
