/*
 * Looks up the eight views a featured carousel card holder uses and stores them in the holder's
 * fields, then clears those fields on unbind. Each lookup fails at once if the id is missing from
 * the inflated layout or the view has another type, and the quoted string names the field in that
 * failure. Unbinding drops the holder reference before the fields, so a repeated call throws
 * rather than clearing twice.
 */
package com.evrerio.yarnapp.ui;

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

public class CatalogHAdapter$FeaturedSectionAdapter$FeaturedSectionViewholder_ViewBinding implements Unbinder {
  private CatalogHAdapter.FeaturedSectionAdapter.FeaturedSectionViewholder target;

  @UiThread
  public CatalogHAdapter$FeaturedSectionAdapter$FeaturedSectionViewholder_ViewBinding(CatalogHAdapter.FeaturedSectionAdapter.FeaturedSectionViewholder target,
      View source) {
    // The holder is kept only so that unbind can reach the same fields later; it is the only state
    // this class holds.
    this.target = target;

    target.tvStoryName = Utils.findRequiredViewAsType(source, 2131362560, "field 'tvStoryName'", TextView.class);
    target.tvEpisodeProgress = Utils.findRequiredViewAsType(source, R.id.episode_progress_tv, "field 'tvEpisodeProgress'", TextView.class);
    target.tvEpisodeDesc = Utils.findRequiredViewAsType(source, R.id.tv_episode_desc, "field 'tvEpisodeDesc'", TextView.class);
    target.episodeProgress = Utils.findRequiredViewAsType(source, R.id.animate_progress_bar, "field 'episodeProgress'", ProgressBar.class);
    target.imageStory = Utils.findRequiredViewAsType(source, R.id.image_story, "field 'imageStory'", ImageView.class);
    target.imageViewNew = Utils.findRequiredViewAsType(source, R.id.image_episode_new, "field 'imageViewNew'", ImageView.class);
    // The card container must be a RelativeLayout in the inflated layout; any other view type
    // makes this lookup throw when the holder is built.
    target.mFeaturedParentContainer = Utils.findRequiredViewAsType(source, R.id.item_featured_parent_container, "field 'mFeaturedParentContainer'", RelativeLayout.class);
    target.tvViewsCount = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'tvViewsCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatalogHAdapter.FeaturedSectionAdapter.FeaturedSectionViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the same order they were set, so the holder no longer refers to any
    // child of its item view.
    target.tvStoryName = null;
    target.tvEpisodeProgress = null;
    target.tvEpisodeDesc = null;
    target.episodeProgress = null;
    target.imageStory = null;
    target.imageViewNew = null;
    target.mFeaturedParentContainer = null;
    target.tvViewsCount = null;
  }
}
