/*
 * Pairs each of two identifiers with a fixed integer value.
 */
package com.lorvonex.se7etak.model.response;

/**
 * Identifiers and their numeric values.
 */
public enum Identifiers {
    ANDROID_APP_VERSION(0x01),
    CONFIGURATION_VERSION(0x07),
    ;

    public final int value;

    Identifiers(int value) {
        this.value = value;
    }

    /**
     * Returns a new array in declaration order on each call.
     */
    public static Identifiers[] allValues() {
        return new Identifiers[]{
                ANDROID_APP_VERSION,
                CONFIGURATION_VERSION
        };
    }
}
