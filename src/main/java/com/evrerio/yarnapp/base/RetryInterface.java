package com.evrerio.yarnapp.base;

/**
 * Callback run when the user asks to retry an operation.
 */
public interface RetryInterface {
    void onRetry();
}
