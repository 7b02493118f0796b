package com.lorvonex.core.bloodtypes.domain;

/**
 * The blood types the personal info screen offers, in the order it lists them.
 */
public enum BloodTypes {
    A_POSITIVE("A+"),
    A_NEGATIVE("A-"),
    B_POSITIVE("B+"),
    B_NEGATIVE("B-"),
    AB_POSITIVE("AB+"),
    AB_NEGATIVE("AB-"),
    O_POSITIVE("O+"),
    O_NEGATIVE("O-");

    public final String label;

    BloodTypes(String label) {
        this.label = label;
    }
}
