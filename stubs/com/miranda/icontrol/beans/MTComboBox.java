/*
 * Stand-in for Miranda iControl (the host program): a combo whose choices are its parameter's info (an array of
 * strings); it shows the value (a choice, or its index) and sends what is picked: the string, or else its index.
 */
package com.miranda.icontrol.beans;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class MTComboBox extends MTBean<JComboBox<String>> {
    private static final long serialVersionUID = 1L;

    private boolean sendString;
    private boolean updating;

    public MTComboBox() {
        super(new JComboBox<>());
        field.addActionListener(e -> {
            if (!updating) {
                send(sendString ? field.getSelectedItem() : (Object) field.getSelectedIndex());
            }
        });
    }

    public void setSendString(boolean sendString) {
        this.sendString = sendString;
    }

    public void setFramed(boolean framed) {
        setBorder(framed ? BorderFactory.createEtchedBorder() : null);
    }

    public void setBeanEnabled(boolean enabled) {
        setEnabled(enabled);
        field.setEnabled(enabled);
    }

    @Override
    public void newValue(Object value) {
        updating = true;
        if (value instanceof Integer) {
            field.setSelectedIndex((Integer) value);
        } else {
            field.setSelectedItem(value);
        }
        updating = false;
    }

    @Override
    public void newInfo(Object info) {
        updating = true;
        field.setModel(new DefaultComboBoxModel<>((String[]) info));
        updating = false;
    }
}
