// Stand-in for the Brightcove Android player SDK (com.brightcove.player): only the members this app calls.
package com.brightcove.player.mediacontroller;

import android.view.View;
import android.widget.Button;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.view.BaseVideoView;

/** A play/pause button over the bottom of a video view; hide() takes it away. */
public class BrightcoveMediaController {

    private final BaseVideoView videoView;
    private final Button button;

    public BrightcoveMediaController(final BaseVideoView videoView) {
        this.videoView = videoView;
        button = new Button(videoView.getContext());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.getEventEmitter().emit(videoView.isPlaying() ? "pause" : "play");
            }
        });
        EventListener refresh = new EventListener() {
            @Override
            public void processEvent(Event event) {
                refresh();
            }
        };
        for (String type : new String[]{"didPlay", "pause", "completed", "readyToPlay"}) {
            videoView.getEventEmitter().on(type, refresh);
        }
        refresh();
    }

    /** The button the video view shows at its bottom centre. */
    public View getView() {
        return button;
    }

    public void hide() {
        button.setVisibility(View.GONE);
    }

    private void refresh() {
        button.setText(videoView.isPlaying() ? "Pause" : "Play");
    }
}
