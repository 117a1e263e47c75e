/*
 * Plain string holder for one user record: userid, username, userpwd, rolename, unit, unitname,
 * unittyper and curdate, each written by its own setter. No value is checked or derived, and each
 * setter stores exactly what it is given, null included.
 */
package com.brivavio.www.vmtsapp.WebInterface.entity;

/**
 * 追溯系统用户（getUserInfo 的返回）
 */
public class SysUserOfWs {
    private String curdate;
    private String rolename;
    private String unit;
    private String unitname;
    private String unittyper;
    private String userid;
    private String username;
    private String userpwd;

    public void setCurdate(String curdate) {
        this.curdate = curdate;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }

    public void setUnittyper(String unittyper) {
        this.unittyper = unittyper;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUserpwd(String userpwd) {
        this.userpwd = userpwd;
    }
}
