/*
 * Callback reporting a clicked Content with its column, row, story and category positions.
 */
package com.evrerio.yarnapp.ui;

import com.evrerio.yarnapp.model.Content;

public interface CatalogHClickCallback {
    void onClick(Content content, int columnIndex, int rowIndex, int StoryId, String StoryTitle, int categoryIndex, int maxCategoryIndex);
}
