/*
 * Defines nine named constants, each of which can carry one arbitrary object in its extra field.
 */
package com.lorvonex.core.base;

public enum LoginFlag {
    Book_Now_on_the_Homepage,
    After_Selecting_Lab_Tests,
    After_Selecting_Covid_Tests,
    Book_Appointment_in_Specialty_Landing_Page,
    Book_Appointment_in_Doctor_Details_Page,
    Subscribe_Program_in_PSP_Program_Details_Page,
    Reimbursement_Page,
    Approvals_Page,
    PrescriptionFulfillmentPage;
    /**
     * Builds a new array in declaration order on every call, so a caller can change its copy
     * without affecting other callers.
     */
    public static final LoginFlag[] getAllFlags() {
        return new LoginFlag[]{Book_Now_on_the_Homepage, After_Selecting_Lab_Tests, After_Selecting_Covid_Tests, Book_Appointment_in_Specialty_Landing_Page, Book_Appointment_in_Doctor_Details_Page, Subscribe_Program_in_PSP_Program_Details_Page, Reimbursement_Page, Approvals_Page, PrescriptionFulfillmentPage};
    }
    /**
     * Each constant is a single shared instance, so a value stored here stays visible to every
     * user of that constant until it is reassigned.
     */
    public Object extra = null;
}
