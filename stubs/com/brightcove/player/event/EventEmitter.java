// Stand-in for the Brightcove Android player SDK (com.brightcove.player): only the members this app calls.
package com.brightcove.player.event;

/** Delivers emitted events to the listeners registered for their type. */
public interface EventEmitter {

    void on(String eventType, EventListener listener);

    void emit(String eventType);
}
