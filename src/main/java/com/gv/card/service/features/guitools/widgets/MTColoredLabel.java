/*
 * Sets the wrapped label's tooltip and background, and first makes the label opaque so that the
 * background is painted.
 */
package com.gv.card.service.features.guitools.widgets;

import com.miranda.icontrol.beans.MTLabel;

import java.awt.Color;

/**
 * Colours the field of the label that it wraps.
 */
public class MTColoredLabel {

    private final MTLabel label;

    public MTColoredLabel(MTLabel label) {
        this.label = label;
    }

    public void setBackground(Color color) {
        label.setOpaque(true);
        label.setBackground(color);
    }

    public void setToolTipText(String text) {
        label.setToolTipText(text);
    }
}
