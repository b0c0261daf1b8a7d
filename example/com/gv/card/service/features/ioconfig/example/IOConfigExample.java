/*
 * Runs the IO config feature and its two panels in one process with no card attached. main first
 * starts the feature with a handler that prints each ownership request and each set parameter to
 * standard output. It then builds, on the Swing event thread, one panel with an IOConfigUI for
 * input 1 above an IOStatusUI for every input. It pushes the card's values through that panel's
 * proxy, infos before values, and shows the frame. Each inputKeys array holds one key per input,
 * and several of these arrays are shared by the feature and both panels.
 */
package com.gv.card.service.features.ioconfig.example;

import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.key.KeyWorker;
import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.features.ioconfig.IOConfigFeature;
import com.gv.card.service.features.ioconfig.common.IOConfigConstants;
import com.gv.card.service.features.ioconfig.common.IOConfigFilters;
import com.gv.card.service.features.ioconfig.common.IOConfigIndexes;
import com.gv.card.service.features.ioconfig.ui.IOConfigUI;
import com.gv.card.service.features.ioconfig.ui.IOStatusKeys;
import com.gv.card.service.features.ioconfig.ui.IOStatusUI;
import com.gv.card.service.features.ioconfig.ui.IOStatusValues;
import com.gv.card.service.tracker.api.state.UnitOfWork;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.miranda.icontrol.panel.MTGenericPanel;
import com.miranda.icontrol.panel.MTProxy;
import com.miranda.icontrol.service.MTParameter;
import com.miranda.icontrol.service.MTStatus;

import java.awt.BorderLayout;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.apache.log4j.BasicConfigurator;

/**
 * Starts the feature as a card service would, and shows its panels for input 1 and for the 9 inputs as iControl
 * would, with values given through the panel's proxy as the card would give them.
 */
public class IOConfigExample {

    /**
     * Format names handed to the inputs in turn. The first two are also the configured-format
     * choices; "None" and "1080p99" give the no-signal and invalid cases that the tests describe.
     */
    private static final String[] FORMATS = {"1080i59.94", "720p50", "None", "1080p99"};

    public static void main(String[] args) {
        // Gives log4j a console appender on the root logger, so log output appears without a
        // configuration file.
        BasicConfigurator.configure();

        // the card service
        Key[] formatStatus = inputKeys("FormatStatus");
        // The feature gets only input 1's key from this array and formatStatus, while the status
        // panel gets both whole arrays, so they read the same parameters.
        Key[] status = inputKeys("Status");
        MTStatus[] statusValues = {new MTStatus("OK"), new MTStatus("WARNING"), new MTStatus("ERROR")};
        // The factory ignores the observer it is given, and the second argument is null, as in
        // IOConfigFeatureTest. Per that test, init requests ownership of both keys' infos with
        // FORCE_SET and then sets those infos with statusValues, so the console shows one
        // ownership line and one set line per key.
        new IOConfigFeature(observer -> new PrintingStateHandler(), null, formatStatus[0], status[0], statusValues).init();

        // iControl
        SwingUtilities.invokeLater(() -> {
            MTGenericPanel owner = new MTGenericPanel();
            owner.setLayout(new BorderLayout());
            Key formatMode = inputKeys("FormatMode")[0];
            Key nameMode = inputKeys("NameMode")[0];
            Key sourceIdStatus = inputKeys("GVSourceIdStatus")[0];
            Key sourceId = inputKeys("GVSourceId")[0];
            Key detectedFormat = inputKeys("DetectedFormat")[0];
            Key format = inputKeys("ConfiguredFormat")[0];
            // The loop below writes "Camera 1" to this same key, so input 1's name appears in both
            // panels.
            Key name = IOConfigConstants.INPUT_NAME_STATUS[0];
            // Only "Auto" locks the configured-format combo, and formatStatus[0] also serves as
            // the detected-format status key.
            owner.add(new IOConfigUI(owner, sourceIdStatus, sourceId, nameMode, name, formatStatus[0], detectedFormat,
                    formatMode, Arrays.asList("Auto"), format), BorderLayout.NORTH);

            Key[] enable = inputKeys("Enable");
            Key[] physicalAddress = inputKeys("PhysicalAddress");
            IOStatusKeys statusKeys = new IOStatusKeys(status, IOConfigConstants.INPUT_NAME_STATUS, IOConfigConstants.INPUT_FORMAT_STATUS,
                    physicalAddress, formatStatus, IOConfigConstants.ALARM_INPUT_FORMAT_MISMATCH, enable);
            Key[] afd = inputKeys("AFD");
            Key[] afdPresence = inputKeys("AFDPresence");
            // With metadata keys set, IOStatusUI adds a tab pane with one tab per input (see
            // IOStatusUITest); without this call it has none.
            statusKeys.setMetadataKeys(afd, afdPresence, inputKeys("WSS"), inputKeys("WSSPresence"), inputKeys("VChip"),
                    inputKeys("VChipPresence"), inputKeys("CGMS"), inputKeys("CGMSPresence"), inputKeys("TCPresence"),
                    inputKeys("CCPresence"), inputKeys("TTPresence"), inputKeys("XDSPresence"));
            IOStatusValues values = new IOStatusValues().setValue(IOStatusValues.STATUS.OK, "OK")
                    .setValue(IOStatusValues.STATUS.WARNING, "WARNING").setValue(IOStatusValues.STATUS.ERROR, "ERROR");
            owner.add(new IOStatusUI(owner, statusKeys, values), BorderLayout.CENTER);

            // the card
            MTProxy proxy = owner.getProxy();
            // Infos go first so that each combo already holds its choices when its value arrives.
            proxy.setInfo(formatMode.name(), new String[] {"Auto", "Manual"});
            proxy.setInfo(nameMode.name(), new String[] {"Default", "User"});
            proxy.setInfo(format.name(), Arrays.copyOf(FORMATS, 2));
            proxy.setValue(nameMode.name(), "User");
            proxy.setValue(sourceIdStatus.name(), "OK");
            proxy.setValue(sourceId.name(), "GV-0042");
            proxy.setValue(detectedFormat.name(), FORMATS[0]);
            proxy.setValue(format.name(), FORMATS[0]);
            // Input 2's mismatch alarm is raised before the loop writes that input's format, the
            // order in which IOStatusUITest sees the tooltip turn to "Format mismatch".
            proxy.setValue(IOConfigConstants.ALARM_INPUT_FORMAT_MISMATCH[1].name(), true);
            for (int i = 0; i < IOConfigConstants.NUMBER_OF_INPUTS; i++) {
                // Statuses cycle by input: input 1 OK, input 2 WARNING, input 3 ERROR, input 4 OK
                // again.
                proxy.setValue(status[i].name(), statusValues[i % 3].toString());
                proxy.setValue(IOConfigConstants.INPUT_NAME_STATUS[i].name(), "Camera " + (i + 1));
                // FORMATS[i % 4] gives input 3 "None" and input 4 "1080p99", which VideoFormat
                // describes as "Invalid".
                proxy.setValue(IOConfigConstants.INPUT_FORMAT_STATUS[i].name(), FORMATS[i % FORMATS.length]);
                // 2 - i % 3 walks the STATUS constants backwards: input 1 gets the constant at
                // index 2, input 2 index 1, input 3 index 0, and then the cycle repeats.
                proxy.setValue(formatStatus[i].name(), values.getValue(IOStatusValues.STATUS.values()[2 - i % 3]));
                proxy.setValue(physicalAddress[i].name(), "BNC J" + (i + 1));
                // Even indexes, that is inputs 1, 3, 5, 7 and 9, get AFD present with a code; the
                // others get AFD absent.
                proxy.setValue(afdPresence[i].name(), i % 2 == 0 ? "OK" : "ERROR");
                proxy.setValue(afd[i].name(), i % 2 == 0 ? "1000 (16:9)" : "-");
            }
            // enable[4] is input 5, because keys are numbered from 1.
            proxy.setValue(enable[4].name(), false);
            // Set last, "Auto" is in the locking list given to IOConfigUI, so per IOConfigUITest
            // the configured-format combo ends up disabled.
            proxy.setValue(formatMode.name(), "Auto");

            JFrame frame = new JFrame("IOConfig example");
            frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            frame.add(owner);
            frame.pack();
            frame.setVisible(true);
        });
    }

    /**
     * Builds one key per input, with no filter number and the index numbered from 1. With the
     * names asserted in IOConfigCommonTest, inputKeys("Enable")[4] is
     * "IOConfigFeature-Input.Status.5.Enable".
     */
    private static Key[] inputKeys(String token) {
        Key[] keys = new Key[IOConfigConstants.NUMBER_OF_INPUTS];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = KeyWorker.filter(IOConfigFilters.INPUT, null).index(IOConfigIndexes.STATUS, i + 1).token(() -> token);
        }
        return keys;
    }

    /* the card service's state handler */
    private static class PrintingStateHandler implements StateHandler {

        /**
         * Prints one line per unit of work, with the push strategy and the unit's info keys.
         */
        @Override
        public void requestOwnership(Set<UnitOfWork> unitsOfWork, PushStrategyType pushStrategy) {
            for (UnitOfWork unitOfWork : unitsOfWork) {
                System.out.println("ownership " + pushStrategy + ": " + unitOfWork.getName() + " " + unitOfWork.getInfoKeys());
            }
        }

        /**
         * Prints each parameter under its info key, in the message's insertion order.
         */
        @Override
        public void set(RuntimeMessage message) {
            for (Map.Entry<String, MTParameter> parameter : message.getAllParameters().entrySet()) {
                System.out.println("set " + parameter.getKey() + " = " + parameter.getValue());
            }
        }
    }
}
