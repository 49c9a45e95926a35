/*
 * Tests the N_Help slideshow screen, opened from the first home menu entry. They check that the
 * image fades in with an 800 ms alpha animation and that the screen's java.util.Timer moves to the
 * next slide in real time. They also check that leaving by the next button, by back or by destroy
 * cancels that timer. The static slideIndex outlives each screen, so a test sets it before opening
 * to choose the first image.
 */
package com.lanririo.freewifiutility.freewifihotspot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import java.util.TimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    // home menu entry 0
    private N_Help open() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.buttonWiFiStateToChannels).performClick();
        return Robolectric.buildActivity(N_Help.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static int image(N_Help h) {
        // Reads the resource id the ImageView's drawable was created from, so slides are compared
        // by resource rather than by pixels.
        return shadowOf(h.slideImage.getDrawable()).getCreatedFromResId();
    }

    /**
     * Both ways of leaving must start MainActivity and cancel slideTimer.
     */
    private static void assertLeftHome(N_Help h) {
        assertEquals(MainActivity.class.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());
        // a cancelled timer refuses new tasks
        assertThrows(IllegalStateException.class, () -> h.slideTimer.schedule(new TimerTask() {
            public void run() {
            }
        }, 1));
    }

    @Test
    public void slideshowAnimatesInAndChangesImageOnClock() throws Exception {
        // The screen opens on the slide slideIndex names, so 1 gives help_slide_1.
        N_Help.slideIndex = 1; // as an earlier visit left it
        N_Help h = open();
        Animation in = shadowOf(h.slideImage).getAnimations().get(0);
        assertTrue(in instanceof AlphaAnimation);
        assertEquals(800, in.getDuration());
        assertEquals(R.drawable.help_slide_1, image(h));
        // the slide timer runs on its own thread every 4 s of real time
        for (long end = System.currentTimeMillis() + 6000; image(h) == R.drawable.help_slide_1; Thread.sleep(50)) {
            assertTrue(System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(R.drawable.help_slide_2, image(h));
        // One timer tick moved the static index from 1 to 2.
        assertEquals(2, N_Help.slideIndex);
        h.findViewById(R.id.helpLabsNext).performClick();
        assertLeftHome(h);
    }

    @Test
    public void backLeavesAndCancelsTimer() {
        N_Help h = open();
        h.onBackPressed();
        assertLeftHome(h);

        // closed or recreated another way: the timer is cancelled with the screen
        N_Help gone = Robolectric.buildActivity(N_Help.class).setup().destroy().get();
        assertThrows(IllegalStateException.class, () -> gone.slideTimer.schedule(new TimerTask() {
            public void run() {
            }
        }, 1));
    }
}
