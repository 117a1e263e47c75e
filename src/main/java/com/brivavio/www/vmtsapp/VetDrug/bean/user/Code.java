/*
 * Gson target that adds a String data to the code and errMsg it inherits from BaseBean.
 */
package com.brivavio.www.vmtsapp.VetDrug.bean.user;

import com.brivavio.www.vmtsapp.VetDrug.bean.BaseBean;

/**
 * 接口通用返回：code、errMsg 及 data
 */
public class Code extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
