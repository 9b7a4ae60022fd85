/*
 * Shows one doctor's profile, fetched by the id in the launch Intent, together with a list of
 * prescription methods, a banner ad and actions to navigate, dial and collect. initView wires the
 * views and the list adapter, then initData shows the loading state and asks the presenter for
 * details. The presenter answers through onGetDoctorDetails, onCollectComplete, onNoNetwork or
 * onTimeout. The latest response is cached in details, and each click handler that reads doctor
 * data returns early while it is still null.
 */
package wiki.medicine.grass.ui.hospital;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.wavestudio.core.adapter.FastAdapter;
import org.wavestudio.core.adapter.ViewHolder;
import org.wavestudio.core.base.NoScrollLinearLayoutManager;
import org.wavestudio.core.base.mvp.BaseMvpActivity;
import org.wavestudio.core.tools.ToastHelper;
import org.wavestudio.core.widgets.DataStateLayout;

import wiki.medicine.grass.R;
import wiki.medicine.grass.ad.AdManager;
import wiki.medicine.grass.ad.baidu.BDBannerAdHelper;
import wiki.medicine.grass.ad.beans.AdItem;
import wiki.medicine.grass.bean.DoctorDetailsBean;
import wiki.medicine.grass.bean.MethodItemBean;
import wiki.medicine.grass.event.DoctorCollectionEvent;
import wiki.medicine.grass.tools.HomeHelper;
import wiki.medicine.grass.tools.MapUtils;
import wiki.medicine.grass.tools.UserManager;
import wiki.medicine.grass.ui.hospital.contract.HospitalContract;
import wiki.medicine.grass.ui.hospital.presenter.DoctorDetailsPresenter;

public class DoctorDetailsActivity extends BaseMvpActivity<HospitalContract.DoctorDetailsView, DoctorDetailsPresenter>
        implements
        HospitalContract.DoctorDetailsView {

    /**
     * Entry point for opening the screen: the id travels as the "id" extra, which initView reads
     * back.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, DoctorDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @BindView(R.id.stateLayout)
    DataStateLayout stateLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvTitleBarTitle)
    TextView tvTitleBarTitle;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvHospital)
    TextView tvHospital;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.tvGoodAt)
    TextView tvGoodAt;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.ivCollect)
    ImageView ivCollect;
    @BindView(R.id.flAdContainer)
    FrameLayout flAdContainer;

    /**
     * Doctor id from the launch Intent. It is null if the screen was started without the extra,
     * and it is passed as is to every presenter request.
     */
    private String id;

    private FastAdapter<MethodItemBean> methodAdapter;
    /**
     * Backing list handed to methodAdapter; each details response clears and refills it in place
     * rather than replacing it.
     */
    private List<MethodItemBean> methodItems;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_doctor_details;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDoctorDetails();
            }
        });
        // Retry reruns initData, so besides refetching it shows the loading layout again and
        // repeats the banner ad lookup.
        stateLayout.setOnTryAgainListener(this::initData);
        recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(this));
        methodItems = new ArrayList<>();
        methodAdapter = new FastAdapter<MethodItemBean>(this, methodItems, R.layout.item_medicine_method_simple) {
            @Override
            protected void onHolderCreated(ViewHolder holder) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not captured at bind time, so a
                        // click matches the row even after the list is refilled. Until the refilled
                        // list is laid out there is none, and the click is dropped.
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        MedicineMethodDetailsActivity.start(DoctorDetailsActivity.this.getContext(),
                                getDataList().get(holder.getAdapterPosition()).getId());
                    }
                });
            }

            @Override
            protected void onBindHolderData(ViewHolder holder, int position, MethodItemBean methodItemBean) {
                holder.text(R.id.tvTitle, methodItemBean.getName());
            }
        };
        recyclerView.setAdapter(methodAdapter);
    }

    @Override
    protected void initData() {
        stateLayout.showLoadingLayout();
        getDoctorDetails();
        // The banner is injected only when the ad configuration has an entry under this key;
        // otherwise nothing is added to flAdContainer.
        AdItem bannerAd = AdManager.instance().getAdItemByKey("doctor_details");
        if (bannerAd != null) {
            BDBannerAdHelper.inject(flAdContainer, bannerAd.codeId)
                    .load(20, 3);
        }
    }

    private void getDoctorDetails() {
        getPresenter().getDoctorDetails(id);
    }

    @OnClick(R.id.ivClose)
    void ivClose() {
        HomeHelper.checkByPosition(this, 3);
    }

    /**
     * Opens the doctor's location in the first map app found, checked in the order AMap, Baidu
     * Map, Tencent Map, passing longitude before latitude. With none installed it shows a toast,
     * and clicks before details arrive are ignored.
     */
    @OnClick(R.id.tvAddress)
    void tvAddress() {
        if (details == null) return;
        DoctorDetailsBean.Doctor doctor = details.getDoctor();
        if (MapUtils.isAMapInstalled()) {
            MapUtils.openAmap(this, doctor.getLongitude(), doctor.getLatitude());
        } else if (MapUtils.isBaiduMapInstalled()) {
            MapUtils.openBaiduMap(this, doctor.getLongitude(), doctor.getLatitude());
        } else if (MapUtils.isTencentMapInstalled()) {
            MapUtils.openTencentMap(this, doctor.getLongitude(), doctor.getLatitude());
        } else {
            ToastHelper.show("未找到地图应用");
        }
    }

    @OnClick(R.id.ivCollect)
    void ivCollect() {
        // The action is wrapped in doThingsWithLogin. The event carries the negation of the cached
        // state, so a doctor shown as collected is announced as uncollected before the collect
        // request returns. The icon here changes only after onCollectComplete refetches.
        UserManager.instance().doThingsWithLogin(this, () -> {
            if (details == null) return;
            EventBus.getDefault().post(new DoctorCollectionEvent(id, !details.getDoctor().isCollected()));
            getPresenter().collect(id);
        });
    }

    @OnClick(R.id.tvPhone)
    void tvPhone() {
        if (details == null) return;
        String phone = details.getDoctor().getPhone();
        if (TextUtils.isEmpty(phone)) return;
        // ACTION_DIAL opens the dialer with the number filled in and places no call by itself; an
        // empty or null phone has already returned above.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    protected DoctorDetailsPresenter createPresenter() {
        return new DoctorDetailsPresenter();
    }

    /**
     * Latest details received; null until the first successful fetch, and checked by the click
     * handlers that read doctor data.
     */
    private DoctorDetailsBean details;

    @Override
    public void onGetDoctorDetails(DoctorDetailsBean details) {
        this.details = details;
        // Stops the pull-to-refresh indicator, since this callback also answers refreshes, then
        // swaps the loading or error layout for the content.
        stopRefreshLayout();
        stateLayout.showContentLayout();
        DoctorDetailsBean.Doctor doctor = details.getDoctor();
        Glide.with(this).load(doctor.getPic()).into(ivAvatar);
        tvTitleBarTitle.setText(doctor.getName());
        tvName.setText(doctor.getName());
        tvHospital.setText(doctor.getHname());
        tvDescription.setText(doctor.getIntro());
        tvGoodAt.setText(doctor.getSpeciality());
        tvAddress.setText(doctor.getAddress());
        tvPhone.setText(doctor.getPhone());
        // The icon follows the collected flag in this response, which is how a collect becomes
        // visible after onCollectComplete.
        ivCollect.setImageResource(doctor.isCollected() ? R.mipmap.ic_collected : R.mipmap.ic_collect);
        // Rows are replaced wholesale and redrawn with notifyDataSetChanged, so a refresh leaves
        // no rows from the previous response.
        methodItems.clear();
        methodItems.addAll(details.getPrescription());
        methodAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCollectComplete() {
        // Refetches instead of flipping the icon locally, so the displayed state comes from the
        // server.
        getDoctorDetails();
    }

    @Override
    public void onNoNetwork() {
        // Both failure callbacks end any pull-to-refresh and show the error layout, whose retry
        // reruns initData.
        stopRefreshLayout();
        stateLayout.showErrorLayout();
    }

    @Override
    public void onTimeout() {
        stopRefreshLayout();
        stateLayout.showErrorLayout();
    }

    private void stopRefreshLayout() {
        refreshLayout.finishRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
