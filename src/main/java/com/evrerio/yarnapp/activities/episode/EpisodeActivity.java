/*
 * Shows the available episodes of one story, which arrives through the launching intent, and
 * returns the user's choice to the caller. onCreate reads the story, creates a presenter and asks
 * it to load that story's episodes. showStory then fills in the title, the list and the background
 * image. Episode clicks go to the presenter, and finishWithResult, back and close all end the
 * screen with the slide-up animation.
 */
package com.evrerio.yarnapp.activities.episode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.appboy.Appboy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.evrerio.yarnapp.R;
import com.evrerio.yarnapp.base.BaseActivity;
import com.evrerio.yarnapp.base.YarnApplication;
import com.evrerio.yarnapp.models.Episodes;
import com.evrerio.yarnapp.models.Stories;
import com.evrerio.yarnapp.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class EpisodeActivity extends BaseActivity implements EpisodeAdapter.OnEpisodeClickListener, EpisodeView {

  private LinearLayoutManager layoutManager;
  private EpisodeAdapter adapter;

  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.background_image)
  ImageView backgroundImage;
  @BindView(R.id.story_title)
  TextView storyTitle;

  private EpisodePresenter presenter;

  /**
   * Holds the story read from the intent, later replaced by the one passed to showStory; it is
   * null if the extra is missing.
   */
  Stories stories;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    readStoryExtra(getIntent());

    presenter = EpisodePresenterFactory.create(this);

    // Without a story there is no id to load, so the presenter is never asked and the screen stays
    // empty.
    if (stories != null) {
      presenter.loadEpisodes(stories.getId());
    }
  }


  @Override
  public int getLayoutId() {
    return R.layout.activity_episode;
  }


  /**
   * Pairs with readStoryExtra: both use the key "arg_episodes_array", which must stay the same in
   * both places.
   */
  public static Intent createIntent(Context context, Stories stories) {
    Intent intent = new Intent(context, EpisodeActivity.class);
    intent.putExtra("arg_episodes_array", stories);
    return intent;
  }

  private void readStoryExtra(Intent intent) {
    stories = intent.getParcelableExtra("arg_episodes_array");
  }

  private void setupRecyclerView() {
    layoutManager = new LinearLayoutManager(this);
    mRecyclerView.setLayoutManager(layoutManager);

    // The new adapter starts empty and gets its items from showStory; since setup runs inside
    // showStory, each call replaces the previous adapter.
    adapter = new EpisodeAdapter(this, new ArrayList<>());
    mRecyclerView.setAdapter(adapter);
  }

  @Override
  public void onEpisodeSelected(int episodeIndex, boolean isReplay) {
    Appboy.getInstance(YarnApplication.getInstance()).a("Episode Opened");
    presenter.selectEpisode(episodeIndex, stories, isReplay);
  }

  @OnClick
  public void onCloseClicked() {

    Appboy.getInstance(YarnApplication.getInstance()).a("Episode List Closed");

    closeScreen();
  }

  private void closeScreen() {
    finish();
    // This runs after finish so the slide animation applies to this activity's exit.
    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
  }

  @Override
  public void showStory(Stories stories) {
    this.stories = stories;

    // The list is set up only if the story reports at least one available episode; otherwise the
    // title, list and image stay unchanged.
    if (stories != null && stories.getAvailableEpisodes(stories.getEpisodes()) > 0) {
      setupRecyclerView();
      storyTitle.setText(stories.getName());
      adapter.setItems(filterAvailableEpisodes(stories.getEpisodes()));

      Glide.with(this)
          .load("http://cdn.storyhost.example/images/" + stories.getImage())
          .asBitmap()
          .a()
          .into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
              BitmapDrawable drawable = new BitmapDrawable(resource);
              if (Build.VERSION.SDK_INT >= 16) {
                backgroundImage.setImageDrawable(drawable);
              } else {
                backgroundImage.setImageDrawable(drawable);
              }
            }
          });
    }
  }

  /**
   * Keeps an episode only if it is non-null, its availableAt time (parsed with the given pattern)
   * is earlier than now, and its status is "active" in any case, with an empty status counting as
   * active. For example, status "ACTIVE" available yesterday is kept, while status "inactive" or
   * availableAt tomorrow is dropped. Copying into an ArrayList runs the filter once, because
   * Collections2.filter returns a live view that would recheck the predicate on every pass.
   */
  private List<Episodes> filterAvailableEpisodes(List<Episodes> episodes) {
    List<Episodes> filter = new ArrayList<>(
      Collections2.filter(episodes, new Predicate<Episodes>() {
        @Override
        public boolean apply(Episodes episode) {
          if (episode != null) {
            long availableDate = AppUtils.parseDate(episode.getAvailableAt(), "yyyy-MM-dd'T'HH:mm:ss");
            String status = TextUtils.isEmpty(episode.getStatus()) ? "active" : episode.getStatus();
            if (availableDate < System.currentTimeMillis() && status.equalsIgnoreCase("active")) {
              return true;
            }
          }
          return false;
        }
      }));

    return filter;
  }

  @Override
  public void onEmptyState() {

  }

  @Override
  public void finishWithResult(boolean isReplay) {
    Intent intent = new Intent();
    // isReplay goes back under the key "reset" with RESULT_OK, while a back press returns
    // RESULT_CANCELED with no data.
    intent.putExtra("reset", isReplay);
    setResult(RESULT_OK, intent);
    closeScreen();
  }

  @Override
  public void onBackPressed() {
    setResult(RESULT_CANCELED);
    closeScreen();
  }
}
