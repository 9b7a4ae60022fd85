package wiki.medicine.grass.event;

/**
 * Asks the main screen to show the tab at index (0..4).
 */
public class SelectHomeIndexEvent {
    public int index;

    public SelectHomeIndexEvent(int index) {
        this.index = index;
    }
}
