// Stand-in for the Brightcove Android player SDK (com.brightcove.player): only the members this app calls.
package com.brightcove.player.event;

public interface EventListener {

    void processEvent(Event event);
}
