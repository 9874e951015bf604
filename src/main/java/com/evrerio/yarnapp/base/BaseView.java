package com.evrerio.yarnapp.base;

/**
 * Contract for views that can show and hide a progress indicator.
 */
public interface BaseView {
    public void showProgress();

    public void hideProgress();
}
