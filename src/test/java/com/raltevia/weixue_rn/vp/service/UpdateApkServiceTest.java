package com.raltevia.weixue_rn.vp.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;

/** The app update download: the apk at the address the service is started with is saved and handed to the installer. */
public class UpdateApkServiceTest extends AppTest {

    /** A forced update whose address the server refuses (404) tells the user that the download failed. */
    @Test
    public void refusedAddressShowsTheFailure() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        try {
            Robolectric.buildService(UpdateApkService.class, new Intent().putExtra("force", 1)
                    .putExtra(UpdateApkService.UPDATEURL, "http://127.0.0.1:" + server.getAddress().getPort() + "/update/weixue.apk"))
                    .create().startCommand(0, 1);
            waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof UpdateApkService.InitThread));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("连接失败，请检查网络设置", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop(0);
        }
    }
}
