package wiki.medicine.grass.bean;

/**
 * Something shown by its name and a picture.
 */
public class PicBean extends NamedBean {
    private String pic;

    public String getPic() {
        return pic;
    }
}
