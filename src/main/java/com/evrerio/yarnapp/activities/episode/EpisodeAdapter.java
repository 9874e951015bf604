/*
 * Shows a list of episodes in a RecyclerView, one row per episode. Each row shows a 1-based
 * episode number, the description, a progress bar and a play or replay icon. Rows whose release
 * time has not yet passed get a disabling overlay and no click handlers. Clicks on open rows go to
 * an EpisodeListener with the episode id, a has-progress flag and the row position. updateData
 * swaps the contents and redraws every row.
 */
package com.evrerio.yarnapp.activities.episode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrerio.yarnapp.R;
import com.evrerio.yarnapp.base.YarnApplication;
import com.evrerio.yarnapp.model.Episode;
import com.evrerio.yarnapp.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.ItemViewHolder> {

    private List<Episode> mDataArrayList = new ArrayList<>();
    private Context context;
    /**
     * May be null; both click handlers check for null before calling it.
     */
    EpisodeListener episodeListener;
    private int progressColor, progressBackground;

    public interface EpisodeListener {
        void onEpisodeClicked(int itemId, boolean hasProgress, int position);
    }

    public EpisodeAdapter(Context context, EpisodeListener listener, List<Episode> data) {
        this.context = context;
        // The adapter keeps the caller's list object itself, so updateData's clear and addAll
        // change that same list.
        mDataArrayList = data;
        this.episodeListener = listener;
        // Two colours are resolved once here: one for watched progress and one for rows with no
        // progress.
        progressColor = ContextCompat.getColor(YarnApplication.getContext(), R.color.episode_seprator_color);
        progressBackground = ContextCompat.getColor(YarnApplication.getContext(), R.color.episode_seprator_transparent_color);

    }

    private void onPlayClicked(Episode episode, int position, View view) {
        if (episodeListener != null) {
            // A null or zero percentage means not started, so hasProgress is true only for a
            // strictly positive value.
            if (episode.getPercentComplete() != null && episode.getPercentComplete() > 0) {
                episodeListener.onEpisodeClicked(episode.getId(), true, position);
            } else {
                episodeListener.onEpisodeClicked(episode.getId(), false, position);
            }
        }
    }

    /**
     * Taps on the row body always report no progress, even for partly watched episodes; only the
     * play icon reports progress.
     */
    private void onContainerClicked(Episode episode, int position, View view) {
        if (episodeListener != null) {
            episodeListener.onEpisodeClicked(episode.getId(), false, position);
        }
    }

    /**
     * From Lollipop on, the bar's progress tint is set. Older versions filter the progress
     * drawable instead, and do nothing if the bar has none.
     */
    private void setProgressColor(ProgressBar progressBar, int progressColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressBar.setProgressTintList(ColorStateList.valueOf(progressColor));
        } else {
            if (progressBar.getProgressDrawable() != null) {
                progressBar.getProgressDrawable().setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataArrayList.size();
    }

    public void updateData(List<Episode> data) {
        mDataArrayList.clear();
        mDataArrayList.addAll(data);
        notifyDataSetChanged();
    }


    @SuppressLint("StringFormatInvalid")
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Episode episode = mDataArrayList.get(position);
        // The title shows the row position, not an episode field, so row 0 reads as episode 1.
        String videoTitle = context.getApplicationContext().getString(R.string.yarn_episode_list_number, (position + 1));
        holder.episodeTitle.setText(videoTitle);
        holder.episodeDetail.setText(episode.getDescription());

        if (episode.getPercentComplete() != null && episode.getPercentComplete() > 0) {
            holder.playIcon.setImageResource(R.drawable.ic_replay_button);
            setProgressColor(holder.episodeProgress, this.progressColor);
            holder.episodeProgress.setMax(100);
            // The percentage is a fraction from 0 to 1 scaled to the 0..100 bar range; for example
            // 0.456 gives 45.6, which rounds to 46.
            holder.episodeProgress.setProgress((int) Math.round((episode.getPercentComplete() * 100)));
        } else {
            holder.playIcon.setImageResource(R.drawable.ic_play_button);
            setProgressColor(holder.episodeProgress, this.progressBackground);
            // This branch leaves the bar's max unchanged; it only resets the progress to zero and
            // uses the faint colour.
            holder.episodeProgress.setProgress(0);
        }

        // Episodes whose release date has not passed yet are shown disabled
        boolean isLocked;
        long releaseDate = Utility.convertDateToTimeStamp(episode.getReleaseDate(), "yyyy-MM-dd'T'HH:mm:ss");
        long currentDate = System.currentTimeMillis();
        // A release time equal to the current time still counts as locked.
        isLocked = releaseDate >= currentDate;
        if (isLocked) {
            holder.containerDisabled.setVisibility(View.VISIBLE);
            // Holders are recycled, so a listener set on an earlier unlocked row must be removed
            // here or a locked row would stay clickable.
            holder.playIconContainer.setOnClickListener(null);
            holder.mainContainer.setOnClickListener(null);
        } else {
            holder.containerDisabled.setVisibility(View.GONE);
            // The lambdas capture this row's episode and position at bind time. A later updateData
            // rebinds every row, so the captured values stay current.
            holder.playIconContainer.setOnClickListener(view -> onPlayClicked(episode, position, view));
            holder.mainContainer.setOnClickListener(view -> onContainerClicked(episode, position, view));
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only for layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_episode, parent, false);
        return new ItemViewHolder(v);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.play_icon)
        ImageView playIcon;
        @BindView(R.id.episode_title)
        TextView episodeTitle;
        @BindView(R.id.episode_detail)
        TextView episodeDetail;
        @BindView(R.id.main_container)
        RelativeLayout mainContainer;
        @BindView(R.id.play_icon_container)
        RelativeLayout playIconContainer;
        @BindView(R.id.animate_progress_bar)
        ProgressBar episodeProgress;
        @BindView(R.id.container_disabled)
        View containerDisabled;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class; any missing view
            // fails at this point.
            ButterKnife.bind(this, itemView);
        }
    }
}
