// Stand-in for the Udesk customer-service SDK's UI module IUdeskProductSelectCallBack: goods the
// customer picked to send into the chat.
package com.sylarix.udesk.callback;

import java.util.ArrayList;

import udesk.core.model.Product;

public interface IUdeskProductSelectCallBack {
    void selectGoods(ArrayList<Product> products);
}
