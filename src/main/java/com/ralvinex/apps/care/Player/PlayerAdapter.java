/*
 * Supplies g_2.c_2 callbacks from fields set by ExoplayerNotification: category as the title,
 * emotionName as both content and sub text, no large icon, and a tap intent that opens
 * MainActivity.
 */
package com.ralvinex.apps.care.Player;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.ralvinex.apps.care.MainActivity;

import e.h.b.b.j1.g_2;
import e.h.b.b.p0;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class PlayerAdapter implements g_2.c_2 {

    private Context context;
    private String musicPath;
    private String emotionName;
    private String category;

    /**
     * The other fields stay null until their setters are called.
     */
    public PlayerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public String getCurrentContentText(p0 player) {
        return emotionName;
    }

    @Override
    public CharSequence getCurrentContentTitle(p0 player) {
        return category;
    }

    @Override
    public CharSequence getCurrentSubText(p0 player){
        return emotionName;
    }

    @Override
    public PendingIntent createCurrentContentIntent(p0 player) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP brings an existing MainActivity to the front instead
        // of starting a second one; FLAG_CANCEL_CURRENT replaces any earlier pending intent with
        // request code 0.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    @Override
    public Bitmap getCurrentLargeIcon(p0 player, g_2.b callback) {
        return null;
    }

}
