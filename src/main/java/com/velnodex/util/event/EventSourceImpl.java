/*
 * Keeps listeners in a copy-on-write list, so a listener may add or remove listeners while notify
 * runs without an exception. Such changes take effect from the next notify.
 */
package com.velnodex.util.event;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listener list that an event source delegates to; notify hands one payload to every listener,
 * on the caller's thread.
 */
public class EventSourceImpl<T> implements EventSource<T> {

    private final CopyOnWriteArrayList<EventListener<T>> mListeners = new CopyOnWriteArrayList<>();

    @Override
    public void addAllListeners(Collection<EventListener<T>> listeners) {
        // Unlike addListener, addAll keeps duplicates, so a listener added twice this way is
        // called twice.
        mListeners.addAll(listeners);
    }

    @Override
    public void addListener(EventListener<T> listener) {
        mListeners.addIfAbsent(listener);
    }

    @Override
    public boolean hasListeners() {
        return !mListeners.isEmpty();
    }

    @Override
    public void removeAllListeners() {
        mListeners.clear();
    }

    @Override
    public void removeListener(EventListener<T> listener) {
        mListeners.remove(listener);
    }

    public void notify(T payload) {
        Event<T> event = new Event<>(payload);
        for (EventListener<T> listener : mListeners) {
            // An exception thrown by a listener propagates out of notify, and the remaining
            // listeners are not called.
            listener.handle(event);
        }
    }
}
