/*
 * Lists the token names that end each IO config key and maps text back to a token.
 */
package com.gv.card.service.features.ioconfig.common;

import com.gv.card.service.commons.key.Token;

/**
 * Enum class that stores a token string and can compare it to a given string.
 *
 */
public enum IOConfigTokens implements Token {

    DASHBOARD("Dashboard"),
    NAME("Name"),
    FORMAT("Format"),
    INPUT_FORMAT_MISMATCH("InputFormatMismatch"),
    INPUT_VIDEO_ERROR("InputVideoError"),
    OUTPUT_FORMAT_MISMATCH("OutputFormatMismatch"),
    OUTPUT_VIDEO_ERROR("OutputVideoError");

    private String token;

    IOConfigTokens(String token) {
        this.token = token;
    }

    public String tokenName() {
        return this.token;
    }

    /**
     * Case-sensitive: NAME matches Name but not name, unlike fromString.
     */
    public boolean equalsName(String name) {
        return this.token.equals(name);
    }

    /**
     * Case-insensitive linear search, so fromString("format") returns FORMAT; null or unmatched
     * text throws IllegalArgumentException instead of returning null.
     */
    public static IOConfigTokens fromString(String text) {
        if (text != null) {
            for (IOConfigTokens t : IOConfigTokens.values()) {
                if (text.equalsIgnoreCase(t.token)) {
                    return t;
                }
            }
        }

        throw new IllegalArgumentException("No token with text " + text + " found");
    }
}
