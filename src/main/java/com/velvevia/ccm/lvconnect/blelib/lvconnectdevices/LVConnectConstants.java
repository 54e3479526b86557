/*
 * String and number constants that implementing classes, such as DeviceFlex, can use unqualified:
 * reading tags, meal and activity labels, units, device labels, command strings, date patterns,
 * status codes and baud-rate strings.
 */
package com.velvevia.ccm.lvconnect.blelib.lvconnectdevices;

public interface LVConnectConstants {

    public static final String DEL_FLAG = "Del Flag";
    public static final String TEMP_FLAG = "Temp Flag";
    public static final String EDIT_FLAG = "Edit Flag";
    public static final String CASUAL = "Casual";
    public static final String FASTING = "Fasting";
    public static final String UNKNOW_FLAG = "Unknown Flag";
    /**
     * DeviceFlex assigns this status when byte 12 of a packet is 1, and it then leaves that
     * reading out of the results.
     */
    public static final String CONTROL_SOLUTION = "Control Solution";

    public static final String PRE_MEAL = "Pre-Meal";
    public static final String POST_MEAL = "Post-Meal";

    public static final String LOG_BOOK = "Log Book";
    public static final String CAPILLARY = "Capillary";
    public static final String GENERIC_BLE = "BLE";
    public static final String STRESS = "Stress";
    public static final String ILLNESS = "Illness";
    public static final String HARD_EXERCISE = "Hard exercise";
    public static final String MILD_EXERCISE = "Mild Exercise";
    public static final String OTHER = "Other";
    public static final String MENSES = "Menses";
    public static final String VACATION = "Vacation";
    public static final String EXERCISE = "Exercise";
    public static final String MEDICATION = "Medication";
    public static final String TOO_MUCH_FOOD = "Too Much Food";
    public static final String BEDTIME = "Bedtime";
    public static final String NOT_ENOUGH_FOOD = "Not Enough Food";
    public static final String FEEL_HYPO = "Feel Hypo";
    public static final String HIGH = "High";
    public static final String LOW = "Low";

    /**
     * Unit passed with every record DeviceFlex builds; the number stored with it is the meter's
     * raw value, unconverted.
     */
    public static final String MGDL = "mg/dL";
    public static final String MMOL = "mmol/L";
    public static final String STAR = "*";

    public static final String ONETOUCH_FLEX = "OneTouch";
    public static final String LVCONNECT = "Diabeto";

    public static final String COMMAND_01 = "1";
    public static final String COMMAND_02 = "2";
    public static final String COMMAND_04 = "4";
    public static final String COMMAND_08 = "8";
    public static final String COMMAND_0C = "0C";
    public static final String COMMAND_06 = "06";

    /**
     * SimpleDateFormat patterns. DATE_FORMAT21 has two spaces between month and day, which
     * getParsableDate collapses before it splits the string.
     */
    public static final String DATE_FORMAT1 = "dd-MM-yyyy";
    public static final String DATE_FORMAT2 = "MM/dd/yy";
    public static final String DATE_FORMAT21 = "MMM  dd yyyy";
    public static final String DATE_FORMAT22 = "MMMM dd yyyy";
    public static final String DATE_FORMAT3 = "dd-MM-yy";

    public static final int STATUS_OUT_OF_RANGE = 8;
    public static final int STATUS_DISCONNECTED_AUTOMATICALLY = 19;
    public static final int STATUS_ISSUE_WITH_BONDING = 22;
    public static final int STATUS_INTERNAL_TIMEOUT = 133;

    public static final String PLASMA = "Plasma";
    public static final String WHOLE_BLOOD = "Whole Blood";

    /**
     * Ends with a hyphen, so it can only match the start of a full UUID string.
     */
    public static final String LVCONNECT_SERVICE = "e8fbe0fc-a1e1-41fb-a41b-";

    /**
     * Hex text; LVCreativeCommons.hexStringToByteArray turns each ten-digit string into five
     * bytes.
     */
    public static final String BAUD_RATE_9600 = "42523D3031";
    public static final String BAUD_RATE_19200 = "42523D3032";

    /**
     * getLastRecordDate appends ":ss" to this pattern so that it parses times with seconds.
     */
    public static final String METER_DATETIME_FORMAT = "MM/dd/yyyy HH:mm";
}
