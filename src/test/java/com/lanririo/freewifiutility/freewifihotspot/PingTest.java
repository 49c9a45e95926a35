/*
 * Drives the ping screen in Robolectric. Each test reaches it from the home screen through open(),
 * types a host and clicks through ping(), then uses await() to pump the main looper while the
 * screen's NetworkTask reports output from another thread. The tests check the listed output of a
 * loopback ping, the toast for an empty host, that a new ping cancels and clears the one still
 * running, and both ways back home.
 */
package com.lanririo.freewifiutility.freewifihotspot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import app.net.NetworkTask;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PingTest {
    // home menu entry 1
    private MainPingCmd open() {
        // setup() drives the home activity to resumed so the click below can start the next
        // screen; the intent it records is then used to build the ping activity.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.buttonWiFiStateToSecure).performClick();
        return Robolectric.buildActivity(MainPingCmd.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static void ping(MainPingCmd p, String host) {
        p.addressInput.setText(host);
        p.pingButton.performClick();
    }

    // idles the main looper while ping runs, up to 15 s
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Loops on wall-clock time and sleeps 20 ms per pass so the task's thread can make
        // progress. Each idle() delivers what that thread posted to the main looper, and the
        // assert fails the test once 15 s pass with done still false.
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue(System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void pingListsOutputLines() throws Exception {
        MainPingCmd p = open();
        ping(p, "127.0.0.1");
        // Captured before waiting so the condition checks this run's task.
        NetworkTask task = p.pingTask;
        await(() -> task.getStatus() == AsyncTask.Status.FINISHED);
        // Expects the output of four echo requests to loopback: the header line first, a reply
        // with icmp_seq=4 and the summary line. The last assert checks that the list view's
        // adapter shows every collected line.
        assertTrue(((String) p.resultItems.get(0)).startsWith("PING 127.0.0.1"));
        assertTrue(p.resultItems.stream().anyMatch(l -> ((String) l).startsWith("64 bytes from 127.0.0.1: icmp_seq=4")));
        assertTrue(p.resultItems.stream().anyMatch(l -> ((String) l).contains("4 packets transmitted, 4 received")));
        assertEquals(p.resultItems.size(), p.resultList.getAdapter().getCount());
    }

    @Test
    public void emptyFieldToasts() {
        MainPingCmd p = open();
        ping(p, "");
        assertEquals("Please enter URL", ShadowToast.getTextOfLatestToast());
        // An empty host stops at the toast, before any task is created.
        assertNull(p.pingTask);
    }

    @Test
    public void newPingCancelsRunningOneAndClearsList() throws Exception {
        MainPingCmd p = open();
        ping(p, "127.0.0.1");
        NetworkTask first = p.pingTask;
        // Waits for the first output line so the first task is surely running.
        await(() -> p.resultItems.size() > 0);
        // catch the next reply of the first ping waiting on the main looper
        await(() -> !shadowOf(Looper.getMainLooper()).isIdle());
        ping(p, "localhost");
        assertTrue(first.isCancelled());
        assertTrue(p.resultItems.isEmpty());
        await(() -> p.pingTask.getStatus() == AsyncTask.Status.FINISHED);
        assertTrue(((String) p.resultItems.get(0)).startsWith("PING localhost"));
        assertFalse(p.resultItems.stream().anyMatch(l -> ((String) l).startsWith("64 bytes from 127.0.0.1")));
    }

    @Test
    public void backAndBackButtonGoHome() {
        MainPingCmd p = open();
        p.findViewById(R.id.iv_back_ping).performClick();
        // Each getNextStartedActivity() call consumes one recorded intent, so the second assert
        // sees the back press's own intent.
        assertEquals(MainActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        p.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
    }
}
