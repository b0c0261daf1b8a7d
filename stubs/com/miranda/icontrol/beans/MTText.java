/* Stand-in for Miranda iControl (the host program): a text field that shows its parameter's value and sends what is typed. */
package com.miranda.icontrol.beans;

import javax.swing.JTextField;

public class MTText extends MTBean<JTextField> {
    private static final long serialVersionUID = 1L;

    public MTText() {
        super(new JTextField());
        field.addActionListener(e -> send(field.getText()));
    }

    public void setCharNumber(int chars) {
        field.setColumns(chars);
    }

    @Override
    public void newValue(Object value) {
        field.setText(String.valueOf(value));
    }
}
