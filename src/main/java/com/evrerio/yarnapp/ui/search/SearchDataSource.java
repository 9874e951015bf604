/*
 * Fetches search results for one query from the catalog service in pages of 20, keyed by list
 * position. loadInitial asks for offset 0 and loadRange asks from the requested start position,
 * and both post each outcome to networkState, which the view model forwards to the screen. The
 * factory creates a new instance with the current query each time the previous one is invalidated.
 */
package com.evrerio.yarnapp.ui.search;

import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PositionalDataSource;

import com.evrerio.yarnapp.R;
import com.evrerio.yarnapp.base.YarnApplication;
import com.evrerio.yarnapp.model.Content;
import com.evrerio.yarnapp.model.Search;
import com.evrerio.yarnapp.network.RetrofitManager;
import com.evrerio.yarnapp.utils.NetworkState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchDataSource extends PositionalDataSource<Content> {
    /**
     * The search term sent with every request from this source.
     */
    String query = "";
    /**
     * Holds the latest NetworkState; postValue is used because it can be called from any thread.
     */
    private MutableLiveData networkState;
    /**
     * Page size sent to the service; it matches the page size configured in SearchViewModel.
     */
    private final int LIMIT=20;


    public MutableLiveData getNetworkState() {
        return networkState;
    }

    public SearchDataSource(String query) {
        this.query = query;
        this.networkState = new MutableLiveData();
    }




    @Override
    public void loadInitial(@NonNull LoadInitialParams params, @NonNull final LoadInitialCallback callback) {

        // The first page is requested from offset 0 with LIMIT items, whatever start position or
        // size params suggests.
        RetrofitManager
                .getInstance()
                .getApiServices("https://catalog.stories.example")
                .getSearch(query, 0, LIMIT)
                .enqueue(new Callback<Search>() {
                    @Override
                    public void onResponse(Call<Search> call, Response<Search> response) {

                        // A response with no body is reported as a failure.
                        if (response.body() != null) {
                            // Passing position 0 with no total count is accepted because
                            // SearchViewModel turns placeholders off.
                            callback.onResult(response.body().getContent(), 0);
                            networkState.postValue(new NetworkState(NetworkState.Status.SUCCESS, "Success"));
                            // An empty result still counts as success; a short, horizontally
                            // centred toast is the only sign that nothing matched.
                            if (response.body().getContent().size() == 0) {
                                Toast toast = Toast.makeText(YarnApplication.getContext(), YarnApplication.getContext().getString(R.string.yarn_common_no_results),
                                        Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
                                toast.show();
                            }
                        } else {
                            networkState.postValue(new NetworkState(NetworkState.Status.FAILED, "Failed"));
                        }

                    }

                    @Override
                    public void onFailure(Call<Search> call, Throwable t) {
                        // A transport error or exception marks the load as failed, and the screen
                        // reacts by hiding its progress indicator.
                        networkState.postValue(new NetworkState(NetworkState.Status.FAILED, "Failed"));
                        Log.i("plrk", "search failure ");

                    }
                });
    }


    @Override
    public void loadRange(@NonNull LoadRangeParams params, @NonNull final LoadRangeCallback callback) {

        // The offset sent is startPosition itself; with a start of 20 the request asks for
        // offset 20, the item right after the first page.
        RetrofitManager
                .getInstance()
                .getApiServices("https://catalog.stories.example")
                .getSearch(query, params.startPosition, LIMIT)
                .enqueue(new Callback<Search>() {
                    @Override
                    public void onResponse(Call<Search> call, Response<Search> response) {

                        // Items are appended through the callback, and success is posted, only
                        // when the response has a body.
                        if (response.body() != null) {
                            callback.onResult(response.body().getContent());
                            networkState.postValue(new NetworkState(NetworkState.Status.SUCCESS, "Success"));
                        }

                    }

                    @Override
                    public void onFailure(Call<Search> call, Throwable t) {
                        Log.i("plrk", "search failure ");
                        // Same failure state as for the first page, so the screen handles both
                        // loads alike.
                        networkState.postValue(new NetworkState(NetworkState.Status.FAILED, "Failed"));
                    }
                });
    }


    /**
     * Changes the term for later loads of this instance; requests already enqueued keep the term
     * they were sent with.
     */
    public void setQuery(String query) {
        this.query = query;
    }

}
