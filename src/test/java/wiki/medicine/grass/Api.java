package wiki.medicine.grass;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.wavestudio.core.base.utils.ActivityStackManager;

/**
 * The API server of the tests: a MockWebServer at the app's api_base_url that answers each call
 * (the path) with the reply set for it, HTTP 404 when none is set, and keeps the bodies it got.
 * Requests run at once on the calling thread instead of an io thread, so a test's request has had
 * its reply once the main thread has run (settle).
 */
public class Api {
    private static final Map<String, String> replies = new ConcurrentHashMap<>();
    private static final Map<String, List<String>> requests = new ConcurrentHashMap<>();
    private static MockWebServer server;

    /**
     * Before each test: no replies, no requests.
     */
    public static void reset() throws Exception {
        replies.clear();
        requests.clear();
        // ButterKnife takes no click until the main thread has run after the last one; a test that
        // ended right after a click would leave it so
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // the activities of earlier tests are never destroyed
        ReflectionHelpers.<List<?>>getStaticField(ActivityStackManager.class, "activities").clear();
        if (server != null) return;
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String call = request.getPath().substring(1);
                requests.computeIfAbsent(call, k -> new CopyOnWriteArrayList<>()).add(request.getBody().readUtf8());
                String reply = replies.get(call);
                return reply == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(reply);
            }
        });
        HttpUrl url = HttpUrl.get(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
        server.start(InetAddress.getByName(url.host()), url.port());
    }

    public static void reply(String call, int code, String msg, String data) {
        replies.put(call, "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":" + data + "}");
    }

    public static void ok(String call, String data) {
        reply(call, 200, "", data);
    }

    public static int count(String call) {
        return requests.getOrDefault(call, new CopyOnWriteArrayList<>()).size();
    }

    public static JSONObject last(String call) throws Exception {
        List<String> bodies = requests.get(call);
        return new JSONObject(bodies.get(bodies.size() - 1));
    }

    /**
     * Runs the main thread, where the replies are handled.
     */
    public static void settle() {
        shadowOf(getMainLooper()).idle();
    }

    public static void refresh(SmartRefreshLayout layout) {
        ReflectionHelpers.<OnRefreshListener>getField(layout, "mRefreshListener").onRefresh(layout);
    }

    public static void loadMore(SmartRefreshLayout layout) {
        ReflectionHelpers.<OnLoadMoreListener>getField(layout, "mLoadMoreListener").onLoadMore(layout);
    }

    public static boolean noMoreData(SmartRefreshLayout layout) {
        return ReflectionHelpers.getField(layout, "mFooterNoMoreData");
    }
}
