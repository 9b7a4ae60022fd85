/*
 * First profile step: two fixed answers, 男 and 女, built in initView after the base has made the
 * adapter, with a single pick. Each Gender carries a normal and a selected background and icon,
 * and onBindItem chooses between them by isChosen. send turns the pick into its list position plus
 * one. On onModifyComplete the age question opens and this screen closes.
 */
package wiki.medicine.grass.ui.account;

import android.content.Context;
import android.content.Intent;

import java.util.Arrays;

import org.wavestudio.core.adapter.ViewHolder;

import wiki.medicine.grass.R;
import wiki.medicine.grass.ui.account.bean.Gender;
import wiki.medicine.grass.ui.account.contract.AccountContract;
import wiki.medicine.grass.ui.account.presenter.InvestigateGenderPresenter;

/**
 * First profile question after registering. The gender is sent as its number, 1 or 2.
 */
public class InvestigateGenderActivity extends InvestigateActivity<Gender, AccountContract.InvestigateGenderView, InvestigateGenderPresenter>
        implements AccountContract.InvestigateGenderView {

    public InvestigateGenderActivity() {
        super(R.layout.item_gender, false, "请选择性别");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, InvestigateGenderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected InvestigateGenderPresenter createPresenter() {
        return new InvestigateGenderPresenter();
    }

    @Override
    protected void initView() {
        // super.initView creates the adapter that showItems notifies, so it must run first.
        super.initView();
        showItems(Arrays.asList(
                new Gender(R.mipmap.bg_gender, R.mipmap.bg_gender_selected, R.mipmap.ic_male, R.mipmap.ic_male_selected, "男"),
                new Gender(R.mipmap.bg_gender, R.mipmap.bg_gender_selected, R.mipmap.ic_female, R.mipmap.ic_female_selected, "女")));
    }

    @Override
    protected void onBindItem(ViewHolder holder, Gender item, boolean isChosen) {
        holder.itemView.setBackgroundResource(isChosen ? item.selectedBgRes : item.bgRes);
        holder.image(R.id.ivIcon, isChosen ? item.selectedIcon : item.icon);
        holder.text(R.id.tvTitle, item.title);
    }

    @Override
    protected void send() {
        // Position 0 (男) sends "1" and position 1 (女) sends "2", so reordering the list changes
        // what is sent.
        getPresenter().modifyUserInfo(String.valueOf(items.indexOf(chosen.get(0)) + 1));
    }

    @Override
    public void onModifyComplete() {
        InvestigateAgeActivity.start(this);
        finish();
    }
}
