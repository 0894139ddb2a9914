// Stand-in for the Udesk customer-service SDK's UI module IProductMessageWebonCliclk: a tap on the
// link of a goods message.
package com.sylarix.udesk.callback;

public interface IProductMessageWebonCliclk {
    void productMsgOnclick(String url);
}
