/*
 * The outer wrapper of a server reply, holding a string code, a message and a server time.
 * isSuccess compares the code with "200".
 */
package com.raltevia.core.common;

import java.io.Serializable;

/**
 * 服务端回复的外层：code（"200"为成功）、message、服务端时间
 */
public class BaseEntity implements Serializable {

    public static final String SUCCESS_CODE = "200";

    private String code;
    private String message;
    /**
     * 服务端当前时间（秒）
     */
    private long timestamp;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @return 服务端当前时间（毫秒）
     */
    public long getTimestamp() {
        // Seconds times 1000 gives milliseconds; a stored 12 returns 12000.
        return timestamp * 1000;
    }

    public boolean isSuccess() {
        // Calling equals on the constant keeps a null code from throwing, and a null code counts
        // as failure.
        return SUCCESS_CODE.equals(code);
    }
}
