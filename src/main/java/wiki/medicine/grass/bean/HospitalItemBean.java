package wiki.medicine.grass.bean;

/**
 * A hospital as the hospital banner shows it.
 */
public class HospitalItemBean extends PicBean {
}
