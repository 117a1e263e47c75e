/*
 * Serializable holder of a numeric code, which starts at -1, and an error message.
 */
package com.brivavio.www.vmtsapp.VetDrug.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
    public int code = -1;
    public String errMsg;
}
