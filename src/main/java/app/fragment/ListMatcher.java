/*
 * Predicate deciding whether two raw ArrayLists count as a match.
 */
package app.fragment;

import java.util.ArrayList;

public interface ListMatcher {
    boolean matches(ArrayList first, ArrayList second);
}
