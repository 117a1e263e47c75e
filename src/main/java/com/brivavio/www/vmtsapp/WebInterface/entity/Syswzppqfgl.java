/*
 * Plain string holder for one batch-release record: producer, product name, approval number, batch
 * number, expiry date, release result and release date. All seven fields have setters, but only
 * the first three have getters. Dates are kept as text and never parsed, so any format the source
 * gives is stored unchanged.
 */
package com.brivavio.www.vmtsapp.WebInterface.entity;

/**
 * 国产兽用生物制品批签发实体类
 */
public class Syswzppqfgl {
    /**
     * 生产企业
     */
    private String scqy;
    /**
     * 产品名称
     */
    private String cpmc;
    /**
     * 批准文号
     */
    private String pzwh;
    /**
     * 批号
     */
    private String ph;
    /**
     * 失效日期
     */
    private String sxrq;
    /**
     * 签发结果
     */
    private String qfjg;
    /**
     * 签发日期
     */
    private String qfrq;

    public String getScqy() {
        return scqy;
    }

    public void setScqy(String scqy) {
        this.scqy = scqy;
    }

    public String getCpmc() {
        return cpmc;
    }

    public void setCpmc(String cpmc) {
        this.cpmc = cpmc;
    }

    public String getPzwh() {
        return pzwh;
    }

    public void setPzwh(String pzwh) {
        this.pzwh = pzwh;
    }

    public void setPh(String ph) {
        this.ph = ph;
    }

    public void setSxrq(String sxrq) {
        this.sxrq = sxrq;
    }

    public void setQfjg(String qfjg) {
        this.qfjg = qfjg;
    }

    public void setQfrq(String qfrq) {
        this.qfrq = qfrq;
    }

    @Override
    public String toString() {
        // Lists every field as name='value', joined by ", ". A null field prints as the text null.
        return "scqy='" + scqy +
                "', cpmc='" + cpmc +
                "', pzwh='" + pzwh +
                "', ph='" + ph +
                "', sxrq='" + sxrq +
                "', qfjg='" + qfjg +
                "', qfrq='" + qfrq;
    }
}
