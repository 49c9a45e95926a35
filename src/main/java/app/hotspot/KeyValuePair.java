/*
 * Holds an immutable pair of strings, key and value, set at construction.
 */
package app.hotspot;

public final class KeyValuePair {
    public final String key;
    public final String value;

    public KeyValuePair(final String key, final String value) {
        this.key = key;
        this.value = value;
    }

}
