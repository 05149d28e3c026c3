/*
 * Stores the app's session and user values as strings and booleans in one private
 * SharedPreferences file through static getter and setter pairs. Each setter opens an editor,
 * writes one key and calls commit, so the value is on disk before the call returns. Each getter
 * returns a DEFAULT_ constant when its key has never been written. setLoggedIn and logout also
 * reset user_r and the name, so a logged-out state reads back as "0" and "Guest".
 */
package com.zennotia.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class Settings
{

    // XML File Name
    private final static String XML_FILE = "prefs.xml";
    // Keys
    public final static String KEY_LOGGED_IN_LOCALLY = "logged_in_locally";
    /**
     * Stored data is looked up by these exact strings, so renaming one makes earlier saved values
     * unreadable and the getter falls back to its default.
     */
    public final static String KEY_LOGGED_IN_WITH_FB = "logged_in_with_fb";
    public final static String KEY_USER_EMAIL = "user_email";
    public final static String KEY_DEVICE_ID = "device_id";
    public final static String KEY_USER_D = "user_d";
    public final static String KEY_USER_R = "user_r";
    public final static String KEY_USER_R_NAME = "user_r_name";
    public final static String KEY_FACEBOOK_PROFILE_PICTURE = "facebookProfilePicture"; //FB Picture
    public final static String KEY_NOTIFACTION = "key_notification";
    public final static String KEY_SPONSORS_STATUS = "key_sponsors_status";
    public final static String KEY_SPONSORS_SETTINGS = "key_sponsors_settings";
    public final static String KEY_SPONSORS = "key_sponsors";
    public final static String KEY_ADVERTISING_ID = "advertisingId";
    public final static String KEY_USER_REFUSED_TO_GRANT_PERMISSIONS = "refused_to_grant";
    public final static String KEY_TIME = "time";
    public final static String KEY_USER_UDID = "user_udid";
    public final static String CHOOSE_LANGUAGE = "lang";
    // Defaults
    public final static boolean DEFAULT_LOGGED_IN_WITH_FB = false;
    public final static boolean DEFAULT_LOGGED_IN_LOCALLY = false;
    /**
     * Most defaults are the string "0" rather than null, so callers see "0" for any id that was
     * never set.
     */
    public final static String DEFAULT_TIME = "0";
    public final static String DEFAULT_DEVICE_ID = "0";
    public final static String DEFAULT_EMAIL = "";
    public final static String DEFAULT_LANGUAGE = "EN";
    public final static String DEFAULT_UDID = "0";
    public final static String DEFAULT_SPONSOR = "0";
    public final static String DEFAULT_RESULT = "0";
    public final static String DEFAULT_USER_D = "0";
    public final static String DEFAULT_USER_R = "0";
    public final static String DEFAULT_USER_R_NAME = "Guest";
    public final static String DEFAULT_FACEBOOK_PROFILE_PICTURE = "0"; //FB Picture
    /**
     * getAdsSponsorStatus returns "-1" until XmlAddUser stores a status attribute from an
     * ads_sponsor element.
     */
    public final static String DEFAULT_SPONSOR_STATUS = "-1";
    public final static String DEFAULT_SPONSOR_SETTINGS = "0";
    public final static String DEFAULT_ADVERTISING_ID = "0";

    private static SharedPreferences getPreferences(Context context)
    {
        // MODE_PRIVATE limits the file to this app; every accessor calls this again, and the
        // platform hands back the same instance for the same name.
        return context.getSharedPreferences(XML_FILE, Context.MODE_PRIVATE);
    }

    public static void setAdsSponsorStatus(Context context, String status)
    {
        Editor editor = getPreferences(context).edit();
        editor.putString(KEY_SPONSORS_STATUS, status);
        // commit writes synchronously on the calling thread, as in every setter here.
        editor.commit();
    }

    public static String getAdsSponsorStatus(Context context)
    {
        return getPreferences(context).getString(KEY_SPONSORS_STATUS, DEFAULT_SPONSOR_STATUS);
    }

    public static void setSponsorSettings(Context context, String info)
    {
        Editor editor = getPreferences(context).edit();
        editor.putString(KEY_SPONSORS_SETTINGS, info);
        editor.commit();
    }

    public static String getSponsorSettings(Context context)
    {
        return getPreferences(context).getString(KEY_SPONSORS_SETTINGS, DEFAULT_SPONSOR_SETTINGS);
    }

    public static void setSponsorAdsList(Context context, String info)
    {
        Editor editor = getPreferences(context).edit();
        editor.putString(KEY_SPONSORS, info);
        editor.commit();
    }

    public static String getSponsorAdsList(Context context)
    {
        return getPreferences(context).getString(KEY_SPONSORS, DEFAULT_SPONSOR);
    }

    public static void setNotifications(Context context, String info)
    {
        Editor editor = getPreferences(context).edit();
        editor.putString(KEY_NOTIFACTION, info);
        editor.commit();
    }

    public static String getNotifications(Context context)
    {
        // Returns "0" until XmlAddUser stores the untrimmed text of a userNotifications element.
        return getPreferences(context).getString(KEY_NOTIFACTION, DEFAULT_RESULT);
    }

    public static void setLanguage(Context context, String results)
    {
        Editor editor = getPreferences(context).edit();
        editor.putString(CHOOSE_LANGUAGE, results);
        editor.commit();
    }

    public static String getLanguage(Context context)
    {
        // Falls back to "EN" when no language was chosen.
        return getPreferences(context).getString(CHOOSE_LANGUAGE, DEFAULT_LANGUAGE);
    }

    public static void setUserEmail(Context context, String email)
    {
        Editor editor = getPreferences(context).edit();
        editor.putString(KEY_USER_EMAIL, email);
        editor.commit();
    }

    public static String getUserEmail(Context context)
    {
        return getPreferences(context).getString(KEY_USER_EMAIL, DEFAULT_EMAIL);
    }

    public static String getDeviceId(Context context)
    {
        // device_id and user_d are written by XmlAddUser from a server reply and read back by
        // UserRegister, which sends "0" before the first reply.
        return getPreferences(context).getString(KEY_DEVICE_ID, DEFAULT_DEVICE_ID);
    }

    public static void setAdvertisingId(Context context, String udid)
    {
        Editor editor = getPreferences(context).edit();
        editor.putString(KEY_ADVERTISING_ID, udid);
        editor.commit();
    }

    public static String getAdvertisingId(Context context)
    {
        // Returns DEFAULT_UDID, also "0", when no advertising id was saved.
        return getPreferences(context).getString(KEY_ADVERTISING_ID, DEFAULT_UDID);
    }

    public static void setDeviceId(Context context, String device_id)
    {
        Editor editor = getPreferences(context).edit();
        editor.putString(KEY_DEVICE_ID, device_id);
        editor.commit();
    }

    public static String getUserD(Context context)
    {
        return getPreferences(context).getString(KEY_USER_D, DEFAULT_USER_D);
    }

    public static void setUserD(Context context, String user_d)
    {
        Editor editor = getPreferences(context).edit();
        editor.putString(KEY_USER_D, user_d);
        editor.commit();
    }

    public static String getUserR(Context context)
    {
        return getPreferences(context).getString(KEY_USER_R, DEFAULT_USER_R);
    }

    public static void setUserR(Context context, String user_r)
    {
        Editor editor = getPreferences(context).edit();
        editor.putString(KEY_USER_R, user_r);
        editor.commit();
    }

    public static String getName(Context context)
    {
        // Returns "Guest" when no name is stored, including after logout.
        return getPreferences(context).getString(KEY_USER_R_NAME, DEFAULT_USER_R_NAME);
    }

    public static void setName(Context context, String name)
    {
        Editor editor = getPreferences(context).edit();
        editor.putString(KEY_USER_R_NAME, name);
        editor.commit();
    }

    // Facebook Profile Pictures
    public static String getFacebookProfilePicture(Context context)
    {
        return getPreferences(context).getString(KEY_FACEBOOK_PROFILE_PICTURE, DEFAULT_FACEBOOK_PROFILE_PICTURE);
    }

    public static void setFacebookProfilePicture(Context context, String url)
    {
        Editor editor = getPreferences(context).edit();
        editor.putString(KEY_FACEBOOK_PROFILE_PICTURE, url);
        editor.commit();
    }

    /**
     * Check if user is logged in locally
     *
     * @param context Context
     * @return True if user is logged in
     */
    public static boolean isLoggedIn(Context context)
    {
        return getPreferences(context).getBoolean(KEY_LOGGED_IN_LOCALLY, DEFAULT_LOGGED_IN_LOCALLY);
    }

    /**
     * Set user as logged in locally
     *
     * @param context  Context
     * @param loggedIn True to set user as logged in
     */
    public static void setLoggedIn(Context context, boolean loggedIn)
    {
        // Logging out clears user_r and the name before the flag, each in its own commit; logging
        // in leaves them as they are.
        if (!loggedIn)
        {
            setUserR(context, DEFAULT_USER_R);
            setName(context, DEFAULT_USER_R_NAME);
        }
        Editor editor = getPreferences(context).edit();
        editor.putBoolean(KEY_LOGGED_IN_LOCALLY, loggedIn);
        editor.commit();
    }

    /**
     * Logout user by resetting the stored login data
     *
     * @param context Context
     */
    public static void logout(Context context)
    {
        // Resets the login flag, user_r and name, clears the email to "" and sets the picture to
        // "0"; device_id, user_d, language and sponsor data are kept.
        setLoggedIn(context, false);
        setUserEmail(context, DEFAULT_EMAIL);
        setFacebookProfilePicture(context, DEFAULT_FACEBOOK_PROFILE_PICTURE);
    }
}
