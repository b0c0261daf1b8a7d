/*
 * Names the key filters for inputs, outputs and alarms, each reported with a shared prefix; for
 * example, OUTPUT yields IOConfigFeature-Output.
 */
package com.gv.card.service.features.ioconfig.common;

import com.gv.card.service.commons.key.Filter;

public enum IOConfigFilters implements Filter {

    INPUT(IOConfigConstants.INPUT),
    OUTPUT(IOConfigConstants.OUTPUT),
    ALARM("alarm");

    public static final String PREFIX = "IOConfigFeature-";
    private String filter;

    IOConfigFilters(String filter) {
        this.filter = filter;
    }

    @Override
    public String filterName() {
        return PREFIX + this.filter;
    }
}
