package com.raltevia.weixue_rn.vp.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.GridView;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.user.homepage.HomeActivity;
import com.raltevia.weixue_rn.vp.user.homepage.HomeTestBase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.fakes.BaseCursor;

/** Issue 13: the album, crop and zoomed pictures; the share poster; the players' heartbeats. */
public class BaseScreensTest extends HomeTestBase {

}
