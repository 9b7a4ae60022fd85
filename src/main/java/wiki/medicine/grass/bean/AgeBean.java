package wiki.medicine.grass.bean;

/**
 * One answer of the age question: name is shown, id is sent.
 */
public class AgeBean extends NamedBean {
}
