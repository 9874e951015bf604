// Stand-in for the Appboy (Braze) SDK: only the members this app calls.
package com.appboy.models;

import android.net.Uri;

import java.util.Map;

public interface IInAppMessage {
    Uri getUri();

    Map<String, String> getExtras();
}
