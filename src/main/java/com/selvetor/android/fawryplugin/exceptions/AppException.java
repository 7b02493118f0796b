/*
 * An exception that carries an optional user-facing message plus a settable title, message and
 * status code, along with static helpers that turn an error value into display text. AppError
 * picks the helper from the value's runtime type.
 */
package com.selvetor.android.fawryplugin.exceptions;

import java.util.HashMap;
import java.util.Map;

public class AppException extends Exception {
    private String    userMessage;
    public String    exceptionTitle;
    public String    exceptionMessage;
    public int       statusCode;
    public final static int              INVALID_PARAMS          = 927392;

    /**
     * Public and mutable, so entries added here change what NetworkError returns; the static block
     * fills in only 200 and 401.
     */
    public static Map<Integer, String> errorMap       = new HashMap<Integer, String>();


    static {
        errorMap.put(200, "OK");
        errorMap.put(401, "You Are nOt authorization");

    }

    /**
     * The given error is kept as the cause.
     */
    public AppException(Throwable error) {
        super(error);
    }

    public AppException() {
        super();
    }

    public AppException(Exception e) {
        super(e);
    }

    /**
     * The text goes only to userMessage; super() runs implicitly, so getMessage() on this
     * exception returns null.
     */
    public AppException(String detailMessage) {
        userMessage = detailMessage;


    }

    public String getUserMessage() {
        return userMessage;
    }

    public String getExceptionTitle() {
        return exceptionTitle;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setExceptionTitle(String exceptionTitle) {
        this.exceptionTitle = exceptionTitle;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Returns null for a code with no entry, for example 404.
     */
    public static String NetworkError(int errorCode) {
        return errorMap.get(errorCode);
    }

    public static String AppCustomError(String errorMessage) {
        return errorMessage;
    }

    public static String AppException(Exception e) {
        return e.getMessage() ;
    }

    public static String AppError(Object o) {


        // Checked in order Integer, String, Exception; an Integer such as 401 is unboxed and
        // looked up, and anything else, including null, gets the fixed fallback text.
        if (o instanceof Integer) {
            return NetworkError((int) o);
        } else if (o instanceof String) {
            return AppCustomError(o.toString());
        } else if (o instanceof Exception) {
            return AppException((Exception) o);
        }else {
            return "Un Handled Error";
        }
    }



}
