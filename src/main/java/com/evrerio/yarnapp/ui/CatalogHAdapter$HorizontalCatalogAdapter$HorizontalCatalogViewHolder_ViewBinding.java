/*
 * Fills the nine view fields of a horizontal category card holder from its inflated item view and
 * releases them on unbind. The card container is looked up as a CardView and the render-type icon
 * as an ImageView. A missing id or mismatched type throws during construction and names the field.
 * The holder reference is cleared before the fields, so unbinding twice throws rather than quietly
 * succeeding.
 */
package com.evrerio.yarnapp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrerio.yarnapp.R;

public class CatalogHAdapter$HorizontalCatalogAdapter$HorizontalCatalogViewHolder_ViewBinding implements Unbinder {
  private CatalogHAdapter.HorizontalCatalogAdapter.HorizontalCatalogViewHolder target;

  @UiThread
  public CatalogHAdapter$HorizontalCatalogAdapter$HorizontalCatalogViewHolder_ViewBinding(
      CatalogHAdapter.HorizontalCatalogAdapter.HorizontalCatalogViewHolder target, View source) {
    // Keeping the target is what lets unbind reach the same holder; the holder's fields are
    // package-private, so this class can assign them directly.
    this.target = target;

    target.tvStoryName = Utils.findRequiredViewAsType(source, 2131362560, "field 'tvStoryName'", TextView.class);
    target.tvEpisodeProgress = Utils.findRequiredViewAsType(source, R.id.episode_progress_tv, "field 'tvEpisodeProgress'", TextView.class);
    target.tvEpisodeDesc = Utils.findRequiredViewAsType(source, R.id.tv_episode_desc, "field 'tvEpisodeDesc'", TextView.class);
    target.episodeProgress = Utils.findRequiredViewAsType(source, R.id.animate_progress_bar, "field 'episodeProgress'", ProgressBar.class);
    target.imageStory = Utils.findRequiredViewAsType(source, R.id.image_story, "field 'imageStory'", ImageView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_episode_new, "field 'tvNew'", TextView.class);
    target.mHorizontalParentContainer = Utils.findRequiredViewAsType(source, R.id.item_horizontal_parent_container, "field 'mHorizontalParentContainer'", CardView.class);
    target.tvViewsCount = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'tvViewsCount'", TextView.class);
    // The icon is looked up like every other field, so each horizontal item layout must contain it
    // even when the icon stays hidden.
    target.iv_cyoa = Utils.findRequiredViewAsType(source, R.id.iv_cyoa, "field 'iv_cyoa'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatalogHAdapter.HorizontalCatalogAdapter.HorizontalCatalogViewHolder target = this.target;
    // A null target means unbind already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoryName = null;
    target.tvEpisodeProgress = null;
    target.tvEpisodeDesc = null;
    target.episodeProgress = null;
    target.imageStory = null;
    target.tvNew = null;
    target.mHorizontalParentContainer = null;
    target.tvViewsCount = null;
    target.iv_cyoa = null;
  }
}
