/*
 * Runs one of two background jobs, chosen by constructor. For MainCheck5gSupport it shows a
 * progress dialog with a 3-second arc, waits 3.5 seconds off the UI thread, then shows the result
 * or a fallback layout. For Whoconnect each task probes one address on the gateway's network, adds
 * any host found to the list on the UI thread and starts the next task. A scan is thus a chain of
 * tasks sharing whoconnect.clientCount, ending after number 255.
 */
package app.hotspot;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import base.BaseActivity;

import com.lanririo.freewifiutility.freewifihotspot.MainCheck5gSupport;
import com.lanririo.freewifiutility.freewifihotspot.R;
import com.lanririo.freewifiutility.freewifihotspot.Whoconnect;
import com.github.lzyzsd.circleprogress.ArcProgress;

import java.lang.ref.WeakReference;
import java.net.InetAddress;

public final class HostScanTask extends AsyncTask {
    /**
     * Mode 0 keeps the ProgressDialog made in onPreExecute; the scan keeps the address prefix,
     * which starts empty.
     */
    public Object result;
    /**
     * Each task starts with null and sets this only for the router entry or a host that replies,
     * so silent addresses add nothing.
     */
    public KeyValuePair found;
    public final int mode;
    public final BaseActivity host;

    public HostScanTask(MainCheck5gSupport check5GSupport) {
        this.mode = 0;
        this.host = check5GSupport;
        this.result = null;
    }

    public HostScanTask(Whoconnect whoconnect) {
        this.mode = 1;
        this.host = whoconnect;
        this.result = "";
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        int i = this.mode;
        Void[] voidArr = (Void[]) objArr;
        switch (i) {
            case 0:
                try {
                    // A fixed wait only; the dialog's 3000 ms animation ends before these 3500 ms
                    // do.
                    Thread.sleep(3500);
                    return null;
                } catch (Exception unused) {
                    return null;
                }
            default:
                Whoconnect whoconnect = (Whoconnect) this.host;
                WeakReference weakReference = new WeakReference(whoconnect);
                try {
                    if (((Context) weakReference.get()) == null) {
                        return null;
                    }
                    // Keeps text up to and including the last dot, so a gateway a.b.c.d gives the
                    // prefix a.b.c.; with no dot the prefix is empty.
                    this.result = whoconnect.gatewayIp.substring(0, whoconnect.gatewayIp.lastIndexOf(".") + 1);
                    int i2 = whoconnect.clientCount;
                    // Each task advances clientCount by one, so 255 tasks try numbers 1 to 255 and
                    // the next one, finding 255, clears autoRefresh instead.
                    if (i2 < 255) {
                        int i3 = i2 + 1;
                        whoconnect.clientCount = i3;
                        // Number 1 is listed as Router without probing; from 2 up each address
                        // gets a 100 ms reachability check and, on reply, is listed under its
                        // canonical host name.
                        if (i3 == 1) {
                            found = new KeyValuePair("Router", ((String) this.result) + "1");
                        } else {
                            String str = ((String) this.result) + String.valueOf(whoconnect.clientCount);
                            InetAddress byName = InetAddress.getByName(str);
                            if (byName.isReachable(100)) {
                                found = new KeyValuePair(String.valueOf(byName.getCanonicalHostName()), String.valueOf(str));
                            }
                        }
                    } else {
                        whoconnect.autoRefresh = false;
                    }
                    return null;
                } catch (Exception unused2) {
                    return null;
                }
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        int i = this.mode;
        Void voidR = (Void) obj;
        switch (i) {
            case 0:
                try {
                    int i2 = Build.VERSION.SDK_INT;
                    MainCheck5gSupport check5GSupport = (MainCheck5gSupport) this.host;
                    // Above API 29 the result is always shown; at 29 and below canShowResult
                    // decides, else android_io_relativelayout is shown alone. Exceptions are
                    // ignored and the dialog is dismissed either way.
                    if (i2 > 29 || check5GSupport.canShowResult()) {
                        MainCheck5gSupport.showResult(check5GSupport);
                    } else {
                        RelativeLayout relativeLayout = (RelativeLayout) check5GSupport.findViewById(R.id.maincheck5gsupport);
                        RelativeLayout relativeLayout2 = (RelativeLayout) check5GSupport.findViewById(R.id.android_io_relativelayout);
                        RelativeLayout relativeLayout3 = (RelativeLayout) check5GSupport.findViewById(R.id.ios_relativelayout);
                        relativeLayout.setVisibility(View.GONE);
                        relativeLayout3.setVisibility(View.GONE);
                        relativeLayout2.setVisibility(View.VISIBLE);
                    }
                } catch (Exception unused) {
                }
                ((ProgressDialog) this.result).dismiss();
                super.onPostExecute(voidR);
                return;
            default:
                Whoconnect whoconnect = (Whoconnect) this.host;
                // This runs on the UI thread, so the entry found in the background is added here,
                // where the adapter learns of it.
                if (found != null) whoconnect.clientList.add(found);
                // The header shows the last address tried, e.g. the prefix plus 7 after the
                // seventh task.
                whoconnect.clientAdapter.notifyDataSetChanged();
                whoconnect.headerText.setText(((String) this.result) + String.valueOf(whoconnect.clientCount));
                // Only the background step clears autoRefresh, so until number 255 is passed each
                // task starts its successor.
                if (whoconnect.autoRefresh) {
                    new HostScanTask(whoconnect).execute(new Void[0]);
                } else {
                    whoconnect.scanProgress.setVisibility(View.GONE);
                    Toast.makeText(whoconnect, "Finish Scanning !", Toast.LENGTH_SHORT).show();
                }
                super.onPostExecute(voidR);
                return;
        }
    }

    @Override
    public final void onPreExecute() {
        switch (this.mode) {
            case 0:
                // Shown before setContentView and again once set up; back can cancel it but
                // touches outside cannot.
                ProgressDialog progressDialog = new ProgressDialog((MainCheck5gSupport) this.host);
                progressDialog.show();
                if (progressDialog.getWindow() != null) {
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                progressDialog.setContentView(R.layout.custom_dialogue);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
                ((TextView) progressDialog.findViewById(R.id.realtime_analytics)).setText("");
                ((TextView) progressDialog.findViewById(R.id.pleasewait)).setText("Checking...");
                ArcProgress arcProgress = (ArcProgress) progressDialog.findViewById(R.id.arc_progress);
                ArcProgressAnimation arcProgressAnimation = new ArcProgressAnimation();
                arcProgressAnimation.progressView = arcProgress;
                arcProgressAnimation.fromValue = 0.0f;
                arcProgressAnimation.toValue = 100.0f;
                arcProgressAnimation.setDuration(3000);
                arcProgress.startAnimation(arcProgressAnimation);
                // Kept so onPostExecute of this same task can dismiss it.
                this.result = progressDialog;
                progressDialog.show();
                super.onPreExecute();
                return;
            default:
                super.onPreExecute();
                return;
        }
    }
}
