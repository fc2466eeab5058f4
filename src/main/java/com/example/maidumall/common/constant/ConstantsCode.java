/*
 * Holds a shared integer code, 1001, labelled as the login-redirect code.
 */
package com.example.maidumall.common.constant;

public class ConstantsCode {

    /**
     * 登录跳转
     */
    public static final int LOGINCODE = 1001;


}
