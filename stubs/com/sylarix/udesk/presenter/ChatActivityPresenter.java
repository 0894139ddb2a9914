// Stand-in for the Udesk customer-service SDK's UI module ChatActivityPresenter: sends messages of
// the open chat. No chat service is behind the stand-ins, so nothing is sent.
package com.sylarix.udesk.presenter;

import udesk.core.model.Product;

public class ChatActivityPresenter {

    public void sendProductMessage(Product product) {
    }
}
