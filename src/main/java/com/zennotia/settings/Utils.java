/*
 * Static string helpers that rewrite the account server URL from a system property, test for a
 * non-empty string, and split text into lines.
 */
package com.zennotia.settings;

public class Utils
{
    private static final String ACCOUNTS_URL = "https://accounts.sportsdata.example/";

    /** An account server URL from the strings, moved to -Dsports.accountsUrl (e.g. https://127.0.0.1:8443/) when set. */
    public static String accountUrl(String url)
    {
        String base = System.getProperty("sports.accountsUrl");
        // Only the ACCOUNTS_URL prefix is swapped, and a base without a trailing slash gets one,
        // so ACCOUNTS_URL plus a path becomes base + "/" + path; a url without ACCOUNTS_URL comes
        // back unchanged.
        return base == null ? url : url.replace(ACCOUNTS_URL, base.endsWith("/") ? base : base + "/");
    }

    public static boolean isPopulated(String str)
    {
        boolean result = true;
        // Returns false for null or empty; a whitespace-only string such as " " counts as
        // populated.
        if (str == null || str.length() <= 0)
        {
            result = false;
        }
        return result;
    }

    public static String[] explode(String inputString)
    {

        // Null or empty input returns null.
        if (inputString != null && (inputString == null || inputString.length() != 0))
        {
            String[] result1 = inputString.split("\r\n");
            String[] result2 = inputString.split("\r");
            String[] result3 = inputString.split("\n");

            // Separators are tried in order \r\n, \r, \n, and the first split with more than one
            // piece wins: "a\nb" yields [a, b] from the third. Single-line text returns null, and
            // since split drops trailing empty strings, "a\n" also returns null.
            if (result1 != null && result1.length > 1)
            {
                return result1;
            }
            else if (result2 != null && result2.length > 1)
            {
                return result2;
            }
            else if (result3 != null && result3.length > 1)
            {
                return result3;
            }
        }
        return null;
    }
}
