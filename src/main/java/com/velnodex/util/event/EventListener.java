/*
 * Single callback, which EventSourceImpl.notify calls on the notifying thread.
 */
package com.velnodex.util.event;

/**
 * Receives the events of an {@link EventSource}.
 */
public interface EventListener<T> {

    void handle(Event<T> event);
}
