/*
 * Builds a g_2 around a PlayerAdapter that supplies the notification texts. createNotification
 * first copies the track's emotion name, category and path into that adapter. It then registers a
 * low-importance channel where needed and constructs the g_2. attachToPlayer and release both act
 * on that g_2, so createNotification must run before attachToPlayer, which does not check for
 * null.
 */
package com.ralvinex.apps.care.Player;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.ralvinex.apps.care.R;

import e.h.b.b.j1.g_2;
import e.h.b.b.l1.b0;
import e.h.b.b.p0;

public class ExoplayerNotification {

    /**
     * The same id is used to create the channel and is passed to g_2, so both refer to one
     * channel.
     */
    private static final String CHANNEL_ID = "exo_channel";
    private static final int NOTIFICATION_ID = 100;
    private Context context;
    private PlayerAdapter playerAdapter;
    private g_2 playerNotificationManager;


    public ExoplayerNotification(Context context){
        this.context = context;
        this.playerAdapter = new PlayerAdapter(context);
    }

    /**
     * Changes the shared adapter's fields in place, so the texts it returns afterwards match the
     * new track.
     */
    private void invalidate(String emotionName, String category, String musicPath){
        this.playerAdapter.setEmotionName(emotionName);
        this.playerAdapter.setCategory(category);
        this.playerAdapter.setMusicPath(musicPath);
    }



    public void createNotification(String emotionName, String category, String musicPath){
        invalidate(emotionName,category,musicPath);

        Context context = this.context;
        g_2.c_2 mediaDescriptionAdapter = this.playerAdapter;
        g_2.e_2 notificationListener = new g_2.e_2() {
        };

        // The channel is created only when b0.a_4 is at least VERSION_CODES.O, the level from
        // which NotificationChannel exists.
        if (b0.a_4 >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_player_name),
                    NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }

        this.playerNotificationManager = new g_2(
                context,
                CHANNEL_ID,
                NOTIFICATION_ID,
                mediaDescriptionAdapter,
                notificationListener);
    }



    public void attachToPlayer(p0 player){
        this.playerNotificationManager.d(player);
    }

    public void release(){
        // Does nothing if createNotification never ran; otherwise b() runs only when s is set, and
        // d then receives null.
        if(this.playerNotificationManager != null){
            if(this.playerNotificationManager.s){
                this.playerNotificationManager.b();
            }
            this.playerNotificationManager.d(null);
        }
    }

}
