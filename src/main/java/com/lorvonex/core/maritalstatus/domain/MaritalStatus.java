/*
 * Two marital states, each holding a display label set by a Lombok-generated constructor.
 */
package com.lorvonex.core.maritalstatus.domain;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public enum MaritalStatus {
    Single("Single"),
    Married("Married");

    public final String label;
}
