/*
 * Declares no fields, so an instance carries nothing beyond its type.
 */
package com.raltevia.weixue_rn.model.httpmodel.course;

import java.io.Serializable;

public class TagModel implements Serializable {

}
