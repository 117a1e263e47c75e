/*
 * Plain holder of three public strings: a URL, a code and a type.
 */
package com.brivavio.www.vmtsapp.VetDrug.bean;

public class HttpLogging {

    public String url;
    public String code;
    public String Type;
}
