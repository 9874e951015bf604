// Stand-in for the Brightcove Android player SDK (com.brightcove.player): only the members this app calls.
package com.brightcove.player.event;

import java.util.Collections;
import java.util.Map;

/** An event of a type ("play", "completed", ...) with optional properties. */
public class Event {

    private final String type;
    private final Map<String, Object> properties;

    public Event(String type, Map<String, Object> properties) {
        this.type = type;
        this.properties = properties == null
                ? Collections.<String, Object>emptyMap() : Collections.unmodifiableMap(properties);
    }

    public String getType() {
        return type;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    @Override
    public String toString() {
        return "Event{" + type + ", " + properties + "}";
    }
}
