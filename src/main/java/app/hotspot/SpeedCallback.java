/*
 * Receives speed-test client events and routes them by mode. Modes 0 and 1 belong to the download
 * and upload SpeedTestTask2 and post runnables onto SpeedTest's UI thread. Other modes belong to a
 * SpeedTestRepeater and drive its request loop directly. owner's class must match mode, or the
 * casts fail.
 */
package app.hotspot;

import android.util.Log;

import com.google.android.material.datepicker.g_2;

import java.math.BigDecimal;
import java.util.Timer;

import speedtest.SpeedTestClient;
import speedtest.SpeedTestRepeater;

public final class SpeedCallback {
   public final int mode;
   public final Object owner;

   public SpeedCallback(Object owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   public final void onSample(g_2 report) {
      switch(this.mode) {
      case 0:
         ((SpeedTestTask2)this.owner).test.runOnUiThread(new DownloadResultRunnable(this, 0));
         return;
      case 1:
         ((SpeedTestTask2)this.owner).test.runOnUiThread(new UploadResultRunnable(this, 0));
         return;
      default:
         SpeedTestRepeater repeater = (SpeedTestRepeater)this.owner;
         // Each report's rate is recorded before the next request starts, and requestCount is
         // raised after that.
         repeater.rateList.add((BigDecimal)report.q);
         repeater.startNextRequest();
         ++repeater.requestCount;
      }
   }

   public final void onComplete() {
      switch(this.mode) {
      case 0:
         ((SpeedTestTask2)this.owner).test.runOnUiThread(new DownloadResultRunnable(this, 1));
         return;
      case 1:
         try {
            ((SpeedTestTask2)this.owner).test.runOnUiThread(new UploadResultRunnable(this, 1));
         } catch (Exception e) {
            Log.v("speedtest", "Mobile upload er : " + e.toString());
         }

         return;
      default:
         SpeedTestRepeater repeater = (SpeedTestRepeater)this.owner;
         SpeedTestClient client = repeater.client;
         // Completion tears the repeater down: this callback leaves the client's listeners, and
         // the report timer is cancelled and purged if present. Then finished is set and the
         // socket and client are shut down.
         client.listeners.remove(this);
         Timer timer = repeater.reportTimer;
         if (timer != null) {
            timer.cancel();
            repeater.reportTimer.purge();
         }

         repeater.finished = true;
         client.task.closeSocket();
         client.shutdown();
      }
   }

   public final void onResult(g_2 report) {
      switch(this.mode) {
      case 0:
         ((SpeedTestTask2)this.owner).test.runOnUiThread(new SpeedSampleRunnable(this, report, 2));
         return;
      case 1:
         ((SpeedTestTask2)this.owner).test.runOnUiThread(new SpeedSampleRunnable(this, report, 3));
      default:
      }
   }
}
