/*
 * Builds an input or output configuration panel that creates a widget only for each key that is
 * non-null, then keeps the format combo's enabled state in step with the format mode. Every
 * constructor leads to the eleven-argument one, which stores the keys and calls init. In init,
 * initComponents lays out the widgets, registerItemsForRefresh binds most keys to the shared proxy
 * processing, and createProxyListener binds the format-mode key to a local processor. When a
 * format-mode value arrives, that processor's newVal passes it to handleFormatMode, which disables
 * the format combo while the mode is one of lockingFormatModes.
 */
package com.gv.card.service.features.ioconfig.ui;

import com.gv.card.service.commons.key.Key;
import com.gv.card.service.features.common.panel.AbstractRuntimePanel;
import com.miranda.icontrol.beans.MTComboBox;
import com.miranda.icontrol.beans.MTGridLayout;
import com.miranda.icontrol.beans.MTLabel;
import com.miranda.icontrol.beans.MTOneImageStatus;
import com.miranda.icontrol.beans.MTText;
import com.miranda.icontrol.panel.MTGenericPanel;
import com.miranda.icontrol.panel.MTGenericPanelInterface;

import java.beans.PropertyVetoException;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public class IOConfigUI extends AbstractRuntimePanel {
	private static final long serialVersionUID = 1L;

	private static final Logger log = Logger.getLogger(IOConfigUI.class);

    //determine if it's an input or output 
    private final boolean isOutput;

    private MTOneImageStatus gvSourceIdImageStatus;
    private MTLabel gvSourceIdLabel;

    private MTComboBox nameModeCombo;
    private MTText nameText;

    private MTOneImageStatus detectedFormatImageStatus;
    private MTLabel detectedFormatLabel;

    private MTComboBox formatModeCombo;
    private MTComboBox formatCombo;

    /**
     * Any of these keys may be null; a null key means its widget is never created and the matching
     * widget field stays null.
     */
    private final Key GV_SOURCE_ID_STATUS;
    private final Key GV_SOURCE_ID;
    private final Key NAME_MODE;
    private final Key NAME;
    private final Key DETECTED_FORMAT_STATUS;
    private final Key DETECTED_FORMAT;
    private final Key FORMAT_MODE;
    private final Key FORMAT;

    /**
     * Format-mode values that disable the format combo, matched against the trimmed incoming
     * value; when this is null or empty, the combo's enabled state is never changed.
     */
    private List<String> lockingFormatModes;

    /**
     * Builds an input panel with only format mode and format: the other six keys are null, so
     * initComponents takes the compact two-combo layout.
     */
    public IOConfigUI(final MTGenericPanelInterface owner, Key formatModeKey, List<String> lockingFormatModes, Key formatKey) {
        this(owner, false,formatModeKey,lockingFormatModes, formatKey);
    }

    /**
     * Builds an input panel (isOutput false) with the full key set.
     */
    public IOConfigUI(final MTGenericPanelInterface owner, Key gvSourceIdStatusKey, Key gvSourceIdKey, Key nameModeKey, Key nameKey, Key detectedFormatStatusKey, Key detectedFormatKey, Key formatModeKey, List<String> lockingFormatModes, Key formatKey) {
    	this(owner, false, gvSourceIdStatusKey, gvSourceIdKey, nameModeKey, nameKey, detectedFormatStatusKey, detectedFormatKey, formatModeKey, lockingFormatModes, formatKey);
    }

    /**
     * Passes null for the six source-ID, name and detected-format keys, which always sends
     * initComponents to the compact layout.
     */
    public IOConfigUI(final MTGenericPanelInterface owner, boolean isOutput, Key formatModeKey, List<String> lockingFormatModes, Key formatKey) {
        this(owner, isOutput, null, null, null, null, null, null, formatModeKey, lockingFormatModes, formatKey);
    }
    
    /**
     * init runs last, after every key field is assigned, because initComponents and both binding
     * steps read those fields.
     */
    public IOConfigUI(final MTGenericPanelInterface owner, boolean isOutput, Key gvSourceIdStatusKey, Key gvSourceIdKey, Key nameModeKey, Key nameKey, Key detectedFormatStatusKey, Key detectedFormatKey, Key formatModeKey, List<String> lockingFormatModes, Key formatKey) {
        super(owner);
        this.isOutput = isOutput;

        GV_SOURCE_ID_STATUS = gvSourceIdStatusKey;
        GV_SOURCE_ID = gvSourceIdKey;
        NAME_MODE = nameModeKey;
        NAME = nameKey;
        DETECTED_FORMAT_STATUS = detectedFormatStatusKey;
        DETECTED_FORMAT = detectedFormatKey;
        FORMAT_MODE = formatModeKey;
        FORMAT = formatKey;
        this.lockingFormatModes = lockingFormatModes;

        init();
    }

    /**
     * If initComponents throws PropertyVetoException, both binding steps are skipped and the
     * exception is not rethrown, so the panel is left without proxy bindings.
     */
    private void init() {
        try {
            initComponents();
            /* bind the proxies for any components that need it */
            registerItemsForRefresh();
            createProxyListener();
        }
        catch (PropertyVetoException e) {
        }
    }

    private void initComponents() throws PropertyVetoException {
        setLayout(new MTGridLayout(1,1));

        // The compact layout is chosen when none of the source ID, name mode, name or
        // detected-format keys exist; the two status keys are not checked, so their widgets are
        // not created in this branch even when they are given.
        if (GV_SOURCE_ID == null && NAME_MODE == null && NAME == null && DETECTED_FORMAT == null) {
            final MTGenericPanel.InsetBorderedPanel borderedPanel = MTGenericPanel.createGroupPane(this, String.format("%s Configuration", isOutput ? "Output" : "Input"),2, 4, 0, 0, 1, 1);
            if (FORMAT_MODE != null) {
                // Format mode gets the first position value 0 and format gets 1, so the two combos
                // stack in the two-row pane.
                formatModeCombo = (MTComboBox) owner.insertItem(borderedPanel, FORMAT_MODE.name(), FORMAT_MODE.info(), 0, 2, 1, 2, 7);
                formatModeCombo.setFramed(false);
                formatModeCombo.setSendString(true);
                formatModeCombo.setCellsForComponents(3,7);
                addProxyProcessor(formatModeCombo);
            }
            if (FORMAT != null) {
                formatCombo = (MTComboBox) owner.insertItem(borderedPanel, FORMAT.name(), FORMAT.info(), 1, 2, 1, 2, 7);
                formatCombo.setFramed(false);
                formatCombo.setSendString(true);
                formatCombo.setCellsForComponents(3,7);
                addProxyProcessor(formatCombo);
            }
        } else {
            // Each section adds rows only when one of its keys exists: 4 for the detected-format
            // and source-ID band, 2 for format mode, and 2 for the name and format line.
            int detectedFormatRows = 0;
            int formatModeRows = 0;
            int nameRows = 0;
            if (DETECTED_FORMAT != null || DETECTED_FORMAT_STATUS != null || GV_SOURCE_ID != null) {
                detectedFormatRows = 4;
            }
            if (FORMAT_MODE != null) {
                formatModeRows = 2;
            }
            if (NAME != null || FORMAT != null) {
                nameRows = 2;
            }

            int startRow = 1;
            int rowCount = 0;
            // Worked example: with every key set, rowCount is 2 + 4 + 2 + 2 = 10; with only name
            // and detected format (no format mode and no format) it is 2 + 4 = 6, and the name is
            // moved up to start at 2 further down.
            if (FORMAT_MODE == null && FORMAT == null && NAME != null && DETECTED_FORMAT != null) {
                rowCount = 2 + detectedFormatRows;
            }
            else {
                rowCount = 2 + detectedFormatRows + formatModeRows + nameRows;
            }

            final MTGenericPanel.InsetBorderedPanel borderedPanel = MTGenericPanel.createGroupPane(this, String.format("%s Configuration", isOutput ? "Output" : "Input"), rowCount, 33, 0, 0, 1, 1);

            if (DETECTED_FORMAT != null || DETECTED_FORMAT_STATUS != null) {
                // The detected-format group starts at startRow (1) with column value 17 and height
                // detectedFormatRows; startRow then moves past it, so later items sit below it.
                final MTGenericPanel.InsetBorderedPanel detectedFormatPanel = MTGenericPanel.createGroupPane(borderedPanel, "Detected Format", 10, 9, startRow, 17, detectedFormatRows, 15);
                if (DETECTED_FORMAT_STATUS != null) {
                    detectedFormatImageStatus = (MTOneImageStatus) owner.insertItem(detectedFormatPanel, DETECTED_FORMAT_STATUS.name(), DETECTED_FORMAT_STATUS.info(), 1, 0, 7, 2, 0);
                    detectedFormatImageStatus.setShowImageOnly(true);
                    addProxyProcessor(detectedFormatImageStatus);
                }
                if (DETECTED_FORMAT != null) {
                    detectedFormatLabel = (MTLabel) owner.insertItem(detectedFormatPanel, DETECTED_FORMAT.name(), DETECTED_FORMAT.info(), 1, 2, 7, 7, 10);
                    detectedFormatLabel.setCellsForComponents(0, 2);
                    addProxyProcessor(detectedFormatLabel);
                }
                startRow += detectedFormatRows;
            }
            if (GV_SOURCE_ID != null) {
                // The source-ID group uses a fixed start of 1, column value 1 and the same height,
                // which places it beside the detected-format group rather than after it, so it
                // does not advance startRow.
                final MTGenericPanel.InsetBorderedPanel gvSourceIdPanel = MTGenericPanel.createGroupPane(borderedPanel, "GV Source ID", 10, 8, 1, 1, detectedFormatRows, 15);
                if (GV_SOURCE_ID_STATUS != null) {
                    gvSourceIdImageStatus = (MTOneImageStatus) owner.insertItem(gvSourceIdPanel, GV_SOURCE_ID_STATUS.name(), GV_SOURCE_ID_STATUS.info(), 1, 0, 7, 2, 0);
                    gvSourceIdImageStatus.setShowImageOnly(true);
                    addProxyProcessor(gvSourceIdImageStatus);
                }
                if (GV_SOURCE_ID != null) {
                	gvSourceIdLabel = (MTLabel) owner.insertItem(gvSourceIdPanel, GV_SOURCE_ID.name(), GV_SOURCE_ID.info(), 1, 2, 7, 6, 10);
                	gvSourceIdLabel.setCellsForComponents(0, 2);
                    addProxyProcessor(gvSourceIdLabel);
                }
            }

            if (FORMAT_MODE != null) {
                // Format mode takes the next rows at column value 17 (start 5 when every key is
                // set).
                formatModeCombo = (MTComboBox) owner.insertItem(borderedPanel, FORMAT_MODE.name(), FORMAT_MODE.info(), startRow, 17, formatModeRows, 15, 7);
                formatModeCombo.setFramed(false);
                formatModeCombo.setSendString(true);
                formatModeCombo.setCellsForComponents(3, 7);
                addProxyProcessor(formatModeCombo);
                // startRow moves by formatModeRows, which is 0 when format mode is absent, so name
                // mode below can get back format mode's start by subtracting it.
                startRow += formatModeRows;
            }
            if (NAME_MODE != null) {
                // startRow - formatModeRows is the start format mode used (5 when every key is
                // set), so name mode shares that band at column value 1; without format mode it is
                // simply the current startRow.
                nameModeCombo = (MTComboBox) owner.insertItem(borderedPanel, NAME_MODE.name(), NAME_MODE.info(), startRow - formatModeRows, 1, nameRows, 15, 7);
                nameModeCombo.setFramed(false);
                nameModeCombo.setDescription("Name Mode");
                nameModeCombo.setCellsForComponents(3, 7);
                addProxyProcessor(nameModeCombo);
            }
            if (NAME != null) {
                int nameStartRow = startRow;
                // With neither format mode nor format but with a detected format, the name is
                // pinned to start 2 instead of following the detected-format band.
                if (FORMAT_MODE == null && FORMAT == null && DETECTED_FORMAT != null) {
                    nameStartRow = 2;
                }
                nameText = (MTText) owner.insertItem(borderedPanel, NAME.name(), NAME.info(), nameStartRow, 1, nameRows, 15, 9);
                nameText.setCharNumber(33);
                nameText.setDescription("Name");
                addProxyProcessor(nameText);
            }
            if (FORMAT != null) {
                // Format uses the same start as the name (7 when every key is set) but at column
                // value 17, with the name's height nameRows.
                formatCombo = (MTComboBox) owner.insertItem(borderedPanel, FORMAT.name(), FORMAT.info(), startRow, 17, nameRows, 15, 7);
                formatCombo.setFramed(false);
                formatCombo.setSendString(true);
                formatCombo.setCellsForComponents(3, 7);
                addProxyProcessor(formatCombo);
            }
        }
    }

    /**
     * FORMAT_MODE is not in this list because createProxyListener binds it to its own processor;
     * DETECTED_FORMAT is not in the list either.
     */
    protected void registerItemsForRefresh() {        
        bindItemsToProxyProcessor(Arrays.asList(FORMAT, NAME, NAME_MODE, GV_SOURCE_ID_STATUS, GV_SOURCE_ID, DETECTED_FORMAT_STATUS));
    }

    private void createProxyListener() {
        // Each panel gets its own processor, so the callbacks read this panel's FORMAT_MODE and
        // formatCombo.
        final ProxyProcessorImpl proxyProcessor = new LocalProxyProcessorImpl();
        bindItemToProxyProcessor(FORMAT_MODE, proxyProcessor);
    }

    /* just a simple inner class to handle the call back from proxies when the values have changed */
    private class LocalProxyProcessorImpl extends ProxyProcessorImpl {

        private LocalProxyProcessorImpl() {
        	super(IOConfigUI.this);
        }
        
        @Override
        public void newVal(final String key, final Object newValue) {
            // super.newVal runs first for every key, so the base processing always happens; only
            // the FORMAT_MODE key then triggers the enable and disable logic.
            super.newVal(key, newValue);
            if (FORMAT_MODE != null && FORMAT_MODE.name().equals(key)) {
                handleFormatMode((String) newValue);
            } else {
                log.info("[newVal] Unknown key= " + key);
            }
        }
        
        public void newInfo(String key, Object val) {

        }
    }

    /**
     * Example with lockingFormatModes [A, B]: the value " B " enables the combo on the A pass,
     * then matches B after trimming, disables it and returns; the value C or null enables it on
     * each pass and leaves it enabled. A null or empty list, or no format combo, leaves the state
     * as it was.
     */
    private void handleFormatMode(String formatModeValue) {
        if (lockingFormatModes != null && lockingFormatModes.size() != 0 && formatCombo != null) {
            for (String lockingFormatMode : lockingFormatModes) {
                if (formatModeValue != null && formatModeValue.trim().equals(lockingFormatMode)) {
                    formatCombo.setBeanEnabled(false);
                    formatCombo.repaint();
                    // Returning ends the loop, so a later entry that does not match cannot enable
                    // the combo again.
                    return;
                }
                formatCombo.setBeanEnabled(true);
                formatCombo.repaint();
            }
        }
    }
}
