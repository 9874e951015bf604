// Stand-in for the Firebase instance id (old API): only the members this app calls. No server
// issues tokens: a token is made once per sender and scope and kept in memory.
package com.google.firebase.iid;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId sInstance;

    private final Map<String, String> mTokens = new HashMap<>();

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseInstanceId();
        }
        return sInstance;
    }

    /**
     * Any thread works here; the library's call refuses the main thread.
     */
    public synchronized String getToken(String authorizedEntity, String scope) throws IOException {
        String key = authorizedEntity + "/" + scope;
        String token = mTokens.get(key);
        if (token == null) {
            token = UUID.randomUUID().toString();
            mTokens.put(key, token);
        }
        return token;
    }
}
