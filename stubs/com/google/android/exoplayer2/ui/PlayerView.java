// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): only the members this app calls.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

/** The view a player is attached to. The stand-in player draws no video, so the view stays empty. */
public class PlayerView extends FrameLayout {

    private Player player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Player getPlayer() {
        return player;
    }

    /**
     * Only stores the player; the library's view also binds its surface and controls to it.
     */
    public void setPlayer(Player player) {
        this.player = player;
    }
}
