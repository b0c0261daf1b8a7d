/* Stand-in for Miranda iControl (the host program): the tabs of a panel. */
package com.miranda.icontrol.beans;

import javax.swing.JTabbedPane;

public class MTTabbedPane extends JTabbedPane {
    private static final long serialVersionUID = 1L;
}
