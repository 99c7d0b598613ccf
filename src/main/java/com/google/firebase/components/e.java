/*
 * Runnable that stores two objects and a kind code at construction and, when run, passes them to
 * one of three static handlers.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.util.Map;

public final class e implements Runnable {
    public final int c;
    public final Object l;
    public final Object e;

    @Override
    public final void run() {
        // The kind chosen at construction decides which deferred call runs
        switch (c) {
            // Kinds 0 and 1 go to ComponentRuntime and any other value goes to EventBus.a; the
            // casts happen only here, so wrong argument types fail when run, not when built.
            case 0:
                ComponentRuntime.b((OptionalProvider) l, (Provider) e);
                return;
            case 1:
                ComponentRuntime.d((LazySet) l, (Provider) e);
                return;
            default:
                EventBus.a((Map.Entry) l, (Event) e);
                return;
        }
    }

    /**
     * Argument order is first, second, kind; fields l and e take first and second.
     */
    public e(Object first, Object second, int kind) {
        this.c = kind;
        this.l = first;
        this.e = second;
    }
}
