/*
 * Runs the store lookup off the main thread: doInBackground returns the trimmed store version or
 * null. Back on the main thread, onPostExecute turns that into the one boolean the listener gets,
 * comparing the versions part by part with isNewer.
 */
package com.daltalin;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads the version published in the store (plain text at R.string.STORE_VERSION_URL) and tells
 * the listener whether it is newer than the installed versionName. No answer counts as no update.
 */
public class GooglePlayStoreAppVersionNameLoader extends AsyncTask<String, Void, String> {

    private Context mContext;
    private WSCallerVersionListener mWsCallerVersionListener;

    public GooglePlayStoreAppVersionNameLoader(Context mContext, WSCallerVersionListener callback) {
        this.mContext = mContext;
        this.mWsCallerVersionListener = callback;
    }

    @Override
    protected String doInBackground(String... urls) {
        try {
            // The URL comes from the string resource; any urls passed to execute are not read.
            URL url = new URL(mContext.getString(R.string.STORE_VERSION_URL));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Ten-second limits on connecting and on each read, so a stalled server ends in an
            // exception and a null result.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                StringBuilder body = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    // readLine drops the line breaks, so a multi-line body is joined into one
                    // string before the trim.
                    body.append(line);
                }
                reader.close();
                return body.toString().trim();
            } finally {
                // Runs on every path out of the inner try, including the early null for a non-200
                // code.
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String storeVersion) {
        boolean isUpdateRequired = false;
        if (storeVersion != null && !storeVersion.isEmpty()) {
            try {
                String currentVersion = mContext.getPackageManager()
                        .getPackageInfo(mContext.getPackageName(), 0).versionName;
                // For example, store "2.0.1" against installed "2.0": the parts agree until the
                // third, where 1 beats the padded 0, so an update is required.
                isUpdateRequired = isNewer(storeVersion, currentVersion);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        mWsCallerVersionListener.onGetResponse(isUpdateRequired);
    }

    /**
     * Compares dot-separated numbers: "1.10" is newer than "1.9", "1.0" equals "1". A part that is
     * not a number counts as 0.
     */
    private static boolean isNewer(String storeVersion, String currentVersion) {
        if (currentVersion == null) {
            return false;
        }
        String[] store = storeVersion.split("\\.");
        String[] current = currentVersion.trim().split("\\.");
        // The shorter version is padded with zero parts, so the loop covers every part of the
        // longer one.
        int length = Math.max(store.length, current.length);
        for (int i = 0; i < length; i++) {
            int s = i < store.length ? toNumber(store[i]) : 0;
            int c = i < current.length ? toNumber(current[i]) : 0;
            if (s != c) {
                // The first part that differs decides; equal versions fall through to false, so
                // only a strictly newer store version asks for an update.
                return s > c;
            }
        }
        return false;
    }

    private static int toNumber(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
