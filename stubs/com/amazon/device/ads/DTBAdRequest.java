/*
 * Stand-in for Amazon Publisher Services ads (APS, com.amazon.device.ads; not served here): DTBAdRequest
 * with the members the app calls. It only records the sizes; no bid is ever requested.
 */
package com.amazon.device.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DTBAdRequest {
    private final List<DTBAdSize> sizes = new ArrayList<>();

    public DTBAdRequest() {
    }

    /**
     * Replaces any earlier sizes; nothing here reads the list, so no size reaches a bid.
     */
    public void setSizes(DTBAdSize... sizes) {
        this.sizes.clear();
        this.sizes.addAll(Arrays.asList(sizes));
    }
}
