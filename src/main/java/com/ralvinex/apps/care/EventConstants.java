/*
 * Event name strings, where CATEGORY_PREFIX is only a fragment of a name.
 */
package com.ralvinex.apps.care;

public class EventConstants {

    public static final String LOGIN_SUCCESS = "login_success";
    public static final String LOGIN_FAILED = "login_failed";

    /**
     * The value is the same string as Constants.SHARE_BUTTON_PRESSED.
     */
    public static final String SHARE_BUTTON_PRESSED = "share_button_pressed";

    public static final String CATEGORY_PREFIX = "category_";
}
