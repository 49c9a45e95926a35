/*
 * Live signal screen: onCreate replaces the gauge sections, finds the views, wires back handling
 * and ads, and calls updateTask.run(). Each updateSignal call records a timestamp and, on a
 * connected network, fills five text fields from the active NetworkInfo. It then reads a Wi-Fi
 * RSSI or the signalStrength field for the mobile path, moves the gauge, appends to an eight-entry
 * history and rebuilds the line chart from it. Offline it blanks the fields and shows a no-signal
 * icon, leaving the gauge and chart as they were. The telephony listener registered on the mobile
 * path is released in onDestroy.
 */
package com.lanririo.freewifiutility.freewifihotspot;

import app.work.TaskRunner;

import app.fragment.DelayedAction;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.D_2;

import com.github.anastr.speedviewlib.SpeedView;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.ads.nativetemplates.TemplateView;

import app.hotspot.SignalStrengthListener;
import app.hotspot.AdManager;

import base.BaseActivity;

import com.github.anastr.speedviewlib.components.Section;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

public class ChartSignal extends BaseActivity {
    public final int updateInterval = 1000;
    public SpeedView speedView;
    public SignalStrengthListener signalListener;
    /**
     * No code in this class assigns it; the mobile path of updateSignal only reads it, for the
     * gauge and the history.
     */
    public int signalStrength;
    public TextView typeText;
    public TextView subtypeText;
    public TextView extraInfoText;
    public TextView stateText;
    public TextView reasonText;
    public ImageView signalIcon;
    /**
     * HH:mm:ss strings, oldest first, one added per updateSignal call whether connected or not.
     */
    public ArrayList timestamps;
    /**
     * Float readings, oldest first: the RSSI on the Wi-Fi path, the signalStrength value on the
     * mobile path.
     */
    public ArrayList signalHistory;
    /**
     * Cap shared by timestamps and signalHistory; each add is followed by dropping index 0 once
     * the size passes it.
     */
    public final int historySize = 8;
    public Handler handler;
    public LineChart chart;
    public final TaskRunner updateTask = new TaskRunner(this, 22);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.chart_signal);
        timestamps = new ArrayList();
        chart = findViewById(R.id.chart_signal);
        signalHistory = new ArrayList();
        speedView = findViewById(R.id.speed_view);
        // Old sections get their gauge reference set to null before the list is cleared, then the
        // gauge is redrawn before the new sections go in.
        ArrayList sections = speedView.sections;
        Iterator sectionIterator = sections.iterator();
        while (sectionIterator.hasNext()) {
            ((Section) sectionIterator.next()).gauge = null;
        }
        sections.clear();
        speedView.invalidateGauge();
        // Four contiguous bands over the 0 to 1 fraction of the gauge span: 0 to 0.1, 0.1 to 0.24,
        // 0.24 to 0.65 and 0.65 to 1, the last one green.
        speedView.addSections(Arrays.asList(new Section(0.0f, 0.1f, -3355444), new Section(0.1f, 0.24f, Color.parseColor("#ababab")), new Section(0.24f, 0.65f, Color.parseColor("#faeb6a")), new Section(0.65f, 1.0f, Color.GREEN)));
        speedView.setSpeedometerWidth(20.0f);
        speedView.setWithTremble(false);
        subtypeText = findViewById(R.id.tv_text1);
        typeText = findViewById(R.id.tv_text5);
        extraInfoText = findViewById(R.id.tv_text6);
        stateText = findViewById(R.id.tv_text7);
        reasonText = findViewById(R.id.tv_text8);
        signalIcon = findViewById(R.id.iv_state_icon);
        handler = new Handler();
        // All the text views, signalIcon and handler that updateSignal uses are assigned above
        // this call.
        updateTask.run();
        findViewById(R.id.iv_back_chart).setOnClickListener(new listener.ViewClickListener(this, 3));
        getBackDispatcher().addCallback(this, new DelayedAction(this, 2));
        // A non-zero Premium skips both branches. With Premium 0 and isRemoveAd false, ads are set
        // up, an interstitial included, and onCreate returns. With isRemoveAd true the native
        // template view is hidden instead.
        SharedPreferences preferences = getSharedPreferences("com_lanririo_freewifiutility_freewifihotspot_preferences", 0);
        preferences.edit();
        if (preferences.getInt("Premium", 0) == 0) {
            boolean isRemoveAds = preferences.getBoolean("isRemoveAd", false);
            if (!isRemoveAds) {
                AdManager.initialize(this);
                AdManager.loadInterstitial(this);
                AdManager.loadAd(this);
                return;
            }

            Log.d("RemoveAds", "Remove ads On");
            TemplateView templateView = findViewById(R.id.my_template);
            templateView.setVisibility(View.GONE);
        }
    }

    /**
     * Takes one sample. The timestamp is added before the connection check, so labels keep
     * accruing even offline, while the gauge, history and chart change only on the connected path.
     */
    public final void updateSignal() {
        Calendar calendar = Calendar.getInstance();
        timestamps.add(new SimpleDateFormat("HH:mm:ss").format(calendar.getTime()));
        // Example: on the ninth call the list reaches 9, the first label is removed, and the
        // latest eight remain.
        if (timestamps.size() > historySize) {
            timestamps.remove(0);
        }
        if (app.util.NetworkUtils.isConnected(getApplicationContext())) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // One snapshot of the active network feeds all five labels: extra info, type name,
            // subtype name, detailed state name and reason.
            NetworkInfo an = cm.getActiveNetworkInfo();
            TextView textView = extraInfoText;
            textView.setText(an.getExtraInfo());
            TextView textView2 = typeText;
            textView2.setText(an.getTypeName());
            TextView textView3 = subtypeText;
            textView3.setText(an.getSubtypeName());
            TextView textView4 = stateText;
            textView4.setText(an.getDetailedState().name());
            TextView textView5 = reasonText;
            textView5.setText(an.getReason());
            Context ctx = getApplicationContext();
            // Only a type equal to 0 fails both tests, so every other type, Wi-Fi included, takes
            // the RSSI path and type 0 takes the mobile path.
            if (((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI
                    || ((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo().getType() != 0) {
                WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo connectionInfo = wifiManager.getConnectionInfo();

                // The gauge and history get -120 if reading the RSSI throws, for example when
                // getConnectionInfo returned null.
                int mRssi = -120;
                try {
                    mRssi = connectionInfo.getRssi();
                } catch (Exception ignored) {
                }
                speedView.speedTo(mRssi);
                Drawable wifiSignal400 = getResources().getDrawable(R.drawable.ic_wifi_signal);
                ImageView imageView = signalIcon;
                imageView.setImageDrawable(wifiSignal400);
                // The int RSSI is turned into a Float through its string form, so -67 is stored as
                // -67.0f.
                signalHistory.add(Float.parseFloat(String.valueOf(mRssi)));
                if (signalHistory.size() > historySize) {
                    signalHistory.remove(0);
                }
            } else {
                // 256 is LISTEN_SIGNAL_STRENGTHS. The listener is registered on the first
                // mobile-path call only, and released in onDestroy. signalStrength is read right
                // away, so the gauge may show a value from before the registration, 0 if nothing
                // has set it yet.
                if (signalListener == null) {
                    signalListener = new SignalStrengthListener(this, 0);
                    ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(signalListener, 256);
                }
                speedView.speedTo(signalStrength);

                // Starting icon: it stays in place when the subtype maps to 0, because none of the
                // string tests below match.
                Drawable mobileSignal400 = getResources().getDrawable(R.drawable.ic_mobile_3g);
                getApplicationContext();
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                int typeSignal = 0;
                int typeSubtype = connectivityManager.getActiveNetworkInfo().getSubtype();
                // Map the mobile network subtype to a generation (2 to 5) for the icon
                if (typeSubtype == 20) {
                    typeSignal = 5;
                } else {
                    // Example: subtype 13 gives 4 and later the 4G icon; subtype 3 gives 3; a
                    // subtype not listed here, such as 0, falls to default and gives 0.
                    switch (typeSubtype) {
                        case 1:
                        case 2:
                        case 4:
                        case 7:
                        case 11:
                            typeSignal = 2;
                            break;
                        case 3:
                        case 5:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                        case 12:
                        case 14:
                        case 15:
                            typeSignal = 3;
                            break;
                        case 13:
                            typeSignal = 4;
                            break;
                        default:
                            typeSignal = 0;
                            break;
                    }
                }
                // The generation is compared in string form, so 2, 3, 4 and 5 each pick their own
                // icon and 0 keeps the starting one.
                String typeSigBD = String.valueOf(typeSignal);
                if (typeSigBD.equals("2")) {
                    mobileSignal400 = getResources().getDrawable(R.drawable.ic_mobile_2g);
                } else if (typeSigBD.equals("3")) {
                    Resources resources6 = getResources();
                    mobileSignal400 = resources6.getDrawable(R.drawable.ic_mobile_3g);
                } else if (typeSigBD.equals("4")) {
                    Resources resources7 = getResources();
                    mobileSignal400 = resources7.getDrawable(R.drawable.ic_mobile_4g);
                } else if (typeSigBD.equals("5")) {
                    Resources resources8 = getResources();
                    mobileSignal400 = resources8.getDrawable(R.drawable.ic_mobile_5g);
                }
                ImageView imageView2 = signalIcon;
                imageView2.setImageDrawable(mobileSignal400);
                // The history gets the same signalStrength value that the gauge was just moved to.
                signalHistory.add(Float.parseFloat(String.valueOf(signalStrength)));
                if (signalHistory.size() > historySize) {
                    signalHistory.remove(0);
                }
            }

            new ArrayList();
            // Chart data is rebuilt on every connected call. Each bound starts at the opposite
            // extreme, -Float.MAX_VALUE for maxima and Float.MAX_VALUE for minima, so the first
            // real value replaces it.
            LineData data = new LineData();
            data.mYMax = -3.4028235E38f;
            data.mYMin = Float.MAX_VALUE;
            data.mXMax = -3.4028235E38f;
            data.mXMin = Float.MAX_VALUE;
            data.mLeftAxisMax = -3.4028235E38f;
            data.mLeftAxisMin = Float.MAX_VALUE;
            data.mRightAxisMax = -3.4028235E38f;
            data.mRightAxisMin = Float.MAX_VALUE;
            data.mDataSets = new ArrayList();
            ArrayList entries = new ArrayList();
            if (entries.size() > 0) {
                entries.clear();
            }
            // One entry per history item, with x the index and y the reading: eight readings give
            // x from 0 to 7, the newest at 7.
            int mSignalHistory = 0;
            while (mSignalHistory < signalHistory.size()) {
                float parsFlot = (Float) signalHistory.get(mSignalHistory);
                float mHSzToFloat = Float.parseFloat(String.valueOf(mSignalHistory));
                Entry entry = new Entry();
                entry.mData = null;
                entry.y = parsFlot;
                entry.x = mHSzToFloat;
                entries.add(entry);
                mSignalHistory++;
            }
            // Dataset fields are set one by one, and several are set more than once with the later
            // value winning. The label ends as DBM, the mode as 4, the highlight width as 0.5 dp
            // in pixels and the circle radius as 3 dp in pixels.
            LineDataSet mSignalDataset = new LineDataSet();
            mSignalDataset.mColors = null;
            mSignalDataset.mValueColors = null;
            mSignalDataset.mLabel = "DataSet";
            mSignalDataset.mAxisDependency = 1;
            mSignalDataset.mHighlightEnabled = true;
            mSignalDataset.mForm = 3;
            mSignalDataset.mFormSize = Float.NaN;
            mSignalDataset.mFormLineWidth = Float.NaN;
            mSignalDataset.mDrawValues = true;
            mSignalDataset.mDrawIcons = true;
            mSignalDataset.mIconsOffset = new MPPointF();
            mSignalDataset.mValueTextSize = 17.0f;
            mSignalDataset.mVisible = true;
            ArrayList datasetColors = new ArrayList();
            mSignalDataset.mColors = datasetColors;
            ArrayList valueColors = new ArrayList();
            mSignalDataset.mValueColors = valueColors;
            datasetColors.add(Integer.valueOf(Color.rgb(140, 234, 255)));
            valueColors.add(-16777216);
            mSignalDataset.mLabel = "DBM";
            mSignalDataset.mYMax = -3.4028235E38f;
            mSignalDataset.mYMin = Float.MAX_VALUE;
            mSignalDataset.mXMax = -3.4028235E38f;
            mSignalDataset.mXMin = Float.MAX_VALUE;
            mSignalDataset.mEntries = entries;
            // The bounds come from a scan of the entries, and null entries are skipped. Example:
            // readings -70, -65 and -80 at x 0 to 2 give mXMin 0, mXMax 2, mYMin -80 and mYMax
            // -65.
            if (!entries.isEmpty()) {
                mSignalDataset.mYMax = -3.4028235E38f;
                mSignalDataset.mYMin = Float.MAX_VALUE;
                mSignalDataset.mXMax = -3.4028235E38f;
                mSignalDataset.mXMin = Float.MAX_VALUE;
                Iterator it = entries.iterator();
                while (it.hasNext()) {
                    Entry val = (Entry) it.next();
                    if (val != null) {
                        if (val.x < mSignalDataset.mXMin) {
                            mSignalDataset.mXMin = val.x;
                        }
                        if (val.x > mSignalDataset.mXMax) {
                            mSignalDataset.mXMax = val.x;
                        }
                        if (val.y < mSignalDataset.mYMin) {
                            mSignalDataset.mYMin = val.y;
                        }
                        if (val.y > mSignalDataset.mYMax) {
                            mSignalDataset.mYMax = val.y;
                        }
                    }
                }
            }
            mSignalDataset.mHighLightColor = Color.rgb(255, 187, 115);
            mSignalDataset.mDrawVerticalHighlightIndicator = true;
            mSignalDataset.mDrawHorizontalHighlightIndicator = true;
            mSignalDataset.mHighlightLineWidth = 0.5f;
            mSignalDataset.mHighlightLineWidth = Utils.convertDpToPixel(0.5f);
            Color.rgb(140, 234, 255);
            mSignalDataset.mLineWidth = 2.5f;
            mSignalDataset.mMode = 1;
            mSignalDataset.mCircleColors = null;
            mSignalDataset.mCircleHoleColor = -1;
            mSignalDataset.mCircleRadius = 8.0f;
            mSignalDataset.mCircleHoleRadius = 4.0f;
            mSignalDataset.mCubicIntensity = 0.2f;
            mSignalDataset.mDrawCircles = true;
            mSignalDataset.mDrawCircleHole = true;
            ArrayList circleColors = new ArrayList();
            mSignalDataset.mCircleColors = circleColors;
            circleColors.clear();
            mSignalDataset.mCircleColors.add(Integer.valueOf(Color.rgb(140, 234, 255)));
            // Line, circle and value colors are each cleared and set to R.color.chart_line, which
            // replaces the light blue and the fixed value color set earlier.
            int mCircleAll = getResources().getColor(R.color.chart_line);
            if (mSignalDataset.mColors == null) {
                mSignalDataset.mColors = new ArrayList();
            }
            mSignalDataset.mColors.clear();
            mSignalDataset.mColors.add(Integer.valueOf(mCircleAll));
            int mCircleColorHole = getResources().getColor(R.color.chart_line);
            if (mSignalDataset.mCircleColors == null) {
                mSignalDataset.mCircleColors = new ArrayList();
            }
            mSignalDataset.mCircleColors.clear();
            mSignalDataset.mCircleColors.add(Integer.valueOf(mCircleColorHole));
            mSignalDataset.mCircleRadius = Utils.convertDpToPixel(3.0f);
            getResources().getColor(R.color.chart_line);
            mSignalDataset.mMode = 4;
            mSignalDataset.mDrawValues = true;
            int compatColorId = getResources().getColor(R.color.chart_line);
            ArrayList valueColorList = mSignalDataset.mValueColors;
            valueColorList.clear();
            valueColorList.add(Integer.valueOf(compatColorId));
            mSignalDataset.mAxisDependency = 1;
            // calcMinMax widens data's bounds from the dataset's bounds, so the scan above has to
            // run before it; the dataset is then added and the chart gets the new data.
            data.calcMinMax(mSignalDataset);
            data.mDataSets.add(mSignalDataset);
            chart.setData(data);
            chart.invalidate();
            // Description, background, legend and axis settings are reapplied after invalidate()
            // on every connected call.
            chart.getDescription().text = "";
            chart.setBackgroundColor(-1);
            chart.setDrawGridBackground(false);
            chart.setContentDescription("");
            Legend legend = chart.getLegend();
            legend.t = false;
            legend.mVerticalAlignment = 3;
            legend.mHorizontalAlignment = 2;
            legend.mOrientation = 1;
            legend.mDrawInside = false;
            chart.getAxisRight().n = true;
            YAxis mChartAxisLeft = chart.getAxisLeft();
            mChartAxisLeft.n = true;
            boolean originalAxisLine = true;
            mChartAxisLeft.p = originalAxisLine;
            XAxis mChartXAxis = chart.getXAxis();
            mChartXAxis.mPosition = 3;
            mChartXAxis.mLabelRotationAngle = 45.0f;
            mChartXAxis.mAxisValueFormatter = new D_2(this);
        } else
        {
            // Offline: every label is blanked except the subtype label, which shows No connection
            // !, and the icon switches. The gauge, signalHistory and chart keep their last values.
            TextView textView30 = extraInfoText;
            textView30.setText("");
            TextView textView31 = typeText;
            textView31.setText("");
            TextView textView32 = subtypeText;
            textView32.setText("No connection !");
            TextView textView33 = stateText;
            textView33.setText("");
            TextView textView34 = reasonText;
            textView34.setText("");
            Drawable mobileSignalDis = getResources().getDrawable(R.drawable.ic_signal_none);
            ImageView imageView6 = signalIcon;
            imageView6.setImageDrawable(mobileSignalDis);
        }
    }

    @Override
    public void onDestroy() {
        // 0 is LISTEN_NONE: the signal listener no longer holds this screen.
        if (signalListener != null) {
            ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(signalListener, 0);
        }
        super.onDestroy();
    }
}
