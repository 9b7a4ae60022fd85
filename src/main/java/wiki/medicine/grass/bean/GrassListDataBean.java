package wiki.medicine.grass.bean;

import java.util.List;

/**
 * One page of herbs; num is how many match in all.
 */
public class GrassListDataBean {
    public int num;
    public List<GrassItemBean> list;
}
