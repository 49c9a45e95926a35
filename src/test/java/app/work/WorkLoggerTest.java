/*
 * Runs WorkLogger under Robolectric and reads ShadowLog to see which of four messages, one per
 * level, get through a given logger's level. It also checks how names are shortened into tags and
 * how events set the level from span ends.
 */
package app.work;

import static org.junit.Assert.*;

import android.util.Log;

import app.collections.ItemList;
import app.events.GenericEvent;
import app.events.Span;
import app.events.SpecEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorkLoggerTest {
    static List<Integer> levelsLogged(WorkLogger log) {
        ShadowLog.clear();
        log.debug("T", "d");
        log.info("T", "i");
        log.warn("T", "w", new Exception());
        log.error("T", "e");
        List<Integer> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("T")) out.add(item.type);
        return out;
    }

    static Span span(int start, int end) {
        Span s = new Span();
        s.start = start;
        s.end = end;
        return s;
    }

    @Test
    public void levels() {
        assertEquals(List.of(Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR), levelsLogged(WorkLogger.getInstance()));
        assertSame(WorkLogger.getInstance(), WorkLogger.getInstance());
        // Android's WARN and ERROR are 5 and 6, so a level of 5 drops DEBUG (3) and INFO (4).
        assertEquals(List.of(Log.WARN, Log.ERROR), levelsLogged(new WorkLogger(5, 0)));
        assertEquals(4, levelsLogged(new WorkLogger(11)).size());
        assertEquals(List.of(), levelsLogged(new WorkLogger(2)));
    }

    @Test
    public void createTag() {
        assertEquals("WM-NetworkStateTracker", WorkLogger.createTag("NetworkStateTracker"));
        // The name is cut to its first 20 characters, keeping the whole tag at 23.
        assertEquals("WM-ABCDEFGHIJKLMNOPQRST", WorkLogger.createTag("ABCDEFGHIJKLMNOPQRSTUVWXY"));
    }

    @Test
    public void updateLevelFromEvents() {
        WorkLogger log = new WorkLogger(3, 0);
        GenericEvent e = new GenericEvent();
        e.head = span(0, 5);
        e.parts = new ItemList();
        e.parts.items = new Object[]{span(2, 8), span(1, 4)};
        log.onEvent(e);
        // The level becomes the largest end among the head and the parts: ends 5, 8 and 4 give 8.
        assertEquals(8, log.level);
        SpecEvent low = new SpecEvent();
        low.parts = new ItemList();
        low.parts.items = new Object[]{span(0, 6)};
        log.onWorkSpec(low);
        // A spec whose largest end is 6 leaves the level at 8.
        assertEquals(8, log.level);
        // At level 8 even ERROR (6) is dropped.
        assertEquals(List.of(), levelsLogged(log));
    }
}
