/*
 * Names a fixed set of service kinds, each paired with the string code used to identify it.
 */
package com.lorvonex.se7etak.model;

/**
 * Service types and their string codes.
 */
public enum ServiceTypes {

    DISEASES_MANAGEMENT("diseases_management"),
    RADIOLOGY_REQUEST("radiology_request"),
    LAB_TESTS("lab_tests"),
    MEDICINE_REQUEST("medicine_request"),
    BOOK_APPOINTMENT("book_appointment"),
    /**
     * The code differs from the constant name, so anything matching on codes must use
     * "hospital_others".
     */
    HOSPITAL_REQUEST("hospital_others");
    ;

    public final String code;

    ServiceTypes(String code) {
        this.code = code;
    }

    /**
     * Returns a new array on each call, in declaration order, so callers can change it without
     * affecting others.
     */
    public static ServiceTypes[] allTypes(){
        return new ServiceTypes[]{
                DISEASES_MANAGEMENT,
                RADIOLOGY_REQUEST,
                LAB_TESTS,
                MEDICINE_REQUEST,
                BOOK_APPOINTMENT,
                HOSPITAL_REQUEST
        };
    }
}
