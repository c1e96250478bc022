/*
 * Runs AbstractControl end to end without a real data source or window. A reflection proxy answers
 * the few Modelable calls used here with fixed data, and an anonymous view prints what it is told.
 * main sets the language, starts the control, and then prints the version, the locks to load, the
 * year profiles with their date counts, the automatic lock numbering, the .sec filter's verdicts
 * and the outcome of setting a transfer device capacity. Any other model call fails at once.
 */
import AbstractControl.AbstractControl;
import interfaces.Modelable;
import interfaces.Viewable;
import interfaces.container.Lock;
import interfaces.container.LockDaysDate;
import interfaces.container.LockDaysProfile;
import interfaces.container.LockDaysProfile_withDates;
import interfaces.container.LockNumber;
import interfaces.container.Lock_toLoad;
import interfaces.container.MasterKey;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.filechooser.FileFilter;

/**
 * Spielt den Aufrufer der Bibliothek: eine eigene Steuerung mit einem kleinen Modell und einer View, die ausgibt.
 */
public class Example {

    /**
     * Passes version "4.0" and build "283" to AbstractControl. The test expects these to appear as
     * "4.0.<model version> (Build 283)", so this example prints "4.0.7 (Build 283)".
     */
    static class ExampleControl extends AbstractControl {

        ExampleControl(Modelable model, Viewable view) {
            super(model, view, "4.0", "283");
        }
    }

    public static void main(String[] args) throws Exception {
        // das Modell beantwortet nur die Aufrufe dieses Beispiels
        Modelable model = (Modelable) Proxy.newProxyInstance(Modelable.class.getClassLoader(), new Class[]{Modelable.class}, (proxy, method, a) -> {
            // Dispatch goes by method name only, and the call's arguments arrive boxed in a. Each
            // list is wrapped in a new ArrayList because the interface declares ArrayList, and
            // returning a List.of result through the proxy would fail with ClassCastException.
            switch (method.getName()) {
                case "get_model_version": return "7";
                // Lock 1 has time functions with 2 week and 1 lockday profile; lock 2 has neither.
                // By the test's rule, only lock 1 asks for its profile ids, and lock 2 gets empty
                // lists.
                case "get_list_of_locks": return new ArrayList(List.of(new Lock(1, true, 2, 1), new Lock(2, false, 0, 0)));
                // a[0] is the boxed lock id, so lock 1 reports 5 bonds and every other lock
                // reports 2.
                case "get_amount_active_bonds_for_lock": return (Integer) a[0] == 1 ? 5 : 2;
                case "get_weekprofiles_for_lock": return new ArrayList(List.of(10, 11));
                case "get_yearprofiles_for_lock": return new ArrayList(List.of(20));
                case "get_list_of_lockdayprofiles": return new ArrayList(List.of(new LockDaysProfile(20), new LockDaysProfile(21)));
                // Profile 20 has two dates and any other profile has one, so the output shows
                // "dates 2" for 20 and "dates 1" for 21.
                case "get_dateslist_for_lockdaysprofile": return (Integer) a[0] == 20 ? new ArrayList(List.of(new LockDaysDate(), new LockDaysDate())) : new ArrayList(List.of(new LockDaysDate()));
                case "auto_bind_masterkeys_to_locks": return null;
                case "get_list_of_master_keys": return new ArrayList(List.of(new MasterKey(1)));
                // These three locks still need numbers under master key 1, whatever sort byte the
                // control sends with the key query.
                case "get_numberless_locks_for_master": return new Lock[]{new Lock(31, false, 0, 0), new Lock(32, false, 0, 0), new Lock(33, false, 0, 0)};
                // With number 2 taken, the test's rule of taking the next free number gives lock
                // 31 number 1, lock 32 number 3 and lock 33 number 4.
                case "get_used_locknrs_for_master": return new ArrayList(List.of(new LockNumber(2)));
                case "set_lock_nr": System.out.println("  lock " + a[0] + " gets number " + a[1]); return null;
                // Any call not listed above throws, so a control change that needs more model data
                // shows up here at once.
                default: throw new UnsupportedOperationException(method.getName());
            }
        });
        Viewable view = new Viewable() {
            public void setLocale(Locale locale) {
                System.out.println("view: locale " + locale);
            }

            public void open_main_window() {
                System.out.println("view: main window opens");
            }
        };
        // model and view are handed over before any setting is made; start below reads the
        // language setting.
        ExampleControl control = new ExampleControl(model, view);

        // The test shows that this writes SKM.properties in the working directory, and that start
        // then calls setLocale with this language before open_main_window.
        control.setSKMProperty("language", "en");
        control.start();
        System.out.println("version: " + control.get_application_version_full());

        // The list is raw, so each element is cast to Lock_toLoad, the type the control puts in.
        for (Object o : control.get_list_of_locks_to_load()) {
            Lock_toLoad lock = (Lock_toLoad) o;
            System.out.println("lock " + lock.get_ID() + ": bonds " + lock.get_amount_bonds()
                    + ", week profiles " + lock.get_weekprofiles_ids() + ", year profiles " + lock.get_yearprofiles_ids());
        }
        for (Object o : control.get_list_of_YP_with_dates()) {
            LockDaysProfile_withDates profile = (LockDaysProfile_withDates) o;
            System.out.println("year profile " + profile.get_id() + ": dates " + profile.get_dates().length);
        }
        System.out.println("auto assign for master key 1, number 2 in use:");
        // Prints one "lock … gets number …" line per lock through the set_lock_nr case above.
        control.auto_assign_masterkeys_to_locks();

        FileFilter filter = control.get_SEC_FileFilter();
        // "." is an existing directory and is accepted. "mandant.sec" passes by its name alone,
        // and "notes.txt" is rejected.
        for (String name : new String[]{"mandant.sec", "notes.txt", "."}) {
            System.out.println("filter takes " + name + ": " + filter.accept(new File(name)));
        }
        System.out.println("filter: " + filter.getDescription());
        // The capacity setter is static, so the value is not tied to this control. The test shows
        // that unknown values throw IllegalArgumentException, which is caught here and its message
        // printed.
        try {
            AbstractControl.set_last_used_TD_capacity(AbstractControl.TD_CAPACITY_8190);
        } catch (IllegalArgumentException ex) {
            System.out.println("refused: " + ex.getMessage());
        }
    }
}
