// Stand-in for the Brightcove Android player SDK (com.brightcove.player): only the members this app calls.
package com.brightcove.player.event;

/** An event of a type ("play", "completed", ...), handed to the listeners of that type. */
public class Event {
}
