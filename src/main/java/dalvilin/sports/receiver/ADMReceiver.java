package dalvilin.sports.receiver;

import com.amazon.device.messaging.ADMMessageReceiver;

import dalvilin.sports.service.ADMMessageService;

/**
 * This class is used to receive an ADM message, rather than receive the message in the
 * Activity, a message handler class is used. ADM messages are received from the root
 * broadcast receiver and forwarded to the Message Handler class, ADMMessageService.
 */
public class ADMReceiver extends ADMMessageReceiver {

    /**
     * Passing the handler class makes each received ADM broadcast go to ADMMessageService.
     */
    public ADMReceiver() {
        super(ADMMessageService.class);//set as message handler
    }
}
