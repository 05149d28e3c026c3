/*
 * Plain holder for the response text, device id and user_d that XmlAddUser collects from one
 * reply; each field stays null until its element is parsed.
 */
package com.zennotia.settings;

public class UserData
{
    private String response;
    private String deviceId;
    private String userD;

    public String getUserD()
    {
        return userD;
    }

    public void setUserD(String userD)
    {
        this.userD = userD;
    }

    public String getResponse()
    {
        return response;
    }

    public void setResponse(String response)
    {
        this.response = response;
    }

    public String getDevicId()
    {
        return deviceId;
    }

    public void setDeviceId(String deviceId)
    {
        this.deviceId = deviceId;
    }
}
