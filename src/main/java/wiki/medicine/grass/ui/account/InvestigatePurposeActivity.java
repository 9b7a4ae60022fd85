/*
 * Loads the purpose list from the presenter when data is initialised and hands it to the base
 * class to show as choosable rows. On send, it posts the ids of the chosen beans to the presenter,
 * and the screen closes once the modify call completes. Choice state and the `chosen` collection
 * belong to InvestigateActivity; this class fills in loading, binding and sending.
 */
package wiki.medicine.grass.ui.account;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.wavestudio.core.adapter.ViewHolder;

import wiki.medicine.grass.R;
import wiki.medicine.grass.bean.PurposeBean;
import wiki.medicine.grass.ui.account.contract.AccountContract;
import wiki.medicine.grass.ui.account.presenter.InvestigatePurposePresenter;

/**
 * Last profile question: any number of purposes from the server's list, sent in the order picked.
 */
public class InvestigatePurposeActivity extends InvestigateActivity<PurposeBean, AccountContract.InvestigatePurposeView, InvestigatePurposePresenter>
        implements AccountContract.InvestigatePurposeView {

    public InvestigatePurposeActivity() {
        // The base class gets the row layout, a flag set to true, and the prompt shown above the
        // choices.
        super(R.layout.item_choice, true, "请选择目的");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, InvestigatePurposeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected InvestigatePurposePresenter createPresenter() {
        return new InvestigatePurposePresenter();
    }

    @Override
    protected void initData() {
        getPresenter().getPurposeList();
    }

    @Override
    public void onGetPurposeList(List<PurposeBean> list) {
        showItems(list);
    }

    @Override
    protected void onBindItem(ViewHolder holder, PurposeBean item, boolean isChosen) {
        // Selected state is set on every bind, so a recycled row never keeps the previous item's
        // look.
        holder.itemView.setSelected(isChosen);
        holder.text(R.id.tvTitle, item.getName());
    }

    @Override
    protected void send() {
        // Ids follow the iteration order of `chosen`; an empty choice sends an empty list.
        List<String> ids = new ArrayList<>();
        for (PurposeBean purpose : chosen) {
            ids.add(purpose.getId());
        }
        getPresenter().modifyUserInfo(ids);
    }

    @Override
    public void onModifyComplete() {
        finish();
    }
}
