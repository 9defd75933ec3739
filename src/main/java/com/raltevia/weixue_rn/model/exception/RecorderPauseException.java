/*
 * Checked exception that carries only a message and adds no state.
 */
package com.raltevia.weixue_rn.model.exception;

public class RecorderPauseException extends Exception {
    public RecorderPauseException(String msg) {
        super(msg);
    }
}
