package com.ralvinex.apps.care.Utilities;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtility {

    /**
     * Year first, with fixed-width fields, so the formatted strings sort in date order.
     */
    public static SimpleDateFormat getDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }
}
