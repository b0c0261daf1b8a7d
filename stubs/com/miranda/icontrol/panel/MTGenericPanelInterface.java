/* Stand-in for Miranda iControl (the host program): the panel that owns a card's beans and their link to the card. */
package com.miranda.icontrol.panel;

import com.miranda.icontrol.beans.MTBean;

import java.awt.Container;
import java.util.List;

public interface MTGenericPanelInterface {

    MTBean<?> insertItem(Container container, String name, String info, int row, int col, int rowSpan, int colSpan, int type);

    void bindItem(MTBean<?> item, String name, String info, boolean flag);

    MTProxy getProxy();

    List<MTBean<?>> getComponentsList();
}
