/*
 * Checked exception holding just a message, with no added fields or behavior.
 */
package com.raltevia.weixue_rn.model.exception;

public class SupportedAbiException extends Exception {
    public SupportedAbiException(String msg) {
        super(msg);
    }
}
