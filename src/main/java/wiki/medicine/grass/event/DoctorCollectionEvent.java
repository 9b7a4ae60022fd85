package wiki.medicine.grass.event;

/**
 * The signed-in user collects (collected true) or drops a doctor.
 */
public class DoctorCollectionEvent {
    public String id;
    public boolean collected;

    public DoctorCollectionEvent(String id, boolean collected) {
        this.id = id;
        this.collected = collected;
    }
}
