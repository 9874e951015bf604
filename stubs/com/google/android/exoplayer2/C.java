// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): only the members this app calls.
package com.google.android.exoplayer2;

/** Constants; the audio ones carry the framework's values. */
public final class C {

    public static final int USAGE_MEDIA = android.media.AudioAttributes.USAGE_MEDIA;

    public static final int CONTENT_TYPE_MOVIE = android.media.AudioAttributes.CONTENT_TYPE_MOVIE;

    private C() {
    }
}
