/*
 * Settles one shared decision per instance across threads that race to call decide. The first
 * caller to swap _consensus away from UNDECIDED fixes the result. Every caller, winner or loser,
 * then passes that same value to onDecided. Subclasses supply createNode for the candidate and
 * onDecided for the follow-up.
 */
package app.coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ConsensusNode extends OpDescriptor {
    public static final AtomicReferenceFieldUpdater consensusUpdater = AtomicReferenceFieldUpdater.newUpdater(ConsensusNode.class, Object.class, "_consensus");
    private volatile Object _consensus = ContextSupport.UNDECIDED;

    public abstract Node createNode(Object obj);

    @Override
    public final Object decide(Object obj) {
        Object decision = consensusUpdater.get(this);
        Node undecided = ContextSupport.UNDECIDED;
        if (decision == undecided) {
            // The candidate is built before the swap, so a thread that loses the race still runs
            // createNode and its node is dropped. The re-read after it skips the swap when another
            // thread decided in the meantime.
            Node createNode = createNode(obj);
            decision = consensusUpdater.get(this);
            if (decision == undecided) {
                do {
                    if (consensusUpdater.compareAndSet(this, undecided, createNode)) {
                        onDecided(obj, createNode);
                        return createNode;
                    }
                } while (consensusUpdater.get(this) == undecided);
                decision = consensusUpdater.get(this);
            }
        }
        onDecided(obj, decision);
        return decision;
    }

    public abstract void onDecided(Object obj, Object obj2);
}
