/*
 * Keeps the CurrentState behind a read-only LiveData, so only updateCurrentState can change it.
 */
package com.evrerio.yarnapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evrerio.yarnapp.model.CurrentState

class CurrentStateViewModel : ViewModel() {
    private val _currentStateLiveData = MutableLiveData<CurrentState>()

    val currentStateLiveData: LiveData<CurrentState>
        get() = _currentStateLiveData

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun updateCurrentState(currentState: CurrentState) {
        _currentStateLiveData.value = currentState
    }
}
