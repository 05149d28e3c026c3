/*
 * Stand-in for Amazon Device Messaging's ADM (the SDK is not served): the members the app calls.
 * A device without Amazon's messaging service can't register, so startRegister() refuses.
 */
package com.amazon.device.messaging;

import android.content.Context;

public class ADM {
    public ADM(Context context) {
    }

    public void startRegister() {
        throw new IllegalStateException("Amazon Device Messaging is not available on this device");
    }
}
