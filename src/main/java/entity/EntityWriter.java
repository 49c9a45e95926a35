package entity;

/**
 * Single-method interface: copyTo writes into the given sink and returns a long.
 */
public interface EntityWriter {
    long copyTo(ContentSink contentSink);
}
