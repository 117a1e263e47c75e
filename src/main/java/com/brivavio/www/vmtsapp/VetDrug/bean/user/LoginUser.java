/*
 * A fixed serialVersionUID keeps saved serialized copies readable after recompiling.
 */
package com.brivavio.www.vmtsapp.VetDrug.bean.user;

import java.io.Serializable;

/**
 * 登录用户，由 SPreUtil 序列化保存
 */
public class LoginUser implements Serializable {
    private static final long serialVersionUID = 1L;
}
