// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): only the members this app calls.
package com.google.android.exoplayer2.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

/**
 * Shows a media notification for a player while it is not IDLE: texts, content intent and large
 * icon from the MediaDescriptionAdapter; rewind, play/pause, fast-forward and stop actions that
 * drive the player. It is ongoing while the player plays. IDLE, or setPlayer(null), cancels it.
 */
public class PlayerNotificationManager {

    public interface MediaDescriptionAdapter {

        String getCurrentContentTitle(Player player);

        PendingIntent createCurrentContentIntent(Player player);

        String getCurrentContentText(Player player);

        String getCurrentSubText(Player player);

        /** May return null and hand the icon to the callback later, from any thread. */
        Bitmap getCurrentLargeIcon(Player player, BitmapCallback callback);
    }

    public interface NotificationListener {

        /** Called when the notification is first shown, before onNotificationPosted. */
        default void onNotificationStarted(int notificationId, Notification notification) {
        }

        default void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
        }

        default void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
        }
    }

    /** Hands a large icon that was loaded later to the notification. */
    public final class BitmapCallback {

        private final int request;

        private BitmapCallback(int request) {
            this.request = request;
        }

        public void onBitmap(final Bitmap bitmap) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (request == iconRequest && bitmap != null) {
                        postNotification(bitmap);
                    }
                }
            });
        }
    }

    private static final String ACTION_PLAY = ".exoplayer.PLAY";
    private static final String ACTION_PAUSE = ".exoplayer.PAUSE";
    private static final String ACTION_REWIND = ".exoplayer.REWIND";
    private static final String ACTION_FAST_FORWARD = ".exoplayer.FAST_FORWARD";
    private static final String ACTION_STOP = ".exoplayer.STOP";
    private static final String ACTION_DISMISS = ".exoplayer.DISMISS";
    private static final String EXTRA_INSTANCE = "exoplayer_instance";
    private static int instanceCounter;

    private final Context context;
    private final String channelId;
    private final int notificationId;
    private final MediaDescriptionAdapter mediaDescriptionAdapter;
    private final NotificationListener notificationListener;
    private final int instanceId = ++instanceCounter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable update = new Runnable() {
        @Override
        public void run() {
            updateNotification();
        }
    };
    private final Player.EventListener playerListener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            scheduleUpdate();
        }

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            scheduleUpdate();
        }
    };
    private final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (player == null || intent.getIntExtra(EXTRA_INSTANCE, 0) != instanceId) {
                return;
            }
            onAction(intent.getAction());
        }
    };

    private Player player;
    private MediaSessionCompat.Token mediaSessionToken;
    private boolean useStopAction;
    /**
     * Both increments start at zero, so the rewind and fast-forward buttons are left out until a
     * positive value is set; the library's manager starts them at 15000 and 5000 ms.
     */
    private long fastForwardMs;
    private long rewindMs;
    private boolean isNotificationStarted;
    private int iconRequest;

    private PlayerNotificationManager(Context context, String channelId, int notificationId,
                                      MediaDescriptionAdapter mediaDescriptionAdapter,
                                      NotificationListener notificationListener) {
        this.context = context.getApplicationContext();
        this.channelId = channelId;
        this.notificationId = notificationId;
        this.mediaDescriptionAdapter = mediaDescriptionAdapter;
        this.notificationListener = notificationListener;
    }

    /** Creates the notification channel (low importance, name from the string resource) and a manager. */
    public static PlayerNotificationManager createWithNotificationChannel(
            Context context, String channelId, int channelName, int notificationId,
            MediaDescriptionAdapter mediaDescriptionAdapter, NotificationListener notificationListener) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(
                    channelId, context.getString(channelName), NotificationManager.IMPORTANCE_LOW));
        }
        return new PlayerNotificationManager(context, channelId, notificationId,
                mediaDescriptionAdapter, notificationListener);
    }

    /** The stand-in player holds a single media item, so there is nothing to navigate to either way. */
    public void setUseNavigationActions(boolean useNavigationActions) {
    }

    public void setUseStopAction(boolean useStopAction) {
        this.useStopAction = useStopAction;
        scheduleUpdate();
    }

    public void setFastForwardIncrementMs(long fastForwardMs) {
        this.fastForwardMs = fastForwardMs;
        scheduleUpdate();
    }

    public void setRewindIncrementMs(long rewindMs) {
        this.rewindMs = rewindMs;
        scheduleUpdate();
    }

    public void setMediaSessionToken(MediaSessionCompat.Token token) {
        mediaSessionToken = token;
        scheduleUpdate();
    }

    /**
     * The library's manager asserts that this is called on the main thread; this stub makes no
     * such check.
     */
    public void setPlayer(Player player) {
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.removeListener(playerListener);
            if (player == null) {
                stopNotification(false);
            }
        }
        this.player = player;
        if (player != null) {
            player.addListener(playerListener);
            scheduleUpdate();
        }
    }

    private void scheduleUpdate() {
        handler.removeCallbacks(update);
        if (player != null) {
            handler.post(update);
        }
    }

    private void updateNotification() {
        if (player == null) {
            return;
        }
        if (player.getPlaybackState() == Player.STATE_IDLE) {
            stopNotification(false);
            return;
        }
        postNotification(mediaDescriptionAdapter.getCurrentLargeIcon(player, new BitmapCallback(++iconRequest)));
    }

    private void postNotification(Bitmap largeIcon) {
        if (player == null || player.getPlaybackState() == Player.STATE_IDLE) {
            return;
        }
        int state = player.getPlaybackState();
        // Ongoing while playing (READY or BUFFERING with playWhenReady).
        boolean ongoing = player.getPlayWhenReady() && state != Player.STATE_ENDED;

        // The small icon is fixed to a platform drawable, the action labels are fixed English text
        // and no time is ever shown. The library's manager instead takes the small icon from a
        // setter and the labels from string resources, and by default shows a chronometer while
        // playing.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(mediaDescriptionAdapter.getCurrentContentTitle(player))
                .setContentText(mediaDescriptionAdapter.getCurrentContentText(player))
                .setSubText(mediaDescriptionAdapter.getCurrentSubText(player))
                .setContentIntent(mediaDescriptionAdapter.createCurrentContentIntent(player))
                .setDeleteIntent(actionIntent(ACTION_DISMISS))
                .setLargeIcon(largeIcon)
                .setOngoing(ongoing)
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        int actionCount = 0;
        if (rewindMs > 0) {
            builder.addAction(android.R.drawable.ic_media_rew, "Rewind", actionIntent(ACTION_REWIND));
            actionCount++;
        }
        int playPauseIndex = actionCount++;
        if (ongoing) {
            builder.addAction(android.R.drawable.ic_media_pause, "Pause", actionIntent(ACTION_PAUSE));
        } else {
            builder.addAction(android.R.drawable.ic_media_play, "Play", actionIntent(ACTION_PLAY));
        }
        if (fastForwardMs > 0) {
            builder.addAction(android.R.drawable.ic_media_ff, "Fast forward", actionIntent(ACTION_FAST_FORWARD));
        }
        if (useStopAction) {
            builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, "Stop", actionIntent(ACTION_STOP));
        }
        androidx.media.app.NotificationCompat.MediaStyle style =
                new androidx.media.app.NotificationCompat.MediaStyle().setShowActionsInCompactView(playPauseIndex);
        if (mediaSessionToken != null) {
            style.setMediaSession(mediaSessionToken);
        }
        builder.setStyle(style);
        Notification notification = builder.build();

        NotificationManagerCompat.from(context).notify(notificationId, notification);
        if (!isNotificationStarted) {
            isNotificationStarted = true;
            registerActionReceiver();
            notificationListener.onNotificationStarted(notificationId, notification);
        }
        notificationListener.onNotificationPosted(notificationId, notification, ongoing);
    }

    private void stopNotification(boolean dismissedByUser) {
        if (!isNotificationStarted) {
            return;
        }
        isNotificationStarted = false;
        handler.removeCallbacks(update);
        iconRequest++;
        context.unregisterReceiver(actionReceiver);
        NotificationManagerCompat.from(context).cancel(notificationId);
        notificationListener.onNotificationCancelled(notificationId, dismissedByUser);
    }

    private void onAction(String action) {
        String name = action.substring(context.getPackageName().length());
        if (ACTION_PLAY.equals(name)) {
            if (player.getPlaybackState() == Player.STATE_ENDED) {
                player.seekTo(0);
            }
            player.setPlayWhenReady(true);
        } else if (ACTION_PAUSE.equals(name)) {
            player.setPlayWhenReady(false);
        } else if (ACTION_REWIND.equals(name)) {
            player.seekTo(Math.max(0, player.getCurrentPosition() - rewindMs));
        } else if (ACTION_FAST_FORWARD.equals(name)) {
            player.seekTo(player.getCurrentPosition() + fastForwardMs);
        } else if (ACTION_STOP.equals(name)) {
            player.stop();
        } else if (ACTION_DISMISS.equals(name)) {
            stopNotification(true);
        }
    }

    private PendingIntent actionIntent(String action) {
        Intent intent = new Intent(context.getPackageName() + action)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_INSTANCE, instanceId);
        return PendingIntent.getBroadcast(context, instanceId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private void registerActionReceiver() {
        IntentFilter filter = new IntentFilter();
        for (String action : new String[]{ACTION_PLAY, ACTION_PAUSE, ACTION_REWIND,
                ACTION_FAST_FORWARD, ACTION_STOP, ACTION_DISMISS}) {
            filter.addAction(context.getPackageName() + action);
        }
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(actionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(actionReceiver, filter);
        }
    }
}
