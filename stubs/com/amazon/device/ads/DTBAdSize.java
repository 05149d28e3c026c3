/*
 * Stand-in for Amazon Publisher Services ads (APS, com.amazon.device.ads; not served here): DTBAdSize with
 * the members the app calls.
 */
package com.amazon.device.ads;

public class DTBAdSize {
    private final int width;
    private final int height;
    private final String slotUUID;

    public DTBAdSize(int width, int height, String slotUUID) {
        this.width = width;
        this.height = height;
        this.slotUUID = slotUUID;
    }

    @Override
    public String toString() {
        return "DTBAdSize{" + width + "x" + height + ", slotUUID=" + slotUUID + "}";
    }
}
