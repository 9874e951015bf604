// Stand-in for the Brightcove Android player SDK (com.brightcove.player): only the members this app calls.
package com.brightcove.player.edge;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.model.CuePoint;
import com.brightcove.player.model.Playlist;
import com.brightcove.player.model.Video;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Asks the playback API for playlists and videos:
 * GET https://edge.api.brightcove.com/playback/v1/accounts/{account}/playlists/{id} (or /videos/{id})
 * with "Accept: application/json;pk={policy key}". The result goes to the listener on the main
 * thread; a failure is logged and emitted as an "error" event on the emitter, and the listener is
 * not called.
 */
public class Catalog {

    private static final String TAG = "Catalog";
    private static final HttpUrl PLAYBACK_API = HttpUrl.get("https://edge.api.brightcove.com/playback/v1/accounts/");
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final EventEmitter eventEmitter;
    private final String account;
    private final String policy;

    public Catalog(EventEmitter eventEmitter, String account, String policy) {
        this.eventEmitter = eventEmitter;
        this.account = account;
        this.policy = policy;
    }

    public void findPlaylistByID(String playlistId, final PlaylistListener listener) {
        get("playlists", playlistId, new Result() {
            @Override
            public Runnable parse(JsonObject json) {
                List<Video> videos = new ArrayList<>();
                JsonArray array = json.getAsJsonArray("videos");
                if (array != null) {
                    for (JsonElement element : array) {
                        videos.add(parseVideo(element.getAsJsonObject()));
                    }
                }
                final Playlist playlist = new Playlist(videos);
                return new Runnable() {
                    @Override
                    public void run() {
                        listener.onPlaylist(playlist);
                    }
                };
            }
        });
    }

    public void findVideoByID(String videoId, final VideoListener listener) {
        get("videos", videoId, new Result() {
            @Override
            public Runnable parse(JsonObject json) {
                final Video video = parseVideo(json);
                return new Runnable() {
                    @Override
                    public void run() {
                        listener.onVideo(video);
                    }
                };
            }
        });
    }

    /** Turns the response body into the call of the listener. */
    private interface Result {
        Runnable parse(JsonObject json);
    }

    private void get(String collection, String id, final Result result) {
        final HttpUrl url = PLAYBACK_API.newBuilder()
                .addPathSegment(account)
                .addPathSegment(collection)
                .addPathSegment(id)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .header("Accept", "application/json;pk=" + policy)
                .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(url + ": " + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        fail(url + ": HTTP " + response.code());
                        return;
                    }
                    mainHandler.post(result.parse(JsonParser.parseString(body.string()).getAsJsonObject()));
                } catch (IOException | RuntimeException e) {
                    fail(url + ": " + e);
                }
            }
        });
    }

    /**
     * A failure is only logged and emitted as a bare "error" event. The Brightcove SDK also
     * reports catalog errors through the listener's onError, which this stub never calls.
     */
    private void fail(final String message) {
        Log.e(TAG, message);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                eventEmitter.emit("error");
            }
        });
    }

    /** id, name, cue_points[].time (seconds), and the URL of a source: the first with a src and no type (progressive), else the first with a src. */
    private static Video parseVideo(JsonObject json) {
        List<CuePoint> cuePoints = new ArrayList<>();
        JsonArray cues = json.getAsJsonArray("cue_points");
        if (cues != null) {
            for (JsonElement cue : cues) {
                JsonElement time = cue.getAsJsonObject().get("time");
                cuePoints.add(new CuePoint((int) Math.round(time.getAsDouble() * 1000)));
            }
        }
        // Only one source URL is kept, preferring a source with no type, where the SDK's Video
        // keeps every source in the response.
        String sourceUrl = null;
        JsonArray sources = json.getAsJsonArray("sources");
        if (sources != null) {
            for (JsonElement element : sources) {
                JsonObject source = element.getAsJsonObject();
                String src = string(source, "src");
                if (src == null) {
                    continue;
                }
                if (string(source, "type") == null) {
                    sourceUrl = src;
                    break;
                }
                if (sourceUrl == null) {
                    sourceUrl = src;
                }
            }
        }
        return new Video(string(json, "id"), string(json, "name"),
                Collections.unmodifiableList(cuePoints), sourceUrl);
    }

    private static String string(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
