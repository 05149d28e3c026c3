/*
 * Registers the device with a server in the background: it first obtains the advertising ID from
 * Google Play services and stores it in Settings, then posts it with stored identifiers, device
 * model, OS release, app version and language to an HTTPS endpoint. The reply body goes to
 * XmlAddUser, whose return value becomes the result passed to the delegate in onPostExecute. A
 * failed advertising ID lookup is tolerated and replaced by an empty ID, while any failure during
 * the request yields "Error".
 */
package com.zennotia.main;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.zennotia.R;
import com.zennotia.settings.Settings;
import com.zennotia.settings.Utils;
import com.zennotia.settings.XmlAddUser;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.client.entity.UrlEncodedFormEntity;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

public class UserAdd extends AsyncTask<Object, String, String> {

    private String errorHandling;
	private String advertisingId;
    private Context context;
    private String appId;
    private String lang;

    /**
     * Called in onPostExecute, so the caller assigns it before execute().
     */
    public AsyncResponse delegate = null;

    /**
     * Only keeps what the request needs beyond Settings; lang is sent as lang_id.
     */
    public UserAdd(Context context, String appId, String lang) {

        this.context = context;
        this.appId = appId;
        this.lang = lang;
    }

    /**
     * AdvertisingIdClient.getAdvertisingIdInfo blocks and is not allowed on the main thread, so
     * running AddUserPHP here keeps it off the UI thread.
     */
    @Override
    protected String doInBackground(Object[] params) {

        String result = AddUserPHP(context, appId, lang);
        return result;
    }

    @Override
    protected void onPostExecute(String result) {

        delegate.processFinish(result);
    }

    /**
     * Public and synchronous, so a direct caller must also stay off the main thread.
     */
    public String AddUserPHP(Context context, String appId, String lang) {
    	
    	// adInfo stays null when Play services is missing, needs repair, or the lookup throws
    	// IOException.
    	AdvertisingIdClient.Info adInfo = null;
		try {
			adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
		} catch (GooglePlayServicesNotAvailableException e1) {
			e1.printStackTrace();
		} catch (GooglePlayServicesRepairableException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		advertisingId = null;
		try {
		    
			// A null adInfo makes getId throw NullPointerException, which is caught, so Settings
			// is updated only when an ID was obtained.
			advertisingId = adInfo.getId();
			
			Settings.setAdvertisingId(this.context,advertisingId);
			
		} catch (  NullPointerException e) {           
			e.printStackTrace();
		}				
		// A missing adInfo and a null ID both end as an empty string, so the udid field is present
		// in the form either way.
		if(advertisingId	  == null ){
			
			advertisingId = "";

		}

        try {

            URL connectURL = new URL(Utils.accountUrl(context.getResources().getString(R.string.ADD_USER_PHP)));
            HttpsURLConnection urlReq = (HttpsURLConnection) connectURL.openConnection();
            // Timeouts in milliseconds: 10 s read, 11 s connect.
            urlReq.setReadTimeout(10000);
            urlReq.setConnectTimeout(11000);
            urlReq.setRequestMethod("POST");
            urlReq.setRequestProperty("http.agent", "Unknown");

            urlReq.setDoOutput(true);
            urlReq.setDoInput(true);

            List<NameValuePair> postData = new ArrayList<NameValuePair>();

            // versionName comes from this package's PackageInfo, and a lookup failure here is
            // caught below and returns "Error".
            String version = context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
            postData.add(new BasicNameValuePair("udid", advertisingId));
            postData.add(new BasicNameValuePair("key", context.getResources().getString(R.string.SCRIPT_KEY)));
            String user_d = Settings.getUserD(this.context);
            String device_id = Settings.getDeviceId(this.context);

            // Manufacturer and model are joined without a separator, so "Acme" and "X1" give
            // "AcmeX1".
            String device = Build.MANUFACTURER + Build.MODEL;
            String os = Build.VERSION.RELEASE;
            // Either branch sends the stored device id: "0" is written literally when that is the
            // stored value, otherwise it is read from Settings again; user_d below follows the
            // same pattern.
            if (device_id.equals("0")) {
                postData.add(new BasicNameValuePair("device_id", "0"));
            } else {
                postData.add(new BasicNameValuePair("device_id", Settings.getDeviceId(this.context)));
            }
            postData.add(new BasicNameValuePair("dtype", "2"));
            postData.add(new BasicNameValuePair("app_id", appId));
            if (user_d.equals("0")) {
                postData.add(new BasicNameValuePair("user_d", "0"));
            } else {
                postData.add(new BasicNameValuePair("user_d", Settings.getUserD(this.context)));
            }
            postData.add(new BasicNameValuePair("user_r", Settings.getUserR(this.context)));
            postData.add(new BasicNameValuePair("device", device));
            postData.add(new BasicNameValuePair("os", os));
            // dtype and sec are fixed, with sec always sent as "0".
            postData.add(new BasicNameValuePair("sec", String.valueOf(0)));
            postData.add(new BasicNameValuePair("ver", version));
            postData.add(new BasicNameValuePair("lang_id", lang));

            urlReq.connect();
            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(postData,
                    "UTF-8");
            OutputStream os2 = urlReq.getOutputStream();
            entity.writeTo(os2);
            os2.flush();

            // Response WITH connected InputStream
            StringBuffer sb = new StringBuffer();
            InputStream responseStream = urlReq.getInputStream();

            BufferedReader reader = new BufferedReader(new InputStreamReader(responseStream));
            String line = "";
            // readLine drops line terminators, so a multi-line reply reaches the parser as one
            // joined string.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            responseStream.close();
            urlReq.disconnect();

            // This trimmed text is replaced straight away by the parser's result, and XmlAddUser
            // receives the untrimmed buffer.
            errorHandling = sb.toString().trim();

            XmlAddUser parser = new XmlAddUser(this.context);
            errorHandling = parser.parseXmlFile(sb);



            Utils.explode(errorHandling);




        } catch (Exception ex) {
            // Any exception in building, sending or reading the request, or in parsing the reply,
            // makes the result "Error".
            ex.printStackTrace();
            errorHandling = "Error";
        }
        return errorHandling;
    }
}
