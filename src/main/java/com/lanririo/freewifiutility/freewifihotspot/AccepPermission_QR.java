/*
 * Holds the camera and fine location permission list and reacts to the result of a permission
 * request. onCreate builds prefsHolder, gives the allow and back views PermissionClickListener
 * handlers and registers a DelayedAction for back presses. When a result arrives, a grant with an
 * intent left in pendingIntent clears the _LoadFist flag through prefsHolder's editor and starts
 * that intent; a denial only shows a toast.
 */
package com.lanririo.freewifiutility.freewifihotspot;

import app.fragment.DelayedAction;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import app.hotspot.AppPreferences;
import app.hotspot.PermissionClickListener;

import base.BaseActivity;

public class AccepPermission_QR extends BaseActivity {
    public static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};
    public boolean permissionGranted = false;
    public Intent pendingIntent = null;
    public AppPreferences prefsHolder;

    public static final String[] REQUIRED_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == 200) {
            // Only request code 200 updates the flag, and only the first entry of the results is
            // checked; for any other code the flag keeps its earlier value, so an earlier grant
            // still lets the intent start.
            permissionGranted = iArr.length > 0 && iArr[0] == PackageManager.PERMISSION_GRANTED;
        }
        if (!permissionGranted) {
            Toast.makeText(this, "Allow permission access!", Toast.LENGTH_SHORT).show();
            return;
        }
        // With no pending intent a grant does nothing more, and an exception from the preference
        // write or startActivity is swallowed, so the screen just stays open.
        Intent intent = pendingIntent;
        if (intent != null) {
            try {
                SharedPreferences.Editor edit = prefsHolder.editor;
                edit.putBoolean("_LoadFist", false);
                edit.apply();
                startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.accept_permission_qr);
        // Created here because the result handler reads prefsHolder.editor, and it would be null
        // without this step.
        prefsHolder = new AppPreferences(this);
        TextView textView = findViewById(R.id.tv_allow_permission);
        textView.setOnClickListener(new PermissionClickListener(this, 0));
        findViewById(R.id.iv_back_permission).setOnClickListener(new PermissionClickListener(this, 1));
        getBackDispatcher().addCallback(this, new DelayedAction(this, 1));
    }
}
