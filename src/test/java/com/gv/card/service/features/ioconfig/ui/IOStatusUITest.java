/*
 * Drives IOStatusUI through the proxy and reads the format cell, which is the label bound to an
 * input's format key. The values map OK, WARNING and ERROR to "ok", "warn" and "err", so only
 * those strings count as statuses. JUnit builds a fresh instance for each test, so each test gets
 * a fresh owner and proxy.
 */
package com.gv.card.service.features.ioconfig.ui;

import static com.gv.card.service.features.ioconfig.ui.IOConfigUITest.inputKeys;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.gv.card.service.commons.key.Key;
import com.gv.card.service.features.ioconfig.common.IOConfigConstants;
import com.miranda.icontrol.beans.MTLabel;
import com.miranda.icontrol.beans.MTTabbedPane;
import com.miranda.icontrol.panel.MTGenericPanel;
import com.miranda.icontrol.panel.MTProxy;

import java.awt.Component;

import org.junit.Test;

public class IOStatusUITest {

    private final MTGenericPanel owner = new MTGenericPanel();
    private final MTProxy proxy = owner.getProxy();
    private final Key[] format = IOConfigConstants.INPUT_FORMAT_STATUS;
    private final Key[] formatStatus = inputKeys("FormatStatus");
    private final Key[] mismatch = IOConfigConstants.ALARM_INPUT_FORMAT_MISMATCH;
    private final Key[] enable = inputKeys("Enable");
    /**
     * Physical addresses use keys with the token "DetailStatus"; the binding test checks the last
     * of them, input 9.
     */
    private final Key[] physicalAddress = inputKeys("DetailStatus");
    private final IOStatusKeys keys = new IOStatusKeys(inputKeys("Status"), IOConfigConstants.INPUT_NAME_STATUS, format,
            physicalAddress, formatStatus, mismatch, enable);
    private final IOStatusValues values = new IOStatusValues().setValue(IOStatusValues.STATUS.OK, "ok")
            .setValue(IOStatusValues.STATUS.WARNING, "warn").setValue(IOStatusValues.STATUS.ERROR, "err");

    private MTLabel formatCell(int input) {
        return IOConfigUITest.bean(owner, format[input], MTLabel.class);
    }

    @Test
    public void formatStatusColoursTheFormatCell() {
        new IOStatusUI(owner, keys, values);
        // Input 4's format status "warn" gives the warning colour, while a string mapped to no
        // status falls back to the disabled colour.
        proxy.setValue(formatStatus[3].name(), "warn");
        assertEquals(IOStatusValues.WARNING_COLOR, formatCell(3).getBackground());
        proxy.setValue(formatStatus[3].name(), "unknown");
        assertEquals(IOStatusValues.DISABLED_COLOR, formatCell(3).getBackground());
        // The fallback also holds for a status that the values leave unmapped.
        IOStatusValues okOnly = new IOStatusValues().setValue(IOStatusValues.STATUS.OK, "ok");
        assertEquals(IOStatusValues.DISABLED_COLOR, okOnly.getColorForStatus("warn"));
    }

    @Test
    public void physicalAddressColumnShowsItsOwnKey() {
        new IOStatusUI(owner, keys, values);
        IOConfigUITest.bean(owner, physicalAddress[8], MTLabel.class);
    }

    @Test
    public void formatTooltipDescribesTheFormatOrItsMismatch() {
        new IOStatusUI(owner, keys, values);
        proxy.setValue(format[0].name(), "720p50");
        assertEquals("1280x720p 50Hz", formatCell(0).getToolTipText());
        proxy.setValue(mismatch[0].name(), true);
        // The format is sent again after the alarm, and the tooltip then reports the mismatch
        // instead of the description.
        proxy.setValue(format[0].name(), "720p50");
        assertEquals("Format mismatch", formatCell(0).getToolTipText());
        // "None" is described as no signal even while the mismatch alarm is still set.
        proxy.setValue(format[0].name(), "None");
        assertEquals("There is no video signal", formatCell(0).getToolTipText());
    }

    @Test
    public void disabledInputTurnsGreyAndKeepsItsTooltip() {
        new IOStatusUI(owner, keys, values);
        // A disabled input turns grey and shows "Input disabled" instead of its format's
        // description, even though a format arrives after.
        proxy.setValue(enable[2].name(), false);
        proxy.setValue(format[2].name(), "720p50");
        assertEquals(IOStatusValues.DISABLED_COLOR, formatCell(2).getBackground());
        assertEquals("Input disabled", formatCell(2).getToolTipText());
    }

    @Test
    public void metadataTabsAreMadeOnlyWithMetadataKeys() {
        // Without metadata keys, IOStatusUI has no tab pane among its direct children.
        assertNull(tabs(new IOStatusUI(owner, keys, values)));
        Key[] m = inputKeys("Metadata");
        keys.setMetadataKeys(m, m, m, m, m, m, m, m, m, m, m, m);
        // Uses a new owner, so this UI binds its beans to a panel of its own. There is one tab per
        // input, numbered from 1, so tab index 8 is "SDI IN 9".
        MTTabbedPane tabs = tabs(new IOStatusUI(new MTGenericPanel(), keys, values));
        assertEquals(9, tabs.getTabCount());
        assertEquals("SDI IN 9", tabs.getTitleAt(8));
    }

    /**
     * Looks at direct children only and returns null when there is no tab pane.
     */
    private static MTTabbedPane tabs(IOStatusUI ui) {
        for (Component child : ui.getComponents()) {
            if (child instanceof MTTabbedPane) {
                return (MTTabbedPane) child;
            }
        }
        return null;
    }
}
