/*
 * Runs one stage of a speed test chosen by mode: 0 measures ping, 1 download, and 2 or above
 * upload. Each stage measures off the UI thread and stores the text in result and on the
 * SpeedTest. Then, on the UI thread, it fills its views, moves the gauge and starts the next
 * stage, so one click runs ping, download and upload in order. After the last stage a DelayTimer
 * reveals and saves the results three seconds later.
 */
package app.hotspot;

import android.os.AsyncTask;
import android.view.View;

import app.util.NetworkUtils;

import com.lanririo.freewifiutility.freewifihotspot.SpeedTest;

public final class SpeedTestTask extends AsyncTask {
    /**
     * Starts as "0" so a failed measurement still leaves text to show.
     */
    public String result = "0";
    public final SpeedTest test;
    public final int mode;

    public SpeedTestTask(SpeedTest speedTest, int i) {
        this.mode = i;
        this.test = speedTest;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        int i = this.mode;
        Void[] voidArr = (Void[]) objArr;
        switch (i) {
            case 0:
                SpeedTest speedTest = this.test;
                try {
                    // Measurement errors are swallowed, leaving result and the SpeedTest field at
                    // their earlier values.
                    String measurePing = speedTest.measurePing();
                    this.result = measurePing;
                    speedTest.pingResult = measurePing;
                } catch (Exception unused) {
                }
                return null;
            case 1:
                SpeedTest speedTest2 = this.test;
                try {
                    String measureDownloadSpeed = SpeedTest.measureDownloadSpeed(speedTest2);
                    this.result = measureDownloadSpeed;
                    speedTest2.downloadResult = measureDownloadSpeed;
                } catch (Exception unused2) {
                }
                return null;
            default:
                SpeedTest speedTest3 = this.test;
                try {
                    String measureUploadSpeed = speedTest3.measureUploadSpeed();
                    this.result = measureUploadSpeed;
                    speedTest3.uploadResult = measureUploadSpeed;
                } catch (Exception unused3) {
                }
                return null;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        int i = this.mode;
        switch (i) {
            case 0:
                SpeedTest speedTest = this.test;
                try {
                    speedTest.pingText.setText(this.result);
                } catch (Exception unused) {
                }
                speedTest.pingProgress.setVisibility(View.INVISIBLE);
                // The gauge goes to 24 after ping; the download stage runs through this class only
                // for connection type 1, otherwise through SpeedTestTask2.
                speedTest.gaugeLevel = 24;
                speedTest.speedGauge.setCurrentValues(Float.valueOf("" + speedTest.gaugeLevel));
                if (NetworkUtils.connectionType(speedTest.getApplicationContext()) == 1) {
                    new SpeedTestTask(speedTest, 1).execute(new Void[0]);
                } else {
                    new SpeedTestTask2(speedTest, 1).execute(new Void[0]);
                }
                super.onPostExecute(obj);
                return;
            case 1:
                SpeedTest speedTest2 = this.test;
                try {
                    // Split on spaces: "12.5 3.1" puts 12.5 in downloadText and 3.1 in uploadText;
                    // a one-word result such as the default "0" sets the first view, then throws
                    // on split[1], which is caught.
                    String[] split = this.result.split(" ");
                    speedTest2.downloadText.setText(split[0]);
                    speedTest2.uploadText.setText(split[1]);
                } catch (Exception unused2) {
                }
                speedTest2.downloadProgress.setVisibility(View.INVISIBLE);
                // The gauge reaches 75 here and 100 after upload, marking progress through the
                // stages.
                speedTest2.speedGauge.setCurrentValues(75.0f);
                new SpeedTestTask(speedTest2, 2).execute(new Void[0]);
                super.onPostExecute(obj);
                return;
            default:
                SpeedTest speedTest3 = this.test;
                try {
                    String[] split2 = this.result.split(" ");
                    speedTest3.speedText.setText(split2[0]);
                    speedTest3.resultText.setText(split2[1]);
                } catch (Exception unused3) {
                }
                speedTest3.uploadProgress.setVisibility(View.INVISIBLE);
                speedTest3.speedGauge.setCurrentValues(100.0f);
                // The timer gets this task, as DelayTimer mode 0 expects; the start button is
                // enabled at once while the results stay hidden for three more seconds.
                new DelayTimer(this, 0).start();
                speedTest3.startButton.setEnabled(true);
                super.onPostExecute(obj);
                return;
        }
    }

    @Override
    public void onPreExecute() {
        int i = this.mode;
        switch (i) {
            case 0:
                SpeedTest speedTest = this.test;
                int value = speedTest.gaugeLevel;
                // Before ping the gauge level rises by one only while below 25, e.g. 0 becomes 1;
                // the int reaches the gauge as a float through its string form.
                if (value < 25) {
                    value += 1;
                    try {
                        speedTest.gaugeLevel = value;
                        speedTest.speedGauge.setCurrentValues(Float.valueOf("" + speedTest.gaugeLevel));
                    } catch (Exception unused) {
                    }
                }
                super.onPreExecute();
                return;
            case 1:
                super.onPreExecute();
                return;
            default:
                super.onPreExecute();
                return;
        }
    }
}
