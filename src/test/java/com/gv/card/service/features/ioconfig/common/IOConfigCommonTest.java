/*
 * Checks the naming of the key constants, token parsing and format descriptions. The tests call
 * only static members, so they share no state.
 */
package com.gv.card.service.features.ioconfig.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.key.KeyWorker;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class IOConfigCommonTest {

    @Test
    public void everyKeyHasItsOwnNameAndInfo() {
        Key[][] all = {IOConfigConstants.INPUT_NAME_STATUS, IOConfigConstants.INPUT_FORMAT_STATUS, IOConfigConstants.ALARM_INPUT_FORMAT_MISMATCH,
                IOConfigConstants.ALARM_INPUT_VIDEO_ERROR, IOConfigConstants.OUTPUT_NAME_STATUS, IOConfigConstants.OUTPUT_FORMAT_STATUS,
                IOConfigConstants.ALARM_OUTPUT_FORMAT_MISMATCH, IOConfigConstants.ALARM_OUTPUT_VIDEO_ERROR};
        Set<String> names = new HashSet<>();
        for (Key[] keys : all) {
            for (Key key : keys) {
                names.add(key.name());
                names.add(key.info());
            }
        }
        // 8 arrays × 9 keys × a name and an info gives 144 distinct strings; a name or info
        // repeated anywhere lowers the set's size.
        assertEquals(2 * 8 * 9, names.size());
        assertEquals("IOConfigFeature-Input.Status.1.Format", IOConfigConstants.INPUT_FORMAT_STATUS[0].name());
        // A filter number goes right after the filter name, ahead of the index.
        assertEquals("IOConfigFeature-Input.2.Status.1.Name",
                KeyWorker.filter(IOConfigFilters.INPUT, 2).index(IOConfigIndexes.STATUS, 1).token(IOConfigTokens.NAME).name());
    }

    @Test
    public void tokenFromStringIgnoresCaseAndRejectsUnknownText() {
        // Mixed case still matches. Text that is not a token of IOConfigTokens, and null, both
        // throw IllegalArgumentException.
        assertEquals(IOConfigTokens.INPUT_VIDEO_ERROR, IOConfigTokens.fromString("inputvideoERROR"));
        assertThrows(IllegalArgumentException.class, () -> IOConfigTokens.fromString("Status"));
        assertThrows(IllegalArgumentException.class, () -> IOConfigTokens.fromString(null));
    }

    @Test
    public void describesKnownFormatsAndInvalidOnes() {
        assertEquals("1280x720p 50Hz", VideoFormat.getDescriptionForFormat("720p50"));
        // An unknown format yields "Invalid" rather than null or an exception.
        assertEquals("Invalid", VideoFormat.getDescriptionForFormat("1080p99"));
    }
}
