/*
 * Posts an error Resource built from the code, the data and the exception's message ("null" if
 * absent) to the event.
 */
package app.payment2;

import app.checkout.Resource;
import app.checkout.SingleLiveEvent;

public final class ErrorPoster {

    public static void postError(Exception exception, Resource.Companion factory, int code, Object data, SingleLiveEvent liveData) {
        liveData.postValue(factory.error(code, String.valueOf(exception.getMessage()), data));
    }
}
