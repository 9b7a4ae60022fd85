package wiki.medicine.grass.bean;

import java.io.Serializable;

/**
 * Something the server lists by id and shows by name.
 */
public class NamedBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
