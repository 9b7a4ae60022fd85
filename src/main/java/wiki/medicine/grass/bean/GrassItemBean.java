/*
 * One herb as a list row, read-only: its name and picture.
 */
package wiki.medicine.grass.bean;

public class GrassItemBean {
    private String name;
    private String pic;

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }
}
