/*
 * Starts one phase of the speed test on a background thread. Mode 0 sets up a repeating download
 * measurement driven by timers; any other mode starts an upload with a 1500 chunk size. Each phase
 * reports through a SpeedCallback of the same mode. doInBackground returns null as soon as the
 * work is started.
 */
package app.hotspot;

import android.os.AsyncTask;

import com.lanririo.freewifiutility.freewifihotspot.SpeedTest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Timer;

import reporting.ProgressReporter;
import speedtest.RepeatWindowEndTask;
import speedtest.ReportTask;
import speedtest.SocketTask;
import speedtest.SpeedTestClient;
import speedtest.SpeedTestRepeater;

public final class SpeedTestTask2 extends AsyncTask {
   public final int mode;
   public final SpeedTest test;

   public SpeedTestTask2(SpeedTest test, int mode) {
      this.mode = mode;
      this.test = test;
   }

   @Override
   public final Object doInBackground(Object[] params) {
      switch(this.mode) {
      case 0: {
         SpeedTestClient downloadClient = new SpeedTestClient();
         downloadClient.listeners.add(new SpeedCallback(this, 0));
         ProgressReporter reporter = new ProgressReporter(24);
         SpeedTestRepeater repeater = downloadClient.repeater;
         // The repeater is set for download only, and its counters, rate list and elapsed time are
         // reset before any timer or request starts.
         repeater.downloadRepeat = true;
         repeater.firstDownloadRepeat = true;
         repeater.uploadRepeat = false;
         repeater.firstUploadRepeat = false;
         repeater.requestCount = 0;
         repeater.transferRate = BigDecimal.ZERO;
         repeater.startTime = 0L;
         repeater.finished = false;
         repeater.elapsedTime = 0L;
         repeater.rateList = new ArrayList<>();
         repeater.reportTimer = new Timer();
         SpeedCallback repeatCallback = new SpeedCallback(repeater, 2);
         repeater.client.listeners.add(repeatCallback);
         repeater.windowMillis = 2000;
         // RepeatWindowEndTask fires once after the 2000 ms window, while ReportTask runs every
         // 100 ms from 100 ms on; both run on reportTimer's thread.
         repeater.reportTimer.schedule(new RepeatWindowEndTask(repeater, repeatCallback, reporter), 2000);
         repeater.reportTimer.scheduleAtFixedRate(new ReportTask(repeater, reporter), 100L, 100L);
         repeater.startNextRequest();
         return null;
      }
      default: {
         SpeedTestClient uploadClient = new SpeedTestClient();
         uploadClient.listeners.add(new SpeedCallback(this, 1));
         uploadClient.setChunkSize(1500);
         SocketTask task = uploadClient.task;
         task.enabled = true;
         task.startUpload("http://ipv4.ikoula.testdebit.info/", 1000000);
         return null;
      }
      }
   }
}
