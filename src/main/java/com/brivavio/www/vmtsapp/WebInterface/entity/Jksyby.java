/*
 * Holds one imported veterinary drug record as nine String fields, set and read through getter and
 * setter pairs declared in field order. Values pass through unchanged, so sxrq stays text and is
 * never compared against the current date here.
 */
package com.brivavio.www.vmtsapp.WebInterface.entity;

/**
 * 进口兽药实体类
 */
public class Jksyby {
    /**
     * 产品名称
     */
    private String cpmc;
    /**
     * 代理机构
     */
    private String dljg;
    /**
     * 规格
     */
    private String gg;
    /**
     * 批号
     */
    private String ph;
    /**
     * qfjg and qfrq have no describing comment; they are plain strings like the rest and accept
     * null.
     */
    private String qfjg;
    private String qfrq;
    /**
     * 生产企业
     */
    private String scqy;
    /**
     * 失效日期
     */
    private String sxrq;
    /**
     * 注册证书号
     */
    private String zczsh;

    /**
     * Each getter returns the stored reference directly, so it returns null until the matching
     * setter has been called.
     */
    public String getCpmc() {
        return cpmc;
    }

    public void setCpmc(String cpmc) {
        this.cpmc = cpmc;
    }

    public String getDljg() {
        return dljg;
    }

    public void setDljg(String dljg) {
        this.dljg = dljg;
    }

    public String getGg() {
        return gg;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public String getPh() {
        return ph;
    }

    public void setPh(String ph) {
        this.ph = ph;
    }

    public String getQfjg() {
        return qfjg;
    }

    public void setQfjg(String qfjg) {
        this.qfjg = qfjg;
    }

    public String getQfrq() {
        return qfrq;
    }

    public void setQfrq(String qfrq) {
        this.qfrq = qfrq;
    }

    public String getScqy() {
        return scqy;
    }

    public void setScqy(String scqy) {
        this.scqy = scqy;
    }

    public String getSxrq() {
        return sxrq;
    }

    public void setSxrq(String sxrq) {
        this.sxrq = sxrq;
    }

    public String getZczsh() {
        return zczsh;
    }

    public void setZczsh(String zczsh) {
        this.zczsh = zczsh;
    }

    @Override
    public String toString() {
        // Prints fields in an order that differs from their declaration: scqy comes right after
        // dljg, and zczsh comes before qfjg and qfrq. Adding a field therefore means choosing its
        // slot here explicitly. Unset fields print as null.
        return "cpmc='" + cpmc +
                "', dljg='" + dljg +
                "', scqy='" + scqy +
                "', gg='" + gg +
                "', ph='" + ph +
                "', zczsh='" + zczsh +
                "', qfjg='" + qfjg +
                "', qfrq='" + qfrq +
                "', sxrq='" + sxrq;
    }
}
