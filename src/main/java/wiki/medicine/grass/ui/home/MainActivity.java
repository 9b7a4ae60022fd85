/*
 * Hosts the five home pages in a ViewPager driven by a five-button RadioGroup tab bar: checking a
 * button finds its index in radioButtons, sets the status bar style for that index and jumps the
 * pager there without animation. Other code switches pages by posting a SelectHomeIndexEvent,
 * which goes through setCurrentPage and so through the same listener. init registers with EventBus
 * and creates the back-key helper, and onDestroy undoes both. initData asks the presenter for ad
 * config and, once READ_PHONE_STATE is granted, looks up the IP and reports device details after a
 * delay.
 */
package wiki.medicine.grass.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;

import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.wavestudio.core.adapter.GeneralFragmentPagerAdapter;
import org.wavestudio.core.base.mvp.BaseMvpActivity;
import org.wavestudio.core.tools.ArrayUtils;
import org.wavestudio.core.tools.IPAddressHelper;
import org.wavestudio.core.tools.NetworkHelper;
import org.wavestudio.core.tools.PhoneHelper;

import wiki.medicine.grass.R;
import wiki.medicine.grass.event.SelectHomeIndexEvent;
import wiki.medicine.grass.tools.BackKeyHelper;
import wiki.medicine.grass.tools.Web;
import wiki.medicine.grass.tools.umeng.UmengEventID;
import wiki.medicine.grass.tools.umeng.UmengEventParams;
import wiki.medicine.grass.tools.umeng.UmengUtil;
import wiki.medicine.grass.ui.home.contract.HomeContract;
import wiki.medicine.grass.ui.home.presenter.MainPresenter;

public class MainActivity extends BaseMvpActivity<HomeContract.MainView, MainPresenter> implements HomeContract.MainView {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindViews({R.id.radioButton0, R.id.radioButton1, R.id.radioButton2, R.id.radioButton3, R.id.radioButton4})
    List<RadioButton> radioButtons;
    /**
     * Order matters: page i is shown for radioButtons.get(i), so this list and the bound buttons
     * must stay in the same order.
     */
    List<Fragment> fragments;
    private BackKeyHelper backKeyHelper;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void init() {
        super.init();
        Web.detect(this);
        EventBus.getDefault().register(this);
        backKeyHelper = BackKeyHelper.create(this, "再按一次退出本草百科");
    }

    @Override
    protected void initView() {
        initPager();
    }

    private void initPager() {
        fragments = new ArrayList<>();
        Collections.addAll(fragments,
                new Home1Fragment(),
                new Home2Fragment(),
                new Home3Fragment(),
                new Home4Fragment(),
                new Home5Fragment());
        viewPager.setAdapter(new GeneralFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit equal to the page count keeps all five pages alive, so switching tabs never
        // recreates a fragment.
        viewPager.setOffscreenPageLimit(fragments.size()); // 设置缓存的个数
        radioGroup.setOnCheckedChangeListener((radioGroup, id) -> {
            // Maps the checked view id back to its button, then to its position in radioButtons,
            // which is also the pager index.
            final RadioButton button = ArrayUtils.findByCondition(radioButtons, id, (radioButton, integer) -> radioButton.getId() == integer);
            int index = radioButtons.indexOf(button);
            setStatusBarStyle(index);
            viewPager.setCurrentItem(index, false); // false:设置setCurrentItem方法的时候去掉页长转换时的动画效果
        });

        // Must run after the listener is set, because checking the button fires it and that shows
        // page 0 with its status bar style.
        radioButtons.get(0).setChecked(true); // 程序启动时默认选中第一个RadioButton
    }

    /**
     * Only the fifth tab (index 4) passes false as the second argument; tabs 0 to 3 pass true.
     */
    private void setStatusBarStyle(int index) {
        // 根据不同的Fragment页面选择不同的状态栏样式
        if (index == 4) {
            requestTranslucentStatusBar(0, false);
        } else {
            requestTranslucentStatusBar(0, true);
        }
    }

    /**
     * Only checks the button and lets the radio group listener move the pager; index must be 0 to
     * 4 or get throws.
     */
    public void setCurrentPage(int index) {
        radioButtons.get(index).setChecked(true);
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        getPresenter().getAdConfig();
        // The try covers building and starting the permission request; the granted callback runs
        // later.
        try {
            AndPermission.with(this)
                    .permission("android.permission.READ_PHONE_STATE")
                    .onGranted(permissions -> {
                        // 初始化IP地址
                        IPAddressHelper.checkIP(this);

                        // 统计设备信息
                        new Handler().postDelayed(() -> {
                            // The network check happens when the 8000 ms delay ends; if offline
                            // then, the device event is skipped and not retried.
                            if (NetworkHelper.isNetworkConnected()) {
                                UmengUtil.onCustomEvent(MainActivity.this,
                                        UmengEventID.DEVICE_STATISTICS,
                                        UmengEventParams.newParams().put("device_id", PhoneHelper.getIMEI(MainActivity.this))
                                                .put("ip_address", IPAddressHelper.getIP(MainActivity.this))
                                                .put("the_device_model", Build.BRAND + " " + Build.MODEL)
                                                .build());
                            }
                        }, 8000);
                    }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread because setCurrentPage changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectHomeIndexEvent event) {
        setCurrentPage(event.index);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
        backKeyHelper.release();
    }

    @Override
    public void onBackPressed() {
        // The activity finishes only when the helper runs the finish callback, not on every back
        // press.
        backKeyHelper.onBackKeyPressed(this::finish);
    }
}
