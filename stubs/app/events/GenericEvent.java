// Stand-in for a library event kind.
package app.events;

public class GenericEvent extends BaseEvent {
}
