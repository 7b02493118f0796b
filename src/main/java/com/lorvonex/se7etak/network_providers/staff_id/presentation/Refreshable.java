package com.lorvonex.se7etak.network_providers.staff_id.presentation;

/** A screen whose content can be loaded again. */
public interface Refreshable {
    void refresh(boolean clear, boolean includeFilter);

    /** refresh(clear, false), for the callers that pass the first argument only. */
    default void refresh(boolean clear) {
        refresh(clear, false);
    }

    /** refresh(false, false). */
    default void refresh() {
        refresh(false, false);
    }

    /**
     * Fills in the default value for every argument whose bit is set in mask before delegating;
     * marker is not read.
     */
    final class RefreshableDefaults {
        public static void refresh$default(
                Refreshable refreshable, boolean clear, boolean includeFilter, int mask, Object marker) {
            // Bit 1 resets clear and bit 2 resets includeFilter, so mask 3 always ends in
            // refresh(false, false), whatever was passed.
            if ((mask & 1) != 0) {
                clear = false;
            }
            if ((mask & 2) != 0) {
                includeFilter = false;
            }
            refreshable.refresh(clear, includeFilter);
        }
    }
}
