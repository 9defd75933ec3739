/*
 * Sends requests through the RequestManager singleton against the test backend and reads the
 * results array. In that array, index 0 is the code as a string, 1 the message and 2 the parsed
 * data.
 */
package com.raltazo.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.raltazo.net.ServerApi.ResultFormat;
import com.raltazo.net.http.params.RequestParams;
import com.raltazo.net.manager.RequestManager;
import com.raltazo.net.request.ApiRequest;

import java.util.Map;

import org.junit.Test;

import testsupport.AppTest;

/** The old half's request layer: form fields reach the server, and {code, message, data} come back as results. */
public class RequestManagerTest extends AppTest {

    /**
     * Holds the request handed to doResult; it is cleared before each send so waitFor sees only
     * the new callback.
     */
    private ApiRequest done;

    /**
     * Blocks until the listener has been called, then returns the finished request.
     */
    private ApiRequest send(String path, ResultFormat format, RequestParams params) {
        done = null;
        RequestManager.getInstance().send(new ApiRequest("key", path, format, params, new ResponseListener() {
            @Override
            public ApiResponse getData(String response) {
                return null;
            }

            @Override
            public void doResult(ApiRequest request) {
                done = request;
            }
        }));
        waitFor(() -> done != null);
        return done;
    }

    @Test
    public void postsFormAndReadsData() {
        backend.put("/msi/user.php", "{\"nickname\":\"小明\",\"age\":3}");
        ApiRequest request = send("/msi/user.php", ResultFormat.MAP, new RequestParams().put("uid", 7));
        // The int 7 reaches the server as the form field "7".
        assertEquals("7", backend.last("/msi/user.php").params.get("uid"));
        // The two-argument stub comes back with code "200", and MAP format gives the data as a
        // Map.
        assertEquals("200", request.getResults()[0]);
        assertEquals("小明", ((Map<?, ?>) request.getResults()[2]).get("nickname"));
    }

    @Test
    public void serverRefusalAndNetworkFailure() {
        backend.put("/msi/login.php", 300, "密码错误", null);
        ApiRequest refused = send("/msi/login.php", ResultFormat.ONE, new RequestParams());
        assertEquals("300", refused.getResults()[0]);
        assertEquals("密码错误", refused.getResults()[1]);
        // A refused call carries the server's code and message but no data.
        assertNull(refused.getResults()[2]);

        String host = System.getProperty("server.host");
        // Points server.host at a port that refuses the connection, so the call ends with
        // NETWORK_ERROR as its code; finally puts the host back for later tests.
        System.setProperty("server.host", "127.0.0.1:1");
        try {
            assertEquals(RequestManager.NETWORK_ERROR, send("/msi/login.php", ResultFormat.ONE, new RequestParams()).getResults()[0]);
        } finally {
            System.setProperty("server.host", host);
        }
    }
}
