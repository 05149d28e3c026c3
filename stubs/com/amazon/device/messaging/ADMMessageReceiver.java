/*
 * Stand-in for Amazon Device Messaging (ADM, not served here): ADMMessageReceiver with the members the
 * app's ADMReceiver uses. Like the real one, a BroadcastReceiver that hands each ADM broadcast to the
 * message handler service it was built with.
 */
package com.amazon.device.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ADMMessageReceiver extends BroadcastReceiver {
    private final Class<? extends ADMMessageHandlerBase> handlerClass;

    public ADMMessageReceiver(Class<? extends ADMMessageHandlerBase> handlerClass) {
        this.handlerClass = handlerClass;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent forward = new Intent(intent);
        forward.setClass(context, handlerClass);
        context.startService(forward);
    }
}
