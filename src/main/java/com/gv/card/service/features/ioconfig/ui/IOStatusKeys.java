/*
 * Holds the key arrays that an input or output status display reads: seven core arrays given to
 * the constructor and twelve optional metadata arrays added later through setMetadataKeys. Each
 * array is stored as passed and each getter returns the stored array itself, so a change made to
 * an array is seen by everyone who holds it.
 */
package com.gv.card.service.features.ioconfig.ui;

import com.gv.card.service.commons.key.Key;

public class IOStatusKeys {
    private Key[] statusKey;
    private Key[] nameKey;
    private Key[] formatKey;
    private Key[] ioDetailStatusKey;
    private Key[] ioFormatStatusKey;
    private Key[] ioFormatMismatchStatusKeys;
    private Key[] afdKey;
    private Key[] afdPresenceKey;
    private Key[] wssKey;
    private Key[] wssPresenceKey;
    private Key[] vChipKey;
    private Key[] vChipPresenceKey;
    private Key[] cgmsKey;
    private Key[] cgmsPresenceKey;
    private Key[] tcPresenceKey;
    private Key[] ccPresenceKey;
    private Key[] ttPresenceKey;
    private Key[] xdsPresenceKey;
    /**
     * Only setMetadataKeys sets this, so it tells whether that method was called, not whether the
     * arrays it received are non-null.
     */
    private boolean containsMetadataKeys;
    private Key[] ioEnableKeys;

    public IOStatusKeys(Key[] statusKey, Key[] nameKey, Key[] formatKey, Key[] ioDetailStatusKey, Key[] ioFormatStatusKey, Key[] ioFormatMismatchStatusKeys, Key[] ioEnableKeys) {
        this.statusKey = statusKey;
        this.nameKey = nameKey;
        this.formatKey = formatKey;
        this.ioDetailStatusKey = ioDetailStatusKey;
        this.ioFormatStatusKey = ioFormatStatusKey;
        this.ioFormatMismatchStatusKeys = ioFormatMismatchStatusKeys;
        this.ioEnableKeys = ioEnableKeys;
    }

    /**
     * Each metadata field stays null until this runs; calling it again replaces all twelve arrays,
     * even with null values.
     */
    public void setMetadataKeys(Key[] afdKey, Key[] afdPresenceKey, Key[] wssKey, Key[] wssPresenceKey, Key[] vChipKey, Key[] vChipPresenceKey, Key[] cgmsKey, Key[] cgmsPresenceKey, Key[] tcPresenceKey, Key[] ccPresenceKey, Key[] ttPresenceKey, Key[] xdsPresenceKey) {
        containsMetadataKeys = true;
        this.afdKey = afdKey;
        this.afdPresenceKey = afdPresenceKey;
        this.wssKey = wssKey;
        this.wssPresenceKey = wssPresenceKey;
        this.vChipKey = vChipKey;
        this.vChipPresenceKey = vChipPresenceKey;
        this.cgmsKey = cgmsKey;
        this.cgmsPresenceKey = cgmsPresenceKey;
        this.tcPresenceKey = tcPresenceKey;
        this.ccPresenceKey = ccPresenceKey;
        this.ttPresenceKey = ttPresenceKey;
        this.xdsPresenceKey = xdsPresenceKey;
    }

    public Key[] getStatusKey() {
        return statusKey;
    }

    public Key[] getNameKey() {
        return nameKey;
    }

    public Key[] getFormatKey() {
        return formatKey;
    }

    /**
     * Returns the array passed to the constructor as ioDetailStatusKey.
     */
    public Key[] getDetailStatusKey() {
        return ioDetailStatusKey;
    }

    public Key[] getFormatStatusKey() {
        return ioFormatStatusKey;
    }

    /**
     * Returns null if setMetadataKeys has not been called; the same holds for each metadata getter
     * down to getXdsPresenceKey.
     */
    public Key[] getAfdKey() {
        return afdKey;
    }

    public Key[] getAfdPresenceKey() {
        return afdPresenceKey;
    }

    public Key[] getWssKey() {
        return wssKey;
    }

    public Key[] getWssPresenceKey() {
        return wssPresenceKey;
    }

    public Key[] getvChipKey() {
        return vChipKey;
    }

    public Key[] getvChipPresenceKey() {
        return vChipPresenceKey;
    }

    public Key[] getCgmsKey() {
        return cgmsKey;
    }

    public Key[] getCgmsPresenceKey() {
        return cgmsPresenceKey;
    }

    public Key[] getTcPresenceKey() {
        return tcPresenceKey;
    }

    public Key[] getCcPresenceKey() {
        return ccPresenceKey;
    }

    public Key[] getTtPresenceKey() {
        return ttPresenceKey;
    }

    public Key[] getXdsPresenceKey() {
        return xdsPresenceKey;
    }

    public boolean containsMetadataKeys() {
        return containsMetadataKeys;
    }

    /**
     * This getter and getIoEnableKeys return constructor values, so unlike the metadata getters
     * they do not depend on setMetadataKeys.
     */
    public Key[] getIoFormatMismatchStatusKeys() {
        return ioFormatMismatchStatusKeys;
    }

    public Key[] getIoEnableKeys() {
        return ioEnableKeys;
    }
}
