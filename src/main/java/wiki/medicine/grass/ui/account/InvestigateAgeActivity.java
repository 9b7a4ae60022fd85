/*
 * Second step of the profile questions. initData asks the presenter for the age list, and
 * onGetAgeList shows it with a single pick allowed. send sends the picked age's id; when the
 * presenter reports onModifyComplete, the purpose question opens and this screen closes, so back
 * does not return here.
 */
package wiki.medicine.grass.ui.account;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import org.wavestudio.core.adapter.ViewHolder;

import wiki.medicine.grass.R;
import wiki.medicine.grass.bean.AgeBean;
import wiki.medicine.grass.ui.account.contract.AccountContract;
import wiki.medicine.grass.ui.account.presenter.InvestigateAgePresenter;

/**
 * Second profile question: one age range from the server's list.
 */
public class InvestigateAgeActivity extends InvestigateActivity<AgeBean, AccountContract.InvestigateAgeView, InvestigateAgePresenter>
        implements AccountContract.InvestigateAgeView {

    public InvestigateAgeActivity() {
        super(R.layout.item_choice, false, "请选择年龄");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, InvestigateAgeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected InvestigateAgePresenter createPresenter() {
        return new InvestigateAgePresenter();
    }

    @Override
    protected void initData() {
        getPresenter().getAgeList();
    }

    @Override
    public void onGetAgeList(List<AgeBean> list) {
        showItems(list);
    }

    @Override
    protected void onBindItem(ViewHolder holder, AgeBean item, boolean isChosen) {
        holder.itemView.setSelected(isChosen);
        holder.text(R.id.tvTitle, item.getName());
    }

    @Override
    protected void send() {
        // send runs only when chosen is non-empty, and single mode keeps exactly one item there,
        // so index 0 is the pick.
        getPresenter().modifyUserInfo(chosen.get(0).getId());
    }

    @Override
    public void onModifyComplete() {
        InvestigatePurposeActivity.start(this);
        finish();
    }
}
