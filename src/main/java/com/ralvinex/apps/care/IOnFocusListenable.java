/*
 * Declares one callback with the same signature as Activity.onWindowFocusChanged.
 */
package com.ralvinex.apps.care;

public interface IOnFocusListenable {
    void onWindowFocusChanged(boolean hasFocus);
}
