/*
 * Fills a home tab with two auto-scrolling banners, a horizontal list and three count labels, all
 * from one presenter response. initView wires the banners and list to three fragment-owned lists
 * through their adapters. lazyLoadData shows the loading state and asks the presenter for data.
 * The presenter reports back through onGetHospitalHomeData, onNoNetwork or onTimeout. Each of
 * these callbacks ends any running refresh or load-more gesture. Because the adapters hold the
 * same list instances, every update changes those lists in place and then notifies the adapters.
 */
package wiki.medicine.grass.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.wavestudio.core.adapter.FastAdapter;
import org.wavestudio.core.adapter.ViewHolder;
import org.wavestudio.core.base.mvp.BaseMvpFragment;
import org.wavestudio.core.widgets.DataStateLayout;
import org.wavestudio.core.widgets.titlebar.ButtonHandler;
import org.wavestudio.core.widgets.titlebar.TitleBar;

import wiki.medicine.grass.R;
import wiki.medicine.grass.bean.DoctorItemBean;
import wiki.medicine.grass.bean.HospitalHomeDataBean;
import wiki.medicine.grass.bean.HospitalItemBean;
import wiki.medicine.grass.bean.MethodItemBean;
import wiki.medicine.grass.ui.home.banner.HomeHospitalAdapter;
import wiki.medicine.grass.ui.home.banner.HomeMedicineMethodAdapter;
import wiki.medicine.grass.ui.home.contract.HomeContract;
import wiki.medicine.grass.ui.home.presenter.Home4Presenter;
import wiki.medicine.grass.ui.hospital.DoctorDetailsActivity;
import wiki.medicine.grass.ui.hospital.FindDoctorActivity;
import wiki.medicine.grass.ui.hospital.FindHospitalActivity;
import wiki.medicine.grass.ui.hospital.FindMethodActivity;
import wiki.medicine.grass.ui.hospital.HospitalCategoryActivity;
import wiki.medicine.grass.ui.hospital.HospitalDetailsActivity;
import wiki.medicine.grass.ui.hospital.MedicineMethodDetailsActivity;
import wiki.medicine.grass.ui.hospital.post.HospitalPostActivity;

public class Home4Fragment extends BaseMvpFragment<HomeContract.Home4View, Home4Presenter> implements HomeContract.Home4View {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    private FastAdapter<DoctorItemBean> doctorAdapter;
    private HomeHospitalAdapter hospitalAdapter;
    private HomeMedicineMethodAdapter methodAdapter;
    @BindView(R.id.bnHospital)
    Banner<HospitalItemBean, HomeHospitalAdapter> bnHospital;
    @BindView(R.id.bnHospitalIndicator)
    CircleIndicator bnHospitalIndicator;
    @BindView(R.id.rvFamousDoctor)
    RecyclerView rvFamousDoctor;
    @BindView(R.id.bnMedicineMethod)
    Banner<MethodItemBean, HomeMedicineMethodAdapter> bnMedicineMethod;
    @BindView(R.id.bnMedicineIndicator)
    CircleIndicator bnMedicineIndicator;
    @BindView(R.id.stateLayout)
    DataStateLayout stateLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvHospitalCount)
    TextView tvHospitalCount;
    @BindView(R.id.tvDoctorCount)
    TextView tvDoctorCount;
    @BindView(R.id.tvMethodCount)
    TextView tvMethodCount;
    /**
     * These three lists are created once in initView and handed to their adapters, so they must
     * never be reassigned. onGetHospitalHomeData clears and refills them so the adapters see the
     * new rows.
     */
    private List<HospitalItemBean> hospitalItems;
    private List<DoctorItemBean> doctorItems;
    private List<MethodItemBean> methodItems;

    @Override
    protected Home4Presenter createPresenter() {
        return new Home4Presenter();
    }

    @Override
    protected void initView() {
        // Only the left title-bar button is handled. It opens the category screen.
        titleBar.setButtonHandler(new ButtonHandler() {
            @Override
            public void onLeftClick(View view) {
                HospitalCategoryActivity.start(getContext());
            }
        });

        // Pull-to-refresh and load-more both re-request the whole home payload.
        // getHospitalHomeData takes no page argument, so load-more fetches the same data again and
        // does not append to it.
        refreshLayout.setOnRefreshListener(refreshLayout -> getHospitalHomeData());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getHospitalHomeData());
        // Retry goes through lazyLoadData rather than getHospitalHomeData, so the loading layout
        // replaces the error layout before the request goes out.
        stateLayout.setOnTryAgainListener(this::lazyLoadData);

        hospitalItems = new ArrayList<>();
        hospitalAdapter = new HomeHospitalAdapter(getContext(), hospitalItems);
        bnHospital.setAdapter(hospitalAdapter);
        // The banner passes the bound item itself to the click listener, so the id is read from it
        // directly and no index lookup is needed.
        bnHospital.setOnBannerListener(new OnBannerListener<HospitalItemBean>() {
            @Override
            public void OnBannerClick(HospitalItemBean data, int position) {
                HospitalDetailsActivity.start(getContext(), data.getId());
            }
        });
        bnHospital.setIndicator(bnHospitalIndicator, false);

        // The list scrolls horizontally and is not reversed, so item 0 sits at the start edge.
        rvFamousDoctor.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        doctorItems = new ArrayList<>();
        // The click listener is attached once per holder in onHolderCreated. onBindHolderData only
        // fills views, so rebinding a recycled holder never stacks extra listeners.
        doctorAdapter = new FastAdapter<DoctorItemBean>(getContext(), doctorItems, R.layout.item_home_famous_doctor) {
            @Override
            protected void onHolderCreated(ViewHolder holder) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not when the holder is
                        // created, because recycled holders are rebound to other rows. While the
                        // list updates there is none, and the click is dropped.
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        DoctorDetailsActivity.start(getContext(), getDataList().get(holder.getAdapterPosition()).getId());
                    }
                });
            }

            @Override
            protected void onBindHolderData(ViewHolder holder, int position, DoctorItemBean item) {
                holder.image(R.id.ivCover, item.getPic());
                holder.text(R.id.tvTitle, item.getName());
                holder.text(R.id.tvDescription, item.getHid());
            }
        };
        rvFamousDoctor.setAdapter(doctorAdapter);

        methodItems = new ArrayList<>();
        methodAdapter = new HomeMedicineMethodAdapter(getContext(), methodItems);
        bnMedicineMethod.setAdapter(methodAdapter);
        bnMedicineMethod.setOnBannerListener(new OnBannerListener<MethodItemBean>() {
            @Override
            public void OnBannerClick(MethodItemBean data, int position) {
                MedicineMethodDetailsActivity.start(getContext(), data.getId());
            }
        });
        bnMedicineMethod.setIndicator(bnMedicineIndicator, false);
    }

    @OnClick(R.id.tvRecommend)
    void tvRecommend() {
        HospitalPostActivity.start(getContext());
    }

    @OnClick(R.id.llNewHospital)
    void llNewHospital() {
        FindHospitalActivity.start(getContext());
    }

    @OnClick(R.id.llFamousDoctorRecommend)
    void llFamousDoctorRecommend() {
        FindDoctorActivity.start(getContext());
    }

    @OnClick(R.id.llRecommendMethod)
    void llRecommendMethod() {
        FindMethodActivity.start(getContext());
    }

    @Override
    protected void lazyLoadData() {
        // The loading layout is shown only on the first load and on retry. Pull-to-refresh calls
        // getHospitalHomeData directly, so the old content stays visible while it reloads.
        stateLayout.showLoadingLayout();
        getHospitalHomeData();
    }

    private void getHospitalHomeData() {
        getPresenter().getHospitalHomeData();
    }

    @Override
    public void onGetHospitalHomeData(HospitalHomeDataBean bean) {
        // Both the refresh and load-more indicators are stopped here, whichever gesture started
        // the request.
        stateLayout.showContentLayout();
        finishRefreshLayout();

        // Each label puts its section's count into the %s placeholder through String.format. For
        // example, a clinic count of 12 yields the hospital label with 12 in it.
        tvHospitalCount.setText(String.format("共%s家医馆入驻", bean.getClinic().getCount()));
        tvDoctorCount.setText(String.format("共%s位名医", bean.getDoctor().getCount()));
        tvMethodCount.setText(String.format("共%s种药方", bean.getPrescription().getCount()));

        // The old rows are replaced, not merged. An empty list from the response empties that
        // section, and a shorter list drops the extra old rows.
        hospitalItems.clear();
        hospitalItems.addAll(bean.getClinic().getList());
        hospitalAdapter.notifyDataSetChanged();
        doctorItems.clear();
        doctorItems.addAll(bean.getDoctor().getList());
        doctorAdapter.notifyDataSetChanged();
        methodItems.clear();
        methodItems.addAll(bean.getPrescription().getList());
        methodAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNoNetwork() {
        // No-network and timeout are handled the same way: the error layout is shown, and its
        // try-again listener restarts through lazyLoadData.
        stateLayout.showErrorLayout();
        finishRefreshLayout();
    }

    @Override
    public void onTimeout() {
        stateLayout.showErrorLayout();
        finishRefreshLayout();
    }

    private void finishRefreshLayout() {
        // finishRefresh returns the layout, so the two calls chain. Both are called because the
        // fragment does not track which gesture started the request.
        refreshLayout.finishRefresh().finishLoadMore();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutResource() {
        // This layout must contain every id bound in the binding class. Otherwise binding throws
        // as soon as the view is created.
        return R.layout.fragment_home4;
    }
}
