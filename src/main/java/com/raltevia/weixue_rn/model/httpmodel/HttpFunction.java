package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;

/**
 * An empty serializable type with no fields or methods, so it carries no data.
 */
public class HttpFunction implements Serializable {

}
