/*
 * Gives the name that KeyWorker.filter puts at the start of a key.
 */
package com.gv.card.service.commons.key;

public interface Filter {

    String filterName();
}
