/*
 * Holds shared keys and settings as static fields: preference key names, font asset paths and two
 * mutable process-wide values.
 */
package com.soldatia.goldmelting;

public class Constants {
    public static final int padding = 0;
    public static final String DIRECTORY_NAME = ".product_template";
    /**
     * Custom fonts are switched off, and the normal, italic and bold paths all name the same asset
     * file.
     */
    public static final boolean USE_CUSTOM_FONT = false;
    // Font paths for normal, italic and bold texts
    public static final String NORMAL_FONT = "fonts/font_regular.ttf";//r
    public static final String ITALIC_FONT = "fonts/font_regular.ttf";//i
    public static final String BOLD_FONT = "fonts/font_regular.ttf";//b
    public static final String PREF_IS_LOGIN = "IS_LOGIN";
    public static final String PREF_USER = "PREF_USER";
    public static final String PREF_ID = "PREF_ID";

    public static final String PREF_DEVICE_UID = "PREF_DEVICE_UID";
    public static final String PREF_DEVICE_TOKEN = "PREF_DEVICE_TOKEN";


    /**
     * Unlike the constants, these can be changed by any class and last only while the process
     * lives.
     */
    public static int current_page = 0;

    public static boolean is_sensory_accepted = false;
}
