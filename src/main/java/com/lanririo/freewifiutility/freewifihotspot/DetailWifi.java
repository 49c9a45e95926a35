/*
 * Shows one snapshot of the current Wi-Fi connection as a list of label and value rows, built once
 * in onCreate. The active network type decides whether the list is filled. If it is, the
 * connection info and DHCP info from WifiManager are formatted to strings and wrapped in twelve
 * InfoEntry rows, which a ResultListAdapter shows. The back button and back press get handlers.
 * The Premium and isRemoveAd preferences then decide whether ads load or the template view is
 * hidden.
 */
package com.lanririo.freewifiutility.freewifihotspot;

import app.fragment.DelayedAction;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.ads.nativetemplates.TemplateView;

import app.hotspot.ResultListAdapter;
import app.hotspot.AdManager;
import app.hotspot.InfoEntry;

import base.BaseActivity;

import java.util.ArrayList;

public class DetailWifi extends BaseActivity  {
    public static final int NO_FLAGS = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.detail_wifi);
        ImageView backButton = findViewById(R.id.iv_back_detail);
        backButton.setOnClickListener(new listener.ViewClickListener(this, 4));
        getBackDispatcher().addCallback(this, new DelayedAction(this, 3));
        Context context = getApplicationContext();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // -1 marks no active network; the check below also tests for null before using type.
        int type = activeNetworkInfo == null ? -1 : activeNetworkInfo.getType();
        WifiManager wifiManager;
        WifiInfo wifiInfo;
        int linkSpeed;
        String linkSpeedStr;
        String SSIdStr;
        String BSSSId;
        String IpAddress;
        String rssi;
        String getDhcpInfoServerAddress;
        String getDhcpInfoDns1;
        String getDhcpInfoDns2;
        String getDhcpInfoGateway;
        String getDhcpInfoIpAddress;
        String getDhcpInfoLeaseDuration;
        String getDhcpInfoNetmask;
        // Only a mobile connection or no network skips the list; its ListView then gets no
        // adapter, while the ad setup below still runs.
        if (activeNetworkInfo != null && (type == ConnectivityManager.TYPE_WIFI || type != ConnectivityManager.TYPE_MOBILE)) {
            wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            wifiInfo = wifiManager.getConnectionInfo();
            linkSpeed = wifiInfo.getLinkSpeed();
            // Link speed becomes a plain number string, such as 72, with no unit attached.
            linkSpeedStr = linkSpeed + "";
            SSIdStr = wifiInfo.getSSID();
            BSSSId = wifiInfo.getBSSID();
            int ip = wifiInfo.getIpAddress();
            IpAddress = Formatter.formatIpAddress(ip);
            rssi = wifiInfo.getRssi() + "";
            DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
            getDhcpInfoServerAddress = Formatter.formatIpAddress(dhcpInfo.serverAddress);
            getDhcpInfoDns1 = Formatter.formatIpAddress(dhcpInfo.dns1);
            getDhcpInfoDns2 = Formatter.formatIpAddress(dhcpInfo.dns2);
            getDhcpInfoGateway = Formatter.formatIpAddress(dhcpInfo.gateway);
            getDhcpInfoIpAddress = Formatter.formatIpAddress(dhcpInfo.ipAddress);
            // Lease duration is the one DHCP field kept as a raw number instead of an address.
            getDhcpInfoLeaseDuration = String.valueOf(dhcpInfo.leaseDuration);
            getDhcpInfoNetmask = Formatter.formatIpAddress(dhcpInfo.netmask);

            ArrayList headers = new ArrayList();
            if (headers.size() > 0) {
                headers.clear();
            }
            headers.add(new InfoEntry(getResources().getString(R.string.label_network_name), SSIdStr));
            headers.add(new InfoEntry(getResources().getString(R.string.label_link_speed), linkSpeedStr));
            // The MAC row is always listed, with an empty value.
            headers.add(new InfoEntry("MAC", ""));
            headers.add(new InfoEntry("BSSID", BSSSId));
            headers.add(new InfoEntry("Rssi", rssi));
            headers.add(new InfoEntry(getResources().getString(R.string.label_server_address), getDhcpInfoServerAddress));
            headers.add(new InfoEntry(getResources().getString(R.string.label_ip_address), getDhcpInfoIpAddress));
            headers.add(new InfoEntry("DNS1", getDhcpInfoDns1));
            headers.add(new InfoEntry( "DNS2", getDhcpInfoDns2));
            headers.add(new InfoEntry( getResources().getString(R.string.label_gateway), getDhcpInfoGateway));
            headers.add(new InfoEntry( getResources().getString(R.string.label_lease_duration), getDhcpInfoLeaseDuration));
            headers.add(new InfoEntry( getResources().getString(R.string.label_netmask), getDhcpInfoNetmask));
            // A platform ArrayAdapter is attached first. headers always holds twelve rows at this
            // point, so the ResultListAdapter below always replaces it.
            ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.activity_list_item, headers);
            ListView nativePayWifi = findViewById(R.id.lv_detail);
            nativePayWifi.setAdapter(arrayAdapter);
            arrayAdapter.notifyDataSetChanged();
            if (headers.size() > 0) {
                // Rows and inflater are given through fields after construction, and both are set
                // before the adapter is attached.
                ResultListAdapter resultListAdapter = new ResultListAdapter(0);
                resultListAdapter.items = headers;
                resultListAdapter.inflater = LayoutInflater.from(this);
                nativePayWifi.setAdapter(resultListAdapter);
            }
        }
        SharedPreferences prefs = getSharedPreferences("com_lanririo_freewifiutility_freewifihotspot_preferences", 0);
        prefs.edit();
        // Only Premium 0 reaches either branch: isRemoveAd false loads ads, and true hides the
        // template view.
        if (prefs.getInt("Premium", 0) == 0) {
            boolean isRemoveAds = prefs.getBoolean("isRemoveAd", false);
            if (!isRemoveAds) {
                AdManager.initialize(this);
                AdManager.loadAd(this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                TemplateView templateView = findViewById(R.id.my_template);
                templateView.setVisibility(View.GONE);
            }
        }
    }

}
