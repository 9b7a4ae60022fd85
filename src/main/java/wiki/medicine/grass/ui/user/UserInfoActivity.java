/*
 * Fills the avatar, nickname and id views once, in initView, from the user UserManager holds. It
 * makes no requests, so a bare BasePresenter serves as its presenter and initData is empty.
 */
package wiki.medicine.grass.ui.user;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import org.wavestudio.core.base.mvp.BaseMvpActivity;
import org.wavestudio.core.base.mvp.BasePresenter;
import org.wavestudio.core.base.mvp.BaseView;

import wiki.medicine.grass.R;
import wiki.medicine.grass.bean.LoginUserBean;
import wiki.medicine.grass.tools.UserManager;

/**
 * The signed-in user's nickname, avatar and id (opened only behind login).
 */
public class UserInfoActivity extends BaseMvpActivity<BaseView, BasePresenter<BaseView>> {
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvUid)
    TextView tvUid;

    public static void start(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        // The user is read only once, so a change made while this screen is open shows only when
        // the screen is created again.
        LoginUserBean user = UserManager.instance().getUserBean();
        tvNickName.setText(user.getNickname());
        // The id follows a full-width colon; for example, uid 7 shows "ID：7".
        tvUid.setText("ID：" + user.getUid());
        // The app logo shows until the avatar loads, and the load follows this activity's
        // lifecycle through Glide.with(this).
        Glide.with(this).load(user.getAvatar()).placeholder(R.mipmap.ic_logo).into(ivAvatar);
    }

    @Override
    protected void initData() {
    }
}
