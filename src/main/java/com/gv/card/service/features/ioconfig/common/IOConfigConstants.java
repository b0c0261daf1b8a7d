/*
 * Builds, once at class load, the fixed port names and state keys for nine SDI inputs and nine
 * outputs. Each key is assembled from a filter, the STATUS index and a token. Every array is
 * indexed from zero per port.
 */
package com.gv.card.service.features.ioconfig.common;

import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.key.KeyWorker;

public class IOConfigConstants {

    public static final int NUMBER_OF_INPUTS = 9;
    public static final String INPUT = "Input";

    public static final String INPUTS = "INPUTS";
    /**
     * Filled by the static block as SDI IN 1 through SDI IN 9, so element i names port i + 1.
     */
    public static final String[] INPUT_NAMES = new String[NUMBER_OF_INPUTS];

    public static final int NUMBER_OF_OUTPUTS = 9;
    public static final String OUTPUT = "Output";
    public static final String OUTPUTS = "OUTPUTS";
    public static final String[] OUTPUT_NAMES = new String[NUMBER_OF_OUTPUTS];

    public static final Key[] INPUT_NAME_STATUS = new Key[NUMBER_OF_INPUTS];
    public static final Key[] INPUT_FORMAT_STATUS = new Key[NUMBER_OF_INPUTS];
    public static final Key[] ALARM_INPUT_FORMAT_MISMATCH = new Key[NUMBER_OF_INPUTS];
    public static final Key[] ALARM_INPUT_VIDEO_ERROR = new Key[NUMBER_OF_INPUTS];
    public static final Key[] OUTPUT_NAME_STATUS = new Key[NUMBER_OF_OUTPUTS];
    public static final Key[] OUTPUT_FORMAT_STATUS = new Key[NUMBER_OF_OUTPUTS];
    public static final Key[] ALARM_OUTPUT_FORMAT_MISMATCH = new Key[NUMBER_OF_OUTPUTS];
    public static final Key[] ALARM_OUTPUT_VIDEO_ERROR = new Key[NUMBER_OF_OUTPUTS];



    static {
        for (int i = 0; i < NUMBER_OF_INPUTS; i++){
            INPUT_NAMES[i] = "SDI IN " + (i + 1);
        }

        for (int i = 0; i < NUMBER_OF_OUTPUTS; i++){
            OUTPUT_NAMES[i] = "SDI OUT " + (i + 1);
        }

        for (int i = 0; i < NUMBER_OF_INPUTS; i++){
            // Status keys use a one-based index: for i = 0 the key carries STATUS index 1 under
            // the IOConfigFeature-Input filter with the Name token.
            INPUT_NAME_STATUS[i] = KeyWorker.filter(IOConfigFilters.INPUT, null).index(IOConfigIndexes.STATUS, i + 1).token(IOConfigTokens.NAME);
            INPUT_FORMAT_STATUS[i] = KeyWorker.filter(IOConfigFilters.INPUT, null).index(IOConfigIndexes.STATUS, i + 1).token(IOConfigTokens.FORMAT);
            // Alarm keys keep the zero-based i, so ALARM_INPUT_FORMAT_MISMATCH[0] uses STATUS
            // index 0 under the IOConfigFeature-alarm filter, unlike the status keys built for the
            // same port.
            ALARM_INPUT_FORMAT_MISMATCH[i] = KeyWorker.filter(IOConfigFilters.ALARM, null).index(IOConfigIndexes.STATUS, i).token(IOConfigTokens.INPUT_FORMAT_MISMATCH);
            ALARM_INPUT_VIDEO_ERROR[i] = KeyWorker.filter(IOConfigFilters.ALARM, null).index(IOConfigIndexes.STATUS, i).token(IOConfigTokens.INPUT_VIDEO_ERROR);
        }

        for (int i = 0; i < NUMBER_OF_OUTPUTS; i++){
            // Outputs follow the same numbering as inputs: one-based for name and format status,
            // zero-based for the two alarm keys.
            OUTPUT_NAME_STATUS[i] = KeyWorker.filter(IOConfigFilters.OUTPUT, null).index(IOConfigIndexes.STATUS, i + 1).token(IOConfigTokens.NAME);
            OUTPUT_FORMAT_STATUS[i] = KeyWorker.filter(IOConfigFilters.OUTPUT, null).index(IOConfigIndexes.STATUS, i + 1).token(IOConfigTokens.FORMAT);
            ALARM_OUTPUT_FORMAT_MISMATCH[i] = KeyWorker.filter(IOConfigFilters.ALARM, null).index(IOConfigIndexes.STATUS, i).token(IOConfigTokens.OUTPUT_FORMAT_MISMATCH);
            ALARM_OUTPUT_VIDEO_ERROR[i] = KeyWorker.filter(IOConfigFilters.ALARM, null).index(IOConfigIndexes.STATUS, i).token(IOConfigTokens.OUTPUT_VIDEO_ERROR);
        }
    }

}
