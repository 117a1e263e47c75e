/*
 * Holds one veterinary drug supervisory sampling result as twelve String fields, behind getters
 * and setters sorted by name. The field set overlaps Hyjdcjjg_Hg but is not shared through a
 * common type: this class has jyxm and jyyj, where that one has jydw, spm and yylb, so code
 * handling both needs separate mappings. No check links jyjl, bhgxm and the qualified label in the
 * class comment.
 */
package com.brivavio.www.vmtsapp.WebInterface.entity;

/**
 * 兽药监督抽检结果（合格）实体类
 */
public class Syjdcjjg_Hg {
    /**
     * 产品名称
     */
    private String cpmc;

    /**
     * cpwh has no describing comment; it is stored and printed like the documented fields.
     */
    private String cpwh;
    /**
     * 生产企业
     */
    private String bcscqy;

    /**
     * bcydwmc, jd, nd and ph are also undocumented here; all are free text with no enforced
     * format.
     */
    private String bcydwmc;

    private String jd;

    private String nd;

    private String ph;
    /**
     * 检验项目
     */
    private String jyxm;
    /**
     * 检验依据
     */
    private String jyyj;
    /**
     * 检验结论
     */
    private String jyjl;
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

    public String getJyjl() {
        return jyjl;
    }

    public void setJyjl(String jyjl) {
        this.jyjl = jyjl;
    }

    public String getJyxm() {
        return jyxm;
    }

    public void setJyxm(String jyxm) {
        this.jyxm = jyxm;
    }

    public String getJyyj() {
        return jyyj;
    }

    public void setJyyj(String jyyj) {
        this.jyyj = jyyj;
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

    @Override
    public String toString() {
        // Writes fields as name='value' pieces in declaration order, which differs from the
        // Hyjdcjjg_Hg output order because cpwh comes second here. Unset fields print as null.
        return "cpmc='" + cpmc +
                "', cpwh='" + cpwh +
                "', bcscqy='" + bcscqy +
                "', bcydwmc='" + bcydwmc +
                "', jd='" + jd +
                "', nd='" + nd +
                "', ph='" + ph +
                "', jyxm='" + jyxm +
                "', jyyj='" + jyyj +
                "', jyjl='" + jyjl +
                "', bhgxm='" + bhgxm +
                "', bz='" + bz;
    }
}
