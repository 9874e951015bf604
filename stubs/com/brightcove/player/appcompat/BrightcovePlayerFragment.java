// Stand-in for the Brightcove Android player SDK (com.brightcove.player): only the members this app calls.
package com.brightcove.player.appcompat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brightcove.player.view.BaseVideoView;

/** A fragment holding a video view; its subclass sets baseVideoView before calling onCreateView. */
public class BrightcovePlayerFragment extends Fragment {

    protected BaseVideoView baseVideoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return baseVideoView;
    }

    /** The view's player stops with the view. */
    @Override
    public void onDestroyView() {
        if (baseVideoView != null) {
            baseVideoView.clear();
            baseVideoView = null;
        }
        super.onDestroyView();
    }
}
