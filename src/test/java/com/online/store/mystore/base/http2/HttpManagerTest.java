/*
 * Sends one get, one post and one download through HttpManager to the test backend and checks what
 * reaches the caller. Each request hands its reply to an Outcome, whose ApiRequest parses the body
 * into a BaseBean. The test then blocks in Outcome.await, which polls the done flag through
 * TestBackend.waitFor and turns a delivered error into a test failure.
 */
package com.online.store.mystore.base.http2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import com.online.store.mystore.TestBackend;
import com.online.store.mystore.base.http.callback.MainThreadCallback;
import com.online.store.mystore.base.http.parser.ApiRequest;
import com.online.store.mystore.model.BaseBean;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** HttpManager's get, post and download against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.get();
        HttpManager.enableLogging(true);
    }

    @Test
    public void getDeliversTheParsedReply() throws Exception {
        Outcome outcome = new Outcome();
        HttpManager.get(backend.baseUrl() + "userInfo/getUserInfo.action").param("userId", "").execute(outcome);

        BaseBean bean = outcome.await();
        // Two different codes are checked: the status handed to onSuccess and the code field
        // parsed out of the reply body.
        assertEquals(200, outcome.code);
        assertEquals(200, bean.code);
    }

    @Test
    public void postDeliversTheParsedReply() throws Exception {
        Outcome outcome = new Outcome();
        HttpManager.post(backend.baseUrl() + "areaData/getAllData.action").param("userId", "").execute(outcome);

        assertEquals(200, outcome.await().code);
    }

    @Test
    public void downloadWritesTheFile() throws Exception {
        File file = File.createTempFile("download", ".json");
        Outcome outcome = new Outcome();
        HttpManager.download(backend.baseUrl() + "areaData/getAllData.action").file(file).execute(outcome);

        assertEquals(200, outcome.await().code);
        String saved = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // The file holds the raw reply body, so its text must begin with the JSON code field; the
        // message argument prints the whole file when it does not.
        assertTrue(saved, saved.startsWith("{\"code\":200"));
    }

    /** Keeps what reaches the main thread: the parsed reply and its status, or the error. */
    private static class Outcome extends MainThreadCallback<BaseBean> {
        BaseBean data;
        int code;
        Throwable error;
        /**
         * Set last in both callbacks, so once await sees it true, either data and code or error
         * are already in place.
         */
        boolean done;

        Outcome() {
            super(new ApiRequest<>(BaseBean.class));
        }

        @Override
        public void onSuccess(int code, BaseBean data) {
            this.code = code;
            this.data = data;
            done = true;
        }

        @Override
        public void onError(Throwable e) {
            error = e;
            done = true;
        }

        BaseBean await() {
            TestBackend.waitFor(() -> done);
            if (error != null) {
                // Wrapping the delivered error makes the test fail with its cause instead of going
                // on with a null bean.
                throw new AssertionError(error);
            }
            return data;
        }
    }
}
