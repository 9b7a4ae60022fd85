package wiki.medicine.grass.bean;

/**
 * A row of the mine tab's menu; hasDivider puts a gap instead of a line after it.
 */
public class MineMenuItem {
    public String title;
    public int icon;
    public boolean hasDivider;

    public MineMenuItem(String title, int icon, boolean hasDivider) {
        this.title = title;
        this.icon = icon;
        this.hasDivider = hasDivider;
    }
}
