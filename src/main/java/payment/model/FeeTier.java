package payment.model;

/**
 * One element of PaymentMethod's extra-fee list. Every numeric field is boxed and may be null, so
 * unboxing it without a check throws NullPointerException.
 */
public final class FeeTier {
    @rg.b_2("accountTypeCode")
    private String accountTypeCode;
    @rg.b_2("feesTypeLookup")
    private String feesTypeLookup;
    @rg.b_2("fixedFees")
    private Double fixedFees;
    @rg.b_2("id")
    private Integer id;
    @rg.b_2("maxPercentageFees")
    private Double maxPercentageFees;
    @rg.b_2("maxTierAmount")
    private Double maxTierAmount;
    @rg.b_2("minPercentageFees")
    private Double minPercentageFees;
    @rg.b_2("minTierAmount")
    private Double minTierAmount;
    @rg.b_2("percentageFees")
    private Double percentageFees;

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
     * fixedFees is the only field with a setter.
     */
    public final void setFixedFees(Double fixedFees) {
        this.fixedFees = fixedFees;
    }
}
