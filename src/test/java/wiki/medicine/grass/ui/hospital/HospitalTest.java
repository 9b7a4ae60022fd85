/*
 * Checks the hospital tab and DoctorDetailsActivity. The tab test scripts getHospitalHomeData,
 * then checks the three count labels, the doctor row and the screen each link opens. The details
 * tests build the activity for doctor d1 through details(), which scripts getDoctorDetails and
 * settles. They then click collect, phone, address and close, and check the request, the icon or
 * the started intent. One test holds the network reply back with a TestScheduler so it arrives
 * after the first layout.
 */
package wiki.medicine.grass.ui.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobads.AdView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import wiki.medicine.grass.Api;
import wiki.medicine.grass.R;
import wiki.medicine.grass.ad.AdManager;
import wiki.medicine.grass.tools.UserManager;
import wiki.medicine.grass.ui.account.LoginActivity;
import wiki.medicine.grass.ui.home.MainActivity;
import wiki.medicine.grass.ui.hospital.post.HospitalPostActivity;

@RunWith(RobolectricTestRunner.class)
public class HospitalTest {
    /**
     * A single named item with an empty pic, reused for clinics, prescriptions and the doctor's
     * methods.
     */
    private static final String ITEMS = "[{\"id\":\"i1\",\"name\":\"百草堂\",\"pic\":\"\"}]";

    @Before
    public void setUp() throws Exception {
        Api.reset();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Api.settle();
    }

    /**
     * Fails with a NullPointerException when nothing was started.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theHospitalTabFillsItsSectionsAndOpensTheirScreens() {
        // Counts 6, 7 and 5 fill the three labels, and the doctor's hid text is what the row shows
        // as its description.
        Api.ok("getHospitalHomeData", "{\"clinic\":{\"count\":6,\"list\":" + ITEMS + "},"
                + "\"doctor\":{\"count\":7,\"list\":[{\"id\":\"d1\",\"name\":\"李时珍\",\"hid\":\"仁心中医馆\"}]},"
                + "\"prescription\":{\"count\":5,\"list\":" + ITEMS + "}}");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.setCurrentPage(3);
        Api.settle();
        // Drops activities started during setup so the checks below see only those the clicks
        // start.
        shadowOf(activity).clearNextStartedActivities();
        View tab = activity.getSupportFragmentManager().getFragments().get(3).getView();
        assertEquals("共6家医馆入驻", ((TextView) tab.findViewById(R.id.tvHospitalCount)).getText());
        assertEquals("共7位名医", ((TextView) tab.findViewById(R.id.tvDoctorCount)).getText());
        assertEquals("共5种药方", ((TextView) tab.findViewById(R.id.tvMethodCount)).getText());
        RecyclerView doctors = tab.findViewById(R.id.rvFamousDoctor);
        assertEquals("仁心中医馆", ((TextView) doctors.getChildAt(0).findViewById(R.id.tvDescription)).getText());

        doctors.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoctorDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("d1", intent.getStringExtra("id"));
        // links and screens are parallel: link i must start screens[i].
        int[] links = {R.id.llNewHospital, R.id.llFamousDoctorRecommend, R.id.llRecommendMethod, R.id.tvRecommend};
        Class<?>[] screens = {FindHospitalActivity.class, FindDoctorActivity.class, FindMethodActivity.class,
                HospitalPostActivity.class};
        for (int i = 0; i < links.length; i++) {
            tab.findViewById(links[i]).performClick();
            Api.settle();
            assertEquals(screens[i].getName(), started(activity));
        }
    }

    private static void doctor(String phone, int collected) {
        // phone and is_collect vary per test; longitude 120.1 and latitude 30.2 feed the map link.
        Api.ok("getDoctorDetails", "{\"doctor\":{\"name\":\"李时珍\",\"hname\":\"仁心中医馆\",\"phone\":\"" + phone
                + "\",\"longitude\":120.1,\"latitude\":30.2,\"is_collect\":" + collected + "},\"prescription\":" + ITEMS + "}");
    }

    /**
     * Scripts the reply, builds the screen with extra id d1, runs it through setup and settles; a
     * later doctor() call changes the reply that the next reload gets.
     */
    private static DoctorDetailsActivity details(String phone, int collected) {
        doctor(phone, collected);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoctorDetailsActivity.class).putExtra("id", "d1");
        DoctorDetailsActivity activity = Robolectric.buildActivity(DoctorDetailsActivity.class, intent).setup().get();
        Api.settle();
        return activity;
    }

    /**
     * Compares icons by the mipmap resource their bitmap was decoded from.
     */
    private static int collectIcon(Activity activity) {
        ImageView icon = activity.findViewById(R.id.ivCollect);
        return shadowOf(((BitmapDrawable) icon.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    @Test
    public void doctorDetailsShowTheDoctorTheMethodsAndTheBannerWhenTheReplyComesAfterTheFirstLayout() throws Exception {
        // Saved straight into AdManager, so the doctor_details banner needs no config request.
        AdManager.instance().saveJSON("{\"doctor_details\":{\"codeId\":\"7010003\"}}");
        TestScheduler network = new TestScheduler();
        // Work put on the io scheduler, which carries the details request here, waits in the
        // TestScheduler, so setup lays out the screen before any reply. Switching the handler to
        // trampoline afterwards makes later io work run at once, and triggerActions then releases
        // the held request.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> network);
        DoctorDetailsActivity activity = details("0571-1", 0);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        network.triggerActions();
        Api.settle();
        assertEquals("d1", Api.last("getDoctorDetails").getString("id"));
        assertEquals("仁心中医馆", ((TextView) activity.findViewById(R.id.tvHospital)).getText());
        FrameLayout container = activity.findViewById(R.id.flAdContainer);
        View banner = container.getChildAt(0);
        // The banner must come from a container already laid out with a nonzero width, taking that
        // width and 3/20 of it as height.
        assertTrue(banner instanceof AdView && container.getWidth() > 0);
        assertEquals(container.getWidth(), banner.getWidth());
        assertEquals(banner.getWidth() * 3 / 20, banner.getHeight());
        // is_collect 0 shows the uncollected icon.
        assertEquals(R.mipmap.ic_collect, collectIcon(activity));
        RecyclerView methods = activity.findViewById(R.id.recyclerView);
        methods.getChildAt(0).performClick();
        assertEquals(MedicineMethodDetailsActivity.class.getName(), started(activity));
        click(activity, R.id.tvPhone);
        // The dial intent's URI is tel: followed by the phone text unchanged.
        assertEquals("tel:0571-1", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void collectingNeedsAUserThenTogglesAndReloads() throws Exception {
        DoctorDetailsActivity activity = details("", 0);
        // When signed out, the icon opens LoginActivity and no collect request goes out.
        click(activity, R.id.ivCollect);
        assertEquals(LoginActivity.class.getName(), started(activity));
        assertEquals(0, Api.count("collect"));

        UserManager.instance().login("1", "{\"uid\":\"1\"}");
        Api.ok("collect", "null");
        // Rescripted with is_collect 1 before the click because a successful collect reloads the
        // details; that reload is the second details request and switches the icon.
        doctor("", 1);
        click(activity, R.id.ivCollect);
        assertEquals("1", Api.last("collect").getString("uid"));
        assertEquals(2, Api.count("getDoctorDetails"));
        assertEquals(R.mipmap.ic_collected, collectIcon(activity));
    }

    @Test
    public void anEmptyPhoneDialsNothing() {
        DoctorDetailsActivity activity = details("", 0);
        click(activity, R.id.tvPhone);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theAddressOpensTheFirstMapAppInstalled() {
        DoctorDetailsActivity activity = details("", 0);
        click(activity, R.id.tvAddress);
        // With no map package installed, the click shows a toast and starts nothing.
        assertEquals("未找到地图应用", ShadowToast.getTextOfLatestToast());
        for (String app : new String[]{"com.tencent.map", "com.baidu.BaiduMap"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        click(activity, R.id.tvAddress);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Both packages are installed, and the one installed second is chosen, so the screen's own
        // checking order decides, not install order.
        assertEquals("com.baidu.BaiduMap", intent.getPackage());
        // The data carries latitude then longitude, 30.2 before 120.1.
        assertTrue(intent.getDataString().contains("30.2,120.1"));
    }

    @Test
    public void closeGoesBackToTheHospitalTab() {
        DoctorDetailsActivity alone = details("", 0);
        click(alone, R.id.ivClose);
        // No MainActivity exists yet, so close starts one and finishes.
        assertEquals(MainActivity.class.getName(), started(alone));
        assertTrue(alone.isFinishing());

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(main).clearNextStartedActivities();
        DoctorDetailsActivity activity = details("", 0);
        click(activity, R.id.ivClose);
        // With a MainActivity already set up, close moves its pager to page 3 instead of starting
        // a new one.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
