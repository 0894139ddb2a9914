// Stand-in for the Udesk customer-service SDK's UI module ITxtMessageWebonCliclk: a tap on a link
// in a text message.
package com.sylarix.udesk.callback;

public interface ITxtMessageWebonCliclk {
    void txtMsgOnclick(String url);
}
