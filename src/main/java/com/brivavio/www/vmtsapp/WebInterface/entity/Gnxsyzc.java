/*
 * Stores one new veterinary drug registration row as nine String fields with plain getters and
 * setters. The getters and setters are listed alphabetically, not in field order, while toString
 * follows field order; nothing ties the two orders together, so adding a field means updating
 * toString by hand.
 */
package com.brivavio.www.vmtsapp.WebInterface.entity;

/**
 * 国内新兽药注册实体类
 */
public class Gnxsyzc {
    /**
     * 新兽药名称
     */
    private String xsymc;
    /**
     * 证书号
     */
    private String zsh;
    /**
     * yzdw and syz carry no describing comment; they are still printed by toString like the
     * documented fields.
     */
    private String yzdw;
    /**
     * 类别
     */
    private String lb;
    /**
     * 公告日期
     */
    private String ggrq;
    /**
     * 公告号
     */
    private String ggh;
    /**
     * 规格
     */
    private String gg;
    private String syz;
    /**
     * 备注
     */
    private String bz;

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

    public String getLb() {
        return lb;
    }

    public void setLb(String lb) {
        this.lb = lb;
    }

    public String getSyz() {
        return syz;
    }

    public void setSyz(String syz) {
        this.syz = syz;
    }

    public String getXsymc() {
        return xsymc;
    }

    public void setXsymc(String xsymc) {
        this.xsymc = xsymc;
    }

    public String getYzdw() {
        return yzdw;
    }

    public void setYzdw(String yzdw) {
        this.yzdw = yzdw;
    }

    public String getZsh() {
        return zsh;
    }

    public void setZsh(String zsh) {
        this.zsh = zsh;
    }

    @Override
    public String toString() {
        // Concatenates name='value' pieces in field order; an unset field appears as the text null
        // rather than being left out.
        return "xsymc='" + xsymc + '\'' +
                ", zsh='" + zsh + '\'' +
                ", yzdw='" + yzdw + '\'' +
                ", lb='" + lb + '\'' +
                ", ggrq='" + ggrq + '\'' +
                ", ggh='" + ggh + '\'' +
                ", gg='" + gg + '\'' +
                ", syz='" + syz + '\'' +
                ", bz='" + bz;
    }
}
