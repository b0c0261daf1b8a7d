/* Stand-in for Miranda iControl (the host program): one status value of a card. */
package com.miranda.icontrol.service;

public class MTStatus {

    private final String value;

    public MTStatus(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
