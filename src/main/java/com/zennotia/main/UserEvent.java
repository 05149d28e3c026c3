/*
 * Reports a single event type for an app to the USER_EVENT endpoint in the background.
 * doInBackground calls userEvent with the constructor values. userEvent posts them as a UTF-8 form
 * over HTTPS, together with a user_id taken from Settings according to login state, and returns
 * the raw reply. onPostExecute then passes it to delegate, and any exception yields "Error".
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

public class UserEvent extends AsyncTask<Object, String, String> {

    private String errorHandling;
    private Context context;
    private String eventType;
    private String appId;

    public UserEvent(Context context, String eventType, String appId){

        this.context = context;
        this.eventType = eventType;
        this.appId = appId;
    }
    
    /**
     * Must be assigned before the task completes, because onPostExecute calls it without a check.
     */
    public AsyncResponse delegate = null;

    @Override
    protected String doInBackground(Object[] params) {


        // Runs off the main thread, and the execute() arguments are ignored.
        String result = userEvent(context, eventType, appId);
        return result;
    }

    @Override
    protected void onPostExecute(String result) {

        delegate.processFinish(result);
    }

    private String userEvent(Context context, String eventType, String appId) {

        try {

            URL connectURL = new URL(
                    com.zennotia.settings.Utils.accountUrl(context.getString(R.string.USER_EVENT)));
            HttpsURLConnection urlReq = (HttpsURLConnection) connectURL
                    .openConnection();
            // Read timeout is 10 s and connect timeout 15 s; a timeout leads to "Error".
            urlReq.setReadTimeout(10000);
            urlReq.setConnectTimeout(15000);
            urlReq.setRequestMethod("POST");
            urlReq.setRequestProperty("http.agent", "Unknown");

            urlReq.setDoOutput(true);
            urlReq.setDoInput(true);

            List<NameValuePair> postData = new ArrayList<NameValuePair>();
            postData.add(new BasicNameValuePair("key", context.getString(R.string.EVENT_KEY)));
            // The event type is sent under the field name p.
            postData.add(new BasicNameValuePair("p", eventType));
        	postData.add(new BasicNameValuePair("app_id", appId));
            // Signed-in users are identified by the UserR value and others by UserD, both under
            // the same user_id field.
            if(Settings.isLoggedIn(context)){
                postData.add(new BasicNameValuePair("user_id", Settings.getUserR(context)));
            } else
            postData.add(new BasicNameValuePair("user_id", Settings.getUserD(context)));

            urlReq.connect();
            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(postData,"UTF-8");
            OutputStream os = urlReq.getOutputStream();
            entity.writeTo(os);
            os.flush();

            StringBuffer sb = new StringBuffer();
            InputStream responseStream = urlReq.getInputStream();
            BufferedReader responseStreamReader = new BufferedReader(new InputStreamReader(responseStream));
            int line;

            // The reply is read char by char to end of stream and returned untrimmed, line breaks
            // included.
            while ((line = responseStreamReader.read()) != -1) {
                sb.append((char) line);
            }

            responseStreamReader.close();
            responseStream.close();
            urlReq.disconnect();

            errorHandling = "";

            errorHandling = sb.toString();

        } catch (Exception ex) {

            // Failures are not logged here; every exception simply becomes "Error".
            errorHandling = "Error";
        }
        return errorHandling;
    }
}
