/*
 * Posts an error Resource, built from the code, the data and the throwable's message as text, to
 * the event.
 */
package app.payment2;

import app.checkout.Resource;
import app.checkout.SingleLiveEvent;

public final class ThrowableErrorPoster {

    public static void postThrowableError(Throwable throwable, Resource.Companion factory, int code, Object data, SingleLiveEvent liveData) {
        liveData.postValue(factory.error(code, String.valueOf(throwable.getMessage()), data));
    }
}
