/*
 * Carries one label-and-leaflet record of five String fields, filled through setters and read back
 * through getters with no checking or conversion in between.
 */
package com.brivavio.www.vmtsapp.WebInterface.entity;

/**
 * 国内兽药标签说明书实体类
 */
public class Gnsybqsms {
    /**
     * 通用名
     */
    private String tym;
    /**
     * 规格
     */
    private String gg;
    /**
     * 附件名
     */
    private String fjm;
    /**
     * 附件
     */
    private String fj;
    /**
     * 附件说明
     */
    private String fjsm;

    public String getTym() {
        return tym;
    }

    public void setTym(String tym) {
        this.tym = tym;
    }

    public String getGg() {
        return gg;
    }

    public void setGg(String gg) {
        this.gg = gg;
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

    public String getFjsm() {
        return fjsm;
    }

    public void setFjsm(String fjsm) {
        this.fjsm = fjsm;
    }

    @Override
    public String toString() {
        // Builds name='value' pieces in declaration order, joined by ', '; a null field prints as
        // the text null because string concatenation converts it, so this never throws on unset
        // fields.
        return "tym='" + tym +
                "', gg='" + gg +
                "', fjm='" + fjm +
                "', fj='" + fj +
                "', fjsm='" + fjsm;
    }
}
