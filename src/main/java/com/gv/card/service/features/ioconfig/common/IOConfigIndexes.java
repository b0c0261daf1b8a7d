/*
 * Supplies the single STATUS index used to number port keys, reported by name as Status.
 */
package com.gv.card.service.features.ioconfig.common;

import com.gv.card.service.commons.key.Index;

public enum IOConfigIndexes implements Index {

    STATUS("Status");

    private String index;

    IOConfigIndexes(String index) {
        this.index = index;
    }

    @Override
    public String indexName() {
        return index;
    }
}
