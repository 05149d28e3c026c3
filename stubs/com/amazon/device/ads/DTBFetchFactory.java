/*
 * Stand-in for Amazon Publisher Services ads (APS, com.amazon.device.ads; not served here): DTBFetchFactory
 * with the members the app calls: a registry of named DTBFetchManagers.
 */
package com.amazon.device.ads;

import java.util.HashMap;
import java.util.Map;

public class DTBFetchFactory {
    private static final DTBFetchFactory INSTANCE = new DTBFetchFactory();

    private final Map<String, DTBFetchManager> managers = new HashMap<>();

    private DTBFetchFactory() {
    }

    public static DTBFetchFactory getInstance() {
        return INSTANCE;
    }

    public synchronized DTBFetchManager createFetchManager(String label, DTBAdRequest adRequest) {
        DTBFetchManager manager = new DTBFetchManager(adRequest);
        managers.put(label, manager);
        return manager;
    }

    /** The manager created under this label, or null. */
    public synchronized DTBFetchManager getFetchManager(String label) {
        return managers.get(label);
    }

    public synchronized void removeFetchManager(String label) {
        DTBFetchManager manager = managers.remove(label);
        if (manager != null) {
            manager.stop();
        }
    }
}
