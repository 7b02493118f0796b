/*
 * One class that implements five callback interfaces, with each constructor choosing a role by
 * setting kind and storing two role-specific objects in first and second. The interface method
 * that gets called must match the constructor used, because every method casts first and second to
 * the types its role expects, and a mismatch throws ClassCastException. The roles cover toolbar
 * menu clicks (kind 0), event recording in a critical section (1 and 2), chaining two deferred
 * handlers (3), database token fetching (4), and task continuations (5 to 7).
 */
package app.toolbar;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.events.EventRecorder;
import app.inject.NoOpDeferredHandler;
import app.pending.PendingTasks;

import com.lorvonex.se7etak.R;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.connection.ConnectionTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Date;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.jvm.functions.Function0;

// Shared callback; `kind` selects the role an instance plays.
public final class DispatchingCallback implements Toolbar.OnMenuItemClickListener, SynchronizationGuard.CriticalSection, Deferred.DeferredHandler, ConnectionTokenProvider, Continuation {
    /**
     * Set only by the constructors, to a value from 0 to 7; execute and then switch on it to pick
     * a branch.
     */
    public final int kind;
    /**
     * Role-specific payload; its runtime type depends on kind and is recovered by casting.
     */
    public final Object first;
    public final Object second;

    @Override
    public final Object execute() {
        // Any kind other than 1 takes the dropped-count branch, so only kinds 1 and 2 are meant to
        // reach execute.
        switch (this.kind) {
            case 1: {
                EventRecorder recorder = (EventRecorder) this.first;
                Iterable events = (Iterable) this.second;
                recorder.storage.saveAll(events);
                return null;
            }
            // Logs one dropped entry per map entry; for example, a map of "x" to 3 logs a count of
            // 3 for "x" with reason INVALID_PAYLOD.
            default: {
                EventRecorder recorder = (EventRecorder) this.first;
                Map droppedCounts = (Map) this.second;
                Objects.requireNonNull(recorder);
                for (Map.Entry entry : (Set<Map.Entry>) droppedCounts.entrySet()) {
                    recorder.logger.logDropped(((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
            }
        }
    }

    /**
     * Calls first and then second with the same provider, so the first handler always sees it
     * before the second.
     */
    @Override
    public final void handle(Provider provider) {
        Deferred.DeferredHandler firstHandler = (Deferred.DeferredHandler) this.first;
        Deferred.DeferredHandler secondHandler = (Deferred.DeferredHandler) this.second;
        Deferred.DeferredHandler<Object> noOpHandler = NoOpDeferredHandler.NO_OP;
        firstHandler.handle(provider);
        secondHandler.handle(provider);
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem it) {
        Function0 onNotificationClick = (Function0) this.first;
        Function0 onSwitchEnvironmentClick = (Function0) this.second;
        int itemId = it.getItemId();
        if (itemId != R.id.action_notification) {
            if (itemId == R.id.action_switch_environment && onSwitchEnvironmentClick != null) {
                onSwitchEnvironmentClick.invoke();
            }
        } else if (onNotificationClick != null) {
            onNotificationClick.invoke();
        }
        return true;
    }

    @Override
    public final Object then(Task task) {
        // Each branch runs as a Task continuation, so its return value becomes the result of the
        // chained task.
        switch (this.kind) {
            case 5:
                return FcmBroadcastProcessor.c((Context) this.first, (Intent) this.second, task);
            case 6: {
                PendingTasks pending = (PendingTasks) this.first;
                String name = (String) this.second;
                // Removes the entry under the same lock PendingTasks holds, then passes the
                // original task through unchanged.
                synchronized (pending) {
                    pending.pending.remove(name);
                    return task;
                }
            }
            // Only kind 7 constructs this path, with first a ConfigFetchHandler and second a Date.
            default:
                return ((ConfigFetchHandler) this.first).lambda$fetchIfCacheExpiredAndNotThrottled$3((Date) this.second, task);
        }
    }

    public DispatchingCallback(Context context, Intent intent) {
        this.kind = 5;
        this.first = context;
        this.second = intent;
    }

    public DispatchingCallback(TokenProvider tokenProvider, ScheduledExecutorService executor) {
        this.kind = 4;
        this.first = tokenProvider;
        this.second = executor;
    }

    public DispatchingCallback(Deferred.DeferredHandler firstHandler, Deferred.DeferredHandler secondHandler) {
        this.kind = 3;
        this.first = firstHandler;
        this.second = secondHandler;
    }

    public DispatchingCallback(ConfigFetchHandler fetchHandler, Date date) {
        this.kind = 7;
        this.first = fetchHandler;
        this.second = date;
    }

    public DispatchingCallback(EventRecorder recorder, Iterable events) {
        this.kind = 1;
        this.first = recorder;
        this.second = events;
    }

    public DispatchingCallback(EventRecorder recorder, Map droppedCounts) {
        this.kind = 2;
        this.first = recorder;
        this.second = droppedCounts;
    }

    public DispatchingCallback(PendingTasks pending, String name) {
        this.kind = 6;
        this.first = pending;
        this.second = name;
    }

    public DispatchingCallback(Function0 onNotificationClick, Function0 onSwitchEnvironmentClick) {
        this.kind = 0;
        this.first = onNotificationClick;
        this.second = onSwitchEnvironmentClick;
    }

    @Override
    public final void getToken(boolean forceRefresh, ConnectionTokenProvider.GetTokenCallback getTokenCallback) {
        com.google.firebase.database.core.Context.a((TokenProvider) this.first, (ScheduledExecutorService) this.second, forceRefresh, getTokenCallback);
    }
}
