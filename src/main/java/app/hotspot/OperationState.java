/*
 * Empty abstract base type with no members.
 */
package app.hotspot;

public abstract class OperationState {
}
