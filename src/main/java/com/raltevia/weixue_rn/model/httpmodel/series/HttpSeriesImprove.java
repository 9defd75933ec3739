/*
 * An empty Serializable class that declares no fields or methods.
 */
package com.raltevia.weixue_rn.model.httpmodel.series;

import java.io.Serializable;

public class HttpSeriesImprove implements Serializable {

}
