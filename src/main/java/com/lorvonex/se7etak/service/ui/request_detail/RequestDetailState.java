/*
 * Models the states of a request-detail screen as subclasses: a shared Loading instance and an
 * Error that carries a message string.
 */
package com.lorvonex.se7etak.service.ui.request_detail;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RequestDetailState {
    /**
     * The marker argument is ignored, and both subclasses pass null.
     */
    public RequestDetailState(DefaultConstructorMarker marker) {}

    public static final class Loading extends RequestDetailState {
        public static final Loading INSTANCE = new Loading();
        public Loading() {
            super(null);
        }
    }
    public static final class Error extends RequestDetailState {
        private final String message;

        public Error(String message) {
            super(null);
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
