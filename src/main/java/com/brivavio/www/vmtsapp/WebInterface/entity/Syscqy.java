/*
 * Holds one production company record as five String fields with getters and setters in field
 * order. It shares the names qydm, xkzh and qymc with Syscxkz and keeps gmpZsh, a name also used
 * in Gmp, though nothing here links the objects. No toString is declared, so printing one shows
 * the default class-and-hash form from Object.
 */
package com.brivavio.www.vmtsapp.WebInterface.entity;

/**
 * 兽药生产企业实体类
 */
public class Syscqy {
    /**
     * 企业代码
     */
    private String qydm;
    /**
     * 许可证号
     */
    private String xkzh;
    /**
     * 企业名称
     */
    private String qymc;
    /**
     * gmp证书号
     */
    private String gmpZsh;
    /**
     * cym has no describing comment; it is plain text like the other fields.
     */
    private String cym;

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

    public String getGmpZsh() {
        return gmpZsh;
    }

    public void setGmpZsh(String gmpZsh) {
        this.gmpZsh = gmpZsh;
    }

    public String getCym() {
        return cym;
    }

    public void setCym(String cym) {
        this.cym = cym;
    }


}
