/*
 * Posts form fields to one fixed address and returns the response body as text, or null on a
 * non-200 status or any exception. The constructor builds one HttpPost that every call reuses, and
 * each call replaces its body before sending.
 */
package com.brivavio.www.vmtsapp;

import java.net.URI;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpClass{
    URI uri;
    HttpPost httpPost;
    public HttpClass ( String webAddress ){

            // If the address fails to parse, httpPost stays null, so a later post throws inside
            // its try and returns null.
            try {
                uri = new URI(webAddress);
                httpPost = new HttpPost( uri );
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    public String HttpPost ( List<NameValuePair> params ){
        String msg = null;
        HttpClient httpclient = new DefaultHttpClient();
        try {
            httpPost.setEntity(new UrlEncodedFormEntity( params ,"UTF-8"));
            HttpResponse httpResponse = httpclient.execute(httpPost);
            int code = httpResponse.getStatusLine().getStatusCode();
            // Only exactly 200 yields a body, so a 201 or 204 also gives null.
            if (code==200) {
                msg = EntityUtils.toString( httpResponse.getEntity());
            } else {
                msg = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg = null;
        } finally {
            // Each call makes its own client; shutting it down releases its connection.
            httpclient.getConnectionManager().shutdown();
        }
        return msg;
    }

}
