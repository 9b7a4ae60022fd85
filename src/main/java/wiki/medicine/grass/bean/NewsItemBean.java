/*
 * Read-only row of a news list. Even visit and add_time are kept as text, so any number or date
 * work falls to the caller. pics stays null if never set.
 */
package wiki.medicine.grass.bean;

import java.util.List;

/**
 * One row of a news list.
 */
public class NewsItemBean {
    private String id;
    private String title;
    private String source;
    private String visit;
    private String add_time;
    private List<String> pics;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getVisit() {
        return visit;
    }

    public String getAdd_time() {
        return add_time;
    }

    public List<String> getPics() {
        return pics;
    }
}
