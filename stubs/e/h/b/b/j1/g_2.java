// Stands in for ExoPlayer's PlayerNotificationManager (j1.g_2): while a player is set (d) it posts a
// notification on its channel built from the MediaDescriptionAdapter (c_2); s tells whether one is
// showing, b() cancels it, and setting no player cancels it too.
package e.h.b.b.j1;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import e.h.b.b.p0;

public class g_2 {

    public interface c_2 {

        CharSequence getCurrentContentTitle(p0 player);

        PendingIntent createCurrentContentIntent(p0 player);

        CharSequence getCurrentContentText(p0 player);

        CharSequence getCurrentSubText(p0 player);

        Bitmap getCurrentLargeIcon(p0 player, b callback);
    }

    public interface e_2 {

        default void onNotificationPosted(int notificationId, Notification notification) {
        }

        default void onNotificationCancelled(int notificationId) {
        }
    }

    public interface b {

        void onBitmap(Bitmap bitmap);
    }

    private final Context context;
    private final String channelId;
    private final int notificationId;
    private final c_2 mediaDescriptionAdapter;
    private final e_2 notificationListener;
    private final NotificationManager notificationManager;
    private p0 player;
    public boolean s;

    public g_2(Context context, String channelId, int notificationId, c_2 mediaDescriptionAdapter, e_2 notificationListener) {
        this.context = context;
        this.channelId = channelId;
        this.notificationId = notificationId;
        this.mediaDescriptionAdapter = mediaDescriptionAdapter;
        this.notificationListener = notificationListener;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Posts once per call, without watching the player or checking the thread, whereas ExoPlayer's
     * manager requires the main looper and updates the notification as the player's state changes.
     */
    public void d(p0 player) {
        this.player = player;
        if (player == null) {
            if (s) {
                b();
            }
            return;
        }
        Bitmap largeIcon = mediaDescriptionAdapter.getCurrentLargeIcon(player, new b() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                if (g_2.this.player != null) {
                    post(bitmap);
                }
            }
        });
        post(largeIcon);
    }

    private void post(Bitmap largeIcon) {
        // The small icon is fixed and there are no playback action buttons, unlike ExoPlayer's
        // media-style notification with its control actions.
        Notification notification = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(mediaDescriptionAdapter.getCurrentContentTitle(player))
                .setContentText(mediaDescriptionAdapter.getCurrentContentText(player))
                .setSubText(mediaDescriptionAdapter.getCurrentSubText(player))
                .setContentIntent(mediaDescriptionAdapter.createCurrentContentIntent(player))
                .setLargeIcon(largeIcon)
                .setOngoing(true)
                .build();
        notificationManager.notify(notificationId, notification);
        s = true;
        notificationListener.onNotificationPosted(notificationId, notification);
    }

    public void b() {
        notificationManager.cancel(notificationId);
        s = false;
        notificationListener.onNotificationCancelled(notificationId);
    }
}
