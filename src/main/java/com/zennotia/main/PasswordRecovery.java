/*
 * Posts an email address, language, app id and the stored user_d and device_id to the USER_ACCOUNT
 * endpoint in the background, and hands the reply to a callback. doInBackground calls getPass with
 * the constructor's values. getPass sends them as a UTF-8 form over HTTPS with action "2" and
 * returns the reply text trimmed, or "Error" when anything throws. onPostExecute forwards that
 * string to delegate on the main thread, and no Settings values are written.
 */
package com.zennotia.main;

import android.content.Context;
import android.os.AsyncTask;

import com.zennotia.R;
import com.zennotia.settings.Settings;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.client.entity.UrlEncodedFormEntity;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

public class PasswordRecovery extends AsyncTask<Object, String, String> {

    private String errorHandling, response;
    private Context context;
    private String lang;
    private String appId;
    private String email;

    /**
     * Must be set before the task finishes; onPostExecute calls it directly.
     */
    public AsyncResponse delegate = null;

    public PasswordRecovery(Context context, String appId, String email, String lang) {

        this.context = context;
        this.appId = appId;
        this.email = email;
        this.lang = lang;
    }

    @Override
    protected String doInBackground(Object[] params) {

        // Runs off the main thread; the execute() arguments are unused.
        String result = getPass(context, appId, email, lang);
        return result;
    }

    @Override
    protected void onPostExecute(String result) {

        delegate.processFinish(result);
    }

    private String getPass(Context context, String appId, String email, String lang) {

        try {
            URL connectURL = new URL(com.zennotia.settings.Utils.accountUrl(context.getString(R.string.USER_ACCOUNT)));
            HttpsURLConnection urlReq = (HttpsURLConnection) connectURL.openConnection();
            // Read timeout is 10 s and connect timeout 15 s; a timeout throws, and the result
            // becomes "Error".
            urlReq.setReadTimeout(10000);
            urlReq.setConnectTimeout(15000);
            urlReq.setRequestMethod("POST");
            urlReq.setRequestProperty("http.agent", "Unknown");

            urlReq.setDoOutput(true);
            urlReq.setDoInput(true);

            // Besides email and lang, the stored user_d and device_id identify the caller; action
            // "2" is a fixed code sent to this endpoint.
            List<NameValuePair> postData = new ArrayList<NameValuePair>();
            postData.add(new BasicNameValuePair("key", context.getString(R.string.USER_KEY)));
            postData.add(new BasicNameValuePair("action", "2"));
            postData.add(new BasicNameValuePair("email", email));
            postData.add(new BasicNameValuePair("user_d", Settings.getUserD(context)));
            postData.add(new BasicNameValuePair("device_id", Settings.getDeviceId(context)));
        	postData.add(new BasicNameValuePair("app_id", appId));
        	postData.add(new BasicNameValuePair("lang", lang));

            urlReq.connect();
            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(postData,
                    "UTF-8");
            OutputStream os = urlReq.getOutputStream();
            entity.writeTo(os);
            os.flush();



            InputStream responseStream = urlReq.getInputStream();
            BufferedReader responseStreamReader = new BufferedReader(
                    new InputStreamReader(responseStream));
            int line;
            StringBuilder stringBuilder = new StringBuilder();
            // Reads every char to end of stream; the trim below then drops leading and trailing
            // whitespace, so "sent\n" becomes "sent".
            while ((line = responseStreamReader.read()) != -1) {
                stringBuilder.append((char) line);
            }
            responseStream.close();
            urlReq.disconnect();

            errorHandling = "";

            errorHandling = stringBuilder.toString().trim();

        } catch (Exception ex) {
            // Any failure, including an error HTTP status thrown by getInputStream, yields
            // "Error".
            ex.printStackTrace();
            errorHandling = "Error";
        }

        return errorHandling;

    }
}
