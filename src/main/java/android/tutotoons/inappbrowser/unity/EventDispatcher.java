package android.tutotoons.inappbrowser.unity;

public class EventDispatcher {
    /**
     * Single static slot: null until setDelegate runs, and each later call replaces it.
     */
    public static ITutoBrowserEventListener event_listener;
}
