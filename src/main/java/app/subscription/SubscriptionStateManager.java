package app.subscription;

import androidx.datastore.preferences.core.PreferencesKt;

import com.lorvonex.se7etak.util.DataStoreManager;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Writes subscription state through DataStoreManager from suspend-style methods. Each method
 * forwards to the manager and returns the suspension marker or Unit, so callers either suspend or
 * continue at once.
 */
public final class SubscriptionStateManager {
    public final DataStoreManager dataStoreManager;

    public SubscriptionStateManager(@NotNull DataStoreManager dataStoreManager2, int variant) {
        // Both branches check and store the same argument, so variant does not change the result.
        if (variant != 1) {
            Intrinsics.checkNotNullParameter(dataStoreManager2, "dataStoreManager");
            this.dataStoreManager = dataStoreManager2;
            return;
        }
        Intrinsics.checkNotNullParameter(dataStoreManager2, "dataStoreManager");
        this.dataStoreManager = dataStoreManager2;
    }

    public Object updateSubscriptionState(int state, @NotNull Continuation<? super Unit> continuation) {
        DataStoreManager manager = dataStoreManager;
        Object updateSubscriptionState = manager.updateSubscriptionState(state, (Continuation) continuation);
        // Returning the marker lets the caller suspend until the write finishes; any other result
        // is dropped and replaced by Unit.
        return updateSubscriptionState == CoroutineSingletons.COROUTINE_SUSPENDED ? updateSubscriptionState : Unit.INSTANCE;
    }

    public Object setSubscriptionActive(boolean isActive, @NotNull Continuation<? super Unit> continuation) {
        // The flag is passed to shouldRefreshUser, and as above only the suspension marker is
        // kept.
        Object shouldRefresUser = dataStoreManager.shouldRefreshUser(isActive, continuation);
        return shouldRefresUser == CoroutineSingletons.COROUTINE_SUSPENDED ? shouldRefresUser : Unit.INSTANCE;
    }
}
