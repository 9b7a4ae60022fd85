package wiki.medicine.grass.bean;

import java.util.List;

/**
 * What the home tab shows: the latest news.
 */
public class HomeDataBean {
    private List<NewsItemBean> news;

    public List<NewsItemBean> getNews() {
        return news;
    }
}
