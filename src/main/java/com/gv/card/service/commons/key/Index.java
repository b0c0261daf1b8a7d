/*
 * Gives the name that KeyWorker.index puts, with its number, after the filter.
 */
package com.gv.card.service.commons.key;

public interface Index {

    String indexName();
}
