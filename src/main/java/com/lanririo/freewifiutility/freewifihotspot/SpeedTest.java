/*
 * Speed test screen that binds its gauge, text and progress views, starts an IP lookup, and gates
 * ads like the other screens. The measure methods time plain HTTP requests to one test host and
 * turn the elapsed nanoseconds into text. estimateSpeed returns a random figure from a per-subtype
 * range. resetUi clears state before a run, and saveResult writes the result strings, the network
 * name and a timestamp to the history database.
 */
package com.lanririo.freewifiutility.freewifihotspot;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.fragment.DelayedAction;
import app.hotspot.AdManager;
import app.hotspot.AppPreferences;
import app.hotspot.HistoryDbHelper;
import app.hotspot.IpInfoTask;
import app.hotspot.ResultRecord;
import app.hotspot.SpeedTestClickListener;

import base.BaseActivity;

import com.google.android.gms.internal.ads.iu;
import com.shinelw.library.ColorArcProgressBar;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

/**
 * Speed test screen. On Wi-Fi SpeedTestTask measures ping, download and upload with the methods
 * below; on mobile SpeedTestTask2 runs the speed test client. Results are saved to the history.
 */
public class SpeedTest extends BaseActivity {
    /**
     * All three measurements use this one plain-HTTP host; the download appends 1M.iso to it.
     */
    private static final String SERVER = "http://ipv4.ikoula.testdebit.info/";
    public Intent pendingIntent;
    /**
     * Each result starts as "0" and resetUi restores that value, so a saved record never holds
     * null for ping, download or upload.
     */
    public String pingResult = "0", downloadResult = "0", uploadResult = "0", connectionSpeed = "";
    public int gaugeLevel;
    public float progressOffset;
    /** Download and upload samples in bytes/s. */
    public ArrayList<Float> downloadSamples = new ArrayList<>(), history = new ArrayList<>();
    public ColorArcProgressBar speedGauge;
    public Button startButton;
    public TextView pingText, linkSpeedText, countryText, operatorText;
    /** downloadText/uploadText hold the download value and unit, speedText/resultText the upload's. */
    public TextView downloadText, uploadText, speedText, resultText;
    public View pingProgress, downloadProgress, uploadProgress, resultLayout, loadingLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.speed_test);
        speedGauge = findViewById(R.id.speed_gauge);
        startButton = findViewById(R.id.btn_start_test);
        pingText = findViewById(R.id.tv_ping);
        pingProgress = findViewById(R.id.pb_ping);
        downloadText = findViewById(R.id.tv_download);
        uploadText = findViewById(R.id.tv_download_unit);
        downloadProgress = findViewById(R.id.pb_download);
        speedText = findViewById(R.id.tv_upload);
        resultText = findViewById(R.id.tv_upload_unit);
        uploadProgress = findViewById(R.id.pb_upload);
        linkSpeedText = findViewById(R.id.tv_link_speed);
        countryText = findViewById(R.id.tv_country);
        operatorText = findViewById(R.id.tv_operator);
        resultLayout = findViewById(R.id.layout_result);
        loadingLayout = findViewById(R.id.layout_testing);
        findViewById(R.id.iv_back_speed).setOnClickListener(new SpeedTestClickListener(this, 0));
        startButton.setOnClickListener(new SpeedTestClickListener(this, 1));
        getBackDispatcher().addCallback(this, new DelayedAction(this, 15));
        new IpInfoTask(this).execute();

        SharedPreferences prefs = new AppPreferences(this).preferences;
        if (prefs.getInt("Premium", 0) == 0) {
            if (!prefs.getBoolean("isRemoveAd", false)) {
                AdManager.initialize(this);
                AdManager.loadInterstitial(this);
                AdManager.loadAd(this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                findViewById(R.id.my_template).setVisibility(View.GONE);
            }
        }
    }

    /** Shortest of 3 timed GETs of the speed-test host, e.g. "12 ms"; "0 ms" when none answers. */
    public final String measurePing() {
        // -1 marks that no attempt has succeeded yet.
        long best = -1;
        for (int i = 0; i < 3; i++) {
            try {
                // The timer covers connecting, the response and the disconnect, so the result is
                // an HTTP round trip, not an ICMP ping.
                long start = System.nanoTime();
                HttpURLConnection c = open(SERVER);
                try {
                    c.getResponseCode();
                } finally {
                    c.disconnect();
                }
                long ms = (System.nanoTime() - start) / 1000000;
                // A failed attempt skips this line, so attempts of 40 ms, a timeout and 25 ms give
                // "25 ms".
                best = best < 0 ? ms : Math.min(best, ms);
            } catch (IOException ignored) {
            }
        }
        return Math.max(best, 0) + " ms";
    }

    /** Times the GET of a 1 MB file from the speed-test host. */
    public static String measureDownloadSpeed(SpeedTest test) throws IOException {
        // Timing starts before connecting, so connection setup lowers the reported rate.
        long start = System.nanoTime(), bytes = 0;
        HttpURLConnection c = open(SERVER + "1M.iso");
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[65536];
            // read returns -1 at end of stream; counting the bytes actually read keeps the rate
            // right even if the file is shorter.
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes += n;
            }
        } finally {
            c.disconnect();
        }
        return rate(bytes, start);
    }

    /** Times a POST of 1,000,000 bytes, in 1500-byte chunks, to the speed-test host. */
    public final String measureUploadSpeed() throws IOException {
        long start = System.nanoTime();
        HttpURLConnection c = open(SERVER);
        try {
            c.setDoOutput(true);
            // The exact length is declared up front, so the body is streamed without buffering;
            // writing more bytes than declared fails.
            c.setFixedLengthStreamingMode(1000000);
            byte[] buf = new byte[1500];
            try (OutputStream out = c.getOutputStream()) {
                // 666 full 1500-byte chunks carry 999,000 bytes, and the last write sends the
                // remaining 1,000, for exactly 1,000,000.
                for (int sent = 0; sent < 1000000; sent += buf.length) {
                    out.write(buf, 0, Math.min(buf.length, 1000000 - sent));
                }
            }
            // Reading the response code waits for the server's reply to the whole body before the
            // timer is read.
            c.getResponseCode();
        } finally {
            c.disconnect();
        }
        return rate(1000000, start);
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // A connect or read timeout of 15 s surfaces as an IOException; measurePing skips that
        // attempt, while the two speed methods pass it to their caller.
        c.setConnectTimeout(15000);
        c.setReadTimeout(15000);
        return c;
    }

    /** Bytes since start (nanoTime) as "x.xx Mbps"; 131072 bytes/s = 1 Mbps. */
    private static String rate(long bytes, long start) {
        // Math.max(1, …) prevents division by zero; 1,000,000 bytes in 2 s gives 1e6 / 2 / 131072
        // = "3.81 Mbps".
        return String.format("%.2f Mbps", bytes * 1e9 / Math.max(1, System.nanoTime() - start) / 131072);
    }

    /** Mobile link speed guess per subtype, as on the home screen; "" for other types. */
    public final String estimateSpeed(int type, int subtype) {
        // Only mobile subtypes 1 to 15 and 20 get a value; anything else, including Wi-Fi, returns
        // "".
        if (type != ConnectivityManager.TYPE_MOBILE || subtype < 1 || subtype > 15 && subtype != 20) {
            return "";
        }
        // Capping at 16 maps subtype 20 onto the last table slot, so 16 entries cover every
        // accepted subtype.
        int s = Math.min(subtype, 16);
        int[] bound = {1, 50, 300, 50, 600, 800, 50, 12, 22, 1000, 1, 1, 10, 1, 10, 10};
        int[] base = {100, 50, 400, 14, 400, 600, 50, 2, 1, 700, 25, 5, 15, 1, 10, 18};
        // Subtypes 3 and 10 use " Kbps", the other subtypes below 8 use " kbps", and the rest use
        // " Mbps".
        String unit = s == 3 || s == 10 ? " Kbps" : s < 8 ? " kbps" : " Mbps";
        // The result is random in [base, base + bound): subtype 13 has bound 10 and base 15,
        // giving 15 to 24 Mbps, and subtype 2 gives 50 to 99 kbps.
        return iu.i(new Random(), bound[s - 1], base[s - 1], new StringBuilder(), unit);
    }

    /** Clears the last results before a new test. */
    public final void resetUi() {
        pingResult = downloadResult = uploadResult = "0";
        pingText.setText("0");
        downloadText.setText("0");
        speedText.setText("0");
        pingProgress.setVisibility(View.VISIBLE);
        downloadProgress.setVisibility(View.VISIBLE);
        uploadProgress.setVisibility(View.VISIBLE);
        // Gauge state and both sample lists are cleared so values from the previous run don't
        // carry over.
        gaugeLevel = 0;
        progressOffset = 0;
        speedGauge.setCurrentValues(0);
        startButton.setEnabled(false);
        downloadSamples.clear();
        history.clear();
    }

    /** Stores the finished test in tbl_HistoryConnection. */
    public static void saveResult(SpeedTest test) {
        NetworkInfo ni = ((ConnectivityManager) test.getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean wifi = ni != null && ni.getType() == ConnectivityManager.TYPE_WIFI;
        ResultRecord r = new ResultRecord();
        r.type = wifi ? "1" : "0";
        // getSSID wraps the name in double quotes, so "\"Home\"" is saved as Home; on mobile the
        // subtype name is used, and "" when there is no network.
        r.connectionName = wifi ? ((WifiManager) test.getApplicationContext().getSystemService(WIFI_SERVICE)).getConnectionInfo().getSSID().replace("\"", "")
                : ni == null ? "" : ni.getSubtypeName();
        r.speed = test.connectionSpeed;
        r.ping = test.pingResult;
        r.upload = test.uploadResult;
        r.download = test.downloadResult;
        // One Date feeds both formats, so the date and time describe the same instant.
        Date now = new Date();
        r.date = new SimpleDateFormat("dd/MM/yyyy").format(now);
        r.time = new SimpleDateFormat("HH:mm:ss").format(now);
        // A new helper is created for each save, and the row stores the strings as they stand, for
        // example "0" for a step that never ran.
        new HistoryDbHelper(test).insertConnection(r);
    }
}
