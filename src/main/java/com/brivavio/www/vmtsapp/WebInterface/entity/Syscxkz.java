/*
 * Holds one production licence record as fourteen String fields with getters and setters. fzrq and
 * yxqz are kept as text, so nothing here decides whether a licence is still in force, and zszt is
 * not derived from yxqz; each must be set on its own. According to their comments, zcdz and scdz
 * are both addresses, and they are set independently.
 */
package com.brivavio.www.vmtsapp.WebInterface.entity;

/**
 * 兽药生产许可证实体类
 */
public class Syscxkz {
    /**
     * 许可证号
     */
    private String xkzh;
    /**
     * 企业名称
     */
    private String qymc;
    /**
     * 生产范围
     */
    private String scfw;
    /**
     * 注册地址
     */
    private String zcdz;
    /**
     * 法定代表人
     */
    private String fddbr;
    /**
     * fddbrzz has no describing comment; it is set separately from fddbr, and nothing keeps the
     * two in step.
     */
    private String fddbrzz;
    /**
     * 企业负责人
     */
    private String qyfzr;
    /**
     * 生产地址
     */
    private String scdz;
    /**
     * 发证日期
     */
    private String fzrq;
    /**
     * 有效期至
     */
    private String yxqz;
    /**
     * zszt has no describing comment; any string, including null, is accepted.
     */
    private String zszt;
    /**
     * 变更情况
     */
    private String bgqk;
    /**
     * zhnd is undocumented as well and is stored verbatim.
     */
    private String zhnd;

    /**
     * qydm is declared last, but its accessors come first. No toString is declared, so field order
     * has no effect on any output here.
     */
    private String qydm;

    public String getQydm() {
        return qydm;
    }

    public void setQydm(String qydm) {
        this.qydm = qydm;
    }

    public String getXkzh() {
        return xkzh;
    }

    public void setXkzh(String xkzh) {
        this.xkzh = xkzh;
    }

    public String getQymc() {
        return qymc;
    }

    public void setQymc(String qymc) {
        this.qymc = qymc;
    }

    public String getScfw() {
        return scfw;
    }

    public void setScfw(String scfw) {
        this.scfw = scfw;
    }

    public String getZcdz() {
        return zcdz;
    }

    public void setZcdz(String zcdz) {
        this.zcdz = zcdz;
    }

    public String getFddbr() {
        return fddbr;
    }

    public void setFddbr(String fddbr) {
        this.fddbr = fddbr;
    }

    public String getFddbrzz() {
        return fddbrzz;
    }

    public void setFddbrzz(String fddbrzz) {
        this.fddbrzz = fddbrzz;
    }

    public String getQyfzr() {
        return qyfzr;
    }

    public void setQyfzr(String qyfzr) {
        this.qyfzr = qyfzr;
    }

    public String getScdz() {
        return scdz;
    }

    public void setScdz(String scdz) {
        this.scdz = scdz;
    }

    public String getFzrq() {
        return fzrq;
    }

    public void setFzrq(String fzrq) {
        this.fzrq = fzrq;
    }

    public String getYxqz() {
        return yxqz;
    }

    public void setYxqz(String yxqz) {
        this.yxqz = yxqz;
    }

    public String getZszt() {
        return zszt;
    }

    public void setZszt(String zszt) {
        this.zszt = zszt;
    }

    public String getBgqk() {
        return bgqk;
    }

    public void setBgqk(String bgqk) {
        this.bgqk = bgqk;
    }

    public String getZhnd() {
        return zhnd;
    }

    public void setZhnd(String zhnd) {
        this.zhnd = zhnd;
    }
}
