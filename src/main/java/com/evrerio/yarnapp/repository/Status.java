/*
 * Enumerates three states: SUCCESS, ERROR and LOADING.
 */
package com.evrerio.yarnapp.repository;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
