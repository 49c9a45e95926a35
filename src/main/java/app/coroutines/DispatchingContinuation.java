/*
 * Resumes a wrapped continuation by one of three paths. resumeWith either stores the value in
 * resumeValue and hands this task to the dispatcher, parks it on the thread's event-loop
 * unconfined queue, or runs the continuation in place within that event loop. takeState returns
 * the stored value and resets the slot. The thread-context value is folded once from the context
 * in the constructor and installed around each in-place resume.
 */
package app.coroutines;

import core.CancelHolder;
import core.CompletedExceptionally;
import core.CoroutineDispatcher;
import core.DebugStrings;
import core.DispatchedTask;
import core.EventLoop;
import core.ThreadLocalEventLoop;

import continuations.Continuation;
import continuations.CoroutineContext;
import frames.ContinuationImpl;
import frames.CoroutineStackFrame;

import results.Result;
import collections.UnconfinedQueue;
import intrinsics.Intrinsics;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class DispatchingContinuation extends DispatchedTask implements CoroutineStackFrame, Continuation {
    public static final AtomicReferenceFieldUpdater reusableUpdater = AtomicReferenceFieldUpdater.newUpdater(DispatchingContinuation.class, Object.class, "_reusableCancellableContinuation");
    private volatile Object _reusableCancellableContinuation = null;
    public final CoroutineDispatcher dispatcher;
    public final Continuation continuation;
    public Object resumeValue;
    public final Object countOrElement;

    public DispatchingContinuation(CoroutineDispatcher coroutineDispatcher, ContinuationImpl continuationImpl) {
        super(-1);
        this.dispatcher = coroutineDispatcher;
        this.continuation = continuationImpl;
        this.resumeValue = ContextSupport.UNDEFINED;
        CoroutineContext context = continuationImpl.context;
        Intrinsics.checkNotNull(context);
        // Folding the context from 0 gives the value passed to updateThreadContext on each
        // in-place resume, computed once here rather than on every resume.
        Object fold = context.fold(0, ThreadContextKt.threadContextElements);
        Intrinsics.checkNotNull(fold);
        this.countOrElement = fold;
    }

    @Override
    public final void cancelCompleted(Object obj, CancellationException cancellationException) {
        // Only a CancelHolder state has a handler to cancel; any other completed state is left
        // untouched.
        if (obj instanceof CancelHolder) {
            ((CancelHolder) obj).handler.cancel(cancellationException);
        }
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation continuation = this.continuation;
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }

    @Override
    public final Continuation getDelegate() {
        return this;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.continuation.getContext();
    }

    @Override
    public final Object takeState() {
        // Hands the stored value over once: the slot goes back to UNDEFINED, so a second call with
        // no new resume yields UNDEFINED.
        Object obj = this.resumeValue;
        this.resumeValue = ContextSupport.UNDEFINED;
        return obj;
    }

    @Override
    public final String toString() {
        return "DispatchedContinuation[" + this.dispatcher + ", " + DebugStrings.toDebugString(this.continuation) + ']';
    }

    @Override
    public final void resumeWith(Object obj) {
        CoroutineContext context = this.continuation.getContext();
        Throwable exceptionOrNull = Result.exceptionOrNull(obj);
        // A failed result is stored as CompletedExceptionally for the deferred paths, while the
        // in-place path still passes the original obj.
        Object completedExceptionally = exceptionOrNull == null ? obj : new CompletedExceptionally(exceptionOrNull, false);
        CoroutineDispatcher coroutineDispatcher = this.dispatcher;
        // Value and mode 0 are stored before dispatch, because the dispatcher may run this task on
        // another thread straight away.
        if (coroutineDispatcher.isDispatchNeeded()) {
            this.resumeValue = completedExceptionally;
            this.resumeMode = 0;
            coroutineDispatcher.dispatch(context, this);
            return;
        }
        EventLoop eventLoop = ThreadLocalEventLoop.eventLoop();
        // A count of 4294967296 (2^32) or more sends the resume to the loop's unconfined queue,
        // created on first use, instead of running it on this stack.
        if (eventLoop.unprocessedCount >= 4294967296L) {
            this.resumeValue = completedExceptionally;
            this.resumeMode = 0;
            UnconfinedQueue unconfinedQueue = eventLoop.unconfinedQueue;
            if (unconfinedQueue == null) {
                unconfinedQueue = new UnconfinedQueue();
                eventLoop.unconfinedQueue = unconfinedQueue;
            }
            unconfinedQueue.add(this);
            return;
        }
        // The use count is raised before the resume and lowered on every exit, including when
        // handleFatalException itself throws.
        eventLoop.incrementUseCount(true);
        try {
            Continuation continuation = this.continuation;
            CoroutineContext context2 = continuation.getContext();
            // Thread-context elements are set for the resume and restored in the finally block
            // even if resumeWith throws.
            Object updateThreadContext = ContextSupport.updateThreadContext(context2, this.countOrElement);
            try {
                continuation.resumeWith(obj);
            } finally {
                ContextSupport.restoreThreadContext(context2, updateThreadContext);
            }
            // Drains unconfined events queued while the continuation ran, until
            // processUnconfinedEvent returns false.
            while (eventLoop.processUnconfinedEvent()) {
            }
        } catch (Throwable th) {
            try {
                handleFatalException(th, null);
            } catch (Throwable th2) {
                eventLoop.decrementUseCount();
                throw th2;
            }
        }
        eventLoop.decrementUseCount();
    }
}
