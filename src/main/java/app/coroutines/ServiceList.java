/*
 * Builds the static services list once, when the class initializes, from an iterator over one
 * ServiceImpl wrapped in a constrained sequence.
 */
package app.coroutines;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import sequences.ConstrainedSequence;
import sequences.IteratorSequence;
import sequences.Sequences;
import services.ServiceImpl;
import intrinsics.Intrinsics;

public abstract class ServiceList {
    public static final List services;

    static {
        Iterator it;
        try {
            it = Arrays.asList(new ServiceImpl()).iterator();
        } catch (Throwable th) {
            // A failure while creating the service surfaces as ServiceConfigurationError, with the
            // original throwable kept as cause.
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        Intrinsics.checkNotNullParameter(it, "<this>");
        services = Sequences.toList(new ConstrainedSequence(new IteratorSequence(it)));
    }
}
