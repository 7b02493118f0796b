package com.lorvonex.core.base;

// this an enum type for item selection type
public enum SelectionType {
    SINGLE_SELECTION, MULTI_SELECTION
}
