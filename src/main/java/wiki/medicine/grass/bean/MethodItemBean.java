package wiki.medicine.grass.bean;

/**
 * A medicine method (prescription) as its banner and lists show it.
 */
public class MethodItemBean extends PicBean {
}
