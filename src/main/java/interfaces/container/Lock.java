/*
 * Holds one lock's id, time-function flag, profile counts and active bonds. Only the counts and
 * bonds have setters.
 */
package interfaces.container;

public class Lock {

    private int id;
    private boolean has_timefunktions;
    private int amount_weekprofiles;
    private int amount_lockdayprofiles;
    /**
     * The constructor does not set this field, so it stays 0 until set_amount_bonds is called.
     * Lock_toLoad copies it through that setter.
     */
    private int amount_bonds;

    public Lock(int id, boolean has_timefunktions, int amount_weekprofiles, int amount_lockdayprofiles) {
        this.id = id;
        this.has_timefunktions = has_timefunktions;
        this.amount_weekprofiles = amount_weekprofiles;
        this.amount_lockdayprofiles = amount_lockdayprofiles;
    }

    public int get_ID() {
        return id;
    }

    public boolean has_timefunktions() {
        return has_timefunktions;
    }

    public int get_amount_weekprofiles() {
        return amount_weekprofiles;
    }

    public void set_amount_weekprofiles(int amount_weekprofiles) {
        this.amount_weekprofiles = amount_weekprofiles;
    }

    public int get_amount_lockdayprofiles() {
        return amount_lockdayprofiles;
    }

    public void set_amount_lockdayprofiles(int amount_lockdayprofiles) {
        this.amount_lockdayprofiles = amount_lockdayprofiles;
    }

    public int get_amount_bonds() {
        return amount_bonds;
    }

    public void set_amount_bonds(int amount_bonds) {
        this.amount_bonds = amount_bonds;
    }
}
