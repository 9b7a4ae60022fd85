package wiki.medicine.grass.bean;

/**
 * A doctor of the famous-doctor row; hid is the doctor's hospital as the row shows it.
 */
public class DoctorItemBean extends PicBean {
    private String hid;

    public String getHid() {
        return hid;
    }
}
