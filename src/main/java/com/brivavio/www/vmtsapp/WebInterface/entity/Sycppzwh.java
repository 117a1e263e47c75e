/*
 * Holds one product approval number record as ten String fields with getters and setters sorted by
 * name. pzrq and yxq are kept as text, so nothing here works out whether an approval has lapsed.
 * sxyy and bgqk are likewise free text that the class never inspects.
 */
package com.brivavio.www.vmtsapp.WebInterface.entity;

/**
 * 兽药产品批准文号实体类
 */
public class Sycppzwh {
    /**
     * 商品名
     */
    private String spm;
    /**
     * 批准文号
     */
    private String pzwh;
    /**
     * 规格
     */
    private String gg;
    /**
     * 企业名称
     */
    private String qymc;
    /**
     * 受理号
     */
    private String slh;
    /**
     * 批准日期
     */
    private String pzrq;
    /**
     * 有效期
     */
    private String yxq;
    /**
     * 失效原因
     */
    private String sxyy;
    /**
     * 通用名
     */
    private String tym;
    /**
     * 变更情况
     */
    private String bgqk;

    /**
     * The accessors are ordered alphabetically, starting with bgqk, rather than in field order;
     * only toString follows declaration order.
     */
    public String getBgqk() {
        return bgqk;
    }

    public void setBgqk(String bgqk) {
        this.bgqk = bgqk;
    }

    public String getGg() {
        return gg;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public String getPzrq() {
        return pzrq;
    }

    public void setPzrq(String pzrq) {
        this.pzrq = pzrq;
    }

    public String getPzwh() {
        return pzwh;
    }

    public void setPzwh(String pzwh) {
        this.pzwh = pzwh;
    }

    public String getQymc() {
        return qymc;
    }

    public void setQymc(String qymc) {
        this.qymc = qymc;
    }

    public String getSlh() {
        return slh;
    }

    public void setSlh(String slh) {
        this.slh = slh;
    }

    public String getSpm() {
        return spm;
    }

    public void setSpm(String spm) {
        this.spm = spm;
    }

    public String getSxyy() {
        return sxyy;
    }

    public void setSxyy(String sxyy) {
        this.sxyy = sxyy;
    }

    public String getTym() {
        return tym;
    }

    public void setTym(String tym) {
        this.tym = tym;
    }

    public String getYxq() {
        return yxq;
    }

    public void setYxq(String yxq) {
        this.yxq = yxq;
    }

    @Override
    public String toString() {
        // Emits spm first and bgqk last, matching field declaration order. Every field is included
        // and a null one shows as the text null, so the output for an empty object still lists all
        // ten names.
        return "spm='" + spm +
                "', pzwh='" + pzwh +
                "', gg='" + gg +
                "', qymc='" + qymc +
                "', slh='" + slh +
                "', pzrq='" + pzrq +
                "', yxq='" + yxq +
                "', sxyy='" + sxyy +
                "', tym='" + tym +
                "', bgqk='" + bgqk;
    }
}
