/*
 * Holds one barcode lookup result as public fields, with no behaviour.
 */
package com.brivavio.www.vmtsapp;

public class BarcodeClass {
    public String code;
    public String company;
    public String cpinfo;
    public Boolean isCode;
    public String msg;
    public String pzwh;
    public String tel;
}
