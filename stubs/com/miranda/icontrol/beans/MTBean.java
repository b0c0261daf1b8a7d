/*
 * Stand-in for Miranda iControl (the host program): an item bound to a parameter of the card (its name) through the
 * panel's proxy; a bean shows a description beside its field.
 */
package com.miranda.icontrol.beans;

import com.miranda.icontrol.panel.MTProxy;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public abstract class MTBean<F extends JComponent> extends JPanel {
    private static final long serialVersionUID = 1L;

    protected final F field;
    private final JLabel description = new JLabel();
    private MTProxy proxy;

    protected MTBean(F field) {
        this.field = field;
        setCellsForComponents(1, 2);
    }

    public void setCellsForComponents(int descriptionCells, int fieldCells) {
        removeAll();
        setLayout(new MTGridLayout(1, descriptionCells + fieldCells));
        description.setVisible(descriptionCells > 0);
        add(description, new MTGridLayoutConstraint(0, 0, 1, descriptionCells));
        add(field, new MTGridLayoutConstraint(0, descriptionCells, 1, fieldCells));
    }

    public void setDescription(String text) {
        description.setText(text);
    }

    public void setProxy(MTProxy proxy) {
        this.proxy = proxy;
    }

    /* what the user picks or types goes to the proxy, as the card would echo it back */
    protected void send(Object value) {
        if (proxy != null) {
            proxy.setValue(getName(), value);
        }
    }

    public abstract void newValue(Object value);

    public void newInfo(Object info) {
    }
}
