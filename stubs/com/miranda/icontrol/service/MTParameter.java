/* Stand-in for Miranda iControl (the host program): a parameter of a card, described by its info. */
package com.miranda.icontrol.service;

public class MTParameter {

    private final MTStatusInfo info;
    private final int type;
    private final boolean readOnly;
    private final int value;

    public MTParameter(MTStatusInfo info, int type, boolean readOnly, int value) {
        this.info = info;
        this.type = type;
        this.readOnly = readOnly;
        this.value = value;
    }

    public MTStatusInfo getInfo() {
        return info;
    }

    @Override
    public String toString() {
        return info + " type " + type + (readOnly ? " read-only" : "") + " value " + value;
    }
}
