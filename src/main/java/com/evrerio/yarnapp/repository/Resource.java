package com.evrerio.yarnapp.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A value loaded for a screen, with the status of its loading.
 */
public class Resource<T> {

    @NonNull
    public final Status status;

    @Nullable
    public final T data;

    private Resource(@NonNull Status status, @Nullable T data) {
        this.status = status;
        this.data = data;
    }

    /**
     * Only success is offered, so status is always SUCCESS, while data may still be null.
     */
    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data);
    }
}
