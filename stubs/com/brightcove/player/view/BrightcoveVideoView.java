// Stand-in for the Brightcove Android player SDK (com.brightcove.player): only the members this app calls.
package com.brightcove.player.view;

import android.content.Context;
import android.util.AttributeSet;

/** A video view; plays like BaseVideoView. */
public class BrightcoveVideoView extends BaseVideoView {

    public BrightcoveVideoView(Context context) {
        super(context);
    }

    public BrightcoveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
