/*
 * Wraps a list of Episode values in one immutable data class.
 */
package com.evrerio.yarnapp.model

data class EpisodeList(val episodeListX: List<Episode>);
