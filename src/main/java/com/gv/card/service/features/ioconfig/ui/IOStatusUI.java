/*
 * Builds a Swing panel that shows one row per input or output with its status image, name, format
 * and physical address and, when the keys include metadata, adds a tab per channel with metadata
 * presence and values. Widgets are placed through owner.insertItem using the key names in
 * IOStatusKeys, and each key array is indexed by channel number. After building, one listener is
 * registered on the format, enable, format-status and format-mismatch keys, and it sends each new
 * value to a handler that changes the background colour and tooltip of that channel's format
 * label. The handlers share ioFormats, ioEnableMap and mismatchMap, all indexed by channel. The
 * constructor fills ioEnableMap and ioFormats before createProxyListener, because the handlers
 * read both.
 */
package com.gv.card.service.features.ioconfig.ui;

import com.gv.card.service.features.guitools.widgets.MTColoredLabel;
import com.gv.card.service.features.ioconfig.common.IOConfigConstants;
import com.gv.card.service.features.ioconfig.common.VideoFormat;
import com.miranda.icontrol.beans.GenericProxyProcessor;
import com.miranda.icontrol.beans.MTGridLayout;
import com.miranda.icontrol.beans.MTGridLayoutConstraint;
import com.miranda.icontrol.beans.MTLabel;
import com.miranda.icontrol.beans.MTOneImageStatus;
import com.miranda.icontrol.beans.MTTabbedPane;
import com.miranda.icontrol.beans.ProxyProcessorListener;
import com.miranda.icontrol.panel.MTGenericPanel;
import com.miranda.icontrol.panel.MTGenericPanelInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

public class IOStatusUI extends JPanel {
	private static final long serialVersionUID = 1L;
	private static final Logger log = Logger.getLogger(IOStatusUI.class);
	private final MTGenericPanelInterface owner;
	/**
	 * Chooses output or input counts, titles and tab names wherever the code branches on
	 * direction.
	 */
	private final boolean isOutput;
	private IOStatusKeys statusKeys;
	/**
	 * Gets one entry per channel, added in loop order by createStatusPanel, so entry i goes with
	 * index i of every key array.
	 */
	private List<MTColoredLabel> ioFormats = new ArrayList<>();
	/**
	 * Starts true for each enable key, so format tooltips are applied before any enable value has
	 * arrived.
	 */
	private final Map<Integer, Boolean> ioEnableMap = new HashMap<>();
	private IOStatusValues ioStatusValues;
	/**
	 * Only mismatch values fill this map; a channel with no entry counts as no mismatch because
	 * the check uses Boolean.TRUE.equals.
	 */
	private Map<Integer, Boolean> mismatchMap = new HashMap<>();

	public IOStatusUI(final MTGenericPanelInterface owner, IOStatusKeys statusKeys, IOStatusValues ioStatusValues) {
		this(owner, false, statusKeys, ioStatusValues);
	}

	public IOStatusUI(final MTGenericPanelInterface owner, boolean isOutput, IOStatusKeys statusKeys, IOStatusValues ioStatusValues) {
		this.owner = owner;
		this.isOutput = isOutput;
		this.statusKeys = statusKeys;
		this.ioStatusValues = ioStatusValues;
		initIoEnableMap();
		initComponents();
		createProxyListener();
	}

	/**
	 * Sized by the number of enable keys, not by NUMBER_OF_INPUTS or NUMBER_OF_OUTPUTS.
	 */
	private void initIoEnableMap() {
		for (int i = 0; i < statusKeys.getIoEnableKeys().length; i++) {
			ioEnableMap.put(i, true);
		}
	}

	private void initComponents() {
		// Eight rows in one column; the metadata tabs take rows 5 to 7 (constraint row 5, span 3).
		setLayout(new MTGridLayout(8, 1));

		createStatusPanel();

		if (statusKeys.containsMetadataKeys()) {
			createMetadataPanel();
		}
	}

	private void createStatusPanel() {
		// status titled panel
		MTGenericPanel.InsetBorderedPanel statusTitlePanel = MTGenericPanel.createGroupPane(this, isOutput ? "Output" : "Input", 1, 1, 0, 0, 5, 1);

		// One header row plus one row per channel, with 8 columns: id, status, name (2), format
		// (2) and address (2); for example, 4 inputs give a 5 by 8 grid.
		JPanel statusPanel = new JPanel(new MTGridLayout((isOutput ? IOConfigConstants.NUMBER_OF_OUTPUTS : IOConfigConstants.NUMBER_OF_INPUTS) + 1, 8));
		statusPanel.setBorder(BorderFactory.createEmptyBorder(15, 15, 15, 15));
		statusTitlePanel.add(statusPanel, new MTGridLayoutConstraint(0, 0, 1, 1));

		JLabel ioIdHeader = new JLabel("Input #", JLabel.CENTER);
		ioIdHeader.setBorder(BorderFactory.createLoweredBevelBorder());
		JLabel ioStatusHeader = new JLabel("Status", JLabel.CENTER);
		ioStatusHeader.setBorder(BorderFactory.createLoweredBevelBorder());
		JLabel ioNameHeader = new JLabel("Name", JLabel.CENTER);
		ioNameHeader.setBorder(BorderFactory.createLoweredBevelBorder());
		JLabel ioFormatHeader = new JLabel("Format", JLabel.CENTER);
		ioFormatHeader.setBorder(BorderFactory.createLoweredBevelBorder());
		JLabel ioPhysicalAddressHeader = new JLabel("Physical Address", JLabel.CENTER);
		ioPhysicalAddressHeader.setBorder(BorderFactory.createLoweredBevelBorder());
		statusPanel.add(ioIdHeader, new MTGridLayoutConstraint(0, 0, 1, 1));
		statusPanel.add(ioStatusHeader, new MTGridLayoutConstraint(0, 1, 1, 1));
		statusPanel.add(ioNameHeader, new MTGridLayoutConstraint(0, 2, 1, 2));
		statusPanel.add(ioFormatHeader, new MTGridLayoutConstraint(0, 4, 1, 2));
		statusPanel.add(ioPhysicalAddressHeader, new MTGridLayoutConstraint(0, 6, 1, 2));

		// Row i+1 holds channel i, so each of the status, name, format and detail-status key
		// arrays must hold at least as many entries as there are channels.
		for (int i = 0; i < (isOutput ? IOConfigConstants.NUMBER_OF_OUTPUTS : IOConfigConstants.NUMBER_OF_INPUTS); i++) {
			JLabel ioId = new JLabel(String.format("%d", i + 1), JLabel.CENTER);
			ioId.setBorder(BorderFactory.createLoweredBevelBorder());
			statusPanel.add(ioId, new MTGridLayoutConstraint(i + 1, 0, 1, 1));
			MTOneImageStatus ioStatus = (MTOneImageStatus) owner.insertItem(statusPanel, statusKeys.getStatusKey()[i].name(),
					statusKeys.getStatusKey()[i].info(), i + 1, 1, 1, 1, 0);
			ioStatus.setBorder(BorderFactory.createLoweredBevelBorder());
			ioStatus.setShowImageOnly(true);

			MTLabel ioName = (MTLabel) owner.insertItem(statusPanel, statusKeys.getNameKey()[i].name(),
					statusKeys.getNameKey()[i].info(), i + 1, 2, 1, 2, 10);
			ioName.setFieldAlignment(JLabel.CENTER);
			ioName.setCellsForComponents(0, 1);

			MTLabel ioFormat = (MTLabel) owner.insertItem(statusPanel, statusKeys.getFormatKey()[i].name(),
					statusKeys.getFormatKey()[i].info(), i + 1, 4, 1, 2, 10);
			ioFormat.setCellsForComponents(0, 1);
			// The wrapper is what the listener later recolours and retitles, so the add that
			// follows keeps ioFormats aligned with the channel index.
			MTColoredLabel coloredFormat = new MTColoredLabel(ioFormat);
			ioFormats.add(coloredFormat);

			MTLabel ioPhysicalAddress = (MTLabel) owner.insertItem(statusPanel, statusKeys.getDetailStatusKey()[i].name(),
					statusKeys.getDetailStatusKey()[i].info(), i + 1, 6, 1, 2, 10);
			ioPhysicalAddress.setCellsForComponents(0, 1);
		}

	}

	private void createMetadataPanel() {
		MTTabbedPane metadataTabs = new MTTabbedPane();
		add(metadataTabs, new MTGridLayoutConstraint(5, 0, 3, 1));
		// metadata panel for each input/output
		for (int i = 0; i < (isOutput ? IOConfigConstants.NUMBER_OF_OUTPUTS : IOConfigConstants.NUMBER_OF_INPUTS); i++) {

			// One tab per channel, titled from the output or input name table at the same index.
			JPanel metadataContainerPanel = MTGenericPanel.createTab(metadataTabs,
					(isOutput ? IOConfigConstants.OUTPUT_NAMES[i] : IOConfigConstants.INPUT_NAMES[i]), 1, 1);

			MTGenericPanel.InsetBorderedPanel metadataTitlePanel = MTGenericPanel.createGroupPane(metadataContainerPanel, "METADATA", 1, 1, 0, 0, 1, 1);

			// Header row plus four metadata rows by 7 columns: the left block (present, type,
			// value over 2 columns) fills columns 0 to 3, column 4 stays empty, and the right
			// block (present, type) uses columns 5 and 6.
			JPanel metadataPanel = new JPanel(new MTGridLayout(5, 7));
			metadataPanel.setBorder(BorderFactory.createEmptyBorder(15, 15, 15, 15));
			metadataTitlePanel.add(metadataPanel, new MTGridLayoutConstraint(0, 0, 1, 1));
			// present
			JLabel presentHeader = new JLabel("Present", JLabel.CENTER);
			presentHeader.setBorder(BorderFactory.createLoweredBevelBorder());

			// type
			JLabel typeHeader = new JLabel("Type", JLabel.CENTER);
			typeHeader.setBorder(BorderFactory.createLoweredBevelBorder());

			// value
			JLabel valueHeader = new JLabel("Value", JLabel.CENTER);
			valueHeader.setBorder(BorderFactory.createLoweredBevelBorder());

			// present 2
			JLabel presentHeader2 = new JLabel("Present", JLabel.CENTER);
			presentHeader2.setBorder(BorderFactory.createLoweredBevelBorder());

			// type 2
			JLabel typeHeader2 = new JLabel("Type", JLabel.CENTER);
			typeHeader2.setBorder(BorderFactory.createLoweredBevelBorder());

			metadataPanel.add(presentHeader, new MTGridLayoutConstraint(0, 0, 1, 1));
			metadataPanel.add(typeHeader, new MTGridLayoutConstraint(0, 1, 1, 1));
			metadataPanel.add(valueHeader, new MTGridLayoutConstraint(0, 2, 1, 2));
			metadataPanel.add(presentHeader2, new MTGridLayoutConstraint(0, 5, 1, 1));
			metadataPanel.add(typeHeader2, new MTGridLayoutConstraint(0, 6, 1, 1));

			// AFD
			MTOneImageStatus afdPresence = (MTOneImageStatus) owner.insertItem(metadataPanel, statusKeys.getAfdPresenceKey()[i].name(),
					statusKeys.getAfdPresenceKey()[i].info(), 1, 0, 1, 1, 0);
			afdPresence.setBorder(BorderFactory.createLoweredBevelBorder());
			afdPresence.setShowImageOnly(true);

			JLabel afdLabel = new JLabel("AFD", JLabel.CENTER);
			afdLabel.setBorder(BorderFactory.createLoweredBevelBorder());
			metadataPanel.add(afdLabel, new MTGridLayoutConstraint(1, 1, 1, 1));

			MTLabel afdValue = (MTLabel) owner.insertItem(metadataPanel, statusKeys.getAfdKey()[i].name(), statusKeys.getAfdKey()[i].info(), 1, 2, 1, 2,
					10);
			afdValue.setCellsForComponents(0, 1);

			// WSS
			MTOneImageStatus wssPresence = (MTOneImageStatus) owner.insertItem(metadataPanel, statusKeys.getWssPresenceKey()[i].name(),
					statusKeys.getWssPresenceKey()[i].info(), 2, 0, 1, 1, 0);
			wssPresence.setBorder(BorderFactory.createLoweredBevelBorder());
			wssPresence.setShowImageOnly(true);

			JLabel wssLabel = new JLabel("WSS", JLabel.CENTER);
			wssLabel.setBorder(BorderFactory.createLoweredBevelBorder());
			metadataPanel.add(wssLabel, new MTGridLayoutConstraint(2, 1, 1, 1));

			MTLabel wssValue = (MTLabel) owner.insertItem(metadataPanel, statusKeys.getWssKey()[i].name(), statusKeys.getWssKey()[i].info(), 2, 2, 1, 2,
					10);
			wssValue.setCellsForComponents(0, 1);

			// VChip
			MTOneImageStatus vChipPresence = (MTOneImageStatus) owner.insertItem(metadataPanel, statusKeys.getvChipPresenceKey()[i].name(),
					statusKeys.getvChipPresenceKey()[i].info(), 3, 0, 1, 1, 0);
			vChipPresence.setBorder(BorderFactory.createLoweredBevelBorder());
			vChipPresence.setShowImageOnly(true);

			JLabel vChipLabel = new JLabel("Vchip", JLabel.CENTER);
			vChipLabel.setBorder(BorderFactory.createLoweredBevelBorder());
			metadataPanel.add(vChipLabel, new MTGridLayoutConstraint(3, 1, 1, 1));

			MTLabel vChipValue = (MTLabel) owner.insertItem(metadataPanel, statusKeys.getvChipKey()[i].name(), statusKeys.getvChipKey()[i].info(), 3, 2, 1, 2,
					10);
			vChipValue.setCellsForComponents(0, 1);

			// CGMS
			MTOneImageStatus cgmsPresence = (MTOneImageStatus) owner.insertItem(metadataPanel, statusKeys.getCgmsPresenceKey()[i].name(),
					statusKeys.getCgmsPresenceKey()[i].info(), 4, 0, 1, 1, 0);
			cgmsPresence.setBorder(BorderFactory.createLoweredBevelBorder());
			cgmsPresence.setShowImageOnly(true);

			JLabel cgmsLabel = new JLabel("CGMS", JLabel.CENTER);
			cgmsLabel.setBorder(BorderFactory.createLoweredBevelBorder());
			metadataPanel.add(cgmsLabel, new MTGridLayoutConstraint(4, 1, 1, 1));

			MTLabel cgmsValue = (MTLabel) owner.insertItem(metadataPanel, statusKeys.getCgmsKey()[i].name(), statusKeys.getCgmsKey()[i].info(), 4, 2, 1, 2,
					10);
			cgmsValue.setCellsForComponents(0, 1);

			// TC
			MTOneImageStatus tcPresence = (MTOneImageStatus) owner.insertItem(metadataPanel, statusKeys.getTcPresenceKey()[i].name(),
					statusKeys.getTcPresenceKey()[i].info(), 1, 5, 1, 1, 0);
			tcPresence.setBorder(BorderFactory.createLoweredBevelBorder());
			tcPresence.setShowImageOnly(true);

			JLabel tcLabel = new JLabel("TC", JLabel.CENTER);
			tcLabel.setBorder(BorderFactory.createLoweredBevelBorder());
			metadataPanel.add(tcLabel, new MTGridLayoutConstraint(1, 6, 1, 1));

			// CC
			MTOneImageStatus ccPresence = (MTOneImageStatus) owner.insertItem(metadataPanel, statusKeys.getCcPresenceKey()[i].name(),
					statusKeys.getCcPresenceKey()[i].info(), 2, 5, 1, 1, 0);
			ccPresence.setBorder(BorderFactory.createLoweredBevelBorder());
			ccPresence.setShowImageOnly(true);

			JLabel ccLabel = new JLabel("CC", JLabel.CENTER);
			ccLabel.setBorder(BorderFactory.createLoweredBevelBorder());
			metadataPanel.add(ccLabel, new MTGridLayoutConstraint(2, 6, 1, 1));

			// TT
			MTOneImageStatus ttPresence = (MTOneImageStatus) owner.insertItem(metadataPanel, statusKeys.getTtPresenceKey()[i].name(),
					statusKeys.getTtPresenceKey()[i].info(), 3, 5, 1, 1, 0);
			ttPresence.setBorder(BorderFactory.createLoweredBevelBorder());
			ttPresence.setShowImageOnly(true);

			JLabel ttLabel = new JLabel("TT", JLabel.CENTER);
			ttLabel.setBorder(BorderFactory.createLoweredBevelBorder());
			metadataPanel.add(ttLabel, new MTGridLayoutConstraint(3, 6, 1, 1));

			// XDS
			MTOneImageStatus xdsPresence = (MTOneImageStatus) owner.insertItem(metadataPanel, statusKeys.getXdsPresenceKey()[i].name(),
					statusKeys.getXdsPresenceKey()[i].info(), 4, 5, 1, 1, 0);
			xdsPresence.setBorder(BorderFactory.createLoweredBevelBorder());
			xdsPresence.setShowImageOnly(true);

			JLabel xdsLabel = new JLabel("XDS", JLabel.CENTER);
			xdsLabel.setBorder(BorderFactory.createLoweredBevelBorder());
			metadataPanel.add(xdsLabel, new MTGridLayoutConstraint(4, 6, 1, 1));
		}

	}

	/**
	 * All keys share one ProxyProcessorImpl, which tells them apart by key name. Format and
	 * format-status processors go through owner.bindItem, while enable and mismatch processors get
	 * the owner's proxy directly and are appended to its components list.
	 */
	private void createProxyListener() {
		ProxyProcessorImpl proxyProcessor = new ProxyProcessorImpl();
		for (int i = 0; i < statusKeys.getFormatKey().length; i++) {
			GenericProxyProcessor pp = new GenericProxyProcessor(statusKeys.getFormatKey()[i].name(), proxyProcessor);
			owner.bindItem(pp, statusKeys.getFormatKey()[i].name(), null, false);
		}

		for (int i = 0; i < statusKeys.getIoEnableKeys().length; i++) {
			GenericProxyProcessor pp = new GenericProxyProcessor(statusKeys.getIoEnableKeys()[i].name(), proxyProcessor);
			pp.setProxy(owner.getProxy());
			owner.getComponentsList().add(pp);
		}

		for (int i = 0; i < statusKeys.getFormatStatusKey().length; i++) {
			GenericProxyProcessor pp = new GenericProxyProcessor(statusKeys.getFormatStatusKey()[i].name(), proxyProcessor);
			owner.bindItem(pp, statusKeys.getFormatStatusKey()[i].name(), null, false);
		}

		for (int i = 0; i < statusKeys.getIoFormatMismatchStatusKeys().length; i++) {
			GenericProxyProcessor pp = new GenericProxyProcessor(statusKeys.getIoFormatMismatchStatusKeys()[i].name(), proxyProcessor);
			pp.setProxy(owner.getProxy());
			owner.getComponentsList().add(pp);
		}
	}

	/**
	 * Does nothing while the channel is disabled, so the disabled tooltip stays. A recorded
	 * mismatch wins unless the format is FORMAT_NONE; for example, with mismatchMap holding true
	 * for channel 1 and any other format, the tooltip reads "Format mismatch", and otherwise it
	 * shows the format description.
	 */
	private void handleFormatTooltip(final int index, String format) {
		if (ioFormats.get(index) != null && ioEnableMap.get(index)) {
			if (Boolean.TRUE.equals(mismatchMap.get(index)) && !VideoFormat.FORMAT_NONE.getFormat().equals(format)) {
				ioFormats.get(index).setToolTipText("Format mismatch");
			} else {
				ioFormats.get(index).setToolTipText(VideoFormat.getDescriptionForFormat(format));
			}
		}
	}

	/**
	 * Maps the status string through ioStatusValues; a null or unmatched string gives the disabled
	 * grey.
	 */
	private void handleFormatColor(final int index, String formatStatus) {
		if (ioFormats.get(index) != null) {
			ioFormats.get(index).setBackground(ioStatusValues.getColorForStatus(formatStatus));
		}
	}

	/**
	 * Only records the flag, and the tooltip does not change here; it takes effect at the next
	 * format value for that channel.
	 */
	private void handleFormatMismatchStatus(final int index, boolean mismatch) {
		if (ioFormats.get(index) != null) {
			mismatchMap.put(index, mismatch);
		}
	}

	private class ProxyProcessorImpl implements ProxyProcessorListener {

		@Override
		public void newVal(String key, Object newValue) {
			if (key == null) {
				return;
			}
			for (int i = 0; i < statusKeys.getIoFormatMismatchStatusKeys().length; i++) {
				if (statusKeys.getIoFormatMismatchStatusKeys()[i].name().equals(key)) {
					handleFormatMismatchStatus(i, (Boolean) newValue);
					return;
				}
			}

			for (int i = 0; i < statusKeys.getFormatKey().length; i++) {
				if (statusKeys.getFormatKey()[i].name().equals(key)) {
					handleFormatTooltip(i, (String) newValue);
					return;
				}
			}

			for (int i = 0; i < statusKeys.getIoEnableKeys().length; i++) {
				if (statusKeys.getIoEnableKeys()[i].name().equals(key)) {
					// Disabling paints the label grey and sets "Input disabled" or "Output
					// disabled"; enabling again changes nothing visible until the next format or
					// format-status value arrives.
					ioEnableMap.put(i, (Boolean) newValue);
					if (!ioEnableMap.get(i)) {
						ioFormats.get(i).setBackground(IOStatusValues.DISABLED_COLOR);
						ioFormats.get(i).setToolTipText((isOutput ? "Output " : "Input ") + "disabled");
					}
					return;
				}
			}

			for (int i = 0; i < statusKeys.getFormatStatusKey().length; i++) {
				if (statusKeys.getFormatStatusKey()[i].name().equals(key)) {
					handleFormatColor(i, (String) newValue);
					return;
				}
			}

			// Reached only for a key that is in none of the four arrays.
			log.info("[newVal] Unknown key= " + key);
		}

		@Override
		public void newInfo(String key, Object val) {

		}
	}

}
