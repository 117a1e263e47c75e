/*
 * Reads an update XML stream event by event and copies the text of the version, size, description
 * and url elements into a new UpdateInfo, at any nesting depth.
 */
package com.brivavio.www.vmtsapp.update;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

/**
 * 解析 update.xml：version（整数）、size、每行一个 description、APK 的 url
 */
public class DownloadXMLParser {

    public static UpdateInfo parse(InputStream is) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(is, "utf-8");
        UpdateInfo info = new UpdateInfo();
        int type = parser.getEventType();
        // Elements with other names are stepped over. A repeated version, size or url keeps its
        // last value, while each description is appended, so three description elements give three
        // lines.
        while (type != XmlPullParser.END_DOCUMENT) {
            if (type == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if ("version".equals(name)) {
                    // A version that is not an integer, e.g. "1.2", throws NumberFormatException
                    // out of parse.
                    info.setVersion(Integer.parseInt(parser.nextText().trim()));
                } else if ("size".equals(name)) {
                    info.setSize(parser.nextText().trim());
                } else if ("description".equals(name)) {
                    info.getDescription().add(parser.nextText().trim());
                } else if ("url".equals(name)) {
                    info.setUrl(parser.nextText().trim());
                }
            }
            type = parser.next();
        }
        return info;
    }
}
