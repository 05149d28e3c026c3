/*
 * Runs a login request off the main thread: the constructor stores a set of caller-supplied
 * profile strings, doInBackground posts them with stored device identifiers to an HTTPS endpoint,
 * and onPostExecute hands the resulting status string to the delegate on the UI thread. The server
 * reply is split by Utils.explode, and when its first element is "OK" the first name, a second
 * returned value, the logged-in flag and the email are saved through Settings. Any exception turns
 * the result into "Error", so the delegate receives a string in every case. The delegate has to be
 * set before execute() because onPostExecute calls it without a check.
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

public class FacebookLogin extends AsyncTask<Object, String, String> {

    private String advertisingId;
    private String errorHandling;
    private Context context;
    private String lang;
    private String appId;
    private String loginu;
    private String firstName;
    private String lastName;
    private String avatar_url;
    private String birth_date;
    private String sex;
    private String email;
    private String local_language;
    private String country;
    private String state;
    private String city;
    private String zip;

    /**
     * Only copies the arguments into fields that doInBackground reads later; the context is kept
     * for resource and Settings lookups on the worker thread.
     */
    public FacebookLogin(Context context, String appId,String loginu, String firstName, String lastName,
            String avatar_url, String birth_date, String sex, String email,
            String local_language, String country, String state, String city,
            String zip ){

        this.context = context;
        this.appId = appId;
        this.loginu = loginu;
        this.firstName = firstName;
        this.lastName = lastName;
        this.avatar_url = avatar_url;
        this.birth_date = birth_date;
        this.sex = sex;
        this.email = email;
        this.local_language = local_language;
        this.country = country; 
        this.state = state;
        this.city = city;
        this.zip = zip;
        
    }
    
    /**
     * Receives the result in onPostExecute and is assigned by the caller after construction.
     */
    public AsyncResponse delegate = null;

    /**
     * The params array is ignored because every input comes from the fields set in the
     * constructor.
     */
    @Override
    protected String doInBackground(Object[] params) {


        String result = facebookLogin(context, appId, loginu, firstName, lastName, avatar_url, birth_date, sex, email, local_language, country, state, city, zip);
        return result;
    }

    /**
     * Runs on the UI thread with the string from doInBackground: the server status, the trimmed
     * raw reply, or "Error".
     */
    @Override
    protected void onPostExecute(String result) {

        delegate.processFinish(result);
    }

    /**
     * Performs the blocking POST and interprets the reply; the parameters shadow the fields of the
     * same names and hold the same values when called from doInBackground.
     */
    private String facebookLogin(Context context,String appId, String loginu, String firstName, String lastName, String avatar_url, String birth_date, String sex, String email, String local_language, String country, String state, String city, String zip ){

        try {

            URL connectURL = new URL(
                    Utils.accountUrl(context.getResources().getString(R.string.LOGIN)));
            HttpsURLConnection urlReq = (HttpsURLConnection) connectURL.openConnection();
            // Both timeouts are in milliseconds (10 s read, 11 s connect), and exceeding either
            // throws, which ends as "Error".
            urlReq.setReadTimeout(10000);
            urlReq.setConnectTimeout(11000);
            urlReq.setRequestMethod("POST");
            urlReq.setRequestProperty("http.agent", "Unknown");

            // Output has to be enabled before getOutputStream is called, otherwise the POST body
            // cannot be written.
            urlReq.setDoOutput(true);
            urlReq.setDoInput(true);

            // The first five pairs carry the login key resource, the identifiers stored by
            // Settings, the fixed action code "2" and the app id, and the rest carry the caller's
            // profile values unchanged.
            List<NameValuePair> postData = new ArrayList<NameValuePair>();
            postData.add(new BasicNameValuePair("key", context.getString(R.string.LOGIN_KEY)));
            postData.add(new BasicNameValuePair("user_d", Settings.getUserD(context)));
            postData.add(new BasicNameValuePair("device_id", Settings.getDeviceId(context)));
            postData.add(new BasicNameValuePair("action", "2"));
            postData.add(new BasicNameValuePair("app_id", appId));
        	postData.add(new BasicNameValuePair("loginu", loginu));
        	postData.add(new BasicNameValuePair("firstname", firstName));
        	postData.add(new BasicNameValuePair("lastname", lastName));
        	postData.add(new BasicNameValuePair("avatar_url", avatar_url));
        	postData.add(new BasicNameValuePair("birth_date", birth_date));
        	postData.add(new BasicNameValuePair("sex", sex));
        	postData.add(new BasicNameValuePair("email", email));
        	postData.add(new BasicNameValuePair("local_language", local_language));
        	postData.add(new BasicNameValuePair("country", country));
        	postData.add(new BasicNameValuePair("state", state));
        	postData.add(new BasicNameValuePair("city", city));
        	postData.add(new BasicNameValuePair("zip", zip));

            urlReq.connect();
            // Encodes the pairs as URL-encoded form data in UTF-8, so spaces and non-ASCII
            // characters in names or cities are escaped before writing.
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
            // Reads one character at a time until read() returns -1 at end of stream, so line
            // breaks in the reply are kept.
            while ((line = responseStreamReader.read()) != -1) {
                stringBuilder.append((char) line);
            }
            responseStream.close();
            urlReq.disconnect();

            errorHandling = "";

            errorHandling = stringBuilder.toString();

            // A null from Utils.explode sends the whole trimmed reply back as the result.
            String[] parsedSettings = Utils.explode(errorHandling);
            if (parsedSettings == null) {
                errorHandling = stringBuilder.toString().trim();
            } else {
                // Element 0 is the status; only on "OK" is element 1 stored as the user R value
                // together with the name, email and logged-in flag.
                errorHandling = parsedSettings[0];
                if (parsedSettings[0].equals("OK")) {

                    Settings.setName(context, firstName);
                    Settings.setUserR(context, parsedSettings[1]);
                    Settings.setLoggedIn(context, true);
                    Settings.setUserEmail(context, email);
                }
            }

        } catch (Exception ex) {
            // Failures of any kind, including a bad URL, network errors, timeouts and indexing of
            // the split reply, collapse to the single string "Error" after printing the stack
            // trace.
            ex.printStackTrace();
            errorHandling = "Error";
        }

        return errorHandling;

    }
    
}
