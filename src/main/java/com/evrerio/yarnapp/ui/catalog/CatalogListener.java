/*
 * Declares one callback taking a type, a category id and the current size.
 */
package com.evrerio.yarnapp.ui.catalog;

public interface CatalogListener {
    void getCatalogStories(int type, int categoryId, int currentSize);
}
