/*
 * Serves as both a LifecycleOwner and a LifecycleEventObserver: getLifecycle returns null, and
 * onStateChanged checks that source and event are non-null and reads the event's target state
 * before throwing.
 */
package com.lorvonex.core_mvi.presentation.utils;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt$lifecycleOwner$1 implements LifecycleOwner, LifecycleEventObserver {

    @Override
    public androidx.lifecycle.Lifecycle getLifecycle() {
        return null;
    }

    @Override
    public void onStateChanged(androidx.lifecycle.LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(event, "event");
        event.getTargetState();
        throw null;

    }
}
