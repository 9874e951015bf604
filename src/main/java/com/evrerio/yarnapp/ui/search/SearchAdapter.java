/*
 * Shows paged search results as rows of title, description and centre-cropped thumbnail, and turns
 * a tap on a row into a callback to the screen plus an analytics event. The paging base class
 * diffs each submitted list with the supplied item callback and hands rows to onBindViewHolder.
 * onCreateViewHolder inflates the one row layout, so every holder it returns is a
 * SearchItemViewholder.
 */
package com.evrerio.yarnapp.ui.search;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evrerio.mammothsdk.events.Event;
import com.evrerio.yarnapp.R;
import com.evrerio.yarnapp.databinding.SearchItemBinding;
import com.evrerio.yarnapp.events.MammothEventsLogger;
import com.evrerio.yarnapp.model.Content;
import com.evrerio.yarnapp.utils.NetworkState;

import java.util.ArrayList;

public class SearchAdapter extends PagedListAdapter<Content, RecyclerView.ViewHolder> {

    /**
     * Receives the tapped story; it is set once in the constructor and used by every row's click
     * handler.
     */
    private SearchStoryClickedListener listener;


    protected SearchAdapter(Context context, @NonNull DiffUtil.ItemCallback<Content> diffCallback, SearchStoryClickedListener listener) {
        super(diffCallback);
        this.listener = listener;
    }

    /**
     * Glide ties the load to the view's context and crops the image so it fills the ImageView.
     */
    private void loadImage(String url, ImageView imageView) {
        RequestOptions options = new RequestOptions().centerCrop();
        Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
    }

    /**
     * Builds an event with value 1 and the current time in milliseconds and hands it to the shared
     * MammothEventsLogger; a null or empty tag list leaves the event's tags unset.
     */
    public void logEvent(String name, ArrayList<String> tags) {

        Event event = new Event();
        event.setName(name);
        event.setValue(1);

        if (tags != null && tags.size() > 0) {
            event.setTags(tags);
        }
        event.setTime(System.currentTimeMillis());

        MammothEventsLogger.getInstance().logEvent(event);

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null item is skipped, so that row keeps whatever it last showed.
        final Content content = getItem(position);
        if (content != null) {
            SearchItemViewholder searchItemViewholder = (SearchItemViewholder) holder;
            // Concatenating with "" converts the value to a String before it reaches setText.
            searchItemViewholder.binding.searchTitleTextview.setText(content.getTitle() + "");
            searchItemViewholder.binding.searchBodyTextview.setText(content.getDescription() + "");
            loadImage(content.getImage(), searchItemViewholder.binding.searchThumbImageview);
            // Each bind installs a fresh listener that captures this row's content, so a recycled
            // row reports the story it currently shows.
            searchItemViewholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSearchStoryClicked(content);
                    // The listener runs first, then the event is logged with the tapped title as
                    // its tag.
                    logEvent("search_performed", getTags(content.getTitle()));
                }
            });
        }
    }

    /**
     * Wraps the name in a single tag: a title of Night Train yields searchQuery:Night Train.
     */
    private ArrayList<String> getTags(String storyName) {
        ArrayList<String> tags = new ArrayList<>();
            tags.add("searchQuery" + ":" + storyName);
        return tags;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        SearchItemBinding searchItemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_search, parent, false);
        return new SearchItemViewholder(searchItemBinding);
    }


    public interface SearchStoryClickedListener {
        void onSearchStoryClicked(Content content);
    }

    /**
     * Only logs the state; the adapter's rows don't change with it.
     */
    public void setNetworkState(NetworkState networkState) {

        Log.i("plrk", "set network state"+networkState);
    }


    public class SearchItemViewholder extends RecyclerView.ViewHolder {

        private SearchItemBinding binding;

        public SearchItemViewholder(SearchItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
