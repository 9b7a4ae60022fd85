/*
 * Supplies the two hooks the captcha form base class calls, sending a code to an account and
 * submitting account, code and password, by forwarding each to the presenter. When registration
 * succeeds, it posts MyLoginSuccessEvent so a subscribed LoginActivity finishes. It then opens the
 * gender question and closes itself.
 */
package wiki.medicine.grass.ui.account;

import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

import wiki.medicine.grass.event.MyLoginSuccessEvent;
import wiki.medicine.grass.ui.account.contract.AccountContract;
import wiki.medicine.grass.ui.account.presenter.RegisterPresenter;

/**
 * A new user is signed in at once (the login screen closes) and goes on to the profile questions.
 */
public class RegisterActivity extends CaptchaFormActivity<AccountContract.RegisterView, RegisterPresenter>
        implements AccountContract.RegisterView {

    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected void sendCaptcha(String account) {
        getPresenter().requestSendCaptcha(account);
    }

    @Override
    protected void submit(String account, String code, String password) {
        getPresenter().register(account, code, password);
    }

    @Override
    public void onRegistered() {
        // The event is posted first so the login screen closes, then the gender screen is opened,
        // and finish() comes last so Back does not return to this form.
        EventBus.getDefault().post(new MyLoginSuccessEvent());
        InvestigateGenderActivity.start(this);
        finish();
    }
}
