/* Stand-in for Miranda iControl (the host program): shows its parameter's value. */
package com.miranda.icontrol.beans;

import javax.swing.JLabel;

public class MTLabel extends MTBean<JLabel> {
    private static final long serialVersionUID = 1L;

    public MTLabel() {
        super(new JLabel());
    }

    public void setFieldAlignment(int alignment) {
        field.setHorizontalAlignment(alignment);
    }

    @Override
    public void newValue(Object value) {
        field.setText(String.valueOf(value));
    }
}
