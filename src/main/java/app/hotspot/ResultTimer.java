/*
 * Waits three seconds, then shows SpeedTest's result layout and removes the loading layout;
 * non-zero modes also save the result. It reaches SpeedTest through the runnable's SpeedCallback
 * and that callback's SpeedTestTask2.
 */
package app.hotspot;

import android.os.CountDownTimer;
import android.view.View;

import com.lanririo.freewifiutility.freewifihotspot.SpeedTest;

public final class ResultTimer extends CountDownTimer {
   public final int mode;
   public final  DownloadResultRunnable owner;

   public  ResultTimer( DownloadResultRunnable downloadResultRunnable, int mode) {
      // Duration and tick interval are both 3000 ms, so the timer acts as a single delay, and
      // onTick does nothing.
      super(3000L, 3000L);
      this.mode = mode;
      this.owner = downloadResultRunnable;
   }

   @Override
   public final void onFinish() {
      DownloadResultRunnable runnable = this.owner;
      switch (this.mode) {
      // Only modes other than 0 also call saveResult.
      case 0:
         ((SpeedTestTask2) runnable.owner.owner).test.resultLayout.setVisibility(View.VISIBLE);
         ((SpeedTestTask2) runnable.owner.owner).test.loadingLayout.setVisibility(View.GONE);
         return;
      default:
         ((SpeedTestTask2) runnable.owner.owner).test.resultLayout.setVisibility(View.VISIBLE);
         ((SpeedTestTask2) runnable.owner.owner).test.loadingLayout.setVisibility(View.GONE);
         SpeedTest.saveResult(((SpeedTestTask2) runnable.owner.owner).test);
      }
   }

   @Override
   public final void onTick(long millis) {
   }
}
