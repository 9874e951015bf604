// Content server stand-in (tests only): the data set of stubs/server/data/*.json and the catalog answers computed from it,
// in the JSON names the app's Gson models read (com.evrerio.yarnapp.model.*).
package contentserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class ContentData {

    final JsonObject catalog;
    final JsonObject brightcove;
    final JsonObject store;
    final JsonObject identity;
    /** Stories by id, in the data's order. */
    final Map<Integer, JsonObject> stories = new LinkedHashMap<>();
    /** Paths of the images (and other URLs) the data names on the media host. */
    final Set<String> namedPaths = new HashSet<>();

    ContentData(Path dir) throws IOException {
        catalog = read(dir, "catalog.json");
        brightcove = read(dir, "brightcove.json");
        store = read(dir, "store.json");
        identity = read(dir, "identity.json");
        JsonObject storyData = read(dir, "stories.json");
        for (JsonElement story : storyData.getAsJsonArray("stories")) {
            stories.put(story.getAsJsonObject().get("id").getAsInt(), story.getAsJsonObject());
        }
        for (JsonObject root : new JsonObject[] {catalog, brightcove, identity, storyData}) {
            collectUrls(root);
        }
    }

    private static JsonObject read(Path dir, String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private void collectUrls(JsonElement element) {
        if (element.isJsonObject()) {
            element.getAsJsonObject().entrySet().forEach(entry -> collectUrls(entry.getValue()));
        } else if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(this::collectUrls);
        } else if (element.isJsonPrimitive() && element.getAsString().startsWith("http://cdn.tales.example/")) {
            namedPaths.add(element.getAsString().substring("http://cdn.tales.example".length()));
        }
    }

    // ---- catalog ----

    JsonArray categories(Progress progress) {
        JsonArray answer = new JsonArray();
        int firstPage = catalog.get("firstPage").getAsInt();
        for (JsonElement element : catalog.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            JsonArray ids = category.getAsJsonArray("stories");
            JsonObject out = new JsonObject();
            out.add("id", category.get("id"));
            out.add("title", category.get("title"));
            out.add("type", category.get("type"));
            out.addProperty("count", ids.size());
            out.add("content", contents(ids, 0, firstPage, progress));
            answer.add(out);
        }
        return answer;
    }

    JsonObject category(int id) {
        for (JsonElement element : catalog.getAsJsonArray("categories")) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** GET /category/{id}/story: one page of the category's stories (model Stories). */
    JsonObject categoryStories(JsonObject category, int offset, int limit, long startedNanos, Progress progress) {
        JsonArray ids = category.getAsJsonArray("stories");
        JsonObject out = new JsonObject();
        out.add("content", contents(ids, offset, limit, progress));
        out.addProperty("count", ids.size());
        out.addProperty("currentPage", limit > 0 ? offset / limit : 0);
        out.addProperty("limit", limit);
        out.addProperty("offset", offset);
        out.addProperty("runtime", (System.nanoTime() - startedNanos) / 1e9);
        return out;
    }

    private JsonArray contents(JsonArray ids, int offset, int limit, Progress progress) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, offset); i < ids.size() && i < offset + limit; i++) {
            out.add(content(stories.get(ids.get(i).getAsInt()), progress));
        }
        return out;
    }

    /** GET /search: stories whose title, description or a tag holds q (any case), one page of them (model Search). */
    JsonObject search(String q, int offset, int limit, Progress progress) {
        String term = q.toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonObject story : stories.values()) {
            String text = (story.get("title").getAsString() + "\n" + story.get("description").getAsString() + "\n"
                    + story.getAsJsonArray("tags")).toLowerCase(Locale.ROOT);
            if (!term.isEmpty() && text.contains(term)) {
                found.add(story.get("id"));
            }
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("count", found.size());
        meta.addProperty("limit", limit);
        meta.addProperty("offset", offset);
        meta.addProperty("searchTerm", q);
        JsonObject out = new JsonObject();
        out.add("search", meta);
        out.add("content", contents(found, offset, limit, progress));
        return out;
    }

    /** A story as a catalog item (model Content), its current episode the one the user opened last, else the first. */
    JsonObject content(JsonObject story, Progress progress) {
        JsonObject out = storyHead(story);
        for (String key : new String[] {"description", "subHeading", "new"}) {
            out.add(key, story.get(key));
        }
        out.addProperty("read", false);
        out.addProperty("totalSeasons", seasons(story));
        int current = Math.max(0, progress.openedIndex(story));
        out.addProperty("currentEpisodeIndex", current);
        out.add("currentEpisode", currentEpisode(episodes(story).get(current).getAsJsonObject(), true, progress));
        return out;
    }

    private JsonObject storyHead(JsonObject story) {
        JsonObject out = new JsonObject();
        for (String key : new String[] {"id", "title", "type", "image", "portraitImage", "landscapeImage", "renderType", "viewCount", "tags"}) {
            out.add(key, story.get(key));
        }
        out.add("theme", theme(story));
        out.addProperty("totalEpisodes", episodes(story).size());
        return out;
    }

    private JsonObject currentEpisode(JsonObject episode, boolean paid, Progress progress) {
        JsonObject out = new JsonObject();
        for (String key : new String[] {"id", "description", "number", "numberInSeason", "season", "releaseDate"}) {
            out.add(key, episode.get(key));
        }
        out.addProperty("percentComplete", progress.percentComplete(episode));
        out.addProperty("customPaywallText", string(episode, "customPaywallText"));
        out.add("access", access(episode, paid));
        return out;
    }

    JsonObject theme(JsonObject story) {
        return catalog.getAsJsonObject("themes").getAsJsonObject(story.get("theme").getAsString());
    }

    static JsonArray episodes(JsonObject story) {
        return story.getAsJsonArray("episodes");
    }

    private static int seasons(JsonObject story) {
        Set<Integer> seasons = new HashSet<>();
        episodes(story).forEach(e -> seasons.add(e.getAsJsonObject().get("season").getAsInt()));
        return seasons.size();
    }

    static JsonObject episode(JsonObject story, int episodeId) {
        for (JsonElement episode : episodes(story)) {
            if (episode.getAsJsonObject().get("id").getAsInt() == episodeId) {
                return episode.getAsJsonObject();
            }
        }
        return null;
    }

    private static String string(JsonObject json, String key) {
        return json.has(key) ? json.get(key).getAsString() : "";
    }

    // ---- story and episodes ----

    /** GET /story/{id} (model StoryInfo with Episodes). */
    JsonObject storyInfo(JsonObject story, Progress progress) {
        JsonObject out = storyHead(story);
        out.addProperty("totalSeasons", seasons(story));
        out.add("releaseDate", story.get("releaseDate"));
        JsonArray list = new JsonArray();
        for (JsonElement element : episodes(story)) {
            JsonObject episode = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            for (String key : new String[] {"id", "number", "season", "numberInSeason", "description", "releaseDate"}) {
                item.add(key, episode.get(key));
            }
            item.addProperty("percentComplete", progress.percentComplete(episode));
            list.add(item);
        }
        out.add("episodes", list);
        return out;
    }

    /** GET /story/{id}/episode (a list of model Episode). */
    JsonArray episodeList(JsonObject story, Progress progress) {
        JsonArray list = new JsonArray();
        for (JsonElement element : episodes(story)) {
            JsonObject episode = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            for (String key : new String[] {"id", "description", "number", "releaseDate"}) {
                item.add(key, episode.get(key));
            }
            item.addProperty("read", progress.completed.contains(episode.get("id").getAsInt()));
            item.addProperty("percentComplete", progress.percentComplete(episode));
            list.add(item);
        }
        return list;
    }

    /** A free episode is open to everyone (open-access); the others to a paid user (User-Level header), who may also view media. */
    private static JsonObject access(JsonObject episode, boolean paid) {
        boolean free = episode.get("free").getAsBoolean();
        JsonObject access = new JsonObject();
        access.addProperty("permitted", free || paid);
        JsonArray unlock = new JsonArray();
        if (!free && !paid) {
            unlock.add("subscription");
        }
        access.add("unlockMethods", unlock);
        JsonArray permissions = new JsonArray();
        if (paid) {
            permissions.add("media-view");
        }
        if (free) {
            permissions.add("open-access");
        }
        access.add("permissions", permissions);
        access.addProperty("needsEncryption", false);
        return access;
    }

    /** GET /story/{s}/episode/{e} (model EpisodeInfo): messages filled from their person, the story's rewind price. */
    JsonObject episodeInfo(JsonObject story, JsonObject episode, boolean paid, Progress progress) {
        Map<Integer, JsonObject> people = new LinkedHashMap<>();
        story.getAsJsonArray("characters").forEach(c -> people.put(c.getAsJsonObject().get("id").getAsInt(), c.getAsJsonObject()));
        JsonArray messages = new JsonArray();
        for (JsonElement element : episode.getAsJsonArray("messages")) {
            JsonObject message = element.getAsJsonObject();
            JsonObject person = people.getOrDefault(message.get("personId").getAsInt(), new JsonObject());
            JsonObject out = new JsonObject();
            out.add("id", message.get("id"));
            out.add("personId", message.get("personId"));
            for (String key : new String[] {"name", "lastName", "avatar", "nameColor", "bubbleColor", "textColor", "alignment"}) {
                out.addProperty(key, message.has(key) ? string(message, key) : string(person, key));
            }
            for (String key : new String[] {"body", "video", "videoSmall", "videoId", "image", "obscuredImage", "messageType", "product", "sku"}) {
                out.addProperty(key, string(message, key));
            }
            for (String key : new String[] {"fullscreen", "portrait", "typing", "avatarInitial", "avatarFinal"}) {
                out.addProperty(key, message.has(key) && message.get(key).getAsBoolean());
            }
            out.add("nextMessages", message.has("nextMessages") ? message.get("nextMessages") : new JsonArray());
            out.addProperty("price", message.has("price") ? message.get("price").getAsInt() : 0);
            messages.add(out);
        }
        JsonObject out = new JsonObject();
        out.add("messages", messages);
        out.add("characters", story.getAsJsonArray("characters"));
        out.addProperty("currentMessageIndex", progress.messagesRead(episode));
        out.add("access", access(episode, paid));
        out.addProperty("externalPlaylistId", episode.has("externalPlaylistId") ? episode.get("externalPlaylistId").getAsLong() : 0L);
        out.addProperty("customPaywallText", string(episode, "customPaywallText"));
        JsonObject products = new JsonObject();
        if (story.has("rewind")) {
            products.add("rewind", story.get("rewind"));
        }
        out.add("products", products);
        if (episode.has("externalMediaPaywall")) {
            out.add("externalMediaPaywall", episode.get("externalMediaPaywall"));
        }
        return out;
    }

    /** GET /story/{s}/episode/{e}/next (model NextEpisode): the story's next episode, else the next story's first; null at the end. */
    JsonObject nextEpisode(JsonObject story, JsonObject episode, boolean paid, Progress progress) {
        JsonArray episodes = episodes(story);
        JsonObject nextStory = story;
        int index = 0;
        for (int i = 0; i < episodes.size(); i++) {
            if (episodes.get(i).getAsJsonObject() == episode) {
                index = i + 1;
            }
        }
        if (index >= episodes.size()) {
            List<JsonObject> all = new ArrayList<>(stories.values());
            int next = all.indexOf(story) + 1;
            if (next >= all.size()) {
                return null;
            }
            nextStory = all.get(next);
            index = 0;
        }
        JsonObject nextEpisode = episodes(nextStory).get(index).getAsJsonObject();
        JsonObject out = storyHead(nextStory);
        out.add("description", nextStory.get("description"));
        out.add("new", nextStory.get("new"));
        out.add("currentEpisode", currentEpisode(nextEpisode, paid, progress));
        out.add("storyId", nextStory.get("id"));
        out.add("episodeId", nextEpisode.get("id"));
        return out;
    }

    /** GET /story/{s}/episode/{e}/recommendations: this story's next episode first (to continue, or to be reminded of
     *  when it is not released yet), then the other stories, those sharing a tag with this one first, each with the
     *  line the sheet shows above it. */
    JsonArray recommendations(JsonObject story, JsonObject episode, Progress progress) {
        JsonArray out = new JsonArray();
        JsonArray episodes = episodes(story);
        for (int i = 0; i + 1 < episodes.size(); i++) {
            JsonObject next = episodes.get(i + 1).getAsJsonObject();
            if (episodes.get(i).getAsJsonObject() == episode) {
                JsonObject content = content(story, progress);
                content.add("currentEpisode", currentEpisode(next, true, progress));
                content.addProperty("recommendationText", "Next in " + story.get("title").getAsString());
                out.add(content);
            }
        }
        List<JsonObject> sharing = new ArrayList<>();
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject other : stories.values()) {
            if (other == story) {
                continue;
            }
            boolean shares = false;
            for (JsonElement tag : other.getAsJsonArray("tags")) {
                shares |= story.getAsJsonArray("tags").contains(tag);
            }
            (shares ? sharing : others).add(other);
        }
        sharing.addAll(others);
        sharing.forEach(s -> {
            JsonObject content = content(s, progress);
            content.addProperty("recommendationText", "Because you read " + story.get("title").getAsString());
            out.add(content);
        });
        return out;
    }

    /** What one user's posted events (POST /track under their Scimo-Local-Id, in the order posted) tell of their reading:
     *  the message last read of each episode (episode.messageRead), the episodes completed (episode.completed) and the
     *  episode last opened of each story (episode.opened). */
    static final class Progress {
        private final Map<Integer, Integer> lastReadMessage = new HashMap<>();
        private final Set<Integer> completed = new HashSet<>();
        private final Map<Integer, Integer> lastOpened = new HashMap<>();

        Progress(List<JsonObject> events) {
            for (JsonObject event : events) {
                Map<String, Integer> tags = new HashMap<>();
                if (event.has("tags") && event.get("tags").isJsonArray()) {
                    for (JsonElement tag : event.getAsJsonArray("tags")) {
                        String[] pair = tag.getAsString().split(":", 2);
                        if (pair.length == 2 && pair[1].matches("-?\\d+")) {
                            tags.put(pair[0], Integer.parseInt(pair[1]));
                        }
                    }
                }
                Integer story = tags.get("storyID");
                Integer episode = tags.get("episodeID");
                String name = event.has("name") ? event.get("name").getAsString() : "";
                if (episode != null && name.equals("episode.messageRead") && tags.containsKey("messageID")) {
                    lastReadMessage.put(episode, tags.get("messageID"));
                } else if (episode != null && name.equals("episode.completed")) {
                    completed.add(episode);
                } else if (episode != null && story != null && name.equals("episode.opened")) {
                    lastOpened.put(story, episode);
                }
            }
        }

        /** How many of the episode's messages were shown up to the one last read (0 if none). */
        int messagesRead(JsonObject episode) {
            Integer id = lastReadMessage.get(episode.get("id").getAsInt());
            JsonArray messages = episode.getAsJsonArray("messages");
            for (int i = 0; id != null && i < messages.size(); i++) {
                if (messages.get(i).getAsJsonObject().get("id").getAsInt() == id) {
                    return i + 1;
                }
            }
            return 0;
        }

        /** The share of the episode read, as a fraction from 0 to 1: all of it once completed. */
        float percentComplete(JsonObject episode) {
            int size = episode.getAsJsonArray("messages").size();
            return completed.contains(episode.get("id").getAsInt()) ? 1f : size == 0 ? 0f : (float) messagesRead(episode) / size;
        }

        /** The index of the story's episode the user opened last, or -1. */
        int openedIndex(JsonObject story) {
            JsonArray episodes = episodes(story);
            for (int i = 0; i < episodes.size(); i++) {
                if (episodes.get(i).getAsJsonObject().get("id").getAsInt() == lastOpened.getOrDefault(story.get("id").getAsInt(), -1)) {
                    return i;
                }
            }
            return -1;
        }
    }

    // ---- Brightcove playback API ----

    /** A video as the playback API sends it: duration in ms from its media's length, a source's size in bytes of its body. */
    JsonObject video(String id) {
        JsonObject video = brightcove.getAsJsonObject("videos").getAsJsonObject(id);
        if (video == null) {
            return null;
        }
        String src = video.get("src").getAsString();
        int seconds = mediaSeconds(src.substring("http://cdn.tales.example".length()));
        JsonObject source = new JsonObject();
        source.addProperty("src", src);
        source.addProperty("codec", src.endsWith(".wav") ? "PCM" : "H264");
        source.addProperty("duration", seconds * 1000);
        source.addProperty("size", src.endsWith(".wav") ? Media.silentWav(seconds).length : 0);
        JsonArray sources = new JsonArray();
        sources.add(source);
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.add("name", video.get("name"));
        out.addProperty("account_id", brightcove.get("account").getAsString());
        out.addProperty("duration", seconds * 1000);
        out.add("poster", video.get("poster"));
        out.add("thumbnail", video.get("poster"));
        out.addProperty("created_at", "2020-01-01T00:00:00.000Z");
        out.addProperty("published_at", "2020-01-01T00:00:00.000Z");
        out.add("cue_points", video.get("cue_points"));
        out.add("sources", sources);
        return out;
    }

    JsonObject playlist(String id) {
        JsonObject playlist = brightcove.getAsJsonObject("playlists").getAsJsonObject(id);
        if (playlist == null) {
            return null;
        }
        JsonArray videos = new JsonArray();
        playlist.getAsJsonArray("videos").forEach(v -> videos.add(video(v.getAsString())));
        JsonObject out = new JsonObject();
        out.add("videos", videos);
        return out;
    }

    /** Seconds of a media path, or -1 if the data names no such media. */
    int mediaSeconds(String path) {
        JsonElement seconds = brightcove.getAsJsonObject("media").get(path);
        return seconds == null ? -1 : seconds.getAsInt();
    }
}
