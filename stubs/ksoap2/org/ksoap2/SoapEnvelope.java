/*
 * Stand-in for the ksoap2 SOAP library, which no registry serves: the members the app calls,
 * written from those calls. See serialization/SoapSerializationEnvelope for what it does.
 */
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER12 = 120;
    public static final String ENV12 = "http://www.w3.org/2003/05/soap-envelope";

    /** The response element of the last call (a SoapObject), or null when the body was empty. */
    public Object bodyIn;
    /** The request: a SoapObject named after the called method. */
    public Object bodyOut;
    public int version;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
