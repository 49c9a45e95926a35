/*
 * Checks the coroutine support classes with HeldDispatcher, which queues dispatched blocks so each
 * test decides when they run and, through needed, whether dispatch is asked for at all.
 * limitedDispatcher checks that a limit caps the workers handed to the base dispatcher, and
 * dispatchingContinuation checks queued against inline resumption. smallParts covers a decide-once
 * node, the service list, scope naming and YuvLuminanceSource's size check.
 */
package app.coroutines;

import static org.junit.Assert.*;

import continuations.CoroutineContext;
import core.CoroutineDispatcher;
import frames.ContinuationImpl;
import luminance.YuvLuminanceSource;
import results.Result;
import services.ServiceImpl;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CoroutinesTest {
    // Holds dispatched blocks until the test runs them.
    static class HeldDispatcher extends CoroutineDispatcher {
        final List<Runnable> held = new ArrayList<>();
        boolean needed = true;

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            held.add(block);
        }

        @Override
        public boolean isDispatchNeeded() {
            return needed;
        }

        @Override
        public String toString() {
            return "Held";
        }
    }

    @Test
    public void limitedDispatcher() {
        HeldDispatcher base = new HeldDispatcher();
        LimitedDispatcher limited = new LimitedDispatcher(base, 2);
        List<Integer> ran = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            int n = i;
            limited.dispatch(limited, () -> ran.add(n));
        }
        // Five tasks under a limit of two: tasks 0 and 1 each get a worker on the base dispatcher,
        // while 2, 3 and 4 wait in the limited queue.
        assertEquals(2, base.held.size());
        base.held.get(0).run();
        // The first worker runs its own task, then drains the queue in order; the second still
        // holds task 1 until it is run.
        assertEquals(Arrays.asList(0, 2, 3, 4), ran);
        base.held.get(1).run();
        assertEquals(Arrays.asList(0, 2, 3, 4, 1), ran);
        // both slots were handed back, so the next task gets a new worker
        limited.dispatch(limited, () -> ran.add(5));
        assertEquals(3, base.held.size());
        base.held.get(2).run();
        assertEquals(6, ran.size());
    }

    @Test
    public void dispatchingContinuation() {
        HeldDispatcher base = new HeldDispatcher();
        List<Object> got = new ArrayList<>();
        DispatchingContinuation dc = new DispatchingContinuation(base, new ContinuationImpl(base) {
            @Override
            public void resumeWith(Object result) {
                got.add(result);
            }
        });
        dc.resumeWith("a");
        assertTrue(got.isEmpty());
        base.held.get(0).run();
        assertEquals(Arrays.asList("a"), got);
        IllegalStateException boom = new IllegalStateException();
        dc.resumeWith(Result.failure(boom));
        base.held.get(1).run();
        // A failure result is passed through without unwrapping, so the same exception comes back
        // out of it.
        assertSame(boom, Result.exceptionOrNull(got.get(1)));

        base.needed = false;
        dc.resumeWith("b");
        assertEquals("b", got.get(2));
        // With no dispatch needed the resume runs inline and nothing new is held.
        assertEquals(2, base.held.size());
    }

    @Test
    public void smallParts() {
        List<Object> seen = new ArrayList<>();
        ConsensusNode node = new ConsensusNode() {
            @Override
            public Node createNode(Object obj) {
                return new Node("n" + obj);
            }

            @Override
            public void onDecided(Object obj, Object decision) {
                seen.add(decision);
            }
        };
        Object first = node.decide(1);
        assertEquals("n1", first.toString());
        // decide keeps the first decision: the second call returns the same object, and onDecided
        // sees it on both calls.
        assertSame(first, node.decide(2));
        assertEquals(Arrays.asList(first, first), seen);

        assertEquals(1, ServiceList.services.size());
        assertTrue(ServiceList.services.get(0) instanceof ServiceImpl);

        assertEquals("CoroutineScope(coroutineContext=Held)", new CoroutineScopeImpl(new HeldDispatcher()).toString());

        new YuvLuminanceSource(new byte[12], 4, 3, 0, 0);
        try {
            new YuvLuminanceSource(new byte[11], 4, 3, 0, 0);
            fail();
        } catch (IllegalArgumentException e) {
            // 4x3 pixels need 12 bytes, so 11 is rejected.
            assertEquals("Image data does not match the resolution. 4x3 > 11", e.getMessage());
        }
    }
}
