/*
 * Carries an Intent in LiveData so observers of this ViewModel can react when one arrives.
 */
package com.evrerio.yarnapp.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SubscriptionViewModel : ViewModel() {
    val receivedIntent : MutableLiveData<Intent> = MutableLiveData()
}
