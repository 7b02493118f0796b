/*
 * Wraps a single BillDetails object read from the JSON key "billInfo".
 */
package payment.model;

public final class BillUploadInfo {

    @com.google.gson.annotations.SerializedName("billInfo")
    private BillDetails billInfo;

}
