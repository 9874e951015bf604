/*
 * Fills a category row holder's title and inner-list fields from its item view, and clears them
 * again on unbind. Each lookup throws at construction if the id is missing or the view has another
 * type, and the message names the field.
 */
package com.evrerio.yarnapp.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrerio.yarnapp.R;

public class CatalogHAdapter$CatalogHViewHolder_ViewBinding implements Unbinder {
  private CatalogHAdapter.CatalogHViewHolder target;

  @UiThread
  public CatalogHAdapter$CatalogHViewHolder_ViewBinding(CatalogHAdapter.CatalogHViewHolder target,
      View source) {
    this.target = target;

    target.horizontalCatalogRecyclerview = Utils.findRequiredViewAsType(source, R.id.catalog_horizontal_recyclerview, "field 'horizontalCatalogRecyclerview'", RecyclerView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_title, "field 'tvCategoryName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatalogHAdapter.CatalogHViewHolder target = this.target;
    // The holder reference is dropped on the first unbind, so a second call on the same binding
    // throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.horizontalCatalogRecyclerview = null;
    target.tvCategoryName = null;
  }
}
