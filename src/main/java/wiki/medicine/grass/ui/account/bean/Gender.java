/*
 * Display data for one gender option: background and icon resources for the normal and the
 * selected state, plus its title.
 */
package wiki.medicine.grass.ui.account.bean;

/**
 * 性别
 */
public class Gender {
    public int bgRes;
    public int selectedBgRes;
    public int icon;
    public int selectedIcon;
    public String title;

    public Gender(int bgRes, int selectedBgRes, int icon, int selectedIcon, String title) {
        this.bgRes = bgRes;
        this.selectedBgRes = selectedBgRes;
        this.icon = icon;
        this.selectedIcon = selectedIcon;
        this.title = title;
    }
}
