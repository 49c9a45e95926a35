/*
 * Follows the exits out of the app: back on MainActivity opens Exitapp, whose rate button opens
 * the store page with ACTION_VIEW. Exitapp's exit button, Exitapp's back and Splash's back each
 * finish the screen and then call System.exit(0). A temporary SecurityManager turns that exit into
 * a SecurityException, so the test process keeps running.
 */
package com.lanririo.freewifiutility.freewifihotspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackNavigationTest {
    @Test
    public void homeBackOpensExitScreen() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.onBackPressed();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Exitapp.class.getName(), intent.getComponent().getClassName());
        Exitapp exit = Robolectric.buildActivity(Exitapp.class, intent).setup().get();
        exit.findViewById(R.id.btn_rate).performClick();
        Intent rate = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.lanririo.freewifiutility.freewifihotspot", rate.getDataString());

        // Exit's exit button and back, and Splash's back, finish and end the process (blocked here).
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        SecurityManager old = System.getSecurityManager();
        // checkPermission allows everything, including putting the old manager back; only
        // checkExit refuses, and it puts the status in its message.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            for (Runnable action : new Runnable[] {() -> exit.findViewById(R.id.btn_exit).performClick(), exit::onBackPressed, splash::onBackPressed}) {
                try {
                    action.run();
                    // Reached only if the action returned without trying to exit.
                    fail();
                } catch (SecurityException e) {
                    assertEquals("exit 0", e.getMessage());
                }
            }
        } finally {
            // Restored in finally, so later tests can exit normally even if an assertion fails
            // here.
            System.setSecurityManager(old);
        }
        // The exit threw, so both screens must have called finish before it.
        assertTrue(exit.isFinishing());
        assertTrue(splash.isFinishing());
    }
}
