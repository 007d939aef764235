/*
 * Process-wide event bus on a lazily created singleton. Each register call makes a fresh
 * serialized PublishSubject and appends it to the list kept for that tag. post looks up the list
 * by the event's runtime class and pushes the event into every subject there. A subscriber
 * therefore sees only events posted after it registered, and only when its tag is that exact
 * class.
 */
package com.garnovan.jltools.util;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus on RxJava 2: register(X.class) gives an Observable of the X events that post() sends,
 * keyed by the event's class; unregister with the same key when done.
 */
public class RxBus {

    /**
     * volatile so the double-checked locking in get publishes a fully built instance to other
     * threads.
     */
    private static volatile RxBus instance;

    private final ConcurrentHashMap<Object, List<Subject>> subjectMapper = new ConcurrentHashMap<>();

    public static RxBus get() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public synchronized <T> Observable<T> register(Object tag) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (subjectList == null) {
            // CopyOnWriteArrayList lets post iterate the list while register or unregister change
            // it.
            subjectList = new CopyOnWriteArrayList<>();
            List<Subject> old = subjectMapper.putIfAbsent(tag, subjectList);
            if (old != null) {
                subjectList = old;
            }
        }
        // toSerialized lets post be called from several threads at once without breaking the
        // subject's call ordering.
        Subject<T> subject = PublishSubject.<T>create().toSerialized();
        subjectList.add(subject);
        return subject;
    }

    public synchronized void unregister(Object tag, Observable<?> observable) {
        List<Subject> subjects = subjectMapper.get(tag);
        if (subjects != null && observable != null) {
            // Pass the same Observable that register returned for this tag; the list holds those
            // subject objects.
            subjects.remove(observable);
            if (subjects.isEmpty()) {
                // The two-argument remove drops the tag only if it still maps to this same list.
                subjectMapper.remove(tag, subjects);
            }
        }
    }

    /** Sends the event to every observer registered under the event's class. */
    @SuppressWarnings("unchecked")
    public void post(Object content) {
        // Looks up by exact runtime class, so an event of a subclass does not reach subscribers
        // registered under its parent class. A null content throws NullPointerException here.
        List<Subject> subjectList = subjectMapper.get(content.getClass());
        if (subjectList != null) {
            for (Subject subject : subjectList) {
                subject.onNext(content);
            }
        }
    }
}
