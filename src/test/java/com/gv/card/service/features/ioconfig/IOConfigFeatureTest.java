/*
 * Checks what IOConfigFeature.init hands its state handler. init() builds the feature with a
 * handler factory that records the observer it receives, collects every ownership request and
 * keeps every message. Each test then reads those lists. JUnit makes a new instance per test, so
 * the lists start empty.
 */
package com.gv.card.service.features.ioconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.features.ioconfig.common.IOConfigConstants;
import com.gv.card.service.tracker.api.state.UnitOfWork;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;
import com.miranda.icontrol.service.MTParameter;
import com.miranda.icontrol.service.MTStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class IOConfigFeatureTest {

    private static final Key FORMAT_STATUS = IOConfigConstants.INPUT_FORMAT_STATUS[0];
    private static final Key STATUS = IOConfigConstants.INPUT_NAME_STATUS[0];
    private static final MTStatus[] VALUES = {new MTStatus("OK"), new MTStatus("ERROR")};

    private final List<UnitOfWork> owned = new ArrayList<>();
    private final List<RuntimeMessage> messages = new ArrayList<>();
    private StateObserver observer;

    private IOConfigFeature init(Key status) {
        // The factory runs inside the constructor, so observer is already set, to the feature
        // itself, before init is called.
        IOConfigFeature feature = new IOConfigFeature(o -> {
            observer = o;
            return new StateHandler() {
                @Override
                public void requestOwnership(Set<UnitOfWork> unitsOfWork, PushStrategyType pushStrategy) {
                    // Fails the test on any push strategy other than FORCE_SET, including null.
                    assertEquals(PushStrategyType.FORCE_SET, pushStrategy);
                    owned.addAll(unitsOfWork);
                }

                @Override
                public void set(RuntimeMessage message) {
                    messages.add(message);
                }
            };
        }, null, FORMAT_STATUS, status, VALUES);
        feature.init();
        return feature;
    }

    @Test
    public void initOwnsAndSetsTheStatusInfosOfBothKeys() {
        assertSame(init(STATUS), observer);
        List<String> infoKeys = Arrays.asList(FORMAT_STATUS.info(), STATUS.info());
        assertEquals(1, owned.size());
        // The unit's name is the fixed text followed directly by the format status key's name,
        // with no separator.
        assertEquals("IO Config Owned Infos" + FORMAT_STATUS.name(), owned.get(0).getName());
        // Compared as lists, so order counts: the format status info comes first, then the status
        // key's info.
        assertEquals(infoKeys, owned.get(0).getInfoKeys());
        assertEquals(1, messages.size());
        // RuntimeMessage keeps insertion order, so this checks the order of the set parameters as
        // well as the keys.
        assertEquals(infoKeys, new ArrayList<>(messages.get(0).getAllParameters().keySet()));
        for (MTParameter parameter : messages.get(0).getAllParameters().values()) {
            // assertSame checks that each info carries the very array passed to the constructor.
            assertSame(VALUES, parameter.getInfo().getValues());
        }
    }

    @Test
    public void initWithoutStatusKeyOwnsTheFormatStatusOnly() {
        // With a null status key, both the owned unit and the message hold the format status info
        // alone.
        init(null);
        assertEquals(Arrays.asList(FORMAT_STATUS.info()), owned.get(0).getInfoKeys());
        assertEquals(owned.get(0).getInfoKeys(), new ArrayList<>(messages.get(0).getAllParameters().keySet()));
    }
}
