/*
 * Registers a new account by posting a URL-encoded form to the account server on a background
 * thread and handing the server's raw reply to a callback. The constructor captures the form
 * values, doInBackground passes them to register, and onPostExecute forwards the returned string
 * to delegate on the UI thread. Besides the caller's values, the form carries a key from string
 * resources and the user_d and device_id values read from Settings at execution time. Any failure
 * during the request yields the string "Error" instead of a server reply.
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

public class UserRegister extends AsyncTask<Object, String, String>
{

    // Member Variables
    private Context context;
    private String lastName;
    private String mobile;
    private String firstName;
    private String email;
    private String password;
    /**
     * Holds the outcome of the last register call, either the trimmed reply body or "Error", and
     * is what register returns.
     */
    private String errorHandling;
    private String appId;
    private String lang;
    /**
     * Must be assigned before the task finishes, because onPostExecute calls processFinish on it
     * with no null check.
     */
    public AsyncResponse delegate = null;

    public UserRegister(Context context, String appId, String email, String password, String lastName, String firstName, String mobile, String lang)
    {
        this.context = context;
        this.appId = appId;
        this.email = email;
        this.password = password;
        this.lastName = lastName;
        this.firstName = firstName;
        this.mobile = mobile;
        this.lang = lang;
    }

    /**
     * Runs on the worker thread and ignores args, since every value comes from the constructor.
     */
    protected String doInBackground(Object... args)
    {
        String isRegistered = register(context, appId, email, password, lastName, firstName, mobile, lang);
        return isRegistered;
    }

    /**
     * file_url is whatever doInBackground returned, that is, the reply body or "Error".
     */
    protected void onPostExecute(String file_url)
    {
        delegate.processFinish(file_url);
    }

    private String register(Context context, String appId, String email, String password, String lastName, String firstName, String mobile, String lang)
    {
        InputStream is;
        this.context = context;
        try
        {
            // The URL comes from the USER_ACCOUNT string resource and passes through
            // Utils.accountUrl, so a sports.accountsUrl system property can replace its base
            // address.
            URL url = new URL(com.zennotia.settings.Utils.accountUrl(context.getString(R.string.USER_ACCOUNT)));
            // The cast needs an https URL; a plain http one throws ClassCastException, which the
            // catch below turns into "Error".
            HttpsURLConnection httpPost = (HttpsURLConnection) url.openConnection();
            httpPost.setReadTimeout(10000);
            httpPost.setConnectTimeout(15000);
            httpPost.setRequestMethod("POST");
            httpPost.setRequestProperty("http.agent", "Unknown");
            httpPost.setDoOutput(true);
            httpPost.setDoInput(true);

            List<NameValuePair> namevaluePairs = new ArrayList<NameValuePair>();
            namevaluePairs.add(new BasicNameValuePair("key", context.getString(R.string.USER_KEY)));
            namevaluePairs.add(new BasicNameValuePair("action", "1"));
            namevaluePairs.add(new BasicNameValuePair("email", email));
            namevaluePairs.add(new BasicNameValuePair("pass", password));
            // Settings returns "0" for user_d and device_id until XmlAddUser has stored values
            // from an earlier reply.
            namevaluePairs.add(new BasicNameValuePair("user_d", Settings.getUserD(context).toString()));
            namevaluePairs.add(new BasicNameValuePair("device_id", Settings.getDeviceId(context).toString()));
            namevaluePairs.add(new BasicNameValuePair("app_id", appId));
            namevaluePairs.add(new BasicNameValuePair("lang", lang));
            namevaluePairs.add(new BasicNameValuePair("firstname", firstName));
            namevaluePairs.add(new BasicNameValuePair("lastname", lastName));
            namevaluePairs.add(new BasicNameValuePair("mobile", mobile));
            // The address fields are always sent as empty strings.
            namevaluePairs.add(new BasicNameValuePair("city", ""));
            namevaluePairs.add(new BasicNameValuePair("address1", ""));
            namevaluePairs.add(new BasicNameValuePair("address2", ""));
            namevaluePairs.add(new BasicNameValuePair("province", ""));
            namevaluePairs.add(new BasicNameValuePair("country", ""));

            httpPost.connect();
            // The body is encoded as UTF-8 form data and written after connect(); the status and
            // reply are read only once getInputStream is called.
            UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(namevaluePairs, "UTF-8");
            OutputStream os = httpPost.getOutputStream();
            formEntity.writeTo(os);
            os.flush();

            is = httpPost.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));

            String result = new String();
            int c;
            while ((c = reader.read()) != -1)
            {
                char ch = (char) c;
                result += ch;
            }

            reader.close();
            is.close();
            httpPost.disconnect();

            // Strips leading and trailing whitespace, including a final newline, so the returned
            // text holds only the reply content.
            result = result.toString().trim();
            errorHandling = result;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Any exception ends here, including a bad URL, a 15 s connect or 10 s read timeout,
            // and an error status of 400 or above raised by getInputStream.
            errorHandling = "Error";
        }

        return errorHandling;
    }
}
