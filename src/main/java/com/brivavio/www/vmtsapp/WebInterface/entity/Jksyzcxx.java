/*
 * Holds one imported veterinary drug registration as thirteen String fields. According to the
 * field comments, these cover Chinese and English names for both the drug and the producing
 * company, plus the producing plant's name and address. The getters and setters are ordered
 * alphabetically, while toString follows declaration order. Each setter stores the reference it
 * receives, so a null argument clears a field and a blank string is kept as blank.
 */
package com.brivavio.www.vmtsapp.WebInterface.entity;

/**
 * 进口兽药注册信息实体类
 */
public class Jksyzcxx {
    /**
     * 兽药名称
     */
    private String symc;
    /**
     * 证书号
     */
    private String zsh;
    /**
     * 规格
     */
    private String gg;
    /**
     * 有效期限
     */
    private String yxqx;
    /**
     * 公告号
     */
    private String ggh;
    /**
     * 公告日期
     */
    private String ggrq;
    /**
     * 生产企业名称
     */
    private String scqymc;
    /**
     * 兽药英文名称
     */
    private String syywmc;
    /**
     * 生产企业英文名称
     */
    private String scqyywmc;
    /**
     * 生产厂名称
     */
    private String sccmc;
    /**
     * 生产厂地址
     */
    private String sccdz;
    /**
     * syz has no describing comment; it is stored and printed like the documented fields, with no
     * restriction on content.
     */
    private String syz;
    /**
     * 备注
     */
    private String bz;

    /**
     * The bz accessors come first because the accessors are sorted by name, not by field position.
     */
    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getGg() {
        return gg;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public String getGgh() {
        return ggh;
    }

    public void setGgh(String ggh) {
        this.ggh = ggh;
    }

    public String getGgrq() {
        return ggrq;
    }

    public void setGgrq(String ggrq) {
        this.ggrq = ggrq;
    }

    public String getSccdz() {
        return sccdz;
    }

    public void setSccdz(String sccdz) {
        this.sccdz = sccdz;
    }

    public String getSccmc() {
        return sccmc;
    }

    public void setSccmc(String sccmc) {
        this.sccmc = sccmc;
    }

    public String getScqymc() {
        return scqymc;
    }

    public void setScqymc(String scqymc) {
        this.scqymc = scqymc;
    }

    public String getScqyywmc() {
        return scqyywmc;
    }

    public void setScqyywmc(String scqyywmc) {
        this.scqyywmc = scqyywmc;
    }

    public String getSymc() {
        return symc;
    }

    public void setSymc(String symc) {
        this.symc = symc;
    }

    public String getSyywmc() {
        return syywmc;
    }

    public void setSyywmc(String syywmc) {
        this.syywmc = syywmc;
    }

    public String getSyz() {
        return syz;
    }

    public void setSyz(String syz) {
        this.syz = syz;
    }

    public String getYxqx() {
        return yxqx;
    }

    public void setYxqx(String yxqx) {
        this.yxqx = yxqx;
    }

    public String getZsh() {
        return zsh;
    }

    public void setZsh(String zsh) {
        this.zsh = zsh;
    }

    @Override
    public String toString() {
        // Joins all thirteen fields as name='value' pieces separated by ', ', in declaration
        // order. Fields never set appear as null, and nothing is truncated, so the output grows
        // with every populated value.
        return "symc='" + symc +
                "', zsh='" + zsh +
                "', gg='" + gg +
                "', yxqx='" + yxqx +
                "', ggh='" + ggh +
                "', ggrq='" + ggrq +
                "', scqymc='" + scqymc +
                "', syywmc='" + syywmc +
                "', scqyywmc='" + scqyywmc +
                "', sccmc='" + sccmc +
                "', sccdz='" + sccdz +
                "', syz='" + syz +
                "', bz='" + bz;
    }
}
