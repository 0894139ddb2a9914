// Stand-in for the Udesk customer-service SDK's UI module MsgNotice: a new-message notice from
// the chat server (never sent here, as no server is behind the stand-ins).
package com.sylarix.udesk.model;

public class MsgNotice {

    private String content;

    public String getContent() {
        return content;
    }
}
