/*
 * Plays a bundled video as a fallback ad and reports the outcome to the calling activity. Ad
 * lifecycle events are logged with fallback and provider tags. Playback completion or a tap ends
 * the ad with adCompleted true and sends back the fullscreen flag and unlocked position from the
 * starting intent. A playback error ends it with adCompleted false. The playback offset is kept
 * across state save and restore.
 */
package com.evrerio.yarnapp.activities.local_video;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import com.evrerio.mammothsdk.events.Event;
import com.evrerio.yarnapp.R;
import com.evrerio.yarnapp.base.BaseActivity;
import com.evrerio.yarnapp.events.MammothEventsLogger;

import java.util.ArrayList;

public class LocalVideoActivity extends BaseActivity {
    private VideoView myVideoView;
    /**
     * Playback offset in milliseconds. It is zero on a fresh start and set from saved state on
     * restore; the prepared listener uses it to choose between starting and pausing.
     */
    private int position = 0;
    private final String PROVIDER_WISHBONE = "Wishbone";
    private boolean fromFullScreen;
    /**
     * -1 means the starting intent gave no position; the value is only passed back in the result.
     */
    private int unlockedPosition = -1;

    @Override
    public int getLayout() {
        return R.layout.activity_local_video;
    }

    private void onAdCompleted() {
        logAdEvent("Ad Closed", 1, true, PROVIDER_WISHBONE);
        Intent intent = new Intent();
        intent.putExtra("adCompleted", true);
        intent.putExtra("fullscreen", fromFullScreen);
        intent.putExtra("unlocked_position", unlockedPosition);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Every event has the value 1. The tags record whether the ad was a fallback and which
     * provider served it.
     */
    public void logAdEvent(String eventName, int value, boolean isFallback, String provider) {
        Event event = new Event();
        event.setName(eventName);
        event.setValue(value);
        ArrayList<String> sessionEventTags = new ArrayList<>();
        sessionEventTags.add("Fallback:" + isFallback);
        sessionEventTags.add("Provider:" + provider);
        event.setTags(sessionEventTags);
        MammothEventsLogger.getInstance().logEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromFullScreen = getIntent().getBooleanExtra("fullscreen", false);
        unlockedPosition = getIntent().getIntExtra("unlocked_position", -1);

        myVideoView = (VideoView) findViewById(R.id.video_view);
        try {
            // Bundled raw video resource
            myVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131820547"));
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }
        logAdEvent("Ad Requested", 1, true, PROVIDER_WISHBONE);
        myVideoView.requestFocus();
        // A tap logs the event, opens the store listing and then ends the ad. If no activity can
        // open the store link, the exception skips onAdCompleted, so the ad keeps playing.
        myVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    logAdEvent("Ad Tapped", 1, true, PROVIDER_WISHBONE);
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.evrerio.wishboneapp")));

                    onAdCompleted();
                } catch (ActivityNotFoundException anfe) {

                }
                // Returning false leaves the touch unconsumed.
                return false;
            }
        });
        myVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                myVideoView.seekTo(position);
                // Zero means a fresh start, so load and start are logged and playback begins.
                // After a restore, the video is only seeked and paused.
                if (position == 0) {
                    logAdEvent("Ad Load Succeeded", 1, true, PROVIDER_WISHBONE);
                    logAdEvent("Ad Started", 1, true, PROVIDER_WISHBONE);
                    myVideoView.start();
                } else {
                    myVideoView.pause();
                }
            }
        });

        myVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onAdCompleted();
            }
        });

        myVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                Intent intent = new Intent();
                // The error result carries only adCompleted=false, with no fullscreen or
                // unlocked-position extras.
                intent.putExtra("adCompleted", false);
                setResult(RESULT_OK, intent);
                finish();
                return false;
            }
        });
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

        super.onRestoreInstanceState(savedInstanceState);
        position = savedInstanceState.getInt("Position");
        myVideoView.seekTo(position);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

        super.onSaveInstanceState(savedInstanceState);
        // The current offset is stored under the same "Position" key that onRestoreInstanceState
        // reads back.
        savedInstanceState.putInt("Position", myVideoView.getCurrentPosition());
        myVideoView.pause();
    }
}
