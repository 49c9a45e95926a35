package entity;

import O4.i_2;

/**
 * Single-method interface: copyTo writes into the given i_2 sink and returns a long.
 */
public interface EntityWriter {
    long copyTo(i_2 contentSink);
}
