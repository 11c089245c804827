package com.app.wearwatchface.handler;

import android.content.Context;
import android.util.Xml;

import com.app.wearwatchface.config.ConfigAds;
import com.app.wearwatchface.helper.AppUtilsFunc;
import com.app.wearwatchface.keys.KeysInteger;
import com.app.wearwatchface.model.WatchAdInfo;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Fetches the watch ads from the ad server. It runs on the calling thread (HomeActivity allows
 * network work on the main thread), with short timeouts.
 */
public class RestClientHandler {

    public static final int TIMEOUT_MILLIS = 3000;

    /**
     * Replaces the stored ads with the fetched ones, sets the ad-update status and sends the
     * data-update broadcast for watch ads. On a failure or an answer other than 200 the stored
     * ads stay.
     */
    public static void fetchWatchAdInfo(Context context) {
        ArrayList<WatchAdInfo> list;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(ConfigAds.getAdsUrl(context)).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            try {
                if (connection.getResponseCode() != KeysInteger.RESPONSE_CODE_SUCCESS) {
                    return;
                }
                try (InputStream stream = connection.getInputStream()) {
                    list = parseWatchAdInfo(stream);
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException | XmlPullParserException | RuntimeException e) {
            return;
        }
        DatabaseHandler.getDatabaseInstance(context).replaceAllWatchAdInfo(list);
        AppPreferenceManagerHandler.setWatchfaceAdUpdateStatus(context, true);
        AppUtilsFunc.sendDataUpdateBroadcast(context, KeysInteger.KEY_BROADCAST_ACTION_UPDATE_WATCHAD);
    }

    /**
     * Reads each &lt;ad type="…" name="…" package="…" description="…"/&gt; of the ad XML.
     */
    static ArrayList<WatchAdInfo> parseWatchAdInfo(InputStream stream) throws XmlPullParserException, IOException {
        ArrayList<WatchAdInfo> list = new ArrayList<WatchAdInfo>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(stream, "UTF-8");
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && parser.getName().equals("ad")) {
                WatchAdInfo info = new WatchAdInfo();
                info.type = Integer.parseInt(parser.getAttributeValue(null, "type"));
                info.name = parser.getAttributeValue(null, "name");
                info.package_name = parser.getAttributeValue(null, "package");
                info.description = parser.getAttributeValue(null, "description");
                list.add(info);
            }
        }
        return list;
    }
}
