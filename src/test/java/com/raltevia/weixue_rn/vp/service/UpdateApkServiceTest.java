/*
 * Drives UpdateApkService under Robolectric against local HTTP servers. One test uploads a known
 * byte pattern to the test backend, starts the service at that address, waits for the finishing
 * toast, and then checks the install intent and the saved bytes. The other runs its own server
 * that refuses every path, starts a forced update, waits for the download thread to end and reads
 * the failure toast.
 */
package com.raltevia.weixue_rn.vp.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.raltevia.core.tools.AppStorage;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;

/** The app update download: the apk at the address the service is started with is saved and handed to the installer. */
public class UpdateApkServiceTest extends AppTest {

    /** A server that answers the download's range request with the whole file (200) gets it saved whole and installed. */
    @Test
    public void wholeFileAnswerIsSavedAndInstalled() throws Exception {
        // Each byte is its index cut to eight bits, so the pattern repeats every 256 bytes (index
        // 200 holds -56, and index 256 holds 0 again), and a dropped or shifted block changes the
        // saved file.
        byte[] apk = new byte[10000];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        // Puts the apk on the backend at the same path the service is later started with; the 200
        // check stops the test before the service runs if the upload was refused.
        HttpURLConnection upload = (HttpURLConnection) new URL(backend.url() + "/update/weixue.apk").openConnection();
        upload.setRequestMethod("PUT");
        upload.setDoOutput(true);
        try (OutputStream out = upload.getOutputStream()) {
            out.write(apk);
        }
        assertEquals(200, upload.getResponseCode());

        UpdateApkService service = Robolectric.buildService(UpdateApkService.class, new Intent()
                .putExtra(UpdateApkService.UPDATEURL, backend.url() + "/update/weixue.apk")).create().startCommand(0, 1).get();
        // The start toast shows first, so waiting only for any toast would read it before the
        // download ends.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && !"开始下载".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
        assertEquals("application/vnd.android.package-archive", shadowOf(service).getNextStartedActivity().getType());
        assertArrayEquals(apk, Files.readAllBytes(new File(AppStorage.getFilePath(), "myapp.apk").toPath()));
    }

    /** A forced update whose address the server refuses (404) tells the user that the download failed. */
    @Test
    public void refusedAddressShowsTheFailure() throws Exception {
        // Port 0 lets the system pick a free port; a separate server is used so that every path
        // answers 404.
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
            // InitThread is the service's download thread; once none is alive, idling the main
            // looper runs whatever it posted there before the toast is read.
            waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof UpdateApkService.InitThread));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("连接失败，请检查网络设置", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop(0);
        }
    }
}
