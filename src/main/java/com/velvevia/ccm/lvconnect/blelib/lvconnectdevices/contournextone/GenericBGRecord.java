package com.velvevia.ccm.lvconnect.blelib.lvconnectdevices.contournextone;

import java.util.Calendar;

/**
 * Fields left unset keep zero defaults: unit 0 reads as UNIT_kgpl, and concentration stays 0 when
 * the concentration flag is clear.
 */
public class GenericBGRecord {
	

	

	/**
	 * mol/l unit
	 */
	public static final int	UNIT_molpl	= 1;
	/**
	 * kg/l unit
	 */
	public static final int	UNIT_kgpl	= 0;

	/**
	 * Record Sequence Number (uint16)
	 */
	public int sequenceNumber;
	/**
	 * Base Time
	 */
	public Calendar time;
	/**
	 * Time Offset (sint16)
	 */
	public int timeOffset;
	/**
	 * Unit of Glucose Concentration field
	 */
	public int unit;
	/**
	 * Glucose Concentration field value (sfloat)
	 */
	public float glucoseConcentration;
	/**
	 * Sensor Status Annunciation field value (uint16)
	 */
	public int status;
	/**
	 * Type field value (uint4)
	 */
	public int type;
	/**
	 * Sample Location field value (uint4)
	 */
	public int sampleLocation;

    public String meal;
}
