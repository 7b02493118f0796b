/*
 * Defines two payload-free events, Retry and Start, each exposed as a shared INSTANCE and usable
 * as an Action.
 */
package com.lorvonex.se7etak.requests.approval_or_reimbursement.presentation;

import app.mvi.Action;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ApprovalRequestEvent implements Action {
    public ApprovalRequestEvent() {
    }

    public ApprovalRequestEvent(DefaultConstructorMarker defaultConstructorMarker) {
    }

    public static final class Retry extends ApprovalRequestEvent {
        /**
         * Neither event overrides equals, so only the same object compares equal; the public
         * constructor still allows further instances that are unequal to INSTANCE.
         */
        public static final Retry INSTANCE = new Retry();

        public Retry() {
            super(null);
        }
    }

    public static final class Start extends ApprovalRequestEvent {
        public static final Start INSTANCE = new Start();

        public Start() {
            super(null);
        }
    }
}
