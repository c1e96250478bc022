/*
 * Declares everything the control needs from one mandant's data: opening, saving and closing the
 * .sec file, limits, lists, filters, and the check, insert, rename and delete calls for codes,
 * keys, master keys, persons, locks, lock groups, week and lockday profiles and permissions. The
 * tests expect AbstractControl to forward most of these by name with the same arguments and to
 * return the answer unchanged. A method added here therefore usually needs a matching forwarder.
 * Lists are raw ArrayLists, and their element types are known only from what the tests and the
 * example put in.
 */
package interfaces;

import exceptions.ModelException;

import interfaces.container.AnswerToCheckPrecondition;
import interfaces.container.Lock;
import interfaces.container.LockDaysDate;
import interfaces.container.LockNumber;
import interfaces.container.Medium;
import interfaces.container.PersonGroup;
import interfaces.container.Person_Lock_Permission;
import interfaces.container.WeekProfileTimeMap;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

/**
 * Das Modell eines Mandanten (.sec Datei), das der Aufrufer an AbstractControl uebergibt.
 */
public interface Modelable {

    /**
     * The control joins this value into its full version text: "12" becomes "4.0.12 (Build 283)"
     * in the test.
     */
    String get_model_version();

    /**
     * The property, name, path, password and state queries down to mandant_is_opened declare no
     * ModelException, so an implementation cannot throw that checked exception from them.
     */
    String get_mandant_property(String key, String default_value);

    void set_mandant_property(String key, String value);

    int open_mandant(File mandants_file_path, String username, String password, String file_password) throws ModelException;

    void open_new_mandant(String filename) throws ModelException;

    void close_mandant() throws ModelException;

    String getMandantName();

    String getStammpfad();

    void mandant_save_as(File new_mandants_file_path) throws ModelException;

    /**
     * A ModelException raised here reaches the control's caller unchanged, message included, as
     * the test checks with "Datei defekt".
     */
    void mandant_save() throws ModelException;

    String get_mandants_password();

    void set_mandants_password(String stammdaten_password);

    boolean mandant_have_changes();

    boolean mandant_is_new();

    boolean mandant_is_opened();

    /**
     * None of the six limits declares an exception. Controllable offers only those for persons,
     * keys and master keys, yet the tests expect all six to be forwarded.
     */
    int get_max_amount_persons();

    int get_max_amount_codes();

    int get_max_amount_keys();

    int get_max_amount_masterkeys();

    int get_max_amount_locks();

    int get_max_amount_lockgroups();

    /**
     * Unlike the limits above, each mandant_have_ query may throw ModelException.
     */
    int mandant_have_persons() throws ModelException;

    int mandant_have_locks() throws ModelException;

    int mandant_have_lockgroups() throws ModelException;

    int mandant_have_weekprofiles() throws ModelException;

    int mandant_have_lockdayprofiles() throws ModelException;

    /**
     * When building the locks to load, the control asks with changes_first set to true. The tests
     * fill the list with Lock objects, and the control returns a null list as null and an empty
     * list as the same instance.
     */
    ArrayList get_list_of_locks(boolean changes_first) throws ModelException;

    /**
     * The control copies this value into each lock to load. The test answers with the id times
     * ten, so lock 1 gets 10 bonds.
     */
    int get_amount_active_bonds_for_lock(int lock_id) throws ModelException;

    /**
     * In the test, the control calls this only for a lock with time functions and nonzero profile
     * counts. The list size then replaces the lock's week profile count, so ids 5, 6 and 7 give 3.
     */
    ArrayList get_weekprofiles_for_lock(int lock_id) throws ModelException;

    /**
     * Queried under the same condition as the week profiles. The list size becomes the lockday
     * profile count, so the single id 8 gives 1.
     */
    ArrayList get_yearprofiles_for_lock(int lock_id) throws ModelException;

    ArrayList get_list_of_lockMajorGroups() throws ModelException;

    ArrayList get_list_of_lockgroups(int id_of_major_group) throws ModelException;

    ArrayList get_list_of_persons() throws ModelException;

    ArrayList get_list_of_personMajorGroups() throws ModelException;

    ArrayList get_list_of_persongroups(int id_of_major_group) throws ModelException;

    ArrayList get_person_locks_permissions(int person_id) throws ModelException;

    ArrayList get_persongroup_locks_permissions(int persongroup_id) throws ModelException;

    ArrayList get_lock_persons_permissions(int lock_id) throws ModelException;

    ArrayList get_lockgroup_persons_permissions(int lockgroup_id) throws ModelException;

    ArrayList get_list_of_weekprofiles() throws ModelException;

    /**
     * The tests fill this with LockDaysProfile objects. The control pairs each one, in list order,
     * with its dates from get_dateslist_for_lockdaysprofile.
     */
    ArrayList get_list_of_lockdayprofiles() throws ModelException;

    /**
     * The control turns this list into the LockDaysDate array of a LockDaysProfile_withDates,
     * keeping the element order.
     */
    ArrayList get_dateslist_for_lockdaysprofile(int option_id) throws ModelException;

    PersonGroup get_group(int person_id) throws ModelException;

    /**
     * The three overloads share this name and differ only in how many String criteria follow the
     * connectivity flag: 5, 6 and 13. The test helper tells them apart by parameter count alone.
     */
    void set_person_filter(boolean connectivity, String person_number, String person_forename, String person_name, String person_activated, String person_group);

    void set_person_filter(boolean connectivity, String persons_number, String persons_forename, String persons_name, String persons_medium_name, String persons_activated, String persons_groupname);

    void set_person_filter(boolean connectivity, String persons_number, String persons_forename, String persons_name, String persons_medium_name, String persons_activated, String persons_groupname, String person_abt, String person_ko_st, String person_plz, String person_ort, String person_tel_nr, String person_email, String person_notiz);

    /**
     * The Boolean criteria are boxed and may be null, and the control forwards null unchanged.
     */
    void set_lock_filter(boolean connectivity, String lock_nr, String lock_name, String amount_memory, Boolean have_timefunctions, Boolean isEMAcompatible, Boolean prog_key_assigned, Boolean is_multirow, Boolean initialized, Boolean datas_are_modified, Boolean datas_are_loaded, String group_id);

    int mandant_have_codes() throws ModelException;

    ArrayList get_list_of_access_codes(boolean have_show_free_code_choice_options, boolean have_show_assigned_code_choice_options, boolean have_show_deactivated_code_choice_options, byte sort_by) throws ModelException;

    /**
     * Each check_ method here pairs by name with an insert, rename or assign call. Each answers
     * with AnswerToCheckPrecondition, which as shown carries no data.
     */
    AnswerToCheckPrecondition check_new_code_precondition(String name, String code) throws ModelException;

    void insert_code(String name, String code, boolean is_visible) throws ModelException;

    AnswerToCheckPrecondition check_rename_code_precondition(String new_name) throws ModelException;

    void rename_code(int id_of_code, String new_name) throws ModelException;

    void delete_code(int id_of_code) throws ModelException;

    void reincarnate_code(int id_to_reincarnate, String achivable_code_name, boolean select_status) throws ModelException;

    void code_set_deactivated(int code_id, Date end_date) throws ModelException;

    ArrayList get_list_of_access_keys(boolean have_show_free_key_choice_options, boolean have_show_assigned_key_choice_options, boolean have_show_deactivated_key_choice_options, byte sort_by) throws ModelException;

    /**
     * The control forwards the very array object it received.
     */
    AnswerToCheckPrecondition check_new_key_precondition(byte[] transponder_inner_nr) throws ModelException;

    void insert_key(String key_name, byte[] transponder_inner_nr, byte[] new_random, byte[] replay_to_new_Random, MediumTypable medium) throws ModelException;

    AnswerToCheckPrecondition check_new_keyname_precondition(String key_name) throws ModelException;

    void rename_key(int key_id, String new_name) throws ModelException;

    void delete_key(int key_id) throws ModelException;

    void key_set_deactivated(int key_id, Date end_date) throws ModelException;

    int mandant_have_keys() throws ModelException;

    /**
     * The automatic lock numbering asks with sort_by 40 and reads MasterKey elements.
     */
    ArrayList get_list_of_master_keys(byte sort_by) throws ModelException;

    void insert_master_key(String name_id, byte[] transponder_inner_nr, byte[] new_random, byte[] replay_to_new_Random, MediumTypable medium) throws ModelException;

    int mandant_have_masterkeys() throws ModelException;

    /**
     * The automatic numbering calls this first, before it reads the master keys.
     */
    void auto_bind_masterkeys_to_locks() throws ModelException;

    /**
     * Returns the master key's locks that still lack a number. The control numbers them in array
     * order.
     */
    Lock[] get_numberless_locks_for_master(int master_key_id) throws ModelException;

    /**
     * Holds the numbers already taken under the key, as LockNumber objects. The control skips
     * them, so with 1 and 3 taken, four locks receive 2, 4, 5 and 6.
     */
    ArrayList get_used_locknrs_for_master(int master_key_id) throws ModelException;

    /**
     * Called once per numberless lock, with the number chosen for it.
     */
    void set_lock_nr(int lock_id, LockNumber new_number) throws ModelException;

    AnswerToCheckPrecondition check_assignation_precondition(int masterkey_id, LockNumber new_number) throws ModelException;

    void assign_masterkey_to_lock(int masterkey_id, int lock_id, LockNumber new_number) throws ModelException;

    void set_lock_is_initialized(int lock_id) throws ModelException;

    AnswerToCheckPrecondition check_new_person_precondition(String person_name, String person_forename, String personal_number) throws ModelException;

    AnswerToCheckPrecondition check_new_person_name_precondition(String person_name, String person_forename) throws ModelException;

    AnswerToCheckPrecondition check_new_personal_nr_precondition(String personal_number) throws ModelException;

    void insert_person(String person_name, String person_forename, String personal_number, Medium medium) throws ModelException;

    void delete_person(int person_id) throws ModelException;

    Medium get_persons_medium(int person_id) throws ModelException;

    void rename_person(int person_id, String new_name, String new_forename) throws ModelException;

    void set_new_personal_number(int person_id, String new_person_nr) throws ModelException;

    void revoke_persons_medium(int person_id) throws ModelException;

    void assign_medium_to_person(Medium medium, int person_id) throws ModelException;

    AnswerToCheckPrecondition check_new_lockname_precondition(String new_lockname) throws ModelException;

    void insert_lock(String new_lockname, int amount_memory, boolean has_timefonktion, boolean enactive, boolean is_multirow_lock) throws ModelException;

    void delete_lock(int lock_id) throws ModelException;

    void rename_lock(int lock_id, String new_name) throws ModelException;

    /**
     * The boxed parameters may be null, and the control forwards such nulls unchanged.
     */
    void update_lock_properties(int lock_id, Integer new_amount_memory_byte, Boolean new_enactive, Boolean new_has_timefonktion, Boolean new_is_multirow_lock) throws ModelException;

    Lock get_lock(int lock_id) throws ModelException;

    int get_lock_id(String lock_name) throws ModelException;

    AnswerToCheckPrecondition check_new_lockgroupname_precondition(String new_name) throws ModelException;

    void insert_lockgroup(String lockgroup_name, int lockMajorGroup_id) throws ModelException;

    void rename_lockgroup(int lockgroup_id, String new_name) throws ModelException;

    void delete_lockgroup(int lockgroup_id) throws ModelException;

    boolean lock_is_member_of_lockgroup(int lockgroup_id, int lock_id) throws ModelException;

    void add_member_to_lockgroup(int lockgroup_id, int lock_id) throws ModelException;

    void delete_member_from_lockgroup(int lockgroup_id, int lock_id) throws ModelException;

    WeekProfileTimeMap get_timemap_for_weekprofile(int profile_id) throws ModelException;

    AnswerToCheckPrecondition check_new_weekprofilename_precondition(String new_name) throws ModelException;

    void rename_weekprofile(int profile_id, String new_profilename) throws ModelException;

    void insert_weekprofile(String new_profilename) throws ModelException;

    void set_timemap_for_weekprofile(int weekprofile_id, WeekProfileTimeMap time_map) throws ModelException;

    void delete_weekprofile(int weekprofile_id) throws ModelException;

    AnswerToCheckPrecondition check_new_lockdays_profilename_precondition(String new_profilename) throws ModelException;

    void rename_lockdaysprofile(int profile_id, String new_name) throws ModelException;

    void insert_lockdaysprofile(String new_profilename) throws ModelException;

    void delete_lockdaysprofile(int option_id) throws ModelException;

    /**
     * Only this date call takes the date alone; the other two address a profile by option_id or a
     * date by date_id.
     */
    void update_lockdaysprofiles_date(LockDaysDate date) throws ModelException;

    void insert_lockdaysprofiles_date(int option_id, LockDaysDate date) throws ModelException;

    void delete_lockdaysprofiles_date(int date_id) throws ModelException;

    /**
     * Insert takes the person id separately, while update and delete take only the permission.
     * Only update and delete appear in Controllable.
     */
    void insert_person_lock_permission(int person_Id, Person_Lock_Permission permission) throws ModelException;

    void update_person_lock_permission(Person_Lock_Permission new_permission) throws ModelException;

    void delete_person_lock_permission(Person_Lock_Permission loeschung_permission) throws ModelException;

    ArrayList get_persons_ids_for_lock(int lock_id) throws ModelException;
}
