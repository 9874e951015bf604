/*
 * Binds the seven child views of one episode row into the row's view holder and clears them again
 * on unbind. The constructor fills each holder field from the inflated row, and unbind drops those
 * references.
 */
package com.evrerio.yarnapp.activities.episode;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrerio.yarnapp.R;

public class EpisodeAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled by the constructor; set to null by unbind, which is how a
   * second unbind is detected.
   */
  private EpisodeAdapter.ItemViewHolder target;

  @UiThread
  public EpisodeAdapter$ItemViewHolder_ViewBinding(EpisodeAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife's lookup throws if the id is absent from the row layout or the view has another
    // type, so a layout change surfaces when the holder is created rather than later at bind time.
    target.playIcon = Utils.findRequiredViewAsType(source, R.id.play_icon, "field 'playIcon'", ImageView.class);
    target.episodeTitle = Utils.findRequiredViewAsType(source, R.id.episode_title, "field 'episodeTitle'", TextView.class);
    target.episodeDetail = Utils.findRequiredViewAsType(source, R.id.episode_detail, "field 'episodeDetail'", TextView.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", RelativeLayout.class);
    target.playIconContainer = Utils.findRequiredViewAsType(source, R.id.play_icon_container, "field 'playIconContainer'", RelativeLayout.class);
    target.episodeProgress = Utils.findRequiredViewAsType(source, R.id.animate_progress_bar, "field 'episodeProgress'", ProgressBar.class);
    target.containerDisabled = Utils.findRequiredView(source, R.id.container_disabled, "field 'containerDisabled'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EpisodeAdapter.ItemViewHolder target = this.target;
    // Unbinding twice is treated as a misuse and fails loudly instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playIcon = null;
    target.episodeTitle = null;
    target.episodeDetail = null;
    target.mainContainer = null;
    target.playIconContainer = null;
    target.episodeProgress = null;
    target.containerDisabled = null;
  }
}
