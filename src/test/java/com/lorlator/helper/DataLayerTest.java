/*
 * Robolectric test of the nickname update path. It logs a user in to the Backend from
 * TestServer.start(), sends the new name through UpdateUserNamePresenter, and reads the outcome
 * from fields an anonymous view fills in. setUp gives each test its own backend and bare Activity.
 * Stopping the backend mid-test turns the second update into a failure that must reach showToast.
 */
package com.lorlator.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.lorlator.helper.contract.UpdateUserNameContract;
import com.lorlator.helper.presenter.UpdateUserNamePresenter;
import com.lorlator.helper.stub.server.Backend;
import com.lorlator.helper.ui.bean.DefaultBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    Backend backend;
    Activity activity;
    /**
     * Set by the view's resonse callback and null until the presenter answers, which the test
     * polls for.
     */
    DefaultBean answer;
    String toast;

    @Before
    public void setUp() throws Exception {
        backend = TestServer.start();
        activity = Robolectric.setupActivity(Activity.class);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    UpdateUserNameContract.IView view = new UpdateUserNameContract.IView() {
        @Override
        public void resonse(DefaultBean bean) {
            answer = bean;
        }

        @Override
        public void showToast(String msg) {
            // Prefixing "" makes toast non-null even for a null message, so any showToast call
            // ends the wait.
            toast = "" + msg;
        }
    };

    /** J14: the backend stores the nickname and the caller's view gets the answer; a stopped backend reaches showToast. */
    @Test
    public void nicknameIsStoredAndAFailureToasts() throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("accessToken", "13800000001");
        // Both the update body and the later stored-user lookup must use the userId the backend
        // assigns.
        int userId = backend.login(login).get("userId").getAsInt();
        JsonObject body = new JsonObject();
        body.addProperty("userId", userId);
        body.addProperty("nickName", "小岛主");
        new UpdateUserNamePresenter(activity, view).updateUserName(body);
        TestServer.waitFor(() -> answer != null);
        assertEquals(200, answer.getHttpStatus());
        assertEquals("小岛主", backend.users.get(userId).get("nickName").getAsString());

        backend.stop();
        new UpdateUserNamePresenter(activity, view).updateUserName(body);
        TestServer.waitFor(() -> toast != null);
        assertNotNull(toast);
    }
}
