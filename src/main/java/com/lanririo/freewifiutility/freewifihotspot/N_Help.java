/*
 * Help screen with an image, a next button and an ad template. onCreate starts a slide animation
 * on the image and a Timer that runs HelpRefreshTask every 4 seconds, first after 4 seconds.
 * onDestroy cancels that timer. Ads load only when Premium is 0 and isRemoveAd is false; with
 * isRemoveAd set, the template is hidden.
 */
package com.lanririo.freewifiutility.freewifihotspot;

import app.fragment.DelayedAction;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.android.ads.nativetemplates.TemplateView;

import app.hotspot.HelpRefreshTask;
import app.hotspot.AdManager;

import listener.ViewClickListener;

import base.BaseActivity;

import java.util.Timer;

public class N_Help extends BaseActivity {

    public ImageView slideImage;
    public Timer slideTimer;
    /**
     * Static, so the index is shared by every instance and keeps its value when the screen is
     * opened again.
     */
    public static int slideIndex = 0;
    /**
     * Three drawables, so a valid index into this array is 0 to 2.
     */
    public final int[] slideImages = {R.drawable.help_slide_1, R.drawable.help_slide_2, R.drawable.help_slide_3};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help);
        findViewById(R.id.helpLabsNext).setOnClickListener(new ViewClickListener(this, 9));
        getBackDispatcher().addCallback(this, new DelayedAction(this, 14));

        slideImage = (ImageView) findViewById(R.id.slideImage);
        Animation slideAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.help_slide);
        slideImage.startAnimation(slideAnimation);
        slideTimer = new Timer();
        // Timer tasks run on the timer's own background thread, so any view change they make has
        // to reach the UI thread.
        slideTimer.scheduleAtFixedRate(new HelpRefreshTask(this), 4000, 4000);

        SharedPreferences sharedPreferences = getSharedPreferences("com_lanririo_freewifiutility_freewifihotspot_preferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A non-zero Premium skips both branches: no ads load and the template is left as laid
        // out.
        if (sharedPreferences.getInt("Premium", 0) == 0) {
            boolean isRemoveAd = sharedPreferences.getBoolean("isRemoveAd", false);
            if (!isRemoveAd) {
                AdManager.initialize(this);
                AdManager.loadAd(this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                // This screen's template has the id template, not my_template as on the other
                // screens.
                TemplateView template2 = (TemplateView) findViewById(R.id.template);
                template2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The timer thread would otherwise keep running and hold this screen.
        slideTimer.cancel();
        super.onDestroy();
    }
}
