// Stand-in for androidx.emoji: only the members this app calls. The font request is kept but
// never sent to a font provider.
package androidx.emoji.text;

import android.content.Context;

import androidx.core.provider.FontRequest;

public class FontRequestEmojiCompatConfig extends EmojiCompat.Config {
    final Context mContext;
    final FontRequest mFontRequest;

    public FontRequestEmojiCompatConfig(Context context, FontRequest request) {
        mContext = context;
        mFontRequest = request;
    }
}
