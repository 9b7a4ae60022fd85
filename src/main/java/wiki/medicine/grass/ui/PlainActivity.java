package wiki.medicine.grass.ui;

import org.wavestudio.core.base.mvp.BaseMvpActivity;
import org.wavestudio.core.base.mvp.BasePresenter;
import org.wavestudio.core.base.mvp.BaseView;

import wiki.medicine.grass.R;

/**
 * A screen that the program starts but whose content it does not hold: a title bar with the
 * screen's title (its manifest label) that goes back on its left button.
 */
public abstract class PlainActivity extends BaseMvpActivity<BaseView, BasePresenter<BaseView>> {
    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_plain;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}
