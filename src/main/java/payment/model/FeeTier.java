/*
 * Describes one tier of extra payment fees that Gson reads from JSON: an amount range, fixed and
 * percentage fees, and percentage limits, labelled with an account type and a fee type. Every
 * numeric field is boxed, so a key missing from the JSON leaves it null rather than 0. Only
 * fixedFees has a setter. All other fields keep the values they were deserialized with.
 */
package payment.model;

public final class FeeTier {
    @com.google.gson.annotations.SerializedName("accountTypeCode")
    private String accountTypeCode;
    @com.google.gson.annotations.SerializedName("feesTypeLookup")
    private String feesTypeLookup;
    @com.google.gson.annotations.SerializedName("fixedFees")
    private Double fixedFees;
    @com.google.gson.annotations.SerializedName("id")
    private Integer id;
    @com.google.gson.annotations.SerializedName("maxPercentageFees")
    private Double maxPercentageFees;
    @com.google.gson.annotations.SerializedName("maxTierAmount")
    private Double maxTierAmount;
    @com.google.gson.annotations.SerializedName("minPercentageFees")
    private Double minPercentageFees;
    @com.google.gson.annotations.SerializedName("minTierAmount")
    private Double minTierAmount;
    @com.google.gson.annotations.SerializedName("percentageFees")
    private Double percentageFees;

    /**
     * Each getter may return null; unboxing a null Double or Integer into a primitive throws
     * NullPointerException, so callers must check first.
     */
    public final String getAccountTypeCode() {
        return this.accountTypeCode;
    }

    public final String getFeesTypeLookup() {
        return this.feesTypeLookup;
    }

    public final Double getFixedFees() {
        return this.fixedFees;
    }

    public final Integer getId() {
        return this.id;
    }

    public final Double getMaxPercentageFees() {
        return this.maxPercentageFees;
    }

    public final Double getMaxTierAmount() {
        return this.maxTierAmount;
    }

    public final Double getMinPercentageFees() {
        return this.minPercentageFees;
    }

    public final Double getMinTierAmount() {
        return this.minTierAmount;
    }

    public final Double getPercentageFees() {
        return this.percentageFees;
    }

    /**
     * The only mutator, so fixedFees is the one tier value that can be changed after
     * deserialization.
     */
    public final void setFixedFees(Double fixedFees) {
        this.fixedFees = fixedFees;
    }
}
