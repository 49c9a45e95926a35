// Stand-in for an ad SDK status listener.
package app.adclient;

public interface AdStatusListener {
    void onStatus(int status);
}
