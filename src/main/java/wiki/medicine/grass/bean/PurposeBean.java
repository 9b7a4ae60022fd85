package wiki.medicine.grass.bean;

/**
 * One answer of the purpose question: name is shown, id is sent.
 */
public class PurposeBean extends NamedBean {
}
