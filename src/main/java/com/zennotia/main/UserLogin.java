/*
 * Signs a user in with email and password against the LOGIN endpoint in the background.
 * doInBackground calls login, which posts the credentials with action "1", the app id, the
 * language and the stored user_d and device_id as a UTF-8 form over HTTPS, then reads the whole
 * reply. If Utils.explode splits the reply, its first field is the result, and an "OK" status
 * stores the name, UserR value, email and logged-in flag in Settings. Otherwise the trimmed reply
 * is returned. Any exception yields "Error", and onPostExecute passes the result to delegate.
 */
package com.zennotia.main;

import android.content.Context;
import android.os.AsyncTask;

import com.zennotia.R;
import com.zennotia.settings.Settings;
import com.zennotia.settings.Utils;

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

public class UserLogin extends AsyncTask<Object, String, String> {

    /**
     * Fields are package-private and set by the constructor; login also overwrites context with
     * its own argument.
     */
    String errorHandling;
    Context context;
    String lang;
    String appId;
    String email;
    String password;

    public UserLogin(Context context, String appId, String email,
            String password, String lang) {
        this.context = context;
        this.appId = appId;
        this.email = email;
        this.password = password;
        this.lang = lang;
    }

    /**
     * Must be set before the task finishes, as onPostExecute calls it directly.
     */
    public AsyncResponse delegate = null;

    @Override
    protected String doInBackground(Object[] params) {

        String result = login(context, appId, email, password, lang);
        return result;
    }

    @Override
    protected void onPostExecute(String result) {

        delegate.processFinish(result);
    }

    public String login(Context context, String appId, String email, String password, String lang) {

        // Because login is public it can be called directly, and the passed context then replaces
        // the stored one for all resource and Settings access below.
        this.context = context;

        try {

            URL connectURL = new URL(Utils.accountUrl(this.context.getString(R.string.LOGIN)));
            HttpsURLConnection urlReq = (HttpsURLConnection) connectURL.openConnection();
            // Read timeout is 10 s and connect timeout 15 s; exceeding either leads to "Error".
            urlReq.setReadTimeout(10000);
            urlReq.setConnectTimeout(15000);
            urlReq.setRequestMethod("POST");
            urlReq.setRequestProperty("http.agent", "Unknown");

            urlReq.setDoOutput(true);
            urlReq.setDoInput(true);

            List<NameValuePair> postData = new ArrayList<NameValuePair>();
            postData.add(new BasicNameValuePair("key", this.context
                    .getString(R.string.LOGIN_KEY)));
            postData.add(new BasicNameValuePair("user_d", Settings
                    .getUserD(this.context)));
            postData.add(new BasicNameValuePair("device_id", Settings
                    .getDeviceId(this.context)));
            // Action "1" selects password sign-in on the LOGIN endpoint, while FacebookLogin uses
            // action "2" there.
            postData.add(new BasicNameValuePair("action", "1"));
            postData.add(new BasicNameValuePair("app_id", appId));
            postData.add(new BasicNameValuePair("lang", lang));
            postData.add(new BasicNameValuePair("email", email));
            postData.add(new BasicNameValuePair("pass", password));

            urlReq.connect();
            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(postData,"UTF-8");

            OutputStream os = urlReq.getOutputStream();
            entity.writeTo(os);
            os.flush();

            InputStream responseStream = urlReq.getInputStream();
            BufferedReader responseStreamReader = new BufferedReader(new InputStreamReader(responseStream));
            int line;
            StringBuilder stringBuilder = new StringBuilder();
            // Reads one char at a time to end of stream, keeping any line breaks.
            while ((line = responseStreamReader.read()) != -1) {
                stringBuilder.append((char) line);
            }
            responseStreamReader.close();

            responseStream.close();
            urlReq.disconnect();

            errorHandling = "";

            errorHandling = stringBuilder.toString();

            String[] parsedSettings = Utils.explode(errorHandling);
            // When explode returns null for a reply, that reply is returned as-is after trimming.
            if (parsedSettings == null) {
                errorHandling = stringBuilder.toString().trim();
            } else {
                errorHandling = parsedSettings[0];

                // On OK, field 1 is stored as UserR and field 2 as the name, so fields ["OK",
                // "42", "Ann"] store UserR "42" and name "Ann". An OK reply with fewer than three
                // fields throws before anything is stored, and the result becomes "Error".
                if (parsedSettings[0].equals("OK")) {
                    Settings.setName(this.context, parsedSettings[2]);
                    Settings.setUserR(this.context, parsedSettings[1]);
                	Settings.setLoggedIn(this.context,true);
                	Settings.setUserEmail(this.context,email);
                }
            }

        } catch (Exception ex) {
            // Any failure, including an error HTTP status thrown by getInputStream, is logged and
            // returned as "Error".
            ex.printStackTrace();
            errorHandling = "Error";
        }
        return errorHandling;
    }

}
