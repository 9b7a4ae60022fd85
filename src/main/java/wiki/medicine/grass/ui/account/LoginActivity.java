/*
 * Checks the account and password fields and hands them to the presenter; onLoginSuccess finishes
 * the screen. The register and forget-password buttons open their own screens on top of this one.
 * Registration posts MyLoginSuccessEvent on the EventBus, so this activity subscribes from init
 * until onDestroy and closes on that event as well. The ButterKnife binding fills the view fields
 * before any click can arrive.
 */
package wiki.medicine.grass.ui.account;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.wavestudio.core.base.mvp.BaseMvpActivity;
import org.wavestudio.core.tools.ToastHelper;

import wiki.medicine.grass.R;
import wiki.medicine.grass.event.MyLoginSuccessEvent;
import wiki.medicine.grass.ui.account.contract.AccountContract;
import wiki.medicine.grass.ui.account.presenter.LoginPresenter;

/**
 * The screen UserManager opens for an action that needs a user. It closes when the user signs in
 * here, or registers (MyLoginSuccessEvent), so the action can be tried again.
 */
public class LoginActivity extends BaseMvpActivity<AccountContract.LoginView, LoginPresenter>
        implements AccountContract.LoginView {
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etPassword)
    EditText etPassword;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        super.init();
        // Registering here, before RegisterActivity can be opened, lets its success event reach
        // this screen. EventBus throws if the same subscriber registers twice, so this must stay
        // paired with the single unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.tvLogin)
    void tvLogin() {
        // Both fields are trimmed. An input of only spaces counts as empty, and a password with
        // leading or trailing spaces is sent without them.
        String account = etAccount.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            ToastHelper.show("请输入帐号和密码");
            return;
        }
        getPresenter().login(account, password);
    }

    @OnClick(R.id.tvRegister)
    void tvRegister() {
        RegisterActivity.start(this);
    }

    @OnClick(R.id.tvForgetPassword)
    void tvForgetPassword() {
        ForgetPasswordActivity.start(this);
    }

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Subscribe
    public void onEvent(MyLoginSuccessEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the bus would keep a reference to the destroyed activity and call finish()
        // on it for later events.
        EventBus.getDefault().unregister(this);
    }
}
