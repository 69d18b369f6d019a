/*
 * Expandable contract for widgets; it adds no members of its own.
 */
package app.expandable;

public interface ExpandableWidget extends Expandable {
}
