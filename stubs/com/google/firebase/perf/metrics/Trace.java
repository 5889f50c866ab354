// Stand-in for Firebase Performance Monitoring (not served): start() and stop() do nothing.
package com.google.firebase.perf.metrics;

public class Trace {
    private final String name;

    public Trace(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void start() {
    }

    public void stop() {
    }
}
