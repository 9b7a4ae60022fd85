/*
 * Holds no data, so only its class identifies the event.
 */
package wiki.medicine.grass.event;

public class BindAccountEvent {

    public BindAccountEvent() {
    }
}
