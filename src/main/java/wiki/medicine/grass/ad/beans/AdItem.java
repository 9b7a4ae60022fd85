package wiki.medicine.grass.ad.beans;

/**
 * One ad place of the ad config: the ad network's code id for it.
 */
public class AdItem {
    public String codeId;
}
