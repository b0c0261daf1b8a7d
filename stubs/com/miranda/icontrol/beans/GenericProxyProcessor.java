/* Stand-in for Miranda iControl (the host program): an invisible item that hands its parameter's values and infos to its listener. */
package com.miranda.icontrol.beans;

import javax.swing.JLabel;

public class GenericProxyProcessor extends MTBean<JLabel> {
    private static final long serialVersionUID = 1L;

    private final ProxyProcessorListener listener;

    public GenericProxyProcessor(String name, ProxyProcessorListener listener) {
        super(new JLabel());
        setName(name);
        setVisible(false);
        this.listener = listener;
    }

    @Override
    public void newValue(Object value) {
        listener.newVal(getName(), value);
    }

    @Override
    public void newInfo(Object info) {
        listener.newInfo(getName(), info);
    }
}
