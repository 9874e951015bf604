/*
 * Feeds a vertical catalog list in which position 0 is a paged featured carousel and every other
 * position is a category row with its own horizontal story list. setCatalogX supplies one shared
 * Resource, and every inner adapter reads its contents from it. The carousel advances on a single
 * Handler and pauses while dragged. Category rows ask the CatalogListener for 20 more stories
 * after a fling settles, and they remember their first visible position per category id so a
 * rebound row returns there. Card taps go to the optional callback with story, category and
 * position data.
 */
package com.evrerio.yarnapp.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evrerio.yarnapp.R;
import com.evrerio.yarnapp.base.YarnApplication;
import com.evrerio.yarnapp.model.Category;
import com.evrerio.yarnapp.model.Content;
import com.evrerio.yarnapp.model.CurrentEpisode;
import com.evrerio.yarnapp.repository.Resource;
import com.evrerio.yarnapp.ui.catalog.CatalogListener;
import com.evrerio.yarnapp.utils.Utility;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CatalogHAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType maps position 0 to FEATURE_VIEW and every other position to CATEGORY_VIEW,
     * so the first category in the data is always shown as the carousel and never as a normal row.
     */
    private static final int CATEGORY_VIEW = 1;
    private static final int FEATURE_VIEW = 0;


    /**
     * Null until setCatalogX receives a non-null resource; getItemCount reports 0 until then, so
     * no bind runs against it before that.
     */
    private Resource<List<Category>> categoryResource;
    /**
     * Optional; when null, card taps in both inner adapters are ignored.
     */
    @Nullable
    private final CatalogHClickCallback mCatalogHClickCallback;
    private Context mContext;


    /**
     * One pool shared by all category rows, so their inner lists can reuse card holders of the
     * same layout.
     */
    private RecyclerView.RecycledViewPool viewPool;
    private final CatalogListener catalogListener;
    private LinearLayoutManager horizontalLayoutManager;
    /**
     * Reassigned on each carousel bind; the carousel's scroll listener reads this field when the
     * event fires, so it always uses the latest manager.
     */
    private LinearLayoutManager layoutmanager;

    /**
     * Milliseconds between carousel advances, passed to postDelayed.
     */
    private final int AUTOSCROLL_DELAY = 5000;
    /**
     * Created with the constructing thread's Looper, so the adapter must be built on a thread that
     * has one; every carousel runnable is posted here.
     */
    private Handler handler = new Handler();

    /**
     * Set by autoScroll and cleared by stopAutoScroll; the carousel's idle handler starts a new
     * chain only while this is false.
     */
    private boolean isAutoScrolling = false;
    /**
     * The last scroll state seen by any category row's listener; all rows share this one field.
     * Its starting value is not SCROLL_STATE_SETTLING, so the first idle event cannot trigger a
     * load.
     */
    private int previousState = 99;

    /**
     * Per category id, the content count at which the last load was requested; another settle with
     * the same count sends no new request.
     */
    private Map<Integer, Integer> previousOffset;
    /**
     * Per category id, the last saved first fully visible position, which is restored when that
     * row is bound again.
     */
    private Map<Integer, Integer> scrollingStates;

    /**
     * Resolved once from the application context and applied to every progress bar in both inner
     * adapters.
     */
    private int progressColor;




    /**
     * The maps and the pool are created once here, so every row bound later shares them for the
     * adapter's lifetime.
     */
    public CatalogHAdapter(@Nullable CatalogHClickCallback mCatalogHClickCallback, Context context, CatalogListener catalogListener) {
        scrollingStates = new HashMap<>();
        previousOffset = new HashMap<>();
        this.mContext = context;
        this.catalogListener = catalogListener;
        this.mCatalogHClickCallback = mCatalogHClickCallback;
        viewPool = new RecyclerView.RecycledViewPool();
        progressColor = ContextCompat.getColor(YarnApplication.getContext(),R.color.episode_seprator_color);
    }

    /**
     * Posts a runnable that advances the carousel by one item (from the last back to the first)
     * every AUTOSCROLL_DELAY and then posts itself again. The chain ends when no item is fully
     * visible or when stopAutoScroll clears the handler. Calling this while a chain is already
     * running starts a second chain alongside it.
     */
    private void autoScroll(RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        isAutoScrolling = true;
        Runnable runnableCode = new Runnable() {
            @Override
            public void run() {
                int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (position != RecyclerView.NO_POSITION) {
                    int count = (recyclerView.getAdapter() != null) ? recyclerView.getAdapter().getItemCount() : 0;
                    // Worked example: with 5 items and position 4, (4 + 1) % 5 is 0, so the
                    // carousel wraps to its first item; an adapter with no items targets position
                    // 0.
                    recyclerView.smoothScrollToPosition(count > 0 ? (position + 1) % count : 0);
                    // Reposting the same Runnable keeps each chain to one instance, which
                    // stopAutoScroll removes along with everything else on the handler.
                    handler.postDelayed(this, AUTOSCROLL_DELAY);
                }
            }
        };
        handler.postDelayed(runnableCode, AUTOSCROLL_DELAY);
    }

    /**
     * Returns false for a null context or, on API 17 and up, for an Activity that is finishing or
     * destroyed. Any other context passes, including non-Activity ones. Both inner adapters load
     * images only when this is true.
     */
    public static boolean isValidContextForGlide(final Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            // Activity.isDestroyed exists only from API 17, so older versions skip the check and
            // treat the Activity as valid.
            if (Build.VERSION.SDK_INT >= 17) {
                if (activity.isDestroyed() || activity.isFinishing()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Only positive positions are stored, so a row back at its first item (0) or reporting
     * NO_POSITION (-1) keeps the value saved earlier.
     */
    private void saveScrollingPositions(int id, int verticalPosition) {
        if (verticalPosition > 0){
            scrollingStates.put(id, verticalPosition);
        }
    }

    @Override
    public int getItemViewType(int position) {

        switch (position) {
            case 0:
                return FEATURE_VIEW;
            default:
                return CATEGORY_VIEW;
        }
    }

    /**
     * A null or empty url skips loading and only clears the view's background.
     */
    private void setStoryImage(ImageView imageView, String url) {
        if (!TextUtils.isEmpty(url)) {
            // dontAnimate turns off Glide's transition, so a recycled card shows its new image
            // without a fade.
            RequestOptions requestOptions = new RequestOptions().dontAnimate();
            Glide.with(mContext)
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView);
        } else {
            imageView.setBackground(null);
        }
    }

    /**
     * Counts under 1000 hide the label. Thousands keep one decimal: 1500 gives "1.5k" and
     * 2,500,000 gives 2500, which is shown as "2.5m".
     */
    private void setStoryViewsCount(long views, TextView textview) {
        if (views < 1000) {
            // The old text stays in the view; only the visibility hides it.
            textview.setVisibility(View.GONE);
        } else {
            // The long division runs first: 1550 / 100 is 15, then 15 / 10.0 is 1.5. The value is
            // therefore truncated to one decimal rather than rounded, and 1599 also gives "1.5k".
            double val = views / 100 / 10.0;
            // 999,999 gives 999.9 and stays in thousands, while 1,000,000 gives 1000.0 and moves
            // to millions.
            if (val < 1000.0) {
                textview.setText(mContext.getString(R.string.yarn_view_count, String.valueOf(val) + "k"));
            } else {
                // "#.#" drops a trailing zero: 1,000,000 gives 1000.0 / 1000 = 1.0, shown as "1m".
                DecimalFormat df = new DecimalFormat("#.#");
                textview.setText(mContext.getString(R.string.yarn_view_count, df.format(val / 1000) + "m"));
            }
            textview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null resource and a resource with null data both count as empty.
        return (categoryResource != null) ? ((categoryResource.data != null) ? categoryResource.data.size() : 0) : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's view type was fixed by onCreateViewHolder from getItemViewType, so each
        // case can cast safely.
        switch (holder.getItemViewType()) {
            case FEATURE_VIEW:
                final CatalogFeaturedViewHolder featuredViewHolder = (CatalogFeaturedViewHolder) holder;

                // for improving scrolling performance
                featuredViewHolder.featuredRecyclerView.setHasFixedSize(true);

                SnapHelper snapHelper = new PagerSnapHelper();
                // PagerSnapHelper.attachToRecyclerView throws if a fling listener is already set,
                // so the one left by an earlier bind is cleared first.
                featuredViewHolder.featuredRecyclerView.setOnFlingListener(null);
                snapHelper.attachToRecyclerView(featuredViewHolder.featuredRecyclerView);

                // A new manager on each bind; the field, not a local, is what the scroll listener
                // and autoScroll read.
                layoutmanager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                featuredViewHolder.featuredRecyclerView.setLayoutManager(layoutmanager);

                // The number of categories, which the carousel adapter passes on as categoryCount
                // in its tap reports.
                int size = 0;
                if (categoryResource.data != null && !categoryResource.data.isEmpty()) {
                    size = categoryResource.data.size();

                }

                FeaturedSectionAdapter featuredsectionAdapter = new FeaturedSectionAdapter(position, size);

                // Dragging pauses the carousel. Reaching idle restarts it only when no chain is
                // marked running, so a programmatic smooth scroll that ends while a chain runs
                // does not start a second chain.
                featuredViewHolder.featuredRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            stopAutoScroll();
                        } else if (newState == RecyclerView.SCROLL_STATE_IDLE && !isAutoScrolling) {
                            autoScroll(featuredViewHolder.featuredRecyclerView, layoutmanager);
                        }
                    }
                });

                featuredViewHolder.featuredRecyclerView.setAdapter(featuredsectionAdapter);

                if (categoryResource != null) {
                    // Position is 0 in this case, so the carousel shows the first category's
                    // contents.
                    featuredsectionAdapter.setData(categoryResource.data.get(position));
                }
                // scroll to center position
                int num = 1073741823;
                // The carousel jumps to a position far into the list. With fewer items,
                // scrollToPosition ignores it and the carousel stays at its first item.
                featuredViewHolder.featuredRecyclerView.scrollToPosition(num);
                // Stopping before starting means a rebind empties the handler and then posts
                // exactly one new chain.
                stopAutoScroll();
                autoScroll(featuredViewHolder.featuredRecyclerView, layoutmanager);

                break;
            case CATEGORY_VIEW:
                CatalogHViewHolder categoryViewHolder = (CatalogHViewHolder) holder;
                if (categoryResource != null) {
                    if (categoryResource.data != null) {
                        if (categoryResource.data.get(position) != null) {
                            if (categoryResource.data.get(position).getTitle() != null) {
                                categoryViewHolder.tvCategoryName.setText(categoryResource.data.get(position).getTitle());
                            }
                        }
                        // Sharing the adapter-wide pool lets card holders recycled from one row be
                        // reused in another row.
                        categoryViewHolder.horizontalCatalogRecyclerview.setRecycledViewPool(viewPool);
                        // setHasFixedSize tells the inner list that changes to its adapter's items
                        // do not change its own size.
                        categoryViewHolder.horizontalCatalogRecyclerview.setHasFixedSize(true);
                        // The field is overwritten by every category bind.
                        horizontalLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                        categoryViewHolder.horizontalCatalogRecyclerview.setLayoutManager(horizontalLayoutManager);


                        // The inner adapter reads the content list's size once, at construction.
                        // Stories appended later appear only after the row is bound again, for
                        // example after setCatalogX.
                        HorizontalCatalogAdapter horizontalCatalogNewAdapter = new HorizontalCatalogAdapter(categoryResource.data.get(position), categoryResource.data.get(position).getContent(), position);
                        categoryViewHolder.horizontalCatalogRecyclerview.setAdapter(horizontalCatalogNewAdapter);
                        // Bottom padding in dp: 15 normally, and 100 on the last category when
                        // isSubscribedUser returns false. dpToPixel converts it before it is
                        // applied.
                        int bottompadd = 15;
                        if (position == categoryResource.data.size() - 1) {
                            if (!(Utility.isSubscribedUser()))
                                bottompadd = 100;
                        }
                        categoryViewHolder.horizontalCatalogRecyclerview.setPadding(0, 0, 0, Utility.dpToPixel(bottompadd));
                        final int categoryId = categoryResource.data.get(position).getId();
                        // -1 marks a category with no saved position, which skips the restore.
                        int scrollPosition = (scrollingStates.get(categoryId) == null) ? -1 : scrollingStates.get(categoryId);
                        if (scrollPosition >= 0) {
                            categoryViewHolder.horizontalCatalogRecyclerview.scrollToPosition(scrollPosition);
                        }

                        // Clearing first keeps one listener per holder. A holder reused for
                        // another category would otherwise keep reporting for its old position as
                        // well.
                        categoryViewHolder.horizontalCatalogRecyclerview.clearOnScrollListeners();
                        categoryViewHolder.horizontalCatalogRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                            }

                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                boolean canLoadMore = false;
                                int nextOffset = 0;
                                // Only a settle followed by idle counts as a finished fling.
                                // Because previousState is shared, the transition can be formed by
                                // events from different rows.
                                if (previousState == RecyclerView.SCROLL_STATE_SETTLING && newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    // offset is how many stories are loaded for this category;
                                    // countAllContent is the total the category reports.
                                    int offset = categoryResource.data.get(position).getContent().size();
                                    int countAllContent = categoryResource.data.get(position).getCount();

                                    // The first settle for a category stores 0, so the comparison
                                    // below always has a value to compare against.
                                    if (previousOffset.get(categoryId) == null) {
                                        previousOffset.put(categoryId, 0);
                                    }

                                    if (previousOffset.get(categoryId) != null ){

                                        // Example: 20 loaded, 50 in total and a last request at 0
                                        // gives a request at offset 20. If the count is still 20
                                        // at the next settle, previousOffset is also 20 and
                                        // nothing is sent again. The Integer is unboxed, so values
                                        // are compared.
                                        if (previousOffset.get(categoryId) != offset) {
                                            // Once the loaded count reaches the total, no further
                                            // page is requested.
                                            if (offset < countAllContent) {
                                                nextOffset = offset;
                                                canLoadMore = true;
                                            }
                                        }
                                    }

                                }
                                previousState = newState;
                                if (canLoadMore) {
                                    // The offset is recorded before the request, so settles that
                                    // happen before the data arrives do not ask for the same page.
                                    previousOffset.put(categoryResource.data.get(position).getId(), nextOffset);
                                    int scrollPosition = ((LinearLayoutManager) categoryViewHolder.horizontalCatalogRecyclerview.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                                    saveScrollingPositions(categoryResource.data.get(position).getId(), scrollPosition);
                                    // Asks for 20 stories for this category, starting right after
                                    // those already loaded.
                                    catalogListener.getCatalogStories(categoryId, 20, nextOffset);
                                }
                                // Every idle saves the position, whether or not a load was
                                // requested.
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    int scrollPosition = ((LinearLayoutManager) categoryViewHolder.horizontalCatalogRecyclerview.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                                    saveScrollingPositions(categoryResource.data.get(position).getId(), scrollPosition);
                                }
                            }
                        });
                    }
                }
                break;
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // getItemViewType only returns the two handled types, so one of the cases always replaces
        // this null.
        RecyclerView.ViewHolder viewHolder = null;
        View view;

        switch (viewType) {
            case FEATURE_VIEW:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_header_featured, viewGroup, false);
                viewHolder = new CatalogFeaturedViewHolder(view);
                break;
            case CATEGORY_VIEW:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_vertical_catalog, viewGroup, false);
                viewHolder = new CatalogHViewHolder(view);
                break;
        }
        return viewHolder;
    }

    /**
     * A null argument keeps the current resource but still rebinds every row, which also restarts
     * the carousel chain.
     */
    public void setCatalogX(Resource<List<Category>> categoryList) {
        if (categoryList != null) {
            this.categoryResource = categoryList;
        }
        notifyDataSetChanged();
    }

    /**
     * removeCallbacksAndMessages(null) removes every pending item on the shared handler, not just
     * one runnable. Resetting the flag lets the next idle restart scrolling.
     */
    public void stopAutoScroll() {
        if (handler!=null) {
            isAutoScrolling = false;
            handler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Lists one category's stories in a horizontal row; its item count is fixed when it is
     * constructed.
     */
    public class HorizontalCatalogAdapter extends RecyclerView.Adapter<HorizontalCatalogAdapter.HorizontalCatalogViewHolder> {


        Category category;
        int categoryPosition;
        int itemCount = 0;
        List<Content> contents;

        public HorizontalCatalogAdapter(Category category, List<Content> contents, int categoryPosition) {
            this.category = category;
            this.categoryPosition = categoryPosition;
            this.contents = contents;
            // contents must be non-null here, since its size is read at once.
            itemCount = contents.size();
        }

        /**
         * Reports the tapped story, its index, the last index, the category id and title, the row
         * position and the total number of categories.
         */
        private void onItemClick(int position, int categoryCount, View view) {
            if (mCatalogHClickCallback != null) {
                mCatalogHClickCallback.onClick(contents.get(position), position, contents.size() - 1, category.getId(), category.getTitle(), categoryPosition, categoryCount);
            }
        }

        /**
         * From Lollipop a tint list recolors the bar; earlier versions apply an SRC_IN filter to
         * the progress drawable when there is one.
         */
        private void setProgressColor(ProgressBar progressBar, int color) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                progressBar.setProgressTintList(ColorStateList.valueOf(color));


            } else {
                if (progressBar.getProgressDrawable() != null) {
                    progressBar.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
            }
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }

        public class HorizontalCatalogViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.item_horizontal_parent_container)
            CardView mHorizontalParentContainer;

            @BindView(R.id.image_story)
            ImageView imageStory;

            @BindView(R.id.iv_cyoa)
            ImageView iv_cyoa;


            @BindView(R.id.tv_episode_desc)
            TextView tvEpisodeDesc;

            @BindView(R.id.episode_progress_tv)
            TextView tvEpisodeProgress;

            @BindView(2131362560)
            TextView tvStoryName;

            @BindView(R.id.animate_progress_bar)
            ProgressBar episodeProgress;


            @BindView(R.id.tv_views)
            TextView tvViewsCount;

            @BindView(R.id.tv_episode_new)
            TextView tvNew;

            public HorizontalCatalogViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

        }


        @Override
        public HorizontalCatalogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_catalog, parent, false);
            return new HorizontalCatalogViewHolder(view);
        }

        @Override
        public void onBindViewHolder(HorizontalCatalogViewHolder holder, int position) {

            if (contents != null && contents.size() > 0) {

                Content content = contents.get(position);
                if (content != null) {

                    holder.tvStoryName.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(content.getTitle())) {
                        holder.tvStoryName.setText(content.getTitle());
                    }
                    setStoryViewsCount(content.getViewCount(), holder.tvViewsCount);
                    setProgressColor(holder.episodeProgress,progressColor);
                    // A max of 1000 pairs with the percentComplete * 1000 scaling below and gives
                    // finer steps than 100.
                    holder.episodeProgress.setMax(1000);
                    int visibility = View.GONE;
                    CurrentEpisode currentEpisode = content.getCurrentEpisode();

                    if (currentEpisode != null){
                        if (currentEpisode.getPercentComplete() != null){
                            // Scale the completed fraction to the progress bar's max of 1000
                            int percentage = (int) (currentEpisode.getPercentComplete() * 1000);
                            // Example: 0.256 becomes 256 of 1000; the int cast truncates, so
                            // 0.2569 also gives 256.
                            holder.episodeProgress.setProgress(percentage);
                        }else {
                            holder.episodeProgress.setProgress(0);
                        }
                    } else {
                        holder.episodeProgress.setProgress(0);
                    }
                    visibility = content.getNew() ? View.VISIBLE : View.GONE;
                    holder.tvNew.setVisibility(visibility);

                    if (!TextUtils.isEmpty(content.getRenderType())){
                        String renderType = content.getRenderType();
                        int iconvisibility = View.GONE;
                        // The icon is shown for the choose_your_own_adventure and audio render
                        // types, compared without regard to case, and is hidden for any other
                        // non-empty type.
                        iconvisibility = renderType.equalsIgnoreCase("choose_your_own_adventure") || renderType.equalsIgnoreCase("audio")? View.VISIBLE : View.GONE;
                        holder.iv_cyoa.setVisibility(iconvisibility);
                        // Only the audio type sets a drawable here; the choose-your-own-adventure
                        // case keeps the image view's current image.
                        if (renderType.equalsIgnoreCase("audio")){
                            holder.iv_cyoa.setImageResource(R.drawable.audio_story_icon);
                        }
                    }
                    if (content.getTotalEpisodes() > 1) {
                        holder.tvEpisodeProgress.setVisibility(View.VISIBLE);
                        if (content.getCurrentEpisodeIndex() != null) {
                            // The zero-based index is shown one-based: index 2 of 5 episodes fills
                            // the format with 3 and 5. A null index shows 1.
                            int currentEpisode_index = content.getCurrentEpisodeIndex() + 1;
                            holder.tvEpisodeProgress.setText(String.format(mContext.getString(R.string.yarn_episode_title_text), currentEpisode_index, content.getTotalEpisodes()));
                        } else {
                            holder.tvEpisodeProgress.setText(String.format(mContext.getString(R.string.yarn_episode_title_text), 1, content.getTotalEpisodes()));
                        }
                    } else {
                        holder.tvEpisodeProgress.setVisibility(View.GONE);
                    }
                    // An empty url makes setStoryImage clear the background instead of loading an
                    // image.
                    String url = "";
                    if (content.getImage() != null) {
                        url = content.getImage();
                    }

                    if (CatalogHAdapter.isValidContextForGlide(mContext)) {
                        setStoryImage(holder.imageStory, url);
                    }

                    // Counted at bind time from the outer resource and passed on in the tap
                    // report.
                    int categoryCount = 0;
                    if (categoryResource.data != null && !categoryResource.data.isEmpty()) {
                        categoryCount = categoryResource.data.size();

                    }
                    int finalCategoryCount = categoryCount;
                    // The listener captures the position and count from this bind; the next bind
                    // of the holder replaces it.
                    holder.mHorizontalParentContainer.setOnClickListener(view ->
                            onItemClick(position, finalCategoryCount, view)
                    );
                }
            }
        }

    }

    /**
     * Row holder for one category; ButterKnife.bind fills both fields through its binding class
     * and throws if either view is missing.
     */
    public class CatalogHViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.catalog_horizontal_recyclerview)
        RecyclerView horizontalCatalogRecyclerview;

        @BindView(R.id.tv_category_title)
        TextView tvCategoryName;


        public CatalogHViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Carousel holder; it finds its list with findViewById rather than ButterKnife.
     */
    public class CatalogFeaturedViewHolder extends RecyclerView.ViewHolder {
        RecyclerView featuredRecyclerView;

        public CatalogFeaturedViewHolder(@NonNull View itemView) {
            super(itemView);
            featuredRecyclerView = itemView.findViewById(R.id.featured_recyclerview);
        }
    }


    /**
     * Pages through the first category's stories in the carousel; it shows nothing until setData
     * supplies a category.
     */
    public class FeaturedSectionAdapter extends RecyclerView.Adapter<FeaturedSectionAdapter.FeaturedSectionViewholder> {
        int categoryPosition, categoryCount;
        Category category;
        /**
         * Starts empty, so getItemCount is 0 until setData runs.
         */
        List<Content> contents = new ArrayList<>();

        public FeaturedSectionAdapter(int categoryPosition, int categoryCount) {
            this.categoryPosition = categoryPosition;
            this.categoryCount = categoryCount;
        }

        private void onItemClick(int position, View view) {
            if (mCatalogHClickCallback != null) {
                mCatalogHClickCallback.onClick(contents.get(position), position, contents.size() - 1, category.getId(), category.getTitle(), categoryPosition, categoryCount);
            }
        }

        private void setProgressColor(ProgressBar progressBar, int color) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                progressBar.setProgressTintList(ColorStateList.valueOf(color));
            } else {
                if (progressBar.getProgressDrawable() != null) {
                    progressBar.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
            }
        }

        @Override
        public FeaturedSectionViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_featured_section, parent, false);
            return new FeaturedSectionViewholder(view);
        }


        @Override
        public int getItemCount() {
            return (contents == null) ? 0 : contents.size();
        }

        /**
         * Replaces the category and its content list reference, then rebinds every card;
         * onItemClick needs category to have been set here first.
         */
        public void setData(Category category) {
            this.category = category;
            contents.clear();
            this.contents = category.getContent();
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(FeaturedSectionViewholder holder, int position) {
            // A null entry at this position leaves the recycled card as it was and sets no click
            // listener.
            Content content = contents.get(position);


            if (content != null) {
                // bind content

                holder.tvStoryName.setVisibility(View.VISIBLE);

                holder.tvStoryName.setText(content.getTitle());

                setStoryViewsCount(content.getViewCount(), holder.tvViewsCount);
                setProgressColor(holder.episodeProgress, progressColor);
                holder.episodeProgress.setMax(1000);
                CurrentEpisode currentEpisode = content.getCurrentEpisode();

                if (currentEpisode != null){
                    if (currentEpisode.getPercentComplete() != null){
                        // Scale the completed fraction to the progress bar's max of 1000
                        int percentage = (int) (currentEpisode.getPercentComplete() * 1000);
                        holder.episodeProgress.setProgress(percentage);
                    }else {
                        holder.episodeProgress.setProgress(0);
                    }
                }

                if (content.getTotalEpisodes() > 1) {
                    holder.tvEpisodeProgress.setVisibility(View.VISIBLE);
                    if (content.getCurrentEpisodeIndex() != null) {
                        int currentEpisode_index = content.getCurrentEpisodeIndex() + 1;
                        holder.tvEpisodeProgress.setText(String.format(mContext.getString(R.string.yarn_episode_title_text), currentEpisode_index, content.getTotalEpisodes()));
                    } else {
                        holder.tvEpisodeProgress.setText(String.format(mContext.getString(R.string.yarn_episode_title_text), 1, content.getTotalEpisodes()));
                    }
                } else {
                    holder.tvEpisodeProgress.setVisibility(View.GONE);
                }
                // image
                String url = "";
                // Carousel cards use the landscape image, while category rows use getImage.
                if (content.getLandscapeImage() != null) {
                    url = content.getLandscapeImage();
                }

                if (CatalogHAdapter.isValidContextForGlide(mContext)) {
                    setStoryImage(holder.imageStory, url);
                }
                //click
                holder.mFeaturedParentContainer.setOnClickListener(view ->
                        onItemClick(position, view)
                );
            }
        }

        /**
         * Card holder whose fields ButterKnife.bind fills through its binding class; a missing
         * view or wrong type throws when the holder is created.
         */
        public class FeaturedSectionViewholder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_featured_parent_container)
            RelativeLayout mFeaturedParentContainer;
            @BindView(R.id.image_story)
            ImageView imageStory;
            @BindView(R.id.image_episode_new)
            ImageView imageViewNew;
            @BindView(R.id.tv_episode_desc)
            TextView tvEpisodeDesc;
            @BindView(R.id.episode_progress_tv)
            TextView tvEpisodeProgress;
            @BindView(2131362560)
            TextView tvStoryName;

            @BindView(R.id.animate_progress_bar)
            ProgressBar episodeProgress;

            @BindView(R.id.tv_views)
            TextView tvViewsCount;

            public FeaturedSectionViewholder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

    }
}
