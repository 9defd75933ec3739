/*
 * Offers a static error hook taking a Context; its body does nothing.
 */
package com.raltevia.weixue.entity.model;

import android.content.Context;

public class GttMediaPlayer {
    public static void error(Context context){

    }

}
