// Stand-in for the fragment library's record of a launch waiting for its result.
package app.fragment;

public class PendingLaunch {
    public String fragmentId;
    public int requestCode;
}
