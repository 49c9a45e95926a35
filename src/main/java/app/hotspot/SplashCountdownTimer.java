/*
 * Keeps the splash label and splash.secondsLeft in step with the countdown, then sets both to a
 * finished state.
 */
package app.hotspot;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.lanririo.freewifiutility.freewifihotspot.MyApplication;
import com.lanririo.freewifiutility.freewifihotspot.Splash;

import java.util.concurrent.TimeUnit;

/**
 * A 7 s countdown that ticks every second. When it finishes, it calls showAd on the
 * app's adManager.
 */
public final class SplashCountdownTimer extends CountDownTimer {
   public final TextView label;
   public final Splash splash;

   public SplashCountdownTimer(Splash splash, TextView label) {
      super(7000L, 1000L);
      this.splash = splash;
      this.label = label;
   }

   @Override
   public final void onFinish() {
      this.splash.secondsLeft = 0L;
      this.label.setText("Done.");
      // getApplication must return MyApplication, or the cast fails before showAd runs.
      MyApplication application = (MyApplication)this.splash.getApplication();
      androidx.lifecycle.D_2 listener = new androidx.lifecycle.D_2(this);
      application.adManager.showAd(splash, listener);
   }

   @Override
   public final void onTick(long millisUntilFinished) {
      // toSeconds truncates, so adding 1 rounds up: 6995 ms left gives 6, which is shown as 7.
      this.splash.secondsLeft = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1L;
      StringBuilder message = (new StringBuilder("App is done loading in: ")).append(this.splash.secondsLeft);
      this.label.setText(message.toString());
   }
}
