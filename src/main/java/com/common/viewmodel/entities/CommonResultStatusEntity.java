package com.common.viewmodel.entities;

/**
 * The server's answer to an account request (codes, registration, password): its msg is shown.
 */
public class CommonResultStatusEntity {
    public String msg;

    @Override
    public String toString() {
        return "CommonResultStatusEntity{msg='" + msg + "'}";
    }
}
