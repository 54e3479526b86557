package com.velvevia.ccm.lvconnect.blelib.lvconnectdevices.contournextone;

/**
 * Strings default to "", which placeholders and unmatched meal codes keep.
 */
public class GenericBGContextRecord {

    /**
     * Record Sequence Number (uint16)
     */
	public int sequenceNumber = 0;

    /**
     * Meal Info
     */
	public String meal = "";
	/**
	 * Exercise Info
	 * */
	public String exercise = "" ;


}
