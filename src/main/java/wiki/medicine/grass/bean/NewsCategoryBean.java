package wiki.medicine.grass.bean;

/**
 * A news category: one tab of the news screen.
 */
public class NewsCategoryBean extends NamedBean {
}
