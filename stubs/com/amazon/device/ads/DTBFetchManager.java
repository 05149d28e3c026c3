/*
 * Stand-in for Amazon Publisher Services ads (APS, com.amazon.device.ads; not served here): DTBFetchManager
 * with the members the app calls. It pre-fetches nothing ("no fill"): its queue of bids stays empty, so
 * dispense() has nothing to hand out.
 */
package com.amazon.device.ads;

public class DTBFetchManager {
    private final DTBAdRequest adRequest;
    private boolean started;

    DTBFetchManager(DTBAdRequest adRequest) {
        this.adRequest = adRequest;
    }

    /**
     * Only sets a flag; the real manager starts fetching bids here, so this one's queue stays
     * empty.
     */
    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    /** Removes the oldest pre-fetched bid; there never is one here. */
    public void dispense() {
    }
}
