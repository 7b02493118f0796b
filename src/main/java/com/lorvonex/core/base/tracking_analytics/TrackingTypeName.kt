package com.lorvonex.core.base.tracking_analytics

import app.tracking.TrackingEvent

class TrackingTypeName(private val event: TrackingEvent) : () -> String {

    override fun invoke(): String {
        // BasicTracking maps to "request" and CustomTracking (the last branch, as TrackingEvent is a
        // Java class that Kotlin cannot see as sealed) to "response", not to names matching the types.
        return when (event) {
            is TrackingEvent.BasicTracking -> "request"
            is TrackingEvent.ViewTracking -> "view"
            is TrackingEvent.EventTracking -> "event"
            else -> "response"
        }
    }
}
