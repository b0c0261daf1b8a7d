package com.gv.card.service.commons.message;

import com.miranda.icontrol.service.MTParameter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters that a feature sets through its state handler, by info key, in the order added.
 */
public class RuntimeMessage {

    private final Map<String, MTParameter> parameters = new LinkedHashMap<>();

    public void addParameter(String infoKey, MTParameter parameter) {
        // Adding the same info key again replaces its parameter but keeps its first position.
        parameters.put(infoKey, parameter);
    }

    public Map<String, MTParameter> getAllParameters() {
        // This is the live map, not a copy.
        return parameters;
    }
}
