/* Stand-in for Miranda iControl (the host program): told of each value and info that the proxy gives a parameter. */
package com.miranda.icontrol.beans;

public interface ProxyProcessorListener {

    void newVal(String key, Object newValue);

    void newInfo(String key, Object info);
}
