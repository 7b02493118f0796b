/*
 * Immutable holder of a transaction id, a financed total and a tenure list, each set once by the
 * constructor.
 */
package payment.model;

import java.util.ArrayList;

public final class InstallmentOptions {
    private final ArrayList<Object> TENURE_LIST;
    /**
     * Boxed Integer, so it may be null and must be checked before unboxing.
     */
    private final Integer TOTAL_FINANCED_AMOUNT;
    private final String TRANSACTION_ID;

    /**
     * Stores the tenure list by reference, so later changes to the caller's list show through
     * getTENURE_LIST; any argument may be null.
     */
    public InstallmentOptions(String transactionId, Integer totalFinancedAmount, ArrayList<Object> tenureList) {
        this.TRANSACTION_ID = transactionId;
        this.TOTAL_FINANCED_AMOUNT = totalFinancedAmount;
        this.TENURE_LIST = tenureList;
    }

    public final ArrayList<Object> getTENURE_LIST() {
        return this.TENURE_LIST;
    }

    public final Integer getTOTAL_FINANCED_AMOUNT() {
        return this.TOTAL_FINANCED_AMOUNT;
    }

    public final String getTRANSACTION_ID() {
        return this.TRANSACTION_ID;
    }
}
