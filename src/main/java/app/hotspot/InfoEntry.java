/*
 * Immutable name and value pair for one labelled detail row.
 */
package app.hotspot;

public final class InfoEntry {
    public final String value;
    public final String name;
    public InfoEntry(String name, String value) {
        this.value = value;
        this.name = name;
    }

}
