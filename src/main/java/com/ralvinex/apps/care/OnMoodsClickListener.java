/*
 * Callback receiving a tapped Mood and its list position.
 */
package com.ralvinex.apps.care;

import com.ralvinex.apps.care.Moods.Models.Mood;

public interface OnMoodsClickListener {
    public void onMoodClick(Mood mood, int position);
}
