/*
 * Adds to BillResponse the card list from key "cards", which is null if the key is absent.
 */
package payment.model;

import java.util.ArrayList;

public final class CardListResponse extends BillResponse {
   @com.google.gson.annotations.SerializedName("cards")
   private ArrayList<CardDetail> cards;

   public final ArrayList<CardDetail> getCards() {
      return this.cards;
   }
}
