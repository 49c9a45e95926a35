/*
 * Holds an int level and a kind set by its constructors; level both gates android.util.Log output
 * and serves as a value raised and reported by the event and status methods. debug, info, warn and
 * error log only when level is at or below 3, 4, 5 and 6, matching the DEBUG, INFO, WARN and ERROR
 * priorities of Log. getInstance lazily creates one shared instance with level 3 and kind 0, so
 * all four methods emit. updateLevel, reached from onWorkSpec, onWorkUpdate and onEvent, only ever
 * raises level, and k() uses kind to choose which listener method receives it.
 */
package app.work;

import android.content.Context;
import android.util.Log;

import app.adclient.AdStatusListener;
import app.collections.ItemList;
import app.events.BaseEvent;
import app.events.EventVisitor;
import app.events.GenericEvent;
import app.events.Span;
import app.events.SpecEvent;
import app.events.UpdateEvent;
import app.status.StatusProvider;

import com.google.android.gms.internal.ads.Ds;
import com.google.android.gms.internal.ads.Fw;
import com.google.android.gms.internal.ads.Hm;
import com.google.android.gms.internal.ads.IG;
import com.google.android.gms.internal.ads.JG;
import com.google.android.gms.internal.ads.dc;
import com.google.android.gms.internal.ads.jj;

public final class WorkLogger implements EventVisitor, jj, Ds, Fw, Hm, StatusProvider
{
    /**
     * Set lazily by getInstance on its first call.
     */
    public static WorkLogger instance;
    /**
     * Selects the listener call in k(); it is fixed at construction.
     */
    public final int kind;
    public int level;

    /**
     * The argument becomes kind, and level is -1 when it is 11 and 13 otherwise. With 13 every log
     * method is suppressed; with -1 every one emits.
     */
    public WorkLogger(int level)
    {
        this.kind = level;
        switch (level) {
        case 11:
                this.level = -1;
                break;
        default:
                this.level = 13;
                break;
        }
    }

    /**
     * synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized WorkLogger getInstance() {
        if (instance == null) {
            instance = new WorkLogger(3, 0);
        }
        return instance;
    }

    /**
     * Prefixes WM- and keeps at most the first 20 characters: ConstraintTrackingWorker (24
     * characters) becomes WM-ConstraintTrackingWo. The builder capacity of 23 is 3 for the prefix
     * plus 20.
     */
    public static String createTag(String tag) {
        int length = tag.length();
        if (length >= 20) {
            tag = tag.substring(0, 20);
        }

        return new StringBuilder(23)
                .append("WM-")
                .append(tag)
                .toString();
    }

    /**
     * Only the first Throwable, if any, is passed to Log; info, warn and error follow the same
     * pattern.
     */
    public void debug(String tag, String text, Throwable... tr) {
        if (level <= 3) {
            if (tr.length >= 1) {
                Log.d(tag, text, tr[0]);
            } else {
                Log.d(tag, text);
            }
        }
    }

    @Override
    public Object b_4() {
        return level;
    }

    @Override
    public void onWorkSpec(SpecEvent event) {
        updateLevel(event);
    }

    @Override
    public void onWorkUpdate(UpdateEvent event) {
        updateLevel(event);
    }

    @Override
    public int getStatus(Context ctx, String pkg) {
        return level;
    }

    @Override
    public int getFlagStatus(Context ctx, String pkg, boolean required) {
        // Returns 0 for all arguments.
        return 0;
    }

    public void error(String tag, String text, Throwable... tr) {
        if (level <= 6) {
            if (tr.length >= 1) {
                Log.e(tag, text, tr[0]);
            } else {
                Log.e(tag, text);
            }
        }
    }

    public void info(String tag, String text, Throwable... tr) {
        if (level <= 4) {
            if (tr.length >= 1) {
                Log.i(tag, text, tr[0]);
            } else {
                Log.i(tag, text);
            }
        }
    }

    @Override
    public void k(Object listener) {
        switch (kind) {
            case 6:
                ((AdStatusListener) listener).onStatus(level);
                break;
            case 7:
                ((AdStatusListener) listener).onStatus(level);
                break;
            case 12:
                ((JG) listener).n0(level);
                break;
            case 13:
                ((JG) listener).z(level);
                break;
            default:
                ((JG) listener).m(level);
                break;
        }
    }

    @Override
    public void onEvent(GenericEvent e) {
        updateLevel(e);
    }

    // Raises the level to the furthest end position among the event's spans.
    public void updateLevel(BaseEvent e) {
        // Example: with level 5, a head span starting at 4 with length 3 ends at 7, so level
        // becomes 7, and a part span ending at 6 then leaves it unchanged. A null head is skipped,
        // but parts must be non-null.
        Span main = e.head;
        if (main != null) {
            int val = main.start + main.length();
            if (val > level) {
                level = val;
            }
        }

        ItemList lst = e.parts;
        // The loop bound is the length of the items array, and each element is read through get(i)
        // and cast to Span.
        int n = lst.items.length;
        for (int i = 0; i < n; i++) {
            Span v = (Span) lst.get(i);
            int val = v.start + v.length();
            if (val > level) {
                level = val;
            }
        }
    }

    public void warn(String tag, String text, Throwable... tr) {
        if (level <= 5) {
            if (tr.length >= 1) {
                Log.w(tag, text, tr[0]);
            } else {
                Log.w(tag, text);
            }
        }
    }

    /**
     * Maps the six listed level values to fixed results and every other level to 0; for example,
     * level 5 gives 11.
     */
    public int mapFlags() {
        int out;
        switch (level) {
            case 2:
                out = 10;
                break;
            case 5:
                out = 11;
                break;
            case 22:
                out = 1073741824;
                break;
            case 23:
                out = 15;
                break;
            case 29:
                out = 12;
                break;
            case 42:
                out = 16;
                break;
            default:
                out = 0;
                break;
        }
        return out;
    }

    /**
     * Stores level directly; getInstance uses (3, 0).
     */
    public WorkLogger(int level, int param) {
        this.kind = param;
        this.level = level;
    }

    /**
     * Sets only kind; level keeps its default of 0, at which every log method emits.
     */
    public WorkLogger(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Copies only level from the given logger and sets kind 9.
     */
    public WorkLogger(WorkLogger unused) {
        this.kind = 9;
        level = unused.level;
    }

    /**
     * The IG constructors set kinds 13, 12 and 14; kinds 12 and 13 have their own branches in k(),
     * and 14 takes the default one.
     */
    public WorkLogger(IG ig, int level) {
        this.kind = 13;
        this.level = level;
    }

    public WorkLogger(IG ig, int level, long unused) {
        this.kind = 12;
        this.level = level;
    }

    public WorkLogger(IG ig, int level, dc unused1, dc unused2) {
        this.kind = 14;
        this.level = level;
    }
}
