/*
 * Holds one national standard record as six String fields, including the attachment fields fjm and
 * fj, which are stored as text like the rest. Each has a getter and setter with no checking in
 * between.
 */
package com.brivavio.www.vmtsapp.WebInterface.entity;

/**
 * 兽药国家标准实体类
 */
public class Sygjbz {
    /**
     * 标准名称
     */
    private String bzmc;
    /**
     * 规格
     */
    private String gg;
    /**
     * 标准编码
     */
    private String bzbm;
    /**
     * 附件名
     */
    private String fjm;
    /**
     * 附件
     */
    private String fj;
    /**
     * 备注
     */
    private String bz;

    public String getBzmc() {
        return bzmc;
    }

    public void setBzmc(String bzmc) {
        this.bzmc = bzmc;
    }

    public String getGg() {
        return gg;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public String getBzbm() {
        return bzbm;
    }

    public void setBzbm(String bzbm) {
        this.bzbm = bzbm;
    }

    public String getFjm() {
        return fjm;
    }

    public void setFjm(String fjm) {
        this.fjm = fjm;
    }

    public String getFj() {
        return fj;
    }

    public void setFj(String fj) {
        this.fj = fj;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    @Override
    public String toString() {
        // Lists all six fields in declaration order as name='value' pieces. fj is printed in full,
        // so a long attachment value makes the output equally long.
        return "bzmc='" + bzmc +
                "', gg='" + gg +
                "', bzbm='" + bzbm +
                "', fjm='" + fjm +
                "', fj='" + fj +
                "', bz='" + bz;
    }
}
