// Stand-in for the Udesk customer-service SDK's UI module FunctionMode: an extra function entry
// under the chat input's "+" (name, id, icon).
package com.sylarix.udesk.model;

public class FunctionMode {

    private final String name;
    private final int id;
    private final int mIconSrc;

    public FunctionMode(String name, int id, int mIconSrc) {
        this.name = name;
        this.id = id;
        this.mIconSrc = mIconSrc;
    }
}
