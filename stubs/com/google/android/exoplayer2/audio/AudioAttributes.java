// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): only the members this app calls.
package com.google.android.exoplayer2.audio;

/** Audio attributes handed to the player. */
public final class AudioAttributes {

    private AudioAttributes() {
    }

    public static final class Builder {

        /**
         * Values are dropped here, unlike ExoPlayer.
         */
        public Builder setUsage(int usage) {
            return this;
        }

        public Builder setContentType(int contentType) {
            return this;
        }

        public AudioAttributes build() {
            return new AudioAttributes();
        }
    }
}
