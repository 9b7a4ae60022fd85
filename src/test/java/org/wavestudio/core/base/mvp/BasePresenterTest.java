/*
 * Checks BasePresenter.addTask against the Api test server. A reply reaches its consumer on the
 * main thread. A failed request or a timeout ends in hideLoading followed by onNoNetwork or
 * onTimeout. A view detached before the main thread runs gets nothing. The attached view records
 * each callback in calls, so each test compares that list with the expected order.
 */
package org.wavestudio.core.base.mvp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import io.reactivex.Observable;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.wavestudio.core.network.RetrofitUtil;

import wiki.medicine.grass.Api;

@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {
    private final List<String> calls = new ArrayList<>();
    private final BasePresenter<BaseView> presenter = new BasePresenter<>();

    @Before
    public void setUp() throws Exception {
        // With all replies cleared, the server answers 404 to any call that a test has not set.
        Api.reset();
        presenter.attachView(new BaseView() {
            public void showLoading() {
                calls.add("showLoading");
            }

            // Both showLoading overloads record the same entry, so the tests do not tell them
            // apart.
            public void showLoading(String message) {
                calls.add("showLoading");
            }

            public void hideLoading() {
                calls.add("hideLoading");
            }

            public void onNoNetwork() {
                calls.add("onNoNetwork");
            }

            public void onTimeout() {
                calls.add("onTimeout");
            }
        });
    }

    @Test
    public void handsTheReplyOnTheMainThread() throws Exception {
        Api.ok("getHomeData", "{}");
        presenter.addTask(RetrofitUtil.service().getHomeData(), reply -> {
            calls.add(reply);
            assertEquals(getMainLooper(), Looper.myLooper());
        });
        Api.settle();
        // ok wraps the data with code 200 and an empty msg, and that whole string is what the
        // consumer gets.
        assertEquals(Arrays.asList("{\"code\":200,\"msg\":\"\",\"data\":{}}"), calls);
    }

    @Test
    public void aFailedRequestEndsTheLoadingAsNoNetwork() throws Exception {
        // No reply is set, so the 404 makes the request fail, and addTask reports the failure as
        // no network.
        presenter.addTask(RetrofitUtil.service().getHomeData(), reply -> calls.add(reply));
        Api.settle();
        assertEquals(Arrays.asList("hideLoading", "onNoNetwork"), calls);
    }

    @Test
    public void aTimeoutEndsTheLoadingAsATimeout() throws Exception {
        // Observable.error needs no server; the SocketTimeoutException alone leads to onTimeout.
        presenter.addTask(Observable.error(new SocketTimeoutException()), reply -> calls.add(reply));
        Api.settle();
        assertEquals(Arrays.asList("hideLoading", "onTimeout"), calls);
    }

    @Test
    public void noReplyReachesADetachedView() throws Exception {
        Api.ok("getHomeData", "{}");
        presenter.addTask(RetrofitUtil.service().getHomeData(), reply -> calls.add(reply));
        // Detaching before settle means the reply is still queued on the main thread when the view
        // goes away.
        presenter.detachView();
        Api.settle();
        assertTrue(calls.isEmpty());
    }
}
