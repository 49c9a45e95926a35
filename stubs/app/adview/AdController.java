// Stand-in for the ad SDK's ad view controller.
package app.adview;

public class AdController {
    public void refresh() {
    }
}
