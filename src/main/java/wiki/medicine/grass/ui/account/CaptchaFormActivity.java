package wiki.medicine.grass.ui.account;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import org.wavestudio.core.base.mvp.BaseMvpActivity;
import org.wavestudio.core.base.mvp.BasePresenter;
import org.wavestudio.core.base.mvp.BaseView;
import org.wavestudio.core.tools.ToastHelper;

import wiki.medicine.grass.R;

/**
 * A phone number, the SMS code sent to it and a password, as registering and a new password ask
 * for them. An empty field shows a tip and sends nothing.
 */
public abstract class CaptchaFormActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpActivity<V, P> {
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.etPassword)
    EditText etPassword;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_account_form;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.tvSendCode)
    void tvSendCode() {
        String account = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastHelper.show("请输入手机号");
            return;
        }
        sendCaptcha(account);
    }

    @OnClick(R.id.tvSubmit)
    void tvSubmit() {
        String account = etAccount.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(code) || TextUtils.isEmpty(password)) {
            ToastHelper.show("请输入手机号、验证码和密码");
            return;
        }
        submit(account, code, password);
    }

    protected abstract void sendCaptcha(String account);

    protected abstract void submit(String account, String code, String password);

    /**
     * The code is on its way: its field is next.
     */
    public void onSendCaptcha() {
        etCode.requestFocus();
    }
}
