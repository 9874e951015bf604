// Stand-in for androidx.emoji: only the members this app calls. No emoji font is downloaded:
// init reports the set-up as done; text is shown with the system font.
package androidx.emoji.text;

import java.util.ArrayList;
import java.util.List;

public class EmojiCompat {
    private EmojiCompat() {
    }

    public static EmojiCompat init(Config config) {
        for (InitCallback callback : new ArrayList<>(config.mInitCallbacks)) {
            // Callbacks run here at once, not after a font load.
            callback.onInitialized();
        }
        return new EmojiCompat();
    }

    public abstract static class Config {
        final List<InitCallback> mInitCallbacks = new ArrayList<>();

        protected Config() {
        }

        public Config setReplaceAll(boolean replaceAll) {
            return this;
        }

        public Config registerInitCallback(InitCallback initCallback) {
            mInitCallbacks.add(initCallback);
            return this;
        }
    }

    public abstract static class InitCallback {
        public void onInitialized() {
        }

        public void onFailed(Throwable throwable) {
        }
    }
}
