package app.zalletix.model.javabean.customer;

import java.io.Serializable;

/**
 * The card balance after recharging with a card.
 */
public class RechargeBean implements Serializable {
    private String cardBalance;

    public String getCardBalance() {
        return cardBalance;
    }
}
