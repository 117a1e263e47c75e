/*
 * Gson target for the IP lookup answer. getData is null when the JSON has no data object.
 */
package com.brivavio.www.vmtsapp.VetDrug.common;

/**
 * GetLocationByIP 的返回：{"data": {"ip": ...}}
 */
public class ResultInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String ip;

        public String getIp() {
            return ip;
        }
    }
}
