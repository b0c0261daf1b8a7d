/* Stand-in for Miranda iControl (the host program): shows its status parameter's value, with no image of its own. */
package com.miranda.icontrol.beans;

import javax.swing.JLabel;

public class MTOneImageStatus extends MTLabel {
    private static final long serialVersionUID = 1L;

    public MTOneImageStatus() {
        setFieldAlignment(JLabel.CENTER);
    }

    public void setShowImageOnly(boolean imageOnly) {
        setCellsForComponents(imageOnly ? 0 : 1, 1);
    }
}
