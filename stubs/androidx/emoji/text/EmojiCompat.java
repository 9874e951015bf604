// Stand-in for androidx.emoji: only the members this app calls. No emoji font is downloaded:
// init keeps the config and reports the set-up as done; text is shown with the system font.
package androidx.emoji.text;

import java.util.ArrayList;
import java.util.List;

public class EmojiCompat {
    private static volatile EmojiCompat sInstance;

    private final Config mConfig;

    private EmojiCompat(Config config) {
        mConfig = config;
    }

    public static EmojiCompat init(Config config) {
        EmojiCompat instance = new EmojiCompat(config);
        sInstance = instance;
        for (InitCallback callback : new ArrayList<>(config.mInitCallbacks)) {
            callback.onInitialized();
        }
        return instance;
    }

    public abstract static class Config {
        boolean mReplaceAll;
        final List<InitCallback> mInitCallbacks = new ArrayList<>();

        protected Config() {
        }

        public Config setReplaceAll(boolean replaceAll) {
            mReplaceAll = replaceAll;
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
