/*
 * Parses the server's XML reply with SAX, saving device_id, user_d, notification text, sponsor
 * data and ad sponsor status into Settings, and returns the text of the response element.
 * parseXmlFile registers this object as content handler. startElement then starts a fresh text
 * buffer for every element and creates the UserData when meritum opens, characters fills that
 * buffer, and endElement copies it to the matching target. A meritum element must open before
 * response, device_id or user_d, since those write through userData.
 */
package com.zennotia.settings;

import android.content.Context;

import java.io.StringReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class XmlAddUser extends DefaultHandler
{

    /**
     * Replaced at every startElement, so at endElement it holds only text after the most recently
     * opened element: for <a>x<b>y</b>z</a>, a ends with "yz".
     */
    StringBuilder sb = null;
    private Context context;
    // Properties
    private UserData userData;
    private final String TAG_MERITUM = "meritum";
    private final String TAG_RESPONSE = "response";
    private final String TAG_DEVICE_ID = "device_id";
    private final String TAG_USER_D = "user_d";

    public XmlAddUser(Context context)
    {
        this.context = context;
    }

    /**
     * Settings writes happen during the parse, so a reply that fails partway has already stored
     * the elements that closed before the error.
     */
    public String parseXmlFile(StringBuffer stringResult) throws Exception
    {

        // Init XML Parser
        SAXParserFactory fabric = SAXParserFactory.newInstance();
        fabric.setNamespaceAware(true); // localName is set only then (Android's parser sets it anyway)
        SAXParser parser = fabric.newSAXParser();
        XMLReader xmlreader = parser.getXMLReader();
        xmlreader.setContentHandler(this);
        // Never load external entities referenced by the response
        xmlreader.setEntityResolver(new EntityResolver()
        {
            @Override
            public InputSource resolveEntity(String publicId, String systemId)
            {
                return new InputSource(new StringReader(""));
            }
        });

        // Parse the response
        InputSource is = new InputSource(new StringReader(new String(stringResult)));
        xmlreader.parse(is);

        // Throws NullPointerException if no meritum element was seen, and returns null if meritum
        // was seen but no response element.
        return userData.getResponse();
    }

    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException
    {
        // Text is collected only once the first element has opened.
        if (sb != null)
        {
            // Append new string
            for (int i = start; i < start + length; i++)
            {
                sb.append(ch[i]);
            }
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException
    {

        if (localName.equals(TAG_RESPONSE))
        {
            // response, device_id and user_d are trimmed, while the three lists below are stored
            // exactly as received, whitespace included.
            userData.setResponse(sb.toString().trim());
        }
        else if (localName.equals(TAG_DEVICE_ID))
        {
            userData.setDeviceId(sb.toString().trim());
            // Saved at once, so the next UserRegister run sends this device_id.
            Settings.setDeviceId(context, userData.getDevicId());
        }
        else if (localName.equals(TAG_USER_D))
        {
            userData.setUserD(sb.toString().trim());
            Settings.setUserD(context, userData.getUserD());
        }
        else if (localName.equals("userNotifications"))
        {
            Settings.setNotifications(context, sb.toString());
        }
        else if (localName.equals("sponsors_list"))
        {
            Settings.setSponsorAdsList(context, sb.toString());
        }
        else if (localName.equals("sponsors_settings"))
        {
            Settings.setSponsorSettings(context, sb.toString());
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException
    {

        sb = new StringBuilder();

        // A second meritum element replaces userData and drops its earlier values, but Settings
        // writes already made stay.
        if (localName.equals(TAG_MERITUM))
        {
            userData = new UserData();
        }

        // Add Ad status
        if (localName.equals("ads_sponsor"))
        {
            // The status is stored from the attribute when the element opens; an ads_sponsor
            // without a status leaves the stored value unchanged.
            if (attributes.getValue("status") != null)
            {
                Settings.setAdsSponsorStatus(context, attributes.getValue("status"));
            }
        }
    }
}
