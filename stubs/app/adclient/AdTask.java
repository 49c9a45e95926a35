// Stand-in for an ad SDK task.
package app.adclient;

public interface AdTask {
    void perform();
}
