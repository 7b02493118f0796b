/*
 * Holds an immutable snapshot of five nullable values: a seconds string, an Integer state and
 * three Boolean flags. Any of them may be null. Equality and hashing go field by field, so two
 * snapshots with the same five values are interchangeable as map keys or for change detection.
 */
package auth.state;


import kotlin.jvm.internal.Intrinsics;

public final class OtpState {

    public final String seconds;

    public final Integer state;

    public final Boolean verifyOTP;

    public final Boolean verifyPhone;

    public final Boolean forgetPassword;

    public OtpState() {
        // Mask 31 is 1+2+4+8+16, so every bit is set and all five fields start as null regardless
        // of the arguments.
        this(null, null, null, null, null, 31);
    }

    /**
     * Example: mask 6 sets bits 2 and 4, so state and verifyOTP become null while seconds,
     * verifyPhone and forgetPassword keep the passed values. Mask 0 keeps every argument.
     */
    public OtpState(String seconds, Integer state, Boolean verifyOTP, Boolean verifyPhone, Boolean forgetPassword, int defaultsMask) {
        // Bits of defaultsMask mark arguments that fall back to their default of null
        this.seconds = (defaultsMask & 1) != 0 ? null : seconds;
        this.state = (defaultsMask & 2) != 0 ? null : state;
        this.verifyOTP = (defaultsMask & 4) != 0 ? null : verifyOTP;
        this.verifyPhone = (defaultsMask & 8) != 0 ? null : verifyPhone;
        // forgetPassword falls back to null when bit 16 of defaultsMask is set, like the other
        // fields.
        this.forgetPassword = (defaultsMask & 16) != 0 ? null : forgetPassword;
    }

    public boolean equals(Object other) {
        // The same reference returns true at once. Otherwise each field is compared in declaration
        // order with a null-safe equality check, and the first mismatch returns false.
        if (this != other) {
            if (!(other instanceof OtpState)) {
                return false;
            }
            final OtpState otpState = (OtpState) other;
            if (!Intrinsics.areEqual(seconds, otpState.seconds)) {
                return false;
            }
            if (!Intrinsics.areEqual(state, otpState.state)) {
                return false;
            }
            if (!Intrinsics.areEqual(verifyOTP, otpState.verifyOTP)) {
                return false;
            }
            if (!Intrinsics.areEqual(verifyPhone, otpState.verifyPhone)) {
                return false;
            }
            if (!Intrinsics.areEqual(forgetPassword, otpState.forgetPassword)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Uses the usual 31-multiplier combination over the five fields in declaration order, with
        // null counting as 0, so an all-null snapshot hashes to 0. The local hashCode is reused
        // for each middle field's contribution before the running value is multiplied by 31.
        int result = seconds == null ? 0 : seconds.hashCode();
        final int n = result *= 31;
        int result2 = 0;
        int hashCode;
        if (state == null) {
            hashCode = 0;
        }
        else {
            hashCode = this.state.hashCode();
        }
        final int n2 = (n + hashCode) * 31;
        if (verifyOTP == null) {
            hashCode = 0;
        }
        else {
            hashCode = this.verifyOTP.hashCode();
        }
        final int n3 = (n2 + hashCode) * 31;
        if (verifyPhone == null) {
            hashCode = 0;
        }
        else {
            hashCode = this.verifyPhone.hashCode();
        }
        final int n4 = (n3 + hashCode) * 31;
        if (this.forgetPassword != null) {
            result2 = this.forgetPassword.hashCode();
        }
        return n4 + result2;
    }

    public String toString() {
        final StringBuilder sb = new StringBuilder("OtpState(seconds=");
        sb.append(seconds);
        sb.append(", state=");
        sb.append(state);
        sb.append(", verifyOTP=");
        sb.append(verifyOTP);
        sb.append(", verifyPhone=");
        sb.append(verifyPhone);
        sb.append(", forgetPassword=");
        sb.append(forgetPassword);
        sb.append(')');
        return sb.toString();
    }
}
