package handlers;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler bound to the looper it is given, so posted tasks run on that looper's thread.
 */
public class LooperHandler extends Handler {

    public LooperHandler(Looper looper) {
        super(looper);
    }
}
