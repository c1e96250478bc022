/*
 * Tests AbstractControl through a minimal subclass, a Mockito model whose default answer records
 * each returned value, and a mocked view. Most tests use the reflective delegates helper. It
 * checks that a control method with a model counterpart makes exactly one model call with the same
 * name and arguments and returns exactly that call's answer. The other tests pin behavior the
 * control derives itself: settings persisted in SKM.properties, the locale set before the window
 * opens, the version text, the .sec filter, locks to load, year profiles with dates, automatic
 * lock numbering, and checks on the static transfer device values.
 */
package AbstractControl;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import exceptions.ModelException;
import interfaces.MediumTypable;
import interfaces.Modelable;
import interfaces.Viewable;
import interfaces.container.Lock;
import interfaces.container.LockDaysDate;
import interfaces.container.LockDaysProfile;
import interfaces.container.LockDaysProfile_withDates;
import interfaces.container.LockNumber;
import interfaces.container.Lock_toLoad;
import interfaces.container.MasterKey;
import interfaces.container.Medium;
import interfaces.container.Person_Lock_Permission;
import interfaces.container.WeekProfileTimeMap;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.filechooser.FileFilter;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mockito.InOrder;
import org.mockito.invocation.Invocation;

class AbstractControlTest {

    /**
     * Uses the same "4.0" and "283" as the example, which the version test expects to see in
     * "4.0.12 (Build 283)".
     */
    static class Control extends AbstractControl {

        Control(Modelable model, Viewable view) {
            super(model, view, "4.0", "283");
        }
    }

    /**
     * Holds the value the default answer returned last. delegates resets it to null and then makes
     * one control call, so afterwards it holds that call's model answer, or null for a void
     * method.
     */
    private Object answer;
    private Modelable model;
    private Viewable view;
    private Control control;

    @BeforeEach
    void setUp() {
        // jede Antwort des Modells ist neu, damit man sieht, dass genau sie zurueckkommt
        model = mock(Modelable.class, inv -> answer = answer_for(inv.getMethod().getReturnType()));
        view = mock(Viewable.class);
        control = new Control(model, view);
    }

    /**
     * Every return type in Modelable falls into one branch. void and arrays give null, int,
     * boolean and String give fixed values, and any class gets a new mock that equals only itself.
     * A control returning some other object therefore fails the comparison in delegates.
     */
    private static Object answer_for(Class type) {
        if (type == void.class || type.isArray()) {
            return null;
        } else if (type == int.class) {
            return 42;
        } else if (type == boolean.class) {
            return true;
        } else if (type == String.class) {
            return "antwort";
        }
        return mock(type);
    }

    /** Ruft die gleichnamige Methode der Steuerung auf; sie muss genau diesen Aufruf ans Modell geben und dessen Antwort liefern. */
    private void delegates(String name, Object... args) throws Exception {
        // getMethods includes inherited public methods in no set order, so name and argument count
        // must single out one method. The set_person_filter overloads have 6, 7 and 14 parameters,
        // so each is found. A name with no match makes get throw NoSuchElementException.
        Method call = Arrays.stream(AbstractControl.class.getMethods())
                .filter(m -> m.getName().equals(name) && m.getParameterCount() == args.length).findFirst().get();
        // Clearing drops calls from setup and earlier rounds, so the count below sees only this
        // call.
        clearInvocations(model);
        answer = null;
        // invoke unboxes the boxed arguments into the int, boolean and byte parameters. An
        // exception thrown by the control arrives wrapped in InvocationTargetException.
        Object result = call.invoke(control, args);
        Collection<Invocation> invocations = mockingDetails(model).getInvocations();
        // Requiring exactly one model call fails a forwarder that skips the model or adds a query.
        // The method name serves as the failure message.
        assertEquals(1, invocations.size(), name);
        Invocation invocation = invocations.iterator().next();
        assertEquals(name, invocation.getMethod().getName());
        // Mockito records the arguments as objects, so boxed values, nulls and the very arrays and
        // mocks passed in compare equal here.
        assertArrayEquals(args, invocation.getArguments(), name);
        assertEquals(answer, result, name);
    }

    @Test
    void settings_are_stored_in_SKM_properties_and_read_by_a_new_control() {
        // Setting "alt" first fixes the previous value expected next, whatever an earlier run left
        // in the file.
        control.setSKMProperty("test_key", "alt");
        // setSKMProperty returns the value it replaces and writes SKM.properties in the working
        // directory. The file stays after the test.
        assertEquals("alt", control.setSKMProperty("test_key", "wert"));
        assertTrue(new File("SKM.properties").isFile());
        // A new control reads the stored value back, and a key that was never set yields the given
        // default.
        Control next = new Control(model, view);
        assertEquals("wert", next.getSKMProperty("test_key", "vorgabe"));
        assertEquals("vorgabe", next.getSKMProperty("missing_key", "vorgabe"));
    }

    @Test
    void start_sets_the_locale_of_the_language_setting_before_the_main_window_opens() {
        control.setSKMProperty("language", "fr");
        control.start();
        // InOrder fails if setLocale comes after open_main_window. Locale("fr") equals any Locale
        // built from "fr".
        InOrder order = inOrder(view);
        order.verify(view).setLocale(new Locale("fr"));
        order.verify(view).open_main_window();
    }

    @Test
    void application_version_full_joins_version_model_version_and_revision() {
        when(model.get_model_version()).thenReturn("12");
        // The text is the control version, a dot, the model version, then " (Build " and the build
        // number: "4.0" + "." + "12" + " (Build 283)".
        assertEquals("4.0.12 (Build 283)", control.get_application_version_full());
    }

    @Test
    void SEC_file_filter_takes_directories_and_sec_files() {
        FileFilter filter = control.get_SEC_FileFilter();
        // "." is an existing directory. "a.sec" and "A.SEC" need not exist, so the check goes by
        // name and ignores case. null gives false rather than an exception.
        assertTrue(filter.accept(new File(".")));
        assertTrue(filter.accept(new File("a.sec")));
        assertTrue(filter.accept(new File("A.SEC")));
        assertFalse(filter.accept(new File("a.txt")));
        assertFalse(filter.accept(null));
        assertEquals("SKM Mandantendateien (*.sec)", filter.getDescription());
    }

    @Test
    void locks_to_load_get_bonds_and_the_profiles_of_their_time_functions() throws Exception {
        // Lock 1 has time functions and profiles, lock 2 has time functions without profiles, and
        // lock 3 has profiles without time functions.
        when(model.get_list_of_locks(true)).thenReturn(new ArrayList(List.of(new Lock(1, true, 2, 1), new Lock(2, true, 0, 0), new Lock(3, false, 2, 1))));
        // Bonds are the id times ten, so each lock's value of 10, 20 or 30 shows it was queried
        // for itself.
        when(model.get_amount_active_bonds_for_lock(anyInt())).thenAnswer(inv -> inv.getArgument(0, Integer.class) * 10);
        when(model.get_weekprofiles_for_lock(1)).thenReturn(new ArrayList(List.of(5, 6, 7)));
        when(model.get_yearprofiles_for_lock(1)).thenReturn(new ArrayList(List.of(8)));

        ArrayList locks = control.get_list_of_locks_to_load();
        Lock_toLoad with_profiles = (Lock_toLoad) locks.get(0);
        assertEquals(10, with_profiles.get_amount_bonds());
        assertEquals(List.of(5, 6, 7), with_profiles.get_weekprofiles_ids());
        // The count becomes the list size of 3, not the Lock's original 2.
        assertEquals(3, with_profiles.get_amount_weekprofiles());
        assertEquals(List.of(8), with_profiles.get_yearprofiles_ids());
        assertEquals(1, with_profiles.get_amount_lockdayprofiles());
        // Locks 2 and 3 get bonds 20 and 30 and empty lists rather than null.
        for (int i = 1; i < 3; i++) {
            Lock_toLoad lock = (Lock_toLoad) locks.get(i);
            assertEquals((i + 1) * 10, lock.get_amount_bonds());
            assertEquals(List.of(), lock.get_weekprofiles_ids());
            assertEquals(List.of(), lock.get_yearprofiles_ids());
        }
        // Only lock 1 triggers the profile queries; locks 2 and 3 cause none.
        verify(model, times(1)).get_weekprofiles_for_lock(anyInt());
        verify(model, times(1)).get_yearprofiles_for_lock(anyInt());

        // A null list from the model comes back as null, and an empty one as the same instance,
        // not a copy.
        when(model.get_list_of_locks(true)).thenReturn(null);
        assertNull(control.get_list_of_locks_to_load());
        ArrayList empty = new ArrayList();
        when(model.get_list_of_locks(true)).thenReturn(empty);
        assertSame(empty, control.get_list_of_locks_to_load());
    }

    @Test
    void year_profiles_get_their_dates_from_the_model() throws Exception {
        LockDaysDate first = new LockDaysDate(), second = new LockDaysDate(), third = new LockDaysDate();
        when(model.get_list_of_lockdayprofiles()).thenReturn(new ArrayList(List.of(new LockDaysProfile(4), new LockDaysProfile(9))));
        when(model.get_dateslist_for_lockdaysprofile(4)).thenReturn(new ArrayList(List.of(first, second)));
        when(model.get_dateslist_for_lockdaysprofile(9)).thenReturn(new ArrayList(List.of(third)));

        // Profiles keep their order, 4 then 9, and each dates list becomes an array with the same
        // elements in the same order.
        ArrayList profiles = control.get_list_of_YP_with_dates();
        LockDaysProfile_withDates profile = (LockDaysProfile_withDates) profiles.get(0);
        assertEquals(4, profile.get_id());
        assertArrayEquals(new LockDaysDate[]{first, second}, profile.get_dates());
        profile = (LockDaysProfile_withDates) profiles.get(1);
        assertEquals(9, profile.get_id());
        assertArrayEquals(new LockDaysDate[]{third}, profile.get_dates());
    }

    @Test
    void auto_assign_gives_each_numberless_lock_the_next_free_number() throws Exception {
        when(model.get_list_of_master_keys((byte) 40)).thenReturn(new ArrayList(List.of(new MasterKey(1), new MasterKey(2))));
        when(model.get_numberless_locks_for_master(1)).thenReturn(new Lock[]{lock(11), lock(12), lock(13), lock(14)});
        // Key 1 has 1 and 3 taken, so locks 11 to 14 get the free numbers 2, 4, 5 and 6.
        when(model.get_used_locknrs_for_master(1)).thenReturn(new ArrayList(List.of(new LockNumber(1), new LockNumber(3))));
        when(model.get_numberless_locks_for_master(2)).thenReturn(new Lock[]{lock(21), lock(22), lock(23)});
        // Key 2 has nothing taken, so its locks 21 to 23 get 1, 2 and 3.
        when(model.get_used_locknrs_for_master(2)).thenReturn(new ArrayList());
        List<String> numbers = new ArrayList<>();
        // Records "id=number" through LockNumber.toString at the moment of each call.
        doAnswer(inv -> numbers.add(inv.getArgument(0) + "=" + inv.getArgument(1))).when(model).set_lock_nr(anyInt(), any());

        control.auto_assign_masterkeys_to_locks();
        // The expected list also fixes the order: keys, and the locks within each key, are
        // numbered in the order the model returns them.
        assertEquals(List.of("11=2", "12=4", "13=5", "14=6", "21=1", "22=2", "23=3"), numbers);
        InOrder order = inOrder(model);
        // Binding must come before the master keys are read, and the read must use sort byte 40.
        order.verify(model).auto_bind_masterkeys_to_locks();
        order.verify(model).get_list_of_master_keys((byte) 40);
    }

    /**
     * Builds a lock without time functions or profiles; only its id matters for numbering.
     */
    private static Lock lock(int id) {
        return new Lock(id, false, 0, 0);
    }

    @Test
    void transfer_device_takes_only_known_capacities_and_versions() {
        // These values are static and shared across tests and the example, so this test sets each
        // one before reading it.
        AbstractControl.set_last_used_TD_capacity(AbstractControl.TD_CAPACITY_4000);
        // TD_CAPACITY_4000 is stored as 4020, so a constant's name does not give its value, and
        // the raw 4000 is refused below.
        assertEquals(4020, AbstractControl.get_last_used_TD_capacity());
        AbstractControl.set_last_used_TD_capacity(AbstractControl.TD_CAPACITY_2047);
        assertThrows(IllegalArgumentException.class, () -> AbstractControl.set_last_used_TD_capacity(4000));
        // A refused value leaves the previous 2047 in place.
        assertEquals(2047, AbstractControl.get_last_used_TD_capacity());
        for (int version = 1; version <= 3; version++) {
            AbstractControl.set_last_used_TD_version(version);
            assertEquals(version, AbstractControl.get_last_used_TD_version());
        }
        assertThrows(IllegalArgumentException.class, () -> AbstractControl.set_last_used_TD_version(4));
        // Version 4 is refused, and the last accepted version, 3, stays.
        assertEquals(3, AbstractControl.get_last_used_TD_version());
    }

    @Test
    void mandant_calls_reach_the_model() throws Exception {
        File file = new File("mandant.sec");
        delegates("open_mandant", file, "user", "passwort", "datei_passwort");
        delegates("open_new_mandant", "neu.sec");
        delegates("mandant_save");
        delegates("mandant_save_as", file);
        delegates("close_mandant");
        delegates("get_mandants_password");
        delegates("set_mandants_password", "geheim");
        delegates("get_mandant_property", "key", "vorgabe");
        delegates("set_mandant_property", "key", "wert");
        delegates("getMandantName");
        delegates("getStammpfad");
        delegates("mandant_have_changes");
        delegates("mandant_is_new");
        delegates("mandant_is_opened");
        // The method names are built by concatenation, such as get_max_amount_persons, so a
        // misspelled name fails in the lookup inside delegates.
        for (String amount : new String[]{"persons", "codes", "keys", "masterkeys", "locks", "lockgroups"}) {
            delegates("get_max_amount_" + amount);
        }
        for (String have : new String[]{"persons", "locks", "lockgroups", "weekprofiles", "lockdayprofiles"}) {
            delegates("mandant_have_" + have);
        }

        doThrow(new ModelException("Datei defekt")).when(model).mandant_save();
        // The model's ModelException passes through the control with its message intact.
        assertEquals("Datei defekt", assertThrows(ModelException.class, () -> control.mandant_save()).getMessage());
    }

    @Test
    void code_calls_reach_the_model() throws Exception {
        delegates("mandant_have_codes");
        delegates("get_list_of_access_codes", true, false, true, (byte) 2);
        delegates("check_new_code_precondition", "Tor", "1234");
        delegates("insert_code", "Tor", "1234", true);
        delegates("check_rename_code_precondition", "Tuer");
        delegates("rename_code", 3, "Tuer");
        delegates("delete_code", 3);
        delegates("reincarnate_code", 3, "Tor alt", false);
        // new Date(0) is passed in and recorded as the same instance.
        delegates("code_set_deactivated", 3, new Date(0));
    }

    @Test
    void key_calls_reach_the_model() throws Exception {
        // The arrays are distinct instances that the control must forward as the very objects it
        // got.
        byte[] inner_nr = {1, 2}, random = {3}, reply = {4};
        MediumTypable medium = mock(MediumTypable.class);
        delegates("mandant_have_keys");
        delegates("get_list_of_access_keys", false, true, false, (byte) 1);
        delegates("check_new_key_precondition", inner_nr);
        delegates("insert_key", "Karte", inner_nr, random, reply, medium);
        delegates("check_new_keyname_precondition", "Karte");
        delegates("rename_key", 5, "Karte 2");
        delegates("delete_key", 5);
        delegates("key_set_deactivated", 5, new Date(0));
    }

    @Test
    void master_key_calls_reach_the_model() throws Exception {
        LockNumber number = new LockNumber(7);
        delegates("mandant_have_masterkeys");
        delegates("get_list_of_master_keys", (byte) 40);
        // Arrays and the mock made inline still match, because delegates compares the recorded
        // arguments with this same args array.
        delegates("insert_master_key", "GS", new byte[]{1}, new byte[]{2}, new byte[]{3}, mock(MediumTypable.class));
        delegates("check_assignation_precondition", 2, number);
        delegates("assign_masterkey_to_lock", 2, 9, number);
        delegates("set_lock_is_initialized", 9);
    }

    @Test
    void person_calls_reach_the_model() throws Exception {
        Medium medium = new Medium();
        delegates("check_new_person_precondition", "Muster", "Max", "P1");
        delegates("check_new_person_name_precondition", "Muster", "Max");
        delegates("check_new_personal_nr_precondition", "P1");
        delegates("insert_person", "Muster", "Max", "P1", medium);
        delegates("delete_person", 6);
        delegates("get_persons_medium", 6);
        delegates("rename_person", 6, "Meier", "Moritz");
        delegates("set_new_personal_number", 6, "P2");
        delegates("revoke_persons_medium", 6);
        delegates("assign_medium_to_person", medium, 6);
        // get_group returns PersonGroup, so the expected answer is a fresh mock that only the
        // forwarded result can equal.
        delegates("get_group", 6);
    }

    @Test
    void lock_and_lockgroup_calls_reach_the_model() throws Exception {
        delegates("check_new_lockname_precondition", "Haupteingang");
        delegates("insert_lock", "Haupteingang", 2047, true, false, true);
        delegates("delete_lock", 8);
        delegates("rename_lock", 8, "Nebeneingang");
        // A null in a boxed parameter must reach the model as null.
        delegates("update_lock_properties", 8, 4020, Boolean.TRUE, null, Boolean.FALSE);
        delegates("get_lock", 8);
        delegates("get_lock_id", "Nebeneingang");
        delegates("check_new_lockgroupname_precondition", "Halle");
        delegates("insert_lockgroup", "Halle", 1);
        delegates("rename_lockgroup", 4, "Halle 2");
        delegates("delete_lockgroup", 4);
        delegates("lock_is_member_of_lockgroup", 4, 8);
        delegates("add_member_to_lockgroup", 4, 8);
        delegates("delete_member_from_lockgroup", 4, 8);
    }

    @Test
    void weekprofile_calls_reach_the_model() throws Exception {
        delegates("get_timemap_for_weekprofile", 2);
        delegates("check_new_weekprofilename_precondition", "Buero");
        delegates("rename_weekprofile", 2, "Werk");
        delegates("insert_weekprofile", "Buero");
        // WeekProfileTimeMap has no equals of its own, so the match holds only because the same
        // instance is forwarded.
        delegates("set_timemap_for_weekprofile", 2, new WeekProfileTimeMap());
        delegates("delete_weekprofile", 2);
    }

    @Test
    void lockdaysprofile_calls_reach_the_model() throws Exception {
        LockDaysDate date = new LockDaysDate();
        delegates("get_dateslist_for_lockdaysprofile", 3);
        delegates("check_new_lockdays_profilename_precondition", "Feiertage");
        delegates("rename_lockdaysprofile", 3, "Ferien");
        delegates("insert_lockdaysprofile", "Feiertage");
        delegates("delete_lockdaysprofile", 3);
        delegates("update_lockdaysprofiles_date", date);
        delegates("insert_lockdaysprofiles_date", 3, date);
        delegates("delete_lockdaysprofiles_date", 11);
    }

    @Test
    void permission_calls_reach_the_model() throws Exception {
        Person_Lock_Permission permission = new Person_Lock_Permission();
        delegates("insert_person_lock_permission", 6, permission);
        delegates("update_person_lock_permission", permission);
        delegates("delete_person_lock_permission", permission);
        delegates("get_person_locks_permissions", 6);
        delegates("get_persongroup_locks_permissions", 2);
        delegates("get_lock_persons_permissions", 8);
        delegates("get_lockgroup_persons_permissions", 4);
        delegates("get_persons_ids_for_lock", 8);
    }

    @Test
    void list_and_filter_calls_reach_the_model() throws Exception {
        delegates("get_list_of_locks", false);
        delegates("get_list_of_lockMajorGroups");
        delegates("get_list_of_lockgroups", 1);
        delegates("get_list_of_persons");
        delegates("get_list_of_personMajorGroups");
        delegates("get_list_of_persongroups", 1);
        delegates("get_list_of_weekprofiles");
        delegates("get_list_of_lockdayprofiles");
        // These three calls reach the three set_person_filter overloads by their argument counts
        // of 6, 7 and 14.
        delegates("set_person_filter", true, "P1", "Max", "Muster", "ja", "Halle");
        delegates("set_person_filter", false, "P1", "Max", "Muster", "Karte", "ja", "Halle");
        delegates("set_person_filter", true, "P1", "Max", "Muster", "Karte", "ja", "Halle", "Abt", "KSt", "12345", "Ort", "0123", "a@b.de", "Notiz");
        // The nulls among the Boolean criteria must reach the model unchanged.
        delegates("set_lock_filter", true, "1", "Tor", "2047", true, null, false, null, true, false, null, "4");
    }
}
