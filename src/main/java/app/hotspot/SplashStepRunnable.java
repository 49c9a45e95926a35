package app.hotspot;

import com.lanririo.freewifiutility.freewifihotspot.MyApplication;
import com.lanririo.freewifiutility.freewifihotspot.Splash;
import com.google.android.gms.ads.MobileAds;

/**
 * Mode 0 calls MobileAds with a OneShotTask, then posts mode 1 to the UI thread. Mode 1
 * loads an ad through the app's adManager.
 */
public final class SplashStepRunnable implements Runnable {
   public final int mode;
   public final Splash splash;

   public SplashStepRunnable(Splash splash, int mode) {
      this.mode = mode;
      this.splash = splash;
   }

   @Override
   public final void run() {
      Splash splash = this.splash;
      switch (mode) {
      case 0: {
         MobileAds.initialize(splash, new OneShotTask(1));
         splash.runOnUiThread(new SplashStepRunnable(splash, 1));
         return;
      }
      default: {
         ((MyApplication) splash.getApplication()).adManager.loadAd(splash);
      }
      }
   }

}
