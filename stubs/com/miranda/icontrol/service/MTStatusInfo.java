/* Stand-in for Miranda iControl (the host program): the info of a status parameter, its name and its values. */
package com.miranda.icontrol.service;

import java.util.Arrays;

public class MTStatusInfo {

    private final String name;
    private final MTStatus[] values;

    public MTStatusInfo(String name, MTStatus[] values) {
        this.name = name;
        this.values = values;
    }

    public MTStatus[] getValues() {
        return values;
    }

    @Override
    public String toString() {
        return name + " " + Arrays.toString(values);
    }
}
