/*
 * Applies download-test results to the SpeedTest screen on the UI thread, reached through a
 * SpeedCallback whose owner must be a SpeedTestTask2. Mode 0 averages the buffered byte samples
 * into Mbps, records downloadResult and starts a DelayTimer. Any other mode only scales
 * progressOffset for display and starts the ResultTimers. progressOffset is shared with
 * UploadResultRunnable, which seeds it with the upload average.
 */
package app.hotspot;

import android.util.Log;
import android.view.View;

import com.lanririo.freewifiutility.freewifihotspot.SpeedTest;

public final class DownloadResultRunnable implements Runnable {
   public final  int mode;
   public final  SpeedCallback owner;

   public  DownloadResultRunnable( SpeedCallback speedCallback, int mode) {
      this.mode = mode;
      this.owner = speedCallback;
   }

   @Override
   public final void run() {
      SpeedCallback callback = this.owner;
      switch (this.mode) {
      case 0: {
         try {
            SpeedTest test = ((SpeedTestTask2) callback.owner).test;
            float average;
            if (test.downloadSamples.size() > 0) {
               float sum = 0.0F;
               // Samples of 131072 and 393216 sum to 524288 and average 262144, which divides to
               // 2.00.
               for (int i = 0; i < test.downloadSamples.size(); i++) {
                  sum += (Float) test.downloadSamples.get(i);
               }
               // 131072 = 1024 * 1024 / 8, bytes to megabits
               average = sum / test.downloadSamples.size() / 131072.0F;
            } else {
               average = 0.0F;
            }

            // The shown figure is not always the measured one: with no samples, or when
            // progressOffset exceeds the average, progressOffset grows by 1.2 and is shown
            // instead. Example: an offset of 3.0 against an average of 2.0 shows 3.60, while
            // downloadResult still records 2.00 Mbps.
            if (average == 0.0F) {
               test.progressOffset *= 1.2F;
               test.downloadText.setText("" + String.format("%.2f", test.progressOffset));
            } else if (test.progressOffset > average) {
               test.progressOffset = test.progressOffset * 1.2F;
               test.downloadText.setText("" + String.format("%.2f", test.progressOffset));
            } else {
               test.downloadText.setText("" + String.format("%.2f", average));
            }

            test.downloadResult = String.format("%.2f", average) + " Mbps";
            // Clearing the buffer starts the next averaging from empty.
            test.downloadSamples.clear();
         } catch (Exception e) {
            // A failure is only logged; hiding the progress view, setting the gauge and starting
            // the timer below still run.
            Log.v("speedtest", "Mobile download er : " + e.toString());
         }

         ((SpeedTestTask2) callback.owner).test.downloadProgress.setVisibility(View.INVISIBLE);
         ((SpeedTestTask2) callback.owner).test.speedGauge.setCurrentValues(100.0F);
         new DelayTimer(this, 1).start();
         return;
      }
      default: {
         try {
            SpeedTest test = ((SpeedTestTask2) callback.owner).test;
            // The compound assignment both updates progressOffset and yields the value shown.
            float speed = test.progressOffset *= 1.2F;
            test.downloadText.setText(String.format("%.2f", speed).concat(""));
            test.downloadProgress.setVisibility(View.INVISIBLE);
            test.speedGauge.setCurrentValues(100.0F);
            // The finally block always starts the mode 1 timer, which is the one that calls
            // saveResult. On success, this mode 0 timer starts too.
            new ResultTimer(this, 0).start();
         } catch (Exception e) {
            Log.v("speedtest", "Mobile download er : " + e.toString());
         } finally {
            ((SpeedTestTask2) callback.owner).test.downloadProgress.setVisibility(View.INVISIBLE);
            ((SpeedTestTask2) callback.owner).test.speedGauge.setCurrentValues(100.0F);
            new ResultTimer(this, 1).start();
         }
      }
      }
   }
}
