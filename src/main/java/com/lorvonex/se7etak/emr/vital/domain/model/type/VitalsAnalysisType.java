/*
 * Lists the vital-sign kinds that can be analysed, each tied to a fixed integer code, 1 through 6
 * in declaration order.
 */
package com.lorvonex.se7etak.emr.vital.domain.model.type;

public enum VitalsAnalysisType {
    Temperature(1),
    HEART_RATE(2),
    BLOOD_PRESSURE(3),
    OXYGEN_SATURATION(4),
    RESPIRATORY_RATE(5),
    RANDOM_BLOOD_SUGAR(6),
    ;

    public final int code;

    VitalsAnalysisType(int code) {
        this.code = code;
    }

}
