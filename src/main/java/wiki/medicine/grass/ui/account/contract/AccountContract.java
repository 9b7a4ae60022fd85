/*
 * Groups the view callbacks that each account presenter calls once a server reply arrives; each
 * extends BaseView, whose showLoading and hideLoading the presenters call around requests. The
 * presenters here call each callback only after the reply's isOK check passes.
 */
package wiki.medicine.grass.ui.account.contract;

import java.util.List;

import org.wavestudio.core.base.mvp.BaseView;

import wiki.medicine.grass.bean.AgeBean;
import wiki.medicine.grass.bean.PurposeBean;

/**
 * 帐号相关的MVP View Class
 */
public class AccountContract {

    public interface InvestigateAgeView extends BaseView {
        void onModifyComplete();
        /**
         * Receives the age options parsed from the reply data; it is not called when the reply
         * fails, and no toast is shown in that case.
         */
        void onGetAgeList(List<AgeBean> list);
    }

    public interface InvestigateGenderView extends BaseView {
        void onModifyComplete();
    }

    public interface InvestigatePurposeView extends BaseView {
        void onModifyComplete();
        void onGetPurposeList(List<PurposeBean> list);
    }

    public interface ForgetPasswordView extends BaseView {
        /**
         * 发送验证码完成
         */
        void onSendCaptcha();

        /**
         * 重置密码完成
         */
        void onModifiedPassword();
    }

    public interface RegisterView extends BaseView {
        /**
         * 发送验证码完成
         */
        void onSendCaptcha();

        /**
         * 注册成功
         */
        void onRegistered();
    }

    public interface LoginView extends BaseView {
        void onLoginSuccess();
    }
}
