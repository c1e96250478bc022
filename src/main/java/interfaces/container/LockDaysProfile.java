/*
 * Lockday profile reduced to an id with no setter; base of LockDaysProfile_withDates.
 */
package interfaces.container;

public class LockDaysProfile {

    private int id;

    public LockDaysProfile(int id) {
        this.id = id;
    }

    public int get_id() {
        return id;
    }
}
