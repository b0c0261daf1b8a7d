package com.gv.card.service.tracker.api.state;

import java.util.List;

/**
 * A named set of info keys whose ownership a feature requests.
 */
public class UnitOfWork {

    private final String name;
    private final List<String> infoKeys;

    public UnitOfWork(String name, List<String> infoKeys) {
        this.name = name;
        // The list is kept as given, in its order; the tests compare it as an ordered list.
        this.infoKeys = infoKeys;
    }

    public String getName() {
        return name;
    }

    public List<String> getInfoKeys() {
        return infoKeys;
    }
}
