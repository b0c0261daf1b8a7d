/*
 * Builds IOConfigUI on a fresh MTGenericPanel and drives it through the panel's proxy. Beans are
 * found in the owner's components list by the key they are bound to and by their type. The first
 * test uses the short constructor, with only the format mode and format keys. The second uses the
 * full constructor and lays the UI out by hand so that the beans have bounds to compare.
 */
package com.gv.card.service.features.ioconfig.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.key.KeyWorker;
import com.gv.card.service.features.ioconfig.common.IOConfigFilters;
import com.gv.card.service.features.ioconfig.common.IOConfigIndexes;
import com.miranda.icontrol.beans.MTBean;
import com.miranda.icontrol.beans.MTComboBox;
import com.miranda.icontrol.beans.MTLabel;
import com.miranda.icontrol.beans.MTOneImageStatus;
import com.miranda.icontrol.beans.MTText;
import com.miranda.icontrol.panel.MTGenericPanel;

import java.awt.Component;
import java.awt.Container;
import java.util.Arrays;

import org.junit.Test;

public class IOConfigUITest {

    private final MTGenericPanel owner = new MTGenericPanel();
    private final Key formatMode = inputKeys("FormatMode")[0];
    private final Key format = inputKeys("ConfiguredFormat")[0];

    /**
     * Same key builder as the example, with nine inputs fixed; IOStatusUITest imports it.
     */
    static Key[] inputKeys(String token) {
        Key[] keys = new Key[9];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = KeyWorker.filter(IOConfigFilters.INPUT, null).index(IOConfigIndexes.STATUS, i + 1).token(() -> token);
        }
        return keys;
    }

    /* the first bean of that type that the owner bound to the key */
    static <T> T bean(MTGenericPanel owner, Key key, Class<T> type) {
        for (MTBean<?> item : owner.getComponentsList()) {
            if (key.name().equals(item.getName()) && type.isInstance(item)) {
                return type.cast(item);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " bound to " + key);
    }

    @Test
    public void lockingFormatModesDisableTheFormatCombo() {
        new IOConfigUI(owner, formatMode, Arrays.asList("Auto", "Follow"), format);
        MTComboBox formatCombo = bean(owner, format, MTComboBox.class);
        // "Follow" is in the locking list, so the combo is disabled; "Manual" is not, so the combo
        // comes back enabled.
        owner.getProxy().setValue(formatMode.name(), "Follow");
        assertFalse(formatCombo.isEnabled());
        owner.getProxy().setValue(formatMode.name(), "Manual");
        assertTrue(formatCombo.isEnabled());
    }

    @Test
    public void fullFormPlacesEveryItemApart() {
        Key nameMode = inputKeys("NameMode")[0];
        Key name = inputKeys("Name")[0];
        IOConfigUI ui = new IOConfigUI(owner, inputKeys("SourceIdStatus")[0], inputKeys("SourceId")[0], nameMode, name,
                inputKeys("DetectedFormatStatus")[0], inputKeys("DetectedFormat")[0], formatMode, Arrays.asList("Auto"), format);
        // With no frame Swing lays nothing out. Without the size and layOut, every bean would keep
        // empty bounds and the two pairs would compare equal.
        ui.setSize(1000, 300);
        layOut(ui);
        // Called only for its check: it throws if the bean is missing.
        bean(owner, inputKeys("SourceIdStatus")[0], MTOneImageStatus.class);
        bean(owner, inputKeys("DetectedFormat")[0], MTLabel.class);
        assertNotEquals(bean(owner, formatMode, MTComboBox.class).getBounds(), bean(owner, format, MTComboBox.class).getBounds());
        assertNotEquals(bean(owner, nameMode, MTComboBox.class).getBounds(), bean(owner, name, MTText.class).getBounds());
    }

    /**
     * Lays out a parent before its children, so each child already has its size when its own
     * layout runs.
     */
    private static void layOut(Container container) {
        container.doLayout();
        for (Component child : container.getComponents()) {
            if (child instanceof Container) {
                layOut((Container) child);
            }
        }
    }
}
