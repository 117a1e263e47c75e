/*
 * Holds one clinical trial approval record as twelve String fields with getters and setters
 * declared in field order. The validity fields yxqx, yxqks and yxqjz are independent strings.
 * Nothing here computes yxqjz from yxqks and yxqx, or checks that the start comes before the end,
 * so a caller may set them inconsistently.
 */
package com.brivavio.www.vmtsapp.WebInterface.entity;

/**
 * 临床试验审批实体类
 */
public class Lcsysp {
    /**
     * 批件号
     */
    private String pjh;
    /**
     * 受理号
     */
    private String slh;
    /**
     * 项目名称
     */
    private String xmmc;
    /**
     * 申请单位名称
     */
    private String sqdwmc;
    /**
     * 申请单位联系人
     */
    private String sqdwlxr;

    /**
     * zsdwmc, szcpph and szcpsl carry no describing comment; they are stored verbatim and included
     * in toString.
     */
    private String zsdwmc;

    private String szcpph;

    private String szcpsl;
    /**
     * 拟临床试验地点
     */
    private String nlcsydd;
    /**
     * 有效期限
     */
    private String yxqx;
    /**
     * 有效期开始
     */
    private String yxqks;
    /**
     * 有效期截止
     */
    private String yxqjz;

    public String getPjh() {
        return pjh;
    }

    /**
     * Like every setter in this class, this accepts any string, including null, and performs no
     * format check.
     */
    public void setPjh(String pjh) {
        this.pjh = pjh;
    }

    public String getSlh() {
        return slh;
    }

    public void setSlh(String slh) {
        this.slh = slh;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getSqdwmc() {
        return sqdwmc;
    }

    public void setSqdwmc(String sqdwmc) {
        this.sqdwmc = sqdwmc;
    }

    public String getSqdwlxr() {
        return sqdwlxr;
    }

    public void setSqdwlxr(String sqdwlxr) {
        this.sqdwlxr = sqdwlxr;
    }

    public String getZsdwmc() {
        return zsdwmc;
    }

    public void setZsdwmc(String zsdwmc) {
        this.zsdwmc = zsdwmc;
    }

    public String getSzcpph() {
        return szcpph;
    }

    public void setSzcpph(String szcpph) {
        this.szcpph = szcpph;
    }

    public String getSzcpsl() {
        return szcpsl;
    }

    public void setSzcpsl(String szcpsl) {
        this.szcpsl = szcpsl;
    }

    public String getNlcsydd() {
        return nlcsydd;
    }

    public void setNlcsydd(String nlcsydd) {
        this.nlcsydd = nlcsydd;
    }

    public String getYxqx() {
        return yxqx;
    }

    public void setYxqx(String yxqx) {
        this.yxqx = yxqx;
    }

    public String getYxqks() {
        return yxqks;
    }

    public void setYxqks(String yxqks) {
        this.yxqks = yxqks;
    }

    public String getYxqjz() {
        return yxqjz;
    }

    public void setYxqjz(String yxqjz) {
        this.yxqjz = yxqjz;
    }

    @Override
    public String toString() {
        // Writes name='value' pieces in declaration order, joined by ', '. With only pjh set to
        // P1, the output starts pjh='P1', slh='null', xmmc='null' and continues with null for each
        // remaining field.
        return "pjh='" + pjh +
                "', slh='" + slh +
                "', xmmc='" + xmmc +
                "', sqdwmc='" + sqdwmc +
                "', sqdwlxr='" + sqdwlxr +
                "', zsdwmc='" + zsdwmc +
                "', szcpph='" + szcpph +
                "', szcpsl='" + szcpsl +
                "', nlcsydd='" + nlcsydd +
                "', yxqx='" + yxqx +
                "', yxqks='" + yxqks +
                "', yxqjz='" + yxqjz;
    }
}
