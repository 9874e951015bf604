package com.evrerio.yarnapp.ui.audio

private const val MEDIA_SESSION_TAG = "seed_audio"

/**
 * Notification channel used by the playback notification.
 */
private const val PLAYBACK_CHANNEL_ID = "playback_channel"

private const val PLAYBACK_NOTIFICATION_ID = 1
