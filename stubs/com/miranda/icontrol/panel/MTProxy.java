/*
 * Stand-in for Miranda iControl (the host program): its link to the card. A value or info given for a parameter goes
 * to every item of the panel bound to that parameter's name.
 */
package com.miranda.icontrol.panel;

import com.miranda.icontrol.beans.MTBean;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class MTProxy {

    private final List<MTBean<?>> items;

    MTProxy(List<MTBean<?>> items) {
        this.items = items;
    }

    public void setValue(String name, Object value) {
        forEachItem(name, item -> item.newValue(value));
    }

    public void setInfo(String name, Object info) {
        forEachItem(name, item -> item.newInfo(info));
    }

    private void forEachItem(String name, Consumer<MTBean<?>> action) {
        for (MTBean<?> item : new ArrayList<>(items)) {
            if (name.equals(item.getName())) {
                action.accept(item);
            }
        }
    }
}
