/*
 * Checks that MainThreadExecutor runs its task on the thread of the looper it was built with, not
 * on the thread that calls execute.
 */
package ui.mainthread;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.HandlerThread;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class MainThreadExecutorTest {

    @Test
    public void runsTheTaskOnTheLoopersThread() throws InterruptedException {
        // A separate HandlerThread is used so that the looper's thread differs from the test
        // thread.
        HandlerThread looperThread = new HandlerThread("looper");
        looperThread.start();
        AtomicReference<Thread> ranOn = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        new MainThreadExecutor(looperThread.getLooper()).execute(() -> {
            ranOn.set(Thread.currentThread());
            done.countDown();
        });
        // The latch is awaited with a timeout, so a task that never runs fails the test instead of
        // hanging it.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertSame(looperThread, ranOn.get());
        // Quitting the looper lets the thread end once the test is done.
        looperThread.quit();
    }
}
