/*
 * Listener registration contract; raising events is left to implementations such as
 * EventSourceImpl and its notify.
 */
package com.velnodex.util.event;

import java.util.Collection;

/**
 * Something that raises events with a payload of type T to its listeners.
 */
public interface EventSource<T> {

    void addAllListeners(Collection<EventListener<T>> listeners);

    void addListener(EventListener<T> listener);

    boolean hasListeners();

    void removeAllListeners();

    void removeListener(EventListener<T> listener);
}
