/*
 * Declares two constants that choose between the selected areas and all other areas.
 */
package com.lorvonex.se7etak.lab_test_request.types;

public enum AreaListFilterType {
    SELECTED_AREAS,
    OTHER_AREAS
}
