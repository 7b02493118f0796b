/*
 * Plain holder for five card values, all kept as strings with no checks on format or length. No
 * field carries a SerializedName, so under Gson's default naming policy the JSON keys are the
 * field names as written.
 */
package payment.model;

public final class CardDetail2 {

    private String cardExpiryMonth;
    private String cardExpiryYear;
    private String cardHolderName;
    private String cardNumber;
    private String cvv;

    public CardDetail2() {}

    /**
     * Parameter order puts the expiry year before the expiry month: the third argument lands in
     * cardExpiryYear and the fourth in cardExpiryMonth, so swapping them at a call site silently
     * swaps the two fields.
     */
    public CardDetail2(String cardNumber, String cardHolderName, String cardExpiryYear, String cardExpiryMonth, String cvv) {
        this();
        this.cardNumber = cardNumber;
        this.cardHolderName = cardHolderName;
        this.cardExpiryMonth = cardExpiryMonth;
        this.cardExpiryYear = cardExpiryYear;
        this.cvv = cvv;
    }

    public final String getCardExpiryMonth() {
        return this.cardExpiryMonth;
    }

    public final String getCardExpiryYear() {
        return this.cardExpiryYear;
    }

    public final String getCardHolderName() {
        return this.cardHolderName;
    }

    public final String getCardNumber() {
        return this.cardNumber;
    }

    public final String getCvv() {
        return this.cvv;
    }

    public final void setCardExpiryMonth(String cardExpiryMonth) {
        this.cardExpiryMonth = cardExpiryMonth;
    }

    public final void setCardExpiryYear(String cardExpiryYear) {
        this.cardExpiryYear = cardExpiryYear;
    }

    public final void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public final void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public final void setCvv(String cvv) {
        this.cvv = cvv;
    }

}
