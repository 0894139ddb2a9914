// Stand-in for Baidu Location SDK's Address: the address parts of a BDLocation.
package com.baidu.location;

public final class Address {

    /** The full address text. */
    public final String address;

    Address() {
        this(null);
    }

    Address(String address) {
        this.address = address;
    }
}
