/*
 * Gives a key's last name part; a lambda returning a string is enough.
 */
package com.gv.card.service.commons.key;

public interface Token {

    String tokenName();
}
