/*
 * Login and logout actions, called by the MSG_LOGIN and MSG_LOGIN_OUT cases of STLAnyHandler.
 */
package com.galvenia.any.interfaces;

public interface ISTLAnyLogin {
    void login();

    void loginOut();
}
