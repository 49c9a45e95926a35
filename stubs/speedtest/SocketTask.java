// Stand-in for the speed-test library's transfer task: one GET or POST over HttpURLConnection on its own thread.
package speedtest;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;

public class SocketTask {
    public volatile boolean enabled = true;
    final SpeedTestClient client;
    int chunkSize = 65536;
    volatile HttpURLConnection connection;
    volatile long bytes, start;

    public SocketTask(SpeedTestClient client) {
        this.client = client;
    }

    public void startUpload(String url, int size) {
        begin(url, size);
    }

    void startDownload(String url) {
        begin(url, -1);
    }

    public void closeSocket() {
        enabled = false;
        HttpURLConnection c = connection;
        if (c != null) c.disconnect();
    }

    // Bytes per second of the transfer in flight (elapsed time at least 1 ms).
    BigDecimal rate() {
        // Bytes per second only, e.g. 500000 bytes in 0.5 s gives 1000000.00; the library's report
        // also gives bits.
        long nanos = Math.max(System.nanoTime() - start, 1000000L);
        return BigDecimal.valueOf(bytes * 1000000000.0 / nanos).setScale(2, RoundingMode.HALF_UP);
    }

    void begin(String url, int size) {
        Thread t = new Thread(() -> transfer(url, size));
        t.setDaemon(true);
        t.start();
    }

    void transfer(String url, int size) {
        bytes = 0;
        start = System.nanoTime();
        long[] last = {start};
        try {
            // A plain HttpURLConnection with 15 s timeouts; the library instead speaks HTTP itself
            // over a raw socket and also handles FTP.
            HttpURLConnection c = connection = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(15000);
            c.setReadTimeout(15000);
            byte[] buf = new byte[chunkSize];
            if (size >= 0) {
                c.setDoOutput(true);
                c.setRequestMethod("POST");
                c.setFixedLengthStreamingMode(size);
                try (OutputStream out = c.getOutputStream()) {
                    while (bytes < size) {
                        int n = (int) Math.min(buf.length, size - bytes);
                        out.write(buf, 0, n);
                        tick(n, last);
                    }
                }
                if (c.getResponseCode() >= 400) throw new IOException("HTTP " + c.getResponseCode());
            } else {
                try (InputStream in = c.getInputStream()) {
                    for (int n; (n = in.read(buf)) != -1; ) tick(n, last);
                }
            }
            c.disconnect();
            BigDecimal r = rate();
            if (!client.repeater.active()) client.progress(r);
            bytes = 0;
            client.finish(r);
        } catch (IOException | RuntimeException e) { // a disconnect from closeSocket() may throw either
            if (enabled) client.error();
        }
    }

    // Progress every 100 ms, unless the repeater's ReportTask reports.
    void tick(int n, long[] last) {
        bytes += n;
        long now = System.nanoTime();
        if (now - last[0] >= 100000000L && !client.repeater.active()) {
            last[0] = now;
            client.progress(rate());
        }
    }
}
