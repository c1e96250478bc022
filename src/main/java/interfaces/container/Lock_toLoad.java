/*
 * Extends Lock with the week and year profile id lists, held by reference.
 */
package interfaces.container;

import java.util.ArrayList;

/**
 * Ein Schloss mit den IDs seiner Wochen- und Jahresprofile, zum Laden ins Schloss.
 */
public class Lock_toLoad extends Lock {

    private ArrayList weekprofiles_ids;
    private ArrayList yearprofiles_ids;

    /**
     * Lock's constructor takes no bond count, so the bonds are copied through the setter
     * afterwards. The counts come from the given lock, not from the list sizes.
     */
    public Lock_toLoad(Lock lock, ArrayList weekprofiles_ids, ArrayList yearprofiles_ids) {
        super(lock.get_ID(), lock.has_timefunktions(), lock.get_amount_weekprofiles(), lock.get_amount_lockdayprofiles());
        set_amount_bonds(lock.get_amount_bonds());
        this.weekprofiles_ids = weekprofiles_ids;
        this.yearprofiles_ids = yearprofiles_ids;
    }

    public ArrayList get_weekprofiles_ids() {
        return weekprofiles_ids;
    }

    public ArrayList get_yearprofiles_ids() {
        return yearprofiles_ids;
    }
}
