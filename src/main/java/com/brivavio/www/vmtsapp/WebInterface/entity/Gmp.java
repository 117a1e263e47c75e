/*
 * Holds one GMP certificate record as thirteen private String fields, each reached only through
 * its own getter and setter pair. Nothing here converts, validates or links the values: a setter
 * stores the argument as given and the matching getter hands back that same reference, so gmpGgrq
 * and gmpSxrq stay in whatever text form the caller supplied. An object made with the implicit
 * no-argument constructor starts with every field null. No toString, equals or hashCode is
 * declared, so printing or comparing instances falls back to the identity-based versions from
 * Object.
 */
package com.brivavio.www.vmtsapp.WebInterface.entity;

/**
 * GMP证书实体类
 */
public class Gmp {
    /**
     * 企业名称
     */
    private String gmpQymc;
    /**
     * 生产地址
     */
    private String gmpScdz;
    /**
     * gmpYsfw has no describing comment; like its neighbours it is plain text, and no fixed set of
     * values is enforced here.
     */
    private String gmpYsfw;
    /**
     * 证书号
     */
    private String gmpZsh;
    private String gmpYszt;
    /**
     * 公告号
     */
    private String gmpGgh;
    /**
     * 公告日期
     */
    private String gmpGgrq;
    /**
     * 失效日期
     */
    private String gmpSxrq;
    private String gmpSf;
    /**
     * 企业性质
     */
    private String gmpQyxz;
    /**
     * 证书状态
     */
    private String gmpZszt;
    /**
     * 变更情况
     */
    private String gmpBgqk;
    /**
     * 企业代码
     */
    private String gmpQydm;

    public String getGmpQymc() {
        return gmpQymc;
    }

    /**
     * Accepts null or an empty string without complaint; a caller that needs a non-blank value
     * must check it before setting.
     */
    public void setGmpQymc(String gmpQymc) {
        this.gmpQymc = gmpQymc;
    }

    public String getGmpScdz() {
        return gmpScdz;
    }

    public void setGmpScdz(String gmpScdz) {
        this.gmpScdz = gmpScdz;
    }

    public String getGmpYsfw() {
        return gmpYsfw;
    }

    public void setGmpYsfw(String gmpYsfw) {
        this.gmpYsfw = gmpYsfw;
    }

    public String getGmpZsh() {
        return gmpZsh;
    }

    public void setGmpZsh(String gmpZsh) {
        this.gmpZsh = gmpZsh;
    }

    public String getGmpYszt() {
        return gmpYszt;
    }

    public void setGmpYszt(String gmpYszt) {
        this.gmpYszt = gmpYszt;
    }

    public String getGmpGgh() {
        return gmpGgh;
    }

    public void setGmpGgh(String gmpGgh) {
        this.gmpGgh = gmpGgh;
    }

    public String getGmpGgrq() {
        return gmpGgrq;
    }

    public void setGmpGgrq(String gmpGgrq) {
        this.gmpGgrq = gmpGgrq;
    }

    public String getGmpSxrq() {
        return gmpSxrq;
    }

    public void setGmpSxrq(String gmpSxrq) {
        this.gmpSxrq = gmpSxrq;
    }

    public String getGmpSf() {
        return gmpSf;
    }

    public void setGmpSf(String gmpSf) {
        this.gmpSf = gmpSf;
    }

    public String getGmpQyxz() {
        return gmpQyxz;
    }

    public void setGmpQyxz(String gmpQyxz) {
        this.gmpQyxz = gmpQyxz;
    }

    public String getGmpZszt() {
        return gmpZszt;
    }

    public void setGmpZszt(String gmpZszt) {
        this.gmpZszt = gmpZszt;
    }

    public String getGmpBgqk() {
        return gmpBgqk;
    }

    public void setGmpBgqk(String gmpBgqk) {
        this.gmpBgqk = gmpBgqk;
    }

    public String getGmpQydm() {
        return gmpQydm;
    }

    public void setGmpQydm(String gmpQydm) {
        this.gmpQydm = gmpQydm;
    }
}
