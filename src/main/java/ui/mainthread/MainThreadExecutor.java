/*
 * Runs each submitted Runnable on the given Looper's thread by posting it to a Handler, so execute
 * returns at once without waiting for the task to run.
 */
package ui.mainthread;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.RecentlyNonNull;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {
    private final Handler handler;

    public MainThreadExecutor(@RecentlyNonNull Looper looper) {
        handler = new Handler(looper);
    }

    @Override
    public final void execute(@RecentlyNonNull Runnable runnable) {
        handler.post(runnable);
    }
}
