// Stand-in for a library event visitor.
package app.events;

public interface EventVisitor {
    void onWorkSpec(SpecEvent event);

    void onWorkUpdate(UpdateEvent event);

    void onEvent(GenericEvent event);
}
