/*
 * Binds EpisodeActivity's list, background image and title views and sends clicks on the close
 * icon to onCloseClicked; unbind reverses this once and throws if it is called again.
 */
package com.evrerio.yarnapp.activities.episode;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrerio.yarnapp.R;

public class EpisodeActivity_ViewBinding implements Unbinder {
  private EpisodeActivity target;

  private View closeIconView;

  public EpisodeActivity_ViewBinding(EpisodeActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'backgroundImage'", ImageView.class);
    target.storyTitle = Utils.findRequiredViewAsType(source, R.id.story_title, "field 'storyTitle'", TextView.class);
    // The close icon has no field on the activity, so its view is kept only here, which lets
    // unbind detach the listener that holds the activity.
    View view = Utils.findRequiredView(source, R.id.close_icon, "method 'onCloseClicked'");
    closeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EpisodeActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.backgroundImage = null;
    target.storyTitle = null;

    closeIconView.setOnClickListener(null);
    closeIconView = null;
  }
}
