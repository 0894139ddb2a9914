// Stand-in for the Udesk customer-service SDK's UI module NavigationMode: an entry of the chat's
// top navigation bar.
package com.sylarix.udesk.model;

public class NavigationMode {

    private final String name;
    private final int id;

    public NavigationMode(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
