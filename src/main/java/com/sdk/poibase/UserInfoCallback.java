/*
 * Supplies the current user's id, name and login token on request.
 */
package com.sdk.poibase;

public interface UserInfoCallback {

    /**
     * 获取当前用户id
     */
    String getUserId();
    /**
     * 获取当前用户姓名
     */
    String getUserName();


    /**
     * 当前用户登录的凭证
     */
    String getToken();
}
