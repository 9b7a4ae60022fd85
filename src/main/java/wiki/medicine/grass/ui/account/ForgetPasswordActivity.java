/*
 * Reuses the captcha form to reset a password. The form's checked send-code and submit actions go
 * to ForgetPasswordPresenter as requestSendCaptcha and password. Once the presenter reports
 * onModifiedPassword, the screen just finishes and returns to whatever opened it.
 */
package wiki.medicine.grass.ui.account;

import android.content.Context;
import android.content.Intent;

import wiki.medicine.grass.ui.account.contract.AccountContract;
import wiki.medicine.grass.ui.account.presenter.ForgetPasswordPresenter;

/**
 * A new password for the account of a phone number, with an SMS code sent to it.
 */
public class ForgetPasswordActivity extends CaptchaFormActivity<AccountContract.ForgetPasswordView, ForgetPasswordPresenter>
        implements AccountContract.ForgetPasswordView {

    public static void start(Context context) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter();
    }

    @Override
    protected void sendCaptcha(String account) {
        getPresenter().requestSendCaptcha(account);
    }

    @Override
    protected void submit(String account, String code, String password) {
        // Reached only when all three fields are non-empty, as the base form checks.
        getPresenter().password(account, code, password);
    }

    @Override
    public void onModifiedPassword() {
        finish();
    }
}
