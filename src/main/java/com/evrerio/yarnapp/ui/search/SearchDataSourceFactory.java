/*
 * Creates a new SearchDataSource with the latest query whenever paging needs one. It keeps that
 * instance in source and posts it to mSourceLiveData, so observers can follow each new instance's
 * network state.
 */
package com.evrerio.yarnapp.ui.search;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

public class SearchDataSourceFactory<Integer,Content> extends DataSource.Factory {
    private MutableLiveData<SearchDataSource> mSourceLiveData;
    private SearchDataSource source=null;
    String query = "";
    public SearchDataSourceFactory()
    {
        this.mSourceLiveData = new MutableLiveData<>();
    }

    @NonNull
    @Override
    public DataSource<java.lang.Integer, com.evrerio.yarnapp.model.Content> create() {
        source = new SearchDataSource(query);
        mSourceLiveData.postValue(source);
        return source;
    }

    public SearchDataSource getSource() {
        return source;
    }

    public MutableLiveData getSourceLiveData() {
        return mSourceLiveData;
    }

    /**
     * Affects only sources created after this call; the current one keeps its query until it is
     * invalidated.
     */
    public void setQuery(String query) {
        this.query = query;
    }
}
