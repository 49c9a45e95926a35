/*
 * Turns the buffered upload samples in SpeedTest.history into an Mbps result on the UI thread and
 * resets the screen for another run. It then starts the download phase with a new SpeedTestTask2
 * in mode 0. Both modes run the same steps. The upload average is also written to progressOffset,
 * which DownloadResultRunnable later scales by 1.2 for its displayed figure.
 */
package app.hotspot;

import android.util.Log;
import android.view.View;

import com.lanririo.freewifiutility.freewifihotspot.SpeedTest;

public final class UploadResultRunnable implements Runnable {
   public final int mode;
   public final SpeedCallback owner;

   public UploadResultRunnable(SpeedCallback callback, int mode) {
      this.mode = mode;
      this.owner = callback;
   }

   @Override
   public final void run() {
      // sum sits outside the switch and starts at zero on every run.
      float sum = 0.0F;
      SpeedCallback callback = this.owner;
      switch(this.mode) {
      case 0: {
         int i = 0;
         try {
            // Each history element is unboxed as a Float, so any other element type throws and
            // lands in the catch.
            for (; i < ((SpeedTestTask2)callback.owner).test.history.size(); i++) {
               sum += (Float)((SpeedTestTask2)callback.owner).test.history.get(i);
            }

            // The mean in bytes divided by 131072 gives megabits. Samples of 262144 and 393216
            // average 327680, which shows as 2.50; no samples give 0.
            float average = ((SpeedTestTask2)callback.owner).test.history.size() > 0 ? sum / ((SpeedTestTask2)callback.owner).test.history.size() / 131072.0F : 0.0F;
            SpeedTest test = ((SpeedTestTask2)callback.owner).test;
            // progressOffset keeps this upload average for the download phase that follows, whose
            // display starts from it.
            test.progressOffset = average;
            test.speedText.setText("" + String.format("%.2f", average));
            ((SpeedTestTask2)callback.owner).test.startButton.setText("Test again");
            ((SpeedTestTask2)callback.owner).test.uploadResult = String.format("%.2f", average) + " Mbps";
            ((SpeedTestTask2)callback.owner).test.history.clear();
         } catch (Exception e) {
            // A failure is only logged; the progress hide, gauge at 75, button re-enable and
            // download start below still run. execute runs on the UI thread, as AsyncTask
            // requires, because SpeedCallback posts this runnable with runOnUiThread.
            Log.v("speedtest", "Mobile upload er : " + e.toString());
         }

         ((SpeedTestTask2)callback.owner).test.uploadProgress.setVisibility(View.INVISIBLE);
         ((SpeedTestTask2)callback.owner).test.speedGauge.setCurrentValues(75.0F);
         ((SpeedTestTask2)callback.owner).test.startButton.setEnabled(true);
         ((SpeedTestTask2)callback.owner).test.startButton.setText("Test again");
         ((SpeedTestTask2)callback.owner).test.gaugeLevel = 75;
         (new SpeedTestTask2(((SpeedTestTask2)callback.owner).test, 0)).execute(new Void[0]);
         return;
      }
      // Runs the same averaging, reset and download start as mode 0.
      default: {
         int i = 0;
         try {
            for (; i < ((SpeedTestTask2)callback.owner).test.history.size(); i++) {
               sum += (Float)((SpeedTestTask2)callback.owner).test.history.get(i);
            }

            float average = ((SpeedTestTask2)callback.owner).test.history.size() > 0 ? sum / ((SpeedTestTask2)callback.owner).test.history.size() / 131072.0F : 0.0F;
            SpeedTest test = ((SpeedTestTask2)callback.owner).test;
            test.progressOffset = average;
            test.speedText.setText("" + String.format("%.2f", average));
            ((SpeedTestTask2)callback.owner).test.startButton.setText("Test again");
            ((SpeedTestTask2)callback.owner).test.uploadResult = String.format("%.2f", average) + " Mbps";
            ((SpeedTestTask2)callback.owner).test.history.clear();
         } catch (Exception e) {
            Log.v("speedtest", "Mobile upload er : " + e.toString());
         }

         ((SpeedTestTask2)callback.owner).test.uploadProgress.setVisibility(View.INVISIBLE);
         ((SpeedTestTask2)callback.owner).test.speedGauge.setCurrentValues(75.0F);
         ((SpeedTestTask2)callback.owner).test.startButton.setEnabled(true);
         ((SpeedTestTask2)callback.owner).test.startButton.setText("Test again");
         ((SpeedTestTask2)callback.owner).test.gaugeLevel = 75;
         (new SpeedTestTask2(((SpeedTestTask2)callback.owner).test, 0)).execute(new Void[0]);
         return;
      }
      }
   }
}
