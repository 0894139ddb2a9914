package app.zalletix.model.javabean.integral;

import java.io.Serializable;

/**
 * The code of a points exchange.
 */
public class IntegralExchangeResultBean implements Serializable {
    private String exchageCode;

    public String getExchageCode() {
        return exchageCode;
    }
}
