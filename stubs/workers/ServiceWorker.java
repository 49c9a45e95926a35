// Stand-in for a library service worker.
package workers;

public class ServiceWorker {
    public void release() {
    }
}
