/*
 * Stand-in for the ksoap2 SOAP library (not served by any registry): POSTs the envelope as
 * SOAP 1.2 over HttpURLConnection and reads the reply into the envelope.
 */
package org.ksoap2.transport;

import org.ksoap2.serialization.SoapSerializationEnvelope;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpTransportSE {
    private final String url;
    private final int timeout;

    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException {
        byte[] request = envelope.toXml().getBytes("UTF-8");
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(timeout);
        conn.setReadTimeout(timeout);
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        // Sends the SOAP 1.2 content type whatever envelope.version holds, while ksoap2 itself
        // adds a SOAPAction header for other versions.
        conn.setRequestProperty("Content-Type", "application/soap+xml;charset=utf-8;action=\"" + soapAction + "\"");
        conn.setFixedLengthStreamingMode(request.length);
        OutputStream os = conn.getOutputStream();
        os.write(request);
        os.close();
        int code = conn.getResponseCode();
        InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
        if (in == null) {
            throw new IOException("HTTP " + code);
        }
        try {
            envelope.parse(in);
        } finally {
            in.close();
            conn.disconnect();
        }
        if (code >= 400) {
            throw new IOException("HTTP " + code);
        }
    }
}
