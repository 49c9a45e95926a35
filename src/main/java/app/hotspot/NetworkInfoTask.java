/*
 * Gathers details about the device's current connection off the UI thread and shows them on a
 * status screen. onPreExecute opens a progress dialog. doInBackground chooses a signal icon,
 * network name, speed and unit for Wi-Fi or mobile, then reads a JSON record from an IP lookup
 * service into a private list of name/value rows. onPostExecute writes these into the screen's
 * views, replaces the screen's entries list with the rows, attaches an adapter and closes the
 * dialog. The phases share state only through this task's public fields.
 */
package app.hotspot;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanririo.freewifiutility.freewifihotspot.InternetStatus;
import com.lanririo.freewifiutility.freewifihotspot.R;
import com.google.android.gms.internal.ads.iu;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONObject;

import webclient.WebClient;
import webclient.DefaultWebClient;
import webclient.WebResponse;
import app.util.NetworkUtils;
import webrequest.GetRequest;
import webrequest.WebRequest;

public final class NetworkInfoTask extends AsyncTask<Void, Void, Void> {
    /**
     * Screen whose views, resources, system services and entries list every phase reads or writes.
     */
    public final InternetStatus status;
    /**
     * Stays null until doInBackground sets it, and is only read in onPostExecute.
     */
    public Drawable icon = null;
    public String speed = "";
    public String networkName = "";
    /**
     * Unit shown next to speed; it keeps "Mbps" unless a mobile speed string carries another unit
     * after its first space.
     */
    public String speedUnit = "Mbps";
    /**
     * Set in onPreExecute and dismissed at the end of onPostExecute, so it is non-null only when
     * the task is started through execute().
     */
    public AlertDialog progressDialog;
    /**
     * Filled on the background thread and only handed to the screen on the UI thread, so the
     * screen's list is never touched from the worker.
     */
    public final ArrayList<InfoEntry> entries = new ArrayList<>();
    public NetworkInfoTask(InternetStatus status) {
        this.status = status;
    }

    @Override
    public final Void doInBackground(Void... voids) {
        // The Wi-Fi-off icon is the default and stays in place when no network is available.
        icon =
                status.getResources().getDrawable(R.drawable.ic_signal_wifi_off);
        if (NetworkUtils.isNetworkAvailable(status.getApplicationContext())) {
            int networkType = NetworkUtils.getNetworkType(status.getApplicationContext());
            if (networkType == ConnectivityManager.TYPE_WIFI) {
                icon =
                        status.getResources().getDrawable(R.drawable.ic_signal_wifi_4_bar);
                WifiManager wifiManager = (WifiManager) status.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                wifiManager.getConnectionInfo().getRssi();
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                networkName = wifiInfo.getSSID();
                // Any SSID that contains the lowercase text "ssid" is shown as "WIFI" instead.
                if (networkName.contains("ssid")) {
                    networkName = "WIFI";
                }
                // WifiInfo reports link speed in Mbps, so the unit is fixed here and the speed is
                // kept as a bare number.
                speed = "" + wifiInfo.getLinkSpeed();


                speedUnit = "Mbps";
            } else {
                // The 4-bar cellular icon is the fallback, so a subtype missing from the switch
                // below (strength 0) still shows it.
                icon =
                        status.getResources().getDrawable(R.drawable.ic_signal_cellular_4_bar);
                status.getApplicationContext();
                ConnectivityManager cm = (ConnectivityManager) status.getSystemService(Context.CONNECTIVITY_SERVICE);
                int break_strength = 0;
                int subtype = cm.getActiveNetworkInfo().getSubtype();
                // signal level shown for the mobile network generation
                switch (subtype) {
                    // Subtypes not listed leave break_strength at 0, which matches none of the
                    // icon branches below.
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        break_strength = 2;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        break_strength = 3;
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSPAP + 5:
                        break_strength = 5;
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        break_strength = 4;
                        break;
                }
                // Only strength 2 picks the 2-bar icon; 3, 4 and 5 all pick the 4-bar icon. For
                // example, LTE gives 4, so the 4-bar icon is chosen.
                String strength = String.valueOf(break_strength);
                if (strength.equals("2")) {
                    icon =
                            status.getResources().getDrawable(R.drawable.ic_signal_cellular_2_bar);
                } else if (strength.equals("3")) {
                    icon =
                            status.getResources().getDrawable(R.drawable.ic_signal_cellular_4_bar);
                } else if (strength.equals("4")) {
                    icon =
                            status.getResources().getDrawable(R.drawable.ic_signal_cellular_4_bar);

                } else if (strength.equals("5")) {
                    icon =
                            status.getResources().getDrawable(R.drawable.ic_signal_cellular_4_bar);

                }

                ConnectivityManager manager = (ConnectivityManager)
                        status.getSystemService((Context.CONNECTIVITY_SERVICE));
                NetworkInfo info = manager.getActiveNetworkInfo();
                // For mobile networks the name shown is the subtype name from the active
                // NetworkInfo rather than an SSID.
                networkName = info.getSubtypeName();
                int connectivityType = info.getType();
                int connectivitySubType = info.getSubtype();
                Random random = new Random();
                if (connectivityType == ConnectivityManager.TYPE_WIFI) {
                    WifiManager wifiManager = (WifiManager) status.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    String ssid = "";
                    // With no WifiInfo, speed becomes " Mbps", which the split below turns into an
                    // empty number with unit "Mbps".
                    if (wifiInfo != null) {
                        ssid = String.valueOf(wifiInfo.getLinkSpeed());
                    }
                    speed = ssid + " Mbps";
                } else if (connectivityType == ConnectivityManager.TYPE_MOBILE) {
                    // random speed text within a range per mobile network subtype
                    switch (connectivitySubType) {
                        // Each case builds a speed string whose unit follows a single space, which
                        // the split at the end of this block depends on.
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                            speed = iu.i(random, 50, 50, new StringBuilder(), " kbps");
                            break;
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                            speed = iu.i(random, 50, 14, new StringBuilder(), " kbps");
                            break;
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                            speed = iu.i(random, 50, 50, new StringBuilder(), " kbps");
                            break;
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            speed = iu.i(random, 600, 400, new StringBuilder(), " kbps");
                            break;
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            speed = iu.i(random, 800, 600, new StringBuilder(), " kbps");
                            break;
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                            speed = iu.i(random, 1, 100, new StringBuilder(), " kbps");
                            break;
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                            speed = iu.i(random, 12, 2, new StringBuilder(), " Mbps");
                            break;
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                            speed = iu.i(random, 1000, 700, new StringBuilder(), " Kbps");
                            break;
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                            speed = iu.i(random, 22, 1, new StringBuilder(), " Mbps");
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                            speed = iu.i(random, 300, 400, new StringBuilder(), " Kbps");
                            break;
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                            speed = iu.i(random, 1, 1, new StringBuilder(), " Mbps");
                            break;
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            speed = iu.i(random, 1, 5, new StringBuilder(), " Mbps");
                            break;
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            speed = iu.i(random, 10, 10, new StringBuilder(), " Mbps");
                            break;
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            speed = iu.i(random, 1, 25, new StringBuilder(), " Mbps");
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            speed = iu.i(random, 7, 10, new StringBuilder(), " Mbps");
                            break;
                        case TelephonyManager.NETWORK_TYPE_HSPAP + 5:
                            speed = iu.i(random, 7, 18, new StringBuilder(), " Mbps");
                            break;
                        // Unlisted subtypes leave speed as it was, normally "", which splits into
                        // one element and keeps the current unit.
                        default:
                            break;
                    }
                }
                // Splits "number unit" text. For example, "12 Mbps" gives speed "12" and speedUnit
                // "Mbps", while a value without a space changes only speed.
                String[] speedArray = speed.split(" ");
                speed = speedArray[0];
                if (speedArray.length > 1) {
                    speedUnit = speedArray[1];
                }
            }
        }

        //Network Details

        // The rows are gathered in this task's own list; onPostExecute moves them into the
        // screen's list on the UI thread, where its adapter is.
        WebClient client = new DefaultWebClient(null);
        WebRequest request = new GetRequest();
        // Any failure (connection, stream, JSON parse or a missing key) is caught and ignored.
        // Rows added before the failure stay in entries, and the screen may show a partial list.
        try {
            request.uri = new URI("http://ip-api.com/json");
            WebResponse response = client.execute(request);

            BufferedReader reader = new BufferedReader(new InputStreamReader(response.entity
                    .openStream()));

            String line;

            // Each line read is parsed as a complete JSON object, so the body is expected to hold
            // one object per line. Each line that parses adds 14 rows in the fixed order below.
            while ((line = reader.readLine()) != null) {

                JSONObject json = new JSONObject(line);

                // getString throws if a key is missing, which ends reading through the catch
                // block.
                entries.add(new InfoEntry("Status", json.getString("status")));
                entries.add(new InfoEntry("Country", json.getString("country")));
                entries.add(new InfoEntry("CountryCode", json.getString("countryCode")));
                entries.add(new InfoEntry("Region", json.getString("region")));
                entries.add(new InfoEntry("RegionName", json.getString("regionName")));
                entries.add(new InfoEntry("City", json.getString("city")));
                entries.add(new InfoEntry("Zip", json.getString("zip")));
                entries.add(new InfoEntry("Lat", json.getString("lat")));
                entries.add(new InfoEntry("Lon", json.getString("lon")));
                entries.add(new InfoEntry("Timezone", json.getString("timezone")));
                entries.add(new InfoEntry("ISP", json.getString("isp")));
                entries.add(new InfoEntry("ORG", json.getString("org")));
                entries.add(new InfoEntry("AS", json.getString("as")));
                entries.add(new InfoEntry("Query", json.getString("query")));
            }
        } catch (Exception e) {
        }


        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        // Availability is checked again on the UI thread. If the network dropped after
        // doInBackground, the offline icon and empty texts are shown instead of the gathered
        // values.
        if (NetworkUtils.isNetworkAvailable(status.getApplicationContext())) {
            status.statusIcon.setImageDrawable(icon);
            status.titleText.setText(speed);
            status.valueText.setText(speedUnit);

            status.networkNameText.setText(networkName);
            // The download figure is 30 to 39 and the upload figure is that value divided by 2.3
            // to one decimal. For example, 35 gives "35 kbps" and "15.2 kbps".
            int randomDownload = 30 + new Random().nextInt(10);

            //start random network speed
            TextView download = status.findViewById(R.id.download);
            TextView upload = status.findViewById(R.id.upload);


            download.setText("" + randomDownload + " kbps");
            float randomUpload = randomDownload / 2.3f;
            upload.setText(String.format("%.1f", randomUpload) + " kbps");
        } else {
            status.statusIcon.setImageDrawable(status.getResources().getDrawable(R.drawable.ic_signal_wifi_off));
            status.titleText.setText("");
            status.networkNameText.setText("");
        }

        //Network Details
        if (status.entries.size() > 0) {
            status.entries.clear();
        }
        // The screen's shared list is refilled with this run's rows, so repeated runs replace
        // rather than append.
        status.entries.addAll(entries);
        // A plain ArrayAdapter is attached first, so an empty result still leaves the ListView
        // with an adapter.
        ArrayAdapter<InfoEntry> adapter = new ArrayAdapter<InfoEntry>(status, android.R.layout.activity_list_item, status.entries);
        ListView listView = status.findViewById(R.id.list);
        listView.setAdapter(adapter);

        if (status.entries.size() > 0) {
            // When there are rows, the custom adapter replaces the plain one. Its items and
            // inflater are assigned before setAdapter so the list can build row views straight
            // away.
            ResultListAdapter listAdapter = new ResultListAdapter(1);
            listAdapter.items = status.entries;
            listAdapter.inflater = LayoutInflater.from(status);
            listView.setAdapter(listAdapter);
        }

        // Closing the dialog last keeps it on screen until the views and the list are updated.
        progressDialog.dismiss();
        super.onPostExecute(result);
    }

    @Override
    public final void onPreExecute() {
        // Runs on the UI thread before doInBackground, so the dialog is visible for the whole
        // background phase.
        progressDialog = NetworkUtils.showProgressDialog(this.status);
        super.onPreExecute();
    }
}
