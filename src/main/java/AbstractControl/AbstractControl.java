/*
 * Forms the controller layer between a view and a model. It configures a class logger, loads and
 * saves application settings in an "SKM.properties" file in the working directory, and starts the
 * view in the configured language. Almost every other method hands its arguments straight to the
 * model and returns the model's answer unchanged. A few methods add their own logic.
 * get_list_of_locks_to_load and get_list_of_YP_with_dates wrap list entries with extra data from
 * the model, and auto_assign_masterkeys_to_locks hands out lock numbers per master key. Static
 * fields hold the last used port name, data-carrier capacity and data-carrier version, shared by
 * all instances.
 */
package AbstractControl;

import exceptions.ModelException;

import interfaces.Controllable;
import interfaces.MediumTypable;
import interfaces.Modelable;
import interfaces.Viewable;
import interfaces.container.AnswerToCheckPrecondition;
import interfaces.container.Lock;
import interfaces.container.LockDaysDate;
import interfaces.container.LockDaysProfile;
import interfaces.container.LockDaysProfile_withDates;
import interfaces.container.LockNumber;
import interfaces.container.Lock_toLoad;
import interfaces.container.MasterKey;
import interfaces.container.Medium;
import interfaces.container.PersonGroup;
import interfaces.container.Person_Lock_Permission;
import interfaces.container.WeekProfileTimeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.ConsoleHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.filechooser.FileFilter;

public abstract class AbstractControl implements Controllable {

    /**
     * Public identification strings; nothing in this class reads them.
     */
    public static final String ID =
            "$Id: AbstractControl.java 283 2013-01-16 16:35:33Z devuser $";
    public static final String HEAD_URL =
            "$HeadURL: file:///home/devuser/shared/T4-2/devuser/SVN_Repository/SVN_1_4/SKM/trunk/NBP/SKM/src/de/examplecorp/SKM/lib/AbstractControl/AbstractControl/AbstractControl.java $";
    public static final String REVISION =
            "$Rev: 283 $";
    /**
     * One logger shared by all instances; the constructor sets its level and handlers.
     */
    private static final Logger sfl = Logger.getLogger(AbstractControl.class.getName());
    /**
     * Capacity values for the data carrier. Only the first two are accepted by
     * set_last_used_TD_capacity.
     */
    public static final int TD_CAPACITY_2047 = 2047;
    public static final int TD_CAPACITY_4000 = 4020;
    public static final int TD_CAPACITY_8190 = 8190;
    /**
     * Version codes 1 to 3 for the data carrier; set_last_used_TD_version rejects any other int.
     */
    public static final int TD_Version_3_3_to_3_9 = 1;
    public static final int TD_Version_from_4_0 = 2;
    public static final int TD_Version_online = 3;
    /**
     * Static, so it is shared by every instance, and each constructor call resets it to
     * TD_Version_3_3_to_3_9.
     */
    protected static int last_used_TD_Version;
    protected String application_version;
    protected String application_revision;
    /**
     * Set and read only through set_readonly_mode/is_readonly_mode; the model is never told about
     * it.
     */
    protected boolean read_only_mode;
    /**
     * Both are set once in the constructor and are never reassigned, so every delegating method
     * relies on them being non-null.
     */
    protected Modelable my_model;
    protected Viewable my_view;
    /**
     * Static holder with no default; it stays null until set_last_used_port_name is called.
     */
    protected static String last_used_port_name;

    /**
     * The asserts check the four arguments only when assertions are enabled; otherwise a null
     * model or view fails later, at the first delegated call.
     */
    public AbstractControl(Modelable model, Viewable view, String application_version, String application_revision) {
        assert model != null;
        assert view != null;
        assert application_version != null;
        assert application_revision != null;

        // Turning off parent handlers and adding a WARNING-level console handler means only
        // warnings and errors from this logger reach the console, and they are not repeated by the
        // root handler.
        Level l = Level.WARNING;
        sfl.setLevel(l);
        sfl.setUseParentHandlers(false);
        ConsoleHandler ch = new ConsoleHandler();
        ch.setLevel(l);
        sfl.addHandler(ch);

        my_model = model;
        my_view = view;
        this.application_version = application_version;
        this.application_revision = application_revision;
        // The file is read relative to the working directory. If it is missing or unreadable, the
        // stack trace is printed and props stays empty, so getSKMProperty then returns its default
        // values.
        props = new Properties();
        try {
            props.load(new FileInputStream("SKM.properties"));
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // Runs after the settings load, so a fresh controller always starts from the oldest
        // carrier version, whatever the previous instance used.
        last_used_TD_Version = TD_Version_3_3_to_3_9;

    }

    public String get_application_version() {
        return application_version;
    }

    public String get_application_revision() {
        return application_revision;
    }

    /**
     * The result joins the application version, the model's version and the revision; for example
     * "A", "M" and "R" give "A.M (Build R)".
     */
    public String get_application_version_full() {
        return this.application_version + "." + my_model.get_model_version() + " (Build " + this.get_application_revision() + ")";
    }

    /**
     * Reads only the in-memory copy loaded in the constructor or changed by setSKMProperty; it
     * never rereads the file.
     */
    public String getSKMProperty(String key, String default_value) {
        return props.getProperty(key, default_value);
    }

    /**
     * Returns the previous value for the key, or null if there was none, as Properties.setProperty
     * does.
     */
    public Object setSKMProperty(String key, String value) {
        Object o = props.setProperty(key, value);
        try {
            // The whole property set is rewritten on every call. If writing fails, only a warning
            // is logged, and the new value still stays in memory for later getSKMProperty calls.
            props.store(new FileOutputStream("SKM.properties"), "");
        } catch (FileNotFoundException ex) {
            sfl.log(Level.WARNING, null, ex);
        } catch (IOException ex) {
            sfl.log(Level.WARNING, null, ex);
        }
        return o;
    }

    /**
     * Unlike the SKM properties, these values are kept by the model, so they follow whichever
     * mandant the model has open.
     */
    public String get_mandant_property(String key, String default_value) {
        return my_model.get_mandant_property(key, default_value);
    }

    public void set_mandant_property(String key, String value) {
        my_model.set_mandant_property(key, value);
    }

    /**
     * The locale must be set before the main window opens, so that the window is built with the
     * chosen language.
     */
    public void start() {
        // The language is looked up in this order: the "language" setting, then the JVM's
        // user.language, then "de".
        my_view.setLocale(new Locale(getSKMProperty("language", System.getProperty("user.language", "de"))));
        my_view.open_main_window();
    }

    /**
     * The int result is the model's own answer, passed on without being read here.
     */
    @Override
    public int open_mandant(File mandants_file_path, String username, String password, String file_password) throws ModelException {
        return my_model.open_mandant(mandants_file_path, username, password, file_password);
    }

    @Override
    public void open_new_mandant(String filename) throws ModelException {
        my_model.open_new_mandant(filename);
    }

    @Override
    public void close_mandant() throws ModelException {
        my_model.close_mandant();
    }

    @Override
    public FileFilter get_SEC_FileFilter() {
        // A new filter is built on each call with the current "language" setting, so a language
        // change takes effect the next time a file chooser asks for it.
        return new SEC_File_Filter(new Locale(getSKMProperty("language", System.getProperty("user.language", "de"))));
    }

    public String getMandantName() {
        return my_model.getMandantName();
    }

    /**
     * A file chooser filter that shows directories plus files ending in ".sec" or ".SEC"; it keeps
     * its locale only for the description text.
     */
    protected class SEC_File_Filter extends FileFilter {

        private Locale my_locale;

        public SEC_File_Filter(Locale locale) {
            my_locale = locale;
        }

        @Override
        public boolean accept(File f) {
            // A null file is rejected rather than causing an exception.
            if (f != null) {
                // Directories must be accepted, or the user could not move through folders in the
                // chooser.
                if (f.isDirectory()) {
                    return true;
                }
                String fname = f.getName();
                // The suffix test is case-sensitive apart from these two spellings, so "x.Sec" is
                // rejected.
                if (fname.endsWith(".sec") || fname.endsWith(".SEC")) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public String getDescription() {
            // The bundle is loaded on every call; a missing bundle or key raises the standard
            // ResourceBundle exception rather than a fallback text.
            return ResourceBundle.getBundle("AbstractControl/AbstractControl", my_locale).getString("SEC_File_Filter.description");
        }
    }

    public String getStammpfad() {
        return my_model.getStammpfad();
    }

    @Override
    public void mandant_save_as(File new_mandants_file_path) throws ModelException {
        my_model.mandant_save_as(new_mandants_file_path);

    }

    @Override
    public void mandant_save() throws ModelException {
        my_model.mandant_save();
    }

    @Override
    public String get_mandants_password() {
        return my_model.get_mandants_password();
    }

    @Override
    public void set_mandants_password(String stammdaten_password) {
        my_model.set_mandants_password(stammdaten_password);
    }

    @Override
    public void set_readonly_mode(boolean read_only_mode) {
        this.read_only_mode = read_only_mode;
    }

    @Override
    public boolean is_readonly_mode() {
        return read_only_mode;
    }

    public boolean mandant_have_changes() {
        return my_model.mandant_have_changes();
    }

    public boolean mandant_is_new() {
        return my_model.mandant_is_new();
    }

    public boolean mandant_is_opened() {
        return my_model.mandant_is_opened();
    }

    /**
     * These get_max_amount_* methods return the model's limits unchanged; the controller adds no
     * checks of its own.
     */
    @Override
    public int get_max_amount_persons() {
        return my_model.get_max_amount_persons();
    }

    public int get_max_amount_codes() {
        return my_model.get_max_amount_codes();
    }

    @Override
    public int get_max_amount_keys() {
        return my_model.get_max_amount_keys();
    }

    @Override
    public int get_max_amount_masterkeys() {
        return my_model.get_max_amount_masterkeys();
    }

    public int get_max_amount_locks() {
        return my_model.get_max_amount_locks();
    }

    public int get_max_amount_lockgroups() {
        return my_model.get_max_amount_lockgroups();
    }

    /**
     * These mandant_have_* methods return an int from the model, not a boolean, and pass
     * ModelException through.
     */
    public int mandant_have_persons() throws ModelException {
        return my_model.mandant_have_persons();
    }

    @Override
    public int mandant_have_locks() throws ModelException {
        return my_model.mandant_have_locks();
    }

    public int mandant_have_lockgroups() throws ModelException {
        return my_model.mandant_have_lockgroups();
    }

    public int mandant_have_weekprofiles() throws ModelException {
        return my_model.mandant_have_weekprofiles();
    }

    public int mandant_have_lockdayprofiles() throws ModelException {
        return my_model.mandant_have_lockdayprofiles();
    }

    public ArrayList get_list_of_locks(boolean changes_first) throws ModelException {
        return my_model.get_list_of_locks(changes_first);
    }

    /**
     * Returns the same list it got from get_list_of_locks(true), with each Lock replaced in place
     * by a Lock_toLoad. Callers must therefore cast entries to Lock_toLoad, not Lock. A null or
     * empty list is returned untouched.
     */
    public ArrayList get_list_of_locks_to_load() throws ModelException {
        // true is passed as changes_first.
        ArrayList locks = this.get_list_of_locks(true);
        ArrayList weekprofiles_ids;
        ArrayList yearprofiles_ids;
        if (locks != null && locks.size() > 0) {
            for (int i = 0; i < locks.size(); i++) {
                Lock lock = (Lock) locks.get(i);
                // The bond count is always refreshed from the model, whether or not the lock has
                // time functions.
                lock.set_amount_bonds(my_model.get_amount_active_bonds_for_lock(lock.get_ID()));
                // Wenn der AMG über eine Schließzeittabelle verfügt,dann muss man alle Wochenprofile und alle Jahresprofile hierzu laden
                if (lock.has_timefunktions()) {
                    // The stored count only decides whether to query the model at all. After the
                    // query it is overwritten with the real list size; for example, a stored 3
                    // with 2 IDs found becomes 2.
                    if (lock.get_amount_weekprofiles() > 0) {
                        weekprofiles_ids = my_model.get_weekprofiles_for_lock(lock.get_ID());
                        lock.set_amount_weekprofiles(weekprofiles_ids.size());
                    } else {
                        weekprofiles_ids = new ArrayList();
                    }
                    if (lock.get_amount_lockdayprofiles() > 0) {
                        yearprofiles_ids = my_model.get_yearprofiles_for_lock(lock.get_ID());
                        lock.set_amount_lockdayprofiles(yearprofiles_ids.size());
                    } else {
                        yearprofiles_ids = new ArrayList();
                    }
                } else {
                    weekprofiles_ids = new ArrayList();
                    yearprofiles_ids = new ArrayList();
                }
                // The Lock_toLoad is built from the updated lock, so the new counts travel with
                // the two ID lists; locks without time functions get empty lists, not null.
                locks.set(i, new Lock_toLoad(lock, weekprofiles_ids, yearprofiles_ids));
            }
            // Both branches return the same reference, so an empty or null input comes back as it
            // was.
            return locks;
        } else {
            return locks;
        }
    }

    public ArrayList get_list_of_lockMajorGroups() throws ModelException {
        return my_model.get_list_of_lockMajorGroups();
    }

    public ArrayList get_list_of_lockgroups(int id_of_major_group) throws ModelException {
        return my_model.get_list_of_lockgroups(id_of_major_group);
    }

    public ArrayList get_list_of_persons() throws ModelException {
        return my_model.get_list_of_persons();
    }

    public ArrayList get_list_of_personMajorGroups() throws ModelException {
       return my_model.get_list_of_personMajorGroups();
    }

    public ArrayList get_list_of_persongroups(int id_of_major_group) throws ModelException {
        return my_model.get_list_of_persongroups(id_of_major_group);
    }

    public ArrayList get_person_locks_permissions(int person_id) throws ModelException {
        return my_model.get_person_locks_permissions(person_id);
    }

    public ArrayList get_persongroup_locks_permissions(int persongroup_id) throws ModelException {
        return my_model.get_persongroup_locks_permissions(persongroup_id);
    }

    public ArrayList get_lock_persons_permissions(int lock_id) throws ModelException {
        return my_model.get_lock_persons_permissions(lock_id);
    }

    public ArrayList get_lockgroup_persons_permissions(int lockgroup_id) throws ModelException {
        return my_model.get_lockgroup_persons_permissions(lockgroup_id);
    }

    public ArrayList get_list_of_weekprofiles() throws ModelException {
        return my_model.get_list_of_weekprofiles();
    }

    public ArrayList get_list_of_lockdayprofiles() throws ModelException {
        return my_model.get_list_of_lockdayprofiles();
    }

     /**
      * The loaded list is kept in the year_profiles_with_dates field and returned, so every call
      * overwrites what an earlier call stored there.
      */
     public ArrayList get_list_of_YP_with_dates() throws ModelException {
         // zuerst alle YPs laden
         this.year_profiles_with_dates = this.get_list_of_lockdayprofiles();
         // Reused for each profile; each pass gets a new array sized to that profile's date list.
         LockDaysDate[] datas;
         // A null or empty profile list skips the loop and is returned as it is.
         if (year_profiles_with_dates != null && year_profiles_with_dates.size() > 0) {
            for (int i = 0; i < year_profiles_with_dates.size(); i++) {
               LockDaysProfile profile = (LockDaysProfile)year_profiles_with_dates.get(i);
               ArrayList temp_arraylist = my_model.get_dateslist_for_lockdaysprofile(profile.get_id());
               // The typed array means every element of the model's date list must be a
               // LockDaysDate, or toArray throws ArrayStoreException.
               datas = (LockDaysDate[])temp_arraylist.toArray(new LockDaysDate[temp_arraylist.size()]);
               // Each LockDaysProfile is replaced in place by a LockDaysProfile_withDates, so
               // callers of this method get the wrapped type in every slot.
               this.year_profiles_with_dates.set(i, new LockDaysProfile_withDates(profile,datas));
            }
         }
         return this.year_profiles_with_dates;
     }

    public PersonGroup get_group(int person_id) throws ModelException {
        return my_model.get_group(person_id);
    }

    /**
     * Three overloads take more and more filter fields: this one has no medium name, the next adds
     * it, and the third adds address and contact fields. Each passes everything to the matching
     * model overload.
     */
    public void set_person_filter(boolean connectivity, String person_number, String person_forename, String person_name, String person_activated, String person_group) {
        my_model.set_person_filter(connectivity, person_number, person_forename, person_name, person_activated, person_group);
    }

    @Override
    public void set_person_filter(boolean connectivity, String persons_number, String persons_forename, String persons_name, String persons_medium_name, String persons_activated, String persons_groupname) {
        my_model.set_person_filter(connectivity, persons_number, persons_forename, persons_name, persons_medium_name, persons_activated, persons_groupname);
    }

    @Override
    public void set_person_filter(boolean connectivity, String persons_number, String persons_forename, String persons_name, String persons_medium_name, String persons_activated, String persons_groupname,
            String person_abt, String person_ko_st, String person_plz, String person_ort, String person_tel_nr, String person_email, String person_notiz) {

        my_model.set_person_filter(connectivity, persons_number, persons_forename, persons_name, persons_medium_name, persons_activated, persons_groupname,
                person_abt, person_ko_st, person_plz, person_ort, person_tel_nr, person_email, person_notiz);
    }

    /**
     * Boolean criteria are boxed, so a caller can pass null; what null means is left to the model.
     */
    @Override
    public void set_lock_filter(boolean connectivity, String lock_nr, String lock_name, String amount_memory, Boolean have_timefunctions, Boolean isEMAcompatible, Boolean prog_key_assigned, Boolean is_multirow, Boolean initialized, Boolean datas_are_modified, Boolean datas_are_loaded, String group_id) {
        my_model.set_lock_filter(connectivity, lock_nr, lock_name, amount_memory, have_timefunctions, isEMAcompatible, prog_key_assigned, is_multirow, initialized, datas_are_modified, datas_are_loaded, group_id);
    }

    //##############################################################
    //codes**********************************************************
    //##############################################################
    public int mandant_have_codes() throws ModelException {
        return my_model.mandant_have_codes();
    }

    /**
     * The three flags and sort_by are passed through unchanged; how they select and sort codes is
     * decided by the model.
     */
    public ArrayList get_list_of_access_codes(boolean have_show_free_code_choice_options, boolean have_show_assigned_code_choice_options, boolean have_show_deactivated_code_choice_options, byte sort_by) throws ModelException {
        return my_model.get_list_of_access_codes(have_show_free_code_choice_options, have_show_assigned_code_choice_options, have_show_deactivated_code_choice_options, sort_by);
    }

    /**
     * Only asks the model and returns its answer; insert_code does not call this itself, so
     * callers who want the check must run it first.
     */
    public AnswerToCheckPrecondition check_new_code_precondition(String name, String code) throws ModelException {
        return my_model.check_new_code_precondition(name, code);
    }

    public void insert_code(String name, String code, boolean is_visible) throws ModelException {
        my_model.insert_code(name, code, is_visible);
    }

    public AnswerToCheckPrecondition check_rename_code_precondition(String new_name) throws ModelException {
        return my_model.check_rename_code_precondition(new_name);
    }

    public void rename_code(int id_of_code, String new_name) throws ModelException {
        my_model.rename_code(id_of_code, new_name);
    }

    public void delete_code(int id_of_code) throws ModelException {
        my_model.delete_code(id_of_code);
    }

    /**
     * Delegates restoring a code by ID under the given name and select status; it passes
     * ModelException through.
     */
    public void reincarnate_code(int id_to_reincarnate, String achivable_code_name, boolean select_status) throws ModelException {
        my_model.reincarnate_code(id_to_reincarnate, achivable_code_name, select_status);

    }


    /**
     * The deactivation date is passed as given; a null end_date is not checked here.
     */
    public void code_set_deactivated(int code_id, Date end_date) throws ModelException {
        my_model.code_set_deactivated(code_id, end_date);
    }

    //**************************************************************
    //keys (Codekarten) ********************************************
    //**************************************************************
    @Override
    public ArrayList get_list_of_access_keys(boolean have_show_free_key_choice_options, boolean have_show_assigned_key_choice_options, boolean have_show_deactivated_key_choice_options, byte sort_by) throws ModelException {
        return my_model.get_list_of_access_keys(have_show_free_key_choice_options, have_show_assigned_key_choice_options, have_show_deactivated_key_choice_options, sort_by);
    }

    @Override
    public AnswerToCheckPrecondition check_new_key_precondition(byte[] transponder_inner_nr) throws ModelException {
        return my_model.check_new_key_precondition(transponder_inner_nr);
    }

    @Override
    public void insert_key(String key_name, byte[] transponder_inner_nr, byte[] new_random, byte[] replay_to_new_Random, MediumTypable medium) throws ModelException {
        my_model.insert_key(key_name, transponder_inner_nr, new_random, replay_to_new_Random, medium);
    }

    public AnswerToCheckPrecondition check_new_keyname_precondition(String key_name) throws ModelException {
        return my_model.check_new_keyname_precondition(key_name);
    }

    @Override
    public void rename_key(int key_id, String new_name) throws ModelException {
        my_model.rename_key(key_id, new_name);
    }

    public void delete_key(int key_id) throws ModelException {
        my_model.delete_key(key_id);
    }

    public void key_set_deactivated(int key_id, Date end_date) throws ModelException {
        my_model.key_set_deactivated(key_id, end_date);
    }

    public int mandant_have_keys() throws ModelException {
        return my_model.mandant_have_keys();
    }

    //**************************************************************
    //masterkeys ********************************************
    //**************************************************************
    public ArrayList get_list_of_master_keys(byte sort_by) throws ModelException {
        return my_model.get_list_of_master_keys(sort_by);
    }

    public void insert_master_key(String name_id, byte[] transponder_inner_nr, byte[] new_random, byte[] replay_to_new_Random, MediumTypable medium) throws ModelException {
        my_model.insert_master_key(name_id, transponder_inner_nr, new_random, replay_to_new_Random, medium);
    }

    public int mandant_have_masterkeys() throws ModelException {
        return my_model.mandant_have_masterkeys();
    }

    /**
     * After the model binds master keys to locks, each master key's locks that have no number get
     * consecutive numbers from a LockNumber counter. Numbers the master already uses are skipped.
     */
    public void auto_assign_masterkeys_to_locks() throws ModelException {
        // This runs before any numbering, so the per-master queries below see the bindings it
        // makes.
        my_model.auto_bind_masterkeys_to_locks();
        // The byte value is the model's sort_by code, passed the same way as in
        // get_list_of_master_keys.
        ArrayList master_keys = my_model.get_list_of_master_keys((byte) 40);
        Iterator mkiterator = master_keys.iterator();
        int master_key_id;
        Lock[] locks = null;
        LockNumber last_used_number;
        ArrayList used_lock_nrs;

        while (mkiterator.hasNext()) {
            master_key_id = ((MasterKey) mkiterator.next()).get_id();
            locks = my_model.get_numberless_locks_for_master(master_key_id);
            used_lock_nrs = my_model.get_used_locknrs_for_master(master_key_id);

            // i is shared by the loop over used numbers and by the tail loop, so each lock gets a
            // number only once.
            int i = 0;
            // Each master key starts with a new counter, so numbers are counted per master, not
            // across masters.
            last_used_number = new LockNumber();
            if (used_lock_nrs != null && used_lock_nrs.size() > 0) {
                for (int ii = 0; ii < used_lock_nrs.size(); ii++) {
                    for (; i < locks.length; i++) {
                        // The counter is handed out only while compareTo against the current used
                        // number gives -1. Otherwise the counter is stepped past it, and the same
                        // lock is tried against the next used number. Example: with the counter at
                        // n, used numbers [n+1] and locks A, B, C, lock A gets n, n+1 is skipped,
                        // and the tail loop gives B n+2 and C n+3.
                        if (last_used_number.compareTo(used_lock_nrs.get(ii)) != -1) {
                            last_used_number.inc();
                            // The break leaves i unchanged, so the lock that was waiting is not
                            // skipped.
                            break;
                        }
                        my_model.set_lock_nr(locks[i].get_ID(), last_used_number);
                        last_used_number.inc();
                    }
                }
            }

            // Gives consecutive numbers to the locks still without one; when there are no used
            // numbers, this loop numbers all of them.
            for (; i < locks.length; i++) {
                my_model.set_lock_nr(locks[i].get_ID(), last_used_number);
                last_used_number.inc();
            }
        }
    }

    /**
     * Only asks the model whether the number may be used for that master key;
     * assign_masterkey_to_lock does not call it.
     */
    public AnswerToCheckPrecondition check_assignation_precondition(int masterkey_id, LockNumber new_number) throws ModelException {
        return my_model.check_assignation_precondition(masterkey_id, new_number);
    }

    public void assign_masterkey_to_lock(int masterkey_id, int lock_id, LockNumber new_number) throws ModelException {
        my_model.assign_masterkey_to_lock(masterkey_id, lock_id, new_number);

    }

    public void set_lock_is_initialized(int lock_id) throws ModelException {
        my_model.set_lock_is_initialized(lock_id);
    }

    public AnswerToCheckPrecondition check_new_person_precondition(String person_name, String person_forename, String personal_number) throws ModelException {
        return my_model.check_new_person_precondition(person_name, person_forename, personal_number);
    }

    public AnswerToCheckPrecondition check_new_person_name_precondition(String person_name, String person_forename) throws ModelException {
        return my_model.check_new_person_name_precondition(person_name, person_forename);
    }

    public AnswerToCheckPrecondition check_new_personal_nr_precondition(String personal_number) throws ModelException {
        return my_model.check_new_personal_nr_precondition(personal_number);

    }

    /**
     * The check_new_person_* methods above are separate calls; insert_person does not run them.
     */
    public void insert_person(String person_name, String person_forename, String personal_number, Medium medium) throws ModelException {
        my_model.insert_person(person_name, person_forename, personal_number, medium);

    }

    public void delete_person(int person_id) throws ModelException {
        my_model.delete_person(person_id);
    }

    public Medium get_persons_medium(int person_id) throws ModelException {
        return my_model.get_persons_medium(person_id);
    }

    public void rename_person(int person_id, String new_name, String new_forename) throws ModelException {
        my_model.rename_person(person_id, new_name, new_forename);
    }

    public void set_new_personal_number(int person_id, String new_person_nr) throws ModelException {
        my_model.set_new_personal_number(person_id, new_person_nr);
    }

    /**
     * Delegates removing the person's medium; get_persons_medium afterwards reports whatever the
     * model then holds.
     */
    public void revoke_persons_medium(int person_id) throws ModelException {
        my_model.revoke_persons_medium(person_id);
    }

    public void assign_medium_to_person(Medium medium, int person_id) throws ModelException {
       my_model.assign_medium_to_person(medium, person_id);
    }

    //**************************************************************
    //locks ********************************************************
    //**************************************************************
    public AnswerToCheckPrecondition  check_new_lockname_precondition(String new_lockname) throws ModelException {
        return my_model.check_new_lockname_precondition(new_lockname);
    }

    /**
     * The lock properties go to the model unvalidated; for example, amount_memory is not compared
     * with the TD capacity constants.
     */
    public void insert_lock(String new_lockname, int amount_memory, boolean has_timefonktion, boolean enactive, boolean is_multirow_lock) throws ModelException {
        my_model.insert_lock(new_lockname, amount_memory, has_timefonktion, enactive, is_multirow_lock);
    }

    public void delete_lock(int lock_id) throws ModelException {
        my_model.delete_lock(lock_id);
    }

    public void rename_lock(int lock_id, String new_name) throws ModelException {
        my_model.rename_lock(lock_id, new_name);
    }

    /**
     * Boxed parameters let a caller pass null for a property; how null is handled is left to the
     * model.
     */
    public void update_lock_properties(int lock_id, Integer new_amount_memory_byte, Boolean new_enactive, Boolean new_has_timefonktion, Boolean new_is_multirow_lock) throws ModelException {
        my_model.update_lock_properties(lock_id, new_amount_memory_byte, new_enactive, new_has_timefonktion, new_is_multirow_lock);
    }

    public Lock get_lock(int lock_id) throws ModelException {
        return my_model.get_lock(lock_id);
    }

    public int get_lock_id(String lock_name) throws ModelException {
        return my_model.get_lock_id(lock_name);
    }

    public AnswerToCheckPrecondition check_new_lockgroupname_precondition(String new_name) throws ModelException {
        return my_model.check_new_lockgroupname_precondition(new_name);

    }

    public void insert_lockgroup(String lockgroup_name, int lockMajorGroup_id) throws ModelException {
        my_model.insert_lockgroup(lockgroup_name, lockMajorGroup_id);

    }

    public void rename_lockgroup(int lockgroup_id, String new_name) throws ModelException {
        my_model.rename_lockgroup(lockgroup_id, new_name);
    }

    public void delete_lockgroup(int lockgroup_id) throws ModelException {
        my_model.delete_lockgroup(lockgroup_id);
    }

    public boolean lock_is_member_of_lockgroup(int lockgroup_id, int lock_id) throws ModelException {
        return my_model.lock_is_member_of_lockgroup(lockgroup_id, lock_id);
    }

    public void add_member_to_lockgroup(int lockgroup_id, int lock_id) throws ModelException {
        my_model.add_member_to_lockgroup(lockgroup_id, lock_id);
    }

    public void delete_member_from_lockgroup(int lockgroup_id, int lock_id) throws ModelException {
        my_model.delete_member_from_lockgroup(lockgroup_id, lock_id);
    }

    //**************************************************************
    //weekprofiles *************************************************
    //**************************************************************
    public WeekProfileTimeMap get_timemap_for_weekprofile(int profile_id) throws ModelException {
        return my_model.get_timemap_for_weekprofile(profile_id);
    }

    public AnswerToCheckPrecondition check_new_weekprofilename_precondition(String new_name) throws ModelException {
        return my_model.check_new_weekprofilename_precondition(new_name);
    }

    public void rename_weekprofile(int profile_id, String new_profilename) throws ModelException {
        my_model.rename_weekprofile(profile_id, new_profilename);
    }

    public void insert_weekprofile(String new_profilename) throws ModelException {
        my_model.insert_weekprofile(new_profilename);
    }

    /**
     * The whole time map is handed over in one call; this class does not merge it with the stored
     * one.
     */
    public void set_timemap_for_weekprofile(int weekprofile_id, WeekProfileTimeMap time_map) throws ModelException {
        my_model.set_timemap_for_weekprofile(weekprofile_id, time_map);
    }

    public void delete_weekprofile(int weekprofile_id) throws ModelException {
        my_model.delete_weekprofile(weekprofile_id);
    }

    //lockdaysprofiles / Schliessoptionen*****************************
    public ArrayList get_dateslist_for_lockdaysprofile(int option_id) throws ModelException {
        return my_model.get_dateslist_for_lockdaysprofile(option_id);
    }

    public AnswerToCheckPrecondition check_new_lockdays_profilename_precondition(String new_profilename) throws ModelException {
        return my_model.check_new_lockdays_profilename_precondition(new_profilename);

    }

    public void rename_lockdaysprofile(int profile_id, String new_name) throws ModelException {
        my_model.rename_lockdaysprofile(profile_id, new_name);
    }

    public void insert_lockdaysprofile(String new_profilename) throws ModelException {
        my_model.insert_lockdaysprofile(new_profilename);
    }

    public void delete_lockdaysprofile(int option_id) throws ModelException {
        my_model.delete_lockdaysprofile(option_id);
    }

    /**
     * Takes only the date object, with no profile ID, unlike insert_lockdaysprofiles_date.
     */
    public void update_lockdaysprofiles_date(LockDaysDate date) throws ModelException {
        my_model.update_lockdaysprofiles_date(date);
    }

    public void insert_lockdaysprofiles_date(int option_id, LockDaysDate date) throws ModelException {
        my_model.insert_lockdaysprofiles_date(option_id, date);
    }

    public void delete_lockdaysprofiles_date(int date_id) throws ModelException {
         my_model.delete_lockdaysprofiles_date(date_id);
    }

    /**
     * The permission goes to the model together with the person's ID; update and delete below take
     * only the permission object.
     */
    public void insert_person_lock_permission(int person_Id, Person_Lock_Permission permission) throws ModelException {
        my_model.insert_person_lock_permission(person_Id, permission);
    }

    @Override
    public void update_person_lock_permission(Person_Lock_Permission new_permission) throws ModelException {
        my_model.update_person_lock_permission(new_permission);
    }

    @Override
    public void delete_person_lock_permission(Person_Lock_Permission loeschung_permission) throws ModelException {
        my_model.delete_person_lock_permission(loeschung_permission);
    }

     public ArrayList get_persons_ids_for_lock(int lock_id) throws ModelException {
         return my_model.get_persons_ids_for_lock(lock_id);
     }

     /**
      * Static, so the port name is shared by all instances and survives creating a new controller.
      */
     public static void set_last_used_port_name(String new_port_name) {
         last_used_port_name = new_port_name;
     }
     public static String get_last_used_port_name() {
         return last_used_port_name;
     }

     /**
      * Accepts only TD_CAPACITY_2047 and TD_CAPACITY_4000 (value 4020); any other value throws
      * IllegalArgumentException and leaves the current capacity unchanged.
      */
     public static void set_last_used_TD_capacity(int capacity) {
         if (capacity != TD_CAPACITY_2047 && capacity != TD_CAPACITY_4000) {
             throw new IllegalArgumentException("try to set capacity to unknown value = \"" + capacity + "\"");
         }
         last_used_TD_capacity = capacity;
     }
     public static int get_last_used_TD_capacity() {
         return last_used_TD_capacity;
     }

     /**
      * Returns the static version, which each constructor call resets to TD_Version_3_3_to_3_9.
      */
     public static int get_last_used_TD_version() {
         return last_used_TD_Version;
     }

     /**
      * The check runs before the assignment, so an unknown code such as 0 throws and leaves the
      * stored version as it was.
      */
     public static void set_last_used_TD_version(int version) {
         if (version != TD_Version_3_3_to_3_9 &&
                 version != TD_Version_from_4_0 &&
                 version != TD_Version_online) {
             throw new IllegalArgumentException("unknown TG version:\"" + version + "\"");
         }
         last_used_TD_Version = version;
     }

     /**
      * Set once when the class loads; unlike the version, the constructor does not reset it.
      */
     protected static int last_used_TD_capacity = TD_CAPACITY_2047;
     /**
      * Filled by get_list_of_YP_with_dates and kept between calls; it is null until that method
      * first runs.
      */
     protected ArrayList year_profiles_with_dates;
     /**
      * Created in the constructor before any use; getSKMProperty and setSKMProperty both work on
      * this one instance.
      */
     protected Properties props;
}
