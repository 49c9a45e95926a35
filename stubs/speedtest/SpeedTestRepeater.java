// Stand-in for the speed-test library's repeat window: requests follow each other until finished.
package speedtest;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Timer;

public class SpeedTestRepeater {
    static final String DOWNLOAD_URL = "http://ipv4.ikoula.testdebit.info/1M.iso";
    public boolean downloadRepeat, firstDownloadRepeat, uploadRepeat, firstUploadRepeat;
    public volatile boolean finished;
    public int requestCount, windowMillis;
    public long startTime, elapsedTime;
    public BigDecimal transferRate;
    public List<BigDecimal> rateList;
    public Timer reportTimer;
    public final SpeedTestClient client;

    public SpeedTestRepeater(SpeedTestClient client) {
        this.client = client;
    }

    public void startNextRequest() {
        if (finished || !downloadRepeat) return;
        if (firstDownloadRepeat) {
            firstDownloadRepeat = false;
            startTime = System.currentTimeMillis();
        }
        // Always this fixed address; the library's repeat download takes its address from the
        // caller.
        client.task.startDownload(DOWNLOAD_URL);
    }

    boolean active() {
        return (downloadRepeat || uploadRepeat) && !finished;
    }

    // Mean of the finished requests' rates and the one in flight.
    public BigDecimal liveRate() {
        BigDecimal sum = BigDecimal.ZERO;
        int n = rateList.size();
        for (BigDecimal r : rateList) sum = sum.add(r);
        if (client.task.bytes > 0) {
            sum = sum.add(client.task.rate());
            n++;
        }
        return n == 0 ? BigDecimal.ZERO : sum.divide(BigDecimal.valueOf(n), 2, RoundingMode.HALF_UP);
    }
}
