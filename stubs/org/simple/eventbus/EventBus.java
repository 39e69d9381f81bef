// Replaces AndroidEventBus (org.simple.eventbus, not served): an event posted under a tag goes to every registered
// @Subscriber method with that tag whose parameter type takes the event (int takes Integer, etc.), on the main thread.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class EventBus {
    private static final EventBus sDefault = new EventBus();
    private static final List<Class<?>> PRIMITIVES = Arrays.asList(boolean.class, byte.class, char.class,
            short.class, int.class, long.class, float.class, double.class);
    private static final List<Class<?>> BOXES = Arrays.asList(Boolean.class, Byte.class, Character.class,
            Short.class, Integer.class, Long.class, Float.class, Double.class);

    private final Map<Object, List<Method>> mSubscribers = new LinkedHashMap<>();
    // the last sticky event of each event class and tag
    private final Map<List<Object>, Object> mStickyEvents = new LinkedHashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return sDefault;
    }

    /**
     * Registers the subscriber's @Subscriber methods; a second registration changes nothing.
     */
    public synchronized void register(Object subscriber) {
        if (mSubscribers.containsKey(subscriber)) {
            return;
        }
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscriber.class) && method.getParameterTypes().length == 1) {
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        if (!methods.isEmpty()) {
            mSubscribers.put(subscriber, methods);
        }
    }

    /**
     * Registers the subscriber and hands it the sticky events that it takes.
     */
    public synchronized void registerSticky(Object subscriber) {
        register(subscriber);
        for (Map.Entry<List<Object>, Object> sticky : mStickyEvents.entrySet()) {
            deliver(subscriber, sticky.getValue(), (String) sticky.getKey().get(1));
        }
    }

    public synchronized void unregister(Object subscriber) {
        mSubscribers.remove(subscriber);
    }

    public synchronized void post(Object event, String tag) {
        for (Object subscriber : new ArrayList<>(mSubscribers.keySet())) {
            deliver(subscriber, event, tag);
        }
    }

    /**
     * Posts the event and keeps it for subscribers that register sticky later, until removed.
     */
    public synchronized void postSticky(Object event, String tag) {
        mStickyEvents.put(Arrays.asList(event.getClass(), tag), event);
        post(event, tag);
    }

    public synchronized void removeStickyEvent(Class<?> eventType, String tag) {
        mStickyEvents.remove(Arrays.asList(eventType, tag));
    }

    private void deliver(Object subscriber, Object event, String tag) {
        List<Method> methods = mSubscribers.get(subscriber);
        if (methods == null) {
            return;
        }
        for (Method method : methods) {
            if (method.getAnnotation(Subscriber.class).tag().equals(tag) && boxed(method.getParameterTypes()[0]).isInstance(event)) {
                mMainHandler.post(() -> invoke(subscriber, method, event));
            }
        }
    }

    private void invoke(Object subscriber, Method method, Object event) {
        synchronized (this) {
            // it may have unregistered since the post
            if (!mSubscribers.containsKey(subscriber)) {
                return;
            }
        }
        try {
            method.invoke(subscriber, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(method + " failed", e.getCause());
        }
    }

    private static Class<?> boxed(Class<?> type) {
        int i = PRIMITIVES.indexOf(type);
        return i < 0 ? type : BOXES.get(i);
    }
}
