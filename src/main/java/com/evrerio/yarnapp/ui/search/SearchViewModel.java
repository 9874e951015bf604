/*
 * Wires the search data source factory into a paged list of Content and a single network-state
 * stream for the screen. Each query change invalidates the current data source, paging then asks
 * the factory for a new one, and switchMap moves the state stream over to that new source.
 */
package com.evrerio.yarnapp.ui.search;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.evrerio.yarnapp.model.Content;
import com.evrerio.yarnapp.utils.NetworkState;

public class SearchViewModel extends ViewModel {

    private SearchDataSourceFactory searchDataSourceFactory = null;
    private LiveData<PagedList<Content>> searchPagedListLiveData;
    private LiveData searchNetworkState;

    public SearchViewModel()
    {
        searchDataSourceFactory = new SearchDataSourceFactory();
        // switchMap stops following the previous source's networkState and follows the one the
        // factory just posted.
        searchNetworkState = Transformations.switchMap(searchDataSourceFactory.getSourceLiveData(),(Function<SearchDataSource, LiveData<NetworkState>>)
                searchDataSource -> {
                    return searchDataSource.getNetworkState();
                });
        // Page size 20 matches the data source's LIMIT; placeholders are off, so lists hold only
        // loaded items.
        PagedList.Config config = (new PagedList.Config.Builder()).setEnablePlaceholders(false).setPageSize(20).build();
        searchPagedListLiveData = (new LivePagedListBuilder(searchDataSourceFactory, config)).build();
    }

    public LiveData<NetworkState> getSearchNetworkState() {
        return searchNetworkState;
    }
    public LiveData<PagedList<Content>> getSearchPagedListLiveData() {
        return searchPagedListLiveData;
    }


    /**
     * Before any list has loaded, only the stored query changes, and the first data source picks
     * it up.
     */
    public void setQueryFilter(String query) {
        if(searchDataSourceFactory!=null)
            searchDataSourceFactory.setQuery(query);

        if(searchPagedListLiveData!=null && searchPagedListLiveData.getValue()!=null && searchPagedListLiveData.getValue().getDataSource()!=null)
        {
            // Invalidation makes the paged list builder call create() again, which produces a new
            // list for the new query.
            searchPagedListLiveData.getValue().getDataSource().invalidate();

        }

    }

}
