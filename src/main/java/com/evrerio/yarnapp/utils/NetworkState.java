package com.evrerio.yarnapp.utils;

/**
 * The state of a network request that feeds a paged list: its status and a message.
 */
public class NetworkState {

    /**
     * Only two outcomes: there is no loading or running state.
     */
    public enum Status {
        SUCCESS,
        FAILED
    }

    private final Status status;
    private final String message;

    public NetworkState(Status status, String message) {
        this.status = status;
        this.message = message;
    }

    public Status getStatus() {
        return status;
    }
}
