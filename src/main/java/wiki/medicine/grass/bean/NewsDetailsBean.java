package wiki.medicine.grass.bean;

/**
 * A news article; content is the address of its page.
 */
public class NewsDetailsBean {
    private String id;
    private String title;
    private String content;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
