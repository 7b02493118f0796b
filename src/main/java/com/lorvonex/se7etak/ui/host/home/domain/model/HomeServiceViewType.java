/*
 * Home service layout kinds, each holding its column count: one or two.
 */
package com.lorvonex.se7etak.ui.host.home.domain.model;

public enum HomeServiceViewType {
    Single(1),
    Double(2);

    private HomeServiceViewType(int columns) {
        this.columns = columns;
    }

    public final int columns;
}
