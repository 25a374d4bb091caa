/*
 * Abstract EventHandler whose subclasses receive each event through onEvent.
 */
package unnamed;

public abstract class EventListenerBase implements EventHandler {
    public abstract void onEvent(Event event);
}
