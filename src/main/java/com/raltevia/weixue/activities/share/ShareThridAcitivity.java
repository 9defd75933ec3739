/*
 * Empty activity; it only inherits BaseActivity and carries the injection annotation.
 */
package com.raltevia.weixue.activities.share;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.InjectedActivity;

@InjectedActivity
public class ShareThridAcitivity extends BaseActivity {
}
