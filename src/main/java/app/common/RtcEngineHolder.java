/*
 * A static slot that shares one RtcEngine; it stays null until some code assigns it.
 */
package app.common;

import io.agora.rtc.RtcEngine;

public final class RtcEngineHolder {
    public static RtcEngine engine;
}
