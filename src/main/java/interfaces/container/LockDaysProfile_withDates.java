/*
 * Takes only the id from the given profile and keeps the dates array by reference, so later
 * changes to that array show through get_dates.
 */
package interfaces.container;

/**
 * Ein Jahresprofil (Schliesstage) mit seinen Daten.
 */
public class LockDaysProfile_withDates extends LockDaysProfile {

    private LockDaysDate[] dates;

    public LockDaysProfile_withDates(LockDaysProfile profile, LockDaysDate[] dates) {
        super(profile.get_id());
        this.dates = dates;
    }

    public LockDaysDate[] get_dates() {
        return dates;
    }
}
