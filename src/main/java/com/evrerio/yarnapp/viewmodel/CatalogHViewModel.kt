package com.evrerio.yarnapp.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evrerio.yarnapp.model.Category
import com.evrerio.yarnapp.model.Stories
import com.evrerio.yarnapp.network.RetrofitManager
import com.evrerio.yarnapp.repository.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the catalog's categories and, page by page, more stories of one category, publishing the
 * whole catalog as a success Resource each time.
 */
class CatalogHViewModel : ViewModel() {
    /**
     * Only ever set to a success Resource here. Observers never see an error or loading state from
     * this class, only a newer catalog.
     */
    val observableCatalog: MutableLiveData<Resource<List<Category>>> = MutableLiveData()

    fun updateCatalogRepo() {
        RetrofitManager.getInstance()
            .getApiServices(
                "https://catalog.stories.example",
            )
            .getCatalog()
            .enqueue(object : Callback<List<Category>> {
                // Failures are only logged, so observers keep the catalog they already have.
                override fun onFailure(call: Call<List<Category>>, t: Throwable) {
                    Log.i("CatalogHViewModel", "catalog failure")
                }

                override fun onResponse(
                    call: Call<List<Category>>,
                    response: Response<List<Category>>
                ) {
                    // A non-2xx answer is handled like a failure: nothing is published, so a
                    // server error never replaces a catalog already shown.
                    if (!response.isSuccessful) {
                        Log.i("CatalogHViewModel", "catalog failure")
                        return
                    }
                    // body() can be null. The success then carries null data, and category pages
                    // are dropped until a catalog with data arrives.
                    observableCatalog.value = Resource.success(response.body())
                }
            })
    }

    /**
     * The caller tracks the offset. Nothing here removes duplicates, so asking for the same offset
     * twice appends that page twice.
     */
    fun getCategoryStoriesFromViewModel(categoryId: Int, limit: Int, offset: Int) {
        RetrofitManager.getInstance()
            .getApiServices(
                "https://catalog.stories.example",
            )
            .getCategoryStories(categoryId, mapOf("limit" to limit, "offset" to offset))
            .enqueue(object : Callback<Stories> {
                // A failed page leaves the category as it was, so the same offset can be asked for
                // again.
                override fun onFailure(call: Call<Stories>, t: Throwable) {
                    Log.i("CatalogHViewModel", "category stories failure")
                }

                override fun onResponse(call: Call<Stories>, response: Response<Stories>) {
                    // The page is dropped when no catalog has loaded yet or the body is null.
                    val categories = observableCatalog.value?.data ?: return
                    val newContent = response.body()?.content ?: return
                    // The page is appended to the category it was asked for, and the whole
                    // catalog is published again so the category's row is rebuilt with it.
                    val category = categories.firstOrNull { it.id == categoryId } ?: return
                    // The Category is changed in place and the same list is published again. For
                    // example, 3 stories plus a page of 1 gives 4.
                    category.content = (category.content ?: emptyList()) + newContent
                    observableCatalog.value = Resource.success(categories)
                }
            })
    }
}
