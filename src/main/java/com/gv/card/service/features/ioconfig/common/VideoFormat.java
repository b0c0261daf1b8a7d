/*
 * Maps short video format labels, such as 1080i50 or 720p59.94, to readable resolution and rate
 * descriptions. Each constant pairs a label with its description. A static lookup resolves a label
 * string, and the getters expose either half of one constant.
 */
package com.gv.card.service.features.ioconfig.common;

/**
 *  These enumerations translate the raw video formats into readable descriptions.
 */
public enum VideoFormat {

    FORMAT_INVALID("", "Invalid"),
    FORMAT_NONE("None", "There is no video signal"),
    FORMAT_UNKNOWN("Unknown format", "Signal present but unknown/unsupported"),
    FORMAT_525i("525i", "720x484i 59Hz"),
    FORMAT_625i("625i", "720x576i 50Hz"),
    FORMAT_525p("525p", "720x484p 59Hz"),
    FORMAT_625p("625p", "720x576p 50Hz"),
    /**
     * The A, B DL and B DS variants share resolution and rate and differ only in their suffix, so
     * each needs its own exact label.
     */
    FORMAT_1080p60_A("1080p60 A", "1920x1080p 60Hz A"),
    FORMAT_1080p60_B_DL("1080p60 B DL", "1920x1080p 60Hz B DL"),
    FORMAT_1080p60_B_DS("1080p60 B DS", "1920x1080p 60Hz B DS"),
    FORMAT_1080p59_94_A("1080p59.94 A", "1920x1080p 59.94Hz A"),
    FORMAT_1080p59_94_B_DL("1080p59.94 B DL", "1920x1080p 59.94Hz B DL"),
    FORMAT_1080p59_94_B_DS("1080p59.94 B DS", "1920x1080p 59.94Hz B DS"),
    FORMAT_1080p50_A("1080p50 A", "1920x1080p 50Hz A"),
    FORMAT_1080p50_B_DL("1080p50 B DL", "1920x1080p 50Hz B DL"),
    FORMAT_1080p50_B_DS("1080p50 B DS", "1920x1080p 50Hz B DS"),
    FORMAT_1080i60("1080i60", "1920x1080i 60Hz"),
    FORMAT_1080i59_94("1080i59.94", "1920x1080i 59.94Hz"),
    FORMAT_1080i50("1080i50", "1920x1080i 50Hz"),
    FORMAT_1080p30("1080p30", "1920x1080p 30Hz"),
    FORMAT_1080psF30("1080psF30", "1920x1080psF 30Hz"),
    FORMAT_1080p29_97("1080p29.97", "1920x1080p 29.97Hz"),
    FORMAT_1080psF29_97("1080psF29.97", "1920x1080psF 29.97Hz"),
    FORMAT_1080p25("1080p25", "1920x1080p 25Hz"),
    FORMAT_1080psF25("1080psF25", "1920x1080psF 25Hz"),
    FORMAT_1080p24("1080p24", "1920x1080p 24Hz"),
    FORMAT_1080psF24("1080psF24", "1920x1080psF 24Hz"),
    FORMAT_1080p23_98("1080p23.98", "1920x1080p 23.98Hz"),
    FORMAT_1080psF23_98("1080psF23.98", "1920x1080psF 23.98Hz"),

    // 720p formats
    FORMAT_720p60 ("720p60", "1280x720p 60Hz"),
    FORMAT_720p59_94("720p59.94", "1280x720p 59.94Hz"),
    FORMAT_720p50("720p50", "1280x720p 50Hz"),
    FORMAT_720p30("720p30", "1280x720p 30Hz"),
    FORMAT_720p29_97("720p29.97", "1280x720p 29.97Hz"),
    FORMAT_720p25("720p25", "1280x720p 25Hz"),
    FORMAT_720p24("720p24", "1280x720p 24Hz"),
    FORMAT_720p23_98("720p23.98", "1280x720p 23.98Hz");

    private String format;
    private String description;

    VideoFormat(String format, String description) {
        this.format = format;
        this.description = description;
    }

    /**
     * Scans constants in declaration order and returns the description of the first whose label
     * equals the argument exactly and case-sensitively; for example, 1080i50 yields 1920x1080i
     * 50Hz, while 1080I50 finds no match.
     */
    public static String getDescriptionForFormat(String format) {
        for (VideoFormat videoFormat : VideoFormat.values()) {
            // Calling equals on the stored label means a null argument matches nothing and falls
            // through rather than throwing.
            if (videoFormat.format.equals(format)) {
                return videoFormat.description;
            }
        }
        // Any unmatched label falls back to the invalid entry's description, Invalid, so callers
        // always get a non-null string.
        return VideoFormat.FORMAT_INVALID.description;
    }

    public String getDescription() {
        return description;
    }

    public String getFormat() {
        return format;
    }
}
