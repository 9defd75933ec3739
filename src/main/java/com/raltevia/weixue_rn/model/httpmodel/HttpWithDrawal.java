/*
 * Declares a class with no fields or methods, so an instance carries no data.
 */
package com.raltevia.weixue_rn.model.httpmodel;

public class HttpWithDrawal {
}
