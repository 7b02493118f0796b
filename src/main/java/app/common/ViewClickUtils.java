package app.common;

import android.view.View;

import com.lorvonex.core.utils.ViewExtensionsKt$clicksAsFlow$1;
import com.lorvonex.core.utils.ViewExtensionsKt$debounceClicks$clicksFlow$1;
import com.lorvonex.core.utils.ViewExtensionsKt$debounceClicks$clicksFlow$2;

import app.flow.d_2;
import fk.a_2;
import kotlinx.coroutines.flow.FlowKt__DelayKt$debounce$2;
import kotlinx.coroutines.flow.FlowKt__DelayKt$debounceInternal$1;
import kotlinx.coroutines.flow.FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1;

import qk.a0_2;
import qk.c0_2;
import qk.r0_2;
import app.flow2.b_2;
import sharedflow.h_2;

public final class ViewClickUtils {
    /**
     * Each defaultsMask bit overrides an argument: 1 sets 1000 ms, 2 sets r0_2.a, 4 and 8 null the
     * callbacks.
     */
    public static void debounceClicks(
            View view, long timeoutMillis, a0_2 scope,
            a_2 onRawClick, a_2 onDebouncedClick,
            int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            timeoutMillis = 1000L;
        }

        if ((defaultsMask & 2) != 0) {
            scope = r0_2.a;
        }

        if ((defaultsMask & 4) != 0) {
            onRawClick = null;
        }

        if ((defaultsMask & 8) != 0) {
            onDebouncedClick = null;
        }

        c0_2.j(scope, "scope");
        // onRawClick runs on every click before debouncing. onDebouncedClick sees only the latest
        // click after timeoutMillis without another.
        b_2 clicks = d_2.b(new ViewExtensionsKt$clicksAsFlow$1(view, null));
        ViewExtensionsKt$debounceClicks$clicksFlow$1 rawClickAction =
                new ViewExtensionsKt$debounceClicks$clicksFlow$1(onRawClick, null);
        b_2 clicksFlow = new FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1(clicks, rawClickAction);
        // A negative timeout is rejected. Zero skips debouncing, so every click reaches
        // onDebouncedClick.
        if (timeoutMillis < 0L) {
            throw new IllegalArgumentException("Debounce timeout should not be negative".toString());
        }

        if (timeoutMillis != 0L) {
            FlowKt__DelayKt$debounce$2 timeoutSelector = new FlowKt__DelayKt$debounce$2(timeoutMillis);
            FlowKt__DelayKt$debounceInternal$1 debounceBlock =
                    new FlowKt__DelayKt$debounceInternal$1(timeoutSelector, clicksFlow, null);
            clicksFlow = new h_2(debounceBlock);
        }

        ViewExtensionsKt$debounceClicks$clicksFlow$2 debouncedClickAction =
                new ViewExtensionsKt$debounceClicks$clicksFlow$2(onDebouncedClick, null);
        d_2.o(new FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1(clicksFlow, debouncedClickAction), scope);
    }
}
