/*
 * Holds one supervisory sampling result row, marked as qualified in its class comment, as thirteen
 * String fields behind getters and setters. The getters and setters appear in alphabetical order,
 * while toString walks the fields in declaration order. Nothing here checks that jyjl agrees with
 * bhgxm or with the class's qualified label, so a caller can set any combination, including a
 * failed item on a record of this type.
 */
package com.brivavio.www.vmtsapp.WebInterface.entity;

/**
 * 监督抽检结果（合格）实体类
 */
public class Hyjdcjjg_Hg {
    /**
     * 产品名称
     */
    private String cpmc;
    /**
     * 生产企业
     */
    private String bcscqy;

    /**
     * bcydwmc, cpwh, jd, jydw and ph carry no describing comment; they are handled exactly like
     * the documented fields and accept any text.
     */
    private String bcydwmc;

    private String cpwh;

    private String jd;

    private String jydw;

    private String ph;
    /**
     * 年度
     */
    private String nd;
    /**
     * 检验结论
     */
    private String jyjl;
    /**
     * 商品名称
     */
    private String spm;

    /**
     * yylb is undocumented too; it is stored and printed without any limit on its values.
     */
    private String yylb;
    /**
     * 不合格项目
     */
    private String bhgxm;
    /**
     * 备注
     */
    private String bz;

    public String getBcscqy() {
        return bcscqy;
    }

    public void setBcscqy(String bcscqy) {
        this.bcscqy = bcscqy;
    }

    public String getBcydwmc() {
        return bcydwmc;
    }

    public void setBcydwmc(String bcydwmc) {
        this.bcydwmc = bcydwmc;
    }

    public String getBhgxm() {
        return bhgxm;
    }

    public void setBhgxm(String bhgxm) {
        this.bhgxm = bhgxm;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getCpmc() {
        return cpmc;
    }

    public void setCpmc(String cpmc) {
        this.cpmc = cpmc;
    }

    public String getCpwh() {
        return cpwh;
    }

    public void setCpwh(String cpwh) {
        this.cpwh = cpwh;
    }

    public String getJd() {
        return jd;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public String getJydw() {
        return jydw;
    }

    public void setJydw(String jydw) {
        this.jydw = jydw;
    }

    public String getJyjl() {
        return jyjl;
    }

    public void setJyjl(String jyjl) {
        this.jyjl = jyjl;
    }

    public String getNd() {
        return nd;
    }

    public void setNd(String nd) {
        this.nd = nd;
    }

    public String getPh() {
        return ph;
    }

    public void setPh(String ph) {
        this.ph = ph;
    }

    public String getSpm() {
        return spm;
    }

    public void setSpm(String spm) {
        this.spm = spm;
    }

    public String getYylb() {
        return yylb;
    }

    public void setYylb(String yylb) {
        this.yylb = yylb;
    }

    @Override
    public String toString() {
        // Produces name='value' pieces joined by ', ' in declaration order; unset fields print as
        // null, so the output never leaves a field out.
        return "cpmc='" + cpmc +
                "', bcscqy='" + bcscqy +
                "', bcydwmc='" + bcydwmc +
                "', cpwh='" + cpwh +
                "', jd='" + jd +
                "', jydw='" + jydw +
                "', ph='" + ph +
                "', nd='" + nd +
                "', jyjl='" + jyjl +
                "', spm='" + spm +
                "', yylb='" + yylb +
                "', bhgxm='" + bhgxm +
                "', bz='" + bz;
    }
}
