package com.lorlator.helper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorlator.helper.stub.server.Backend;

import java.util.concurrent.Callable;

/** Starts the backend stand-in in-process and runs the main looper until an answer arrives. */
public class TestServer {

    public static Backend start() throws Exception {
        return Backend.start(0);
    }

    public static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** waitFor, then fails unless done holds. */
    public static void check(Callable<Boolean> done) throws Exception {
        waitFor(done);
        assertTrue(done.call());
    }
}
