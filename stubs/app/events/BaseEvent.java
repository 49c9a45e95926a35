// Stand-in for a library event: a head span and its parts.
package app.events;

import app.collections.ItemList;

public class BaseEvent {
    public Span head;
    public ItemList parts;
}
