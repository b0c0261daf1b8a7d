/*
 * Holds the status string the device reports for each of four levels and turns a level, or a
 * reported string, into one of four fixed display colours. The strings are set through chained
 * setValue calls, and getColorForStatus(String) compares an incoming string against them.
 */
package com.gv.card.service.features.ioconfig.ui;

import java.awt.Color;

public class IOStatusValues {
	public enum STATUS {
		ERROR, WARNING, OK, DISABLE
	}

	public static final Color WARNING_COLOR = new Color(0xff, 0x90, 0x00);
	public static final Color OK_COLOR = new Color(0x00, 0x9b, 0x00);
	public static final Color DISABLED_COLOR = new Color(0xa8, 0xb0, 0xb3);
	public static final Color ERROR_COLOR = new Color(0xde, 0x37, 0x37);

	private String errorValue;

	private String warningValue;

	private String okValue;

	private String disableValue;

	/**
	 * Returns this so levels can be set in one chain; the default branch is never reached for the
	 * four enum values.
	 */
	public IOStatusValues setValue(STATUS status, final String value) {
		switch (status) {
		case ERROR:
			errorValue = value;
			break;
		case WARNING:
			warningValue = value;
			break;
		case OK:
			okValue = value;
			break;
		case DISABLE:
			disableValue = value;
			break;
		default:
			break;
		}
		return this;
	}

	public String getValue(STATUS status) {
		switch (status) {
		case ERROR:
			return errorValue;
		case WARNING:
			return warningValue;
		case OK:
			return okValue;
		case DISABLE:
			return disableValue;
		default:
			return disableValue;
		}
	}

	public Color getColorForStatus(STATUS status) {
		switch (status) {
		case ERROR:
			return ERROR_COLOR;
		case WARNING:
			return WARNING_COLOR;
		case OK:
			return OK_COLOR;
		case DISABLE:
			return DISABLED_COLOR;
		default:
			return DISABLED_COLOR;
		}
	}

	/**
	 * Compares in order error, ok, warning, so a string shared by two levels gets the first match.
	 * The DISABLE value is never compared here, and a null input, an unset level or no match all
	 * give DISABLED_COLOR.
	 */
	public Color getColorForStatus(String value) {
		if (value == null) {
			return DISABLED_COLOR;
		} else if (value.equals(getValue(STATUS.ERROR))) {
			return ERROR_COLOR;
		} else if (value.equals(getValue(STATUS.OK))) {
			return OK_COLOR;
		} else if (value.equals(getValue(STATUS.WARNING))) {
			return WARNING_COLOR;
		} else {
			return DISABLED_COLOR;
		}
	}
}
