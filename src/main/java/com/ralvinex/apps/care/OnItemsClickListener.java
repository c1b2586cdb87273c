/*
 * Callback receiving a tapped Activity and its list position.
 */
package com.ralvinex.apps.care;

import com.ralvinex.apps.care.Activity.Models.Activity;

public interface OnItemsClickListener {

    public void onItemClick(Activity activity, int position);
}
