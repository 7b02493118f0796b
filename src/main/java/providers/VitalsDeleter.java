/*
 * Deletes a vital by id by handing the held repository to DeleteVitalAction. As in the holder
 * classes, kind does not change what is stored.
 */
package providers;

import com.lorvonex.core.model.response.FlagResponse;
import com.lorvonex.se7etak.emr.vital.data.DeleteVitalAction;

import kotlinx.coroutines.Dispatchers;

import app.result.Resource;
import vitals.VitalsRepository;

import java.util.Objects;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;

public final class VitalsDeleter {

    public final VitalsRepository provider;

    public VitalsDeleter(VitalsRepository provider, int kind) {
        if (kind != 1) {
            this.provider = provider;
            return;
        }
        this.provider = provider;
    }

    /**
     * Suspend-style entry from Java: it returns either the Resource or the coroutine suspension
     * marker, and the result is later delivered through completion.
     */
    public Object deleteVital(int vitalId, Continuation<? super Resource<FlagResponse>> completion) {
        VitalsRepository repository = this.provider;
        // Fails at once with NullPointerException if the deleter was built with a null repository.
        Objects.requireNonNull(repository);
        return DeleteVitalAction.INSTANCE.execute(repository, vitalId, completion);
    }
}
