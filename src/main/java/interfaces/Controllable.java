/*
 * Declares the controller calls that mirror Modelable methods of the same name and parameters,
 * plus get_SEC_FileFilter, which has no model counterpart. The tests expect the implementing
 * control to pass each mirrored call to the model with the same arguments and to return its answer
 * unchanged. A ModelException thrown by the model reaches the caller with its message intact.
 */
package interfaces;

import exceptions.ModelException;

import interfaces.container.AnswerToCheckPrecondition;
import interfaces.container.Person_Lock_Permission;

import java.io.File;
import java.util.ArrayList;

import javax.swing.filechooser.FileFilter;

/**
 * Die Steuerung (Controller) von SKM; AbstractControl implementiert sie.
 */
public interface Controllable {

    /**
     * The int result is the model's open_mandant result, returned unchanged.
     */
    int open_mandant(File mandants_file_path, String username, String password, String file_password) throws ModelException;

    void open_new_mandant(String filename) throws ModelException;

    void close_mandant() throws ModelException;

    /**
     * Per the test, the filter accepts directories and names ending in .sec in any letter case,
     * returns false for null, and describes itself as "SKM Mandantendateien (*.sec)".
     */
    FileFilter get_SEC_FileFilter();

    void mandant_save_as(File new_mandants_file_path) throws ModelException;

    void mandant_save() throws ModelException;

    String get_mandants_password();

    void set_mandants_password(String stammdaten_password);

    void set_readonly_mode(boolean read_only_mode);

    boolean is_readonly_mode();

    int get_max_amount_persons();

    int get_max_amount_keys();

    int get_max_amount_masterkeys();

    int mandant_have_locks() throws ModelException;

    /**
     * The two overloads differ only in criteria count, 7 and 14 parameters. Modelable also has a
     * 6-parameter form that is not offered here.
     */
    void set_person_filter(boolean connectivity, String persons_number, String persons_forename, String persons_name, String persons_medium_name, String persons_activated, String persons_groupname);

    void set_person_filter(boolean connectivity, String persons_number, String persons_forename, String persons_name, String persons_medium_name, String persons_activated, String persons_groupname, String person_abt, String person_ko_st, String person_plz, String person_ort, String person_tel_nr, String person_email, String person_notiz);

    /**
     * The Boolean criteria are boxed and may be null; the test shows null passing to the model
     * unchanged.
     */
    void set_lock_filter(boolean connectivity, String lock_nr, String lock_name, String amount_memory, Boolean have_timefunctions, Boolean isEMAcompatible, Boolean prog_key_assigned, Boolean is_multirow, Boolean initialized, Boolean datas_are_modified, Boolean datas_are_loaded, String group_id);

    ArrayList get_list_of_access_keys(boolean have_show_free_key_choice_options, boolean have_show_assigned_key_choice_options, boolean have_show_deactivated_key_choice_options, byte sort_by) throws ModelException;

    /**
     * The byte arrays are forwarded as the same objects, not as copies.
     */
    AnswerToCheckPrecondition check_new_key_precondition(byte[] transponder_inner_nr) throws ModelException;

    void insert_key(String key_name, byte[] transponder_inner_nr, byte[] new_random, byte[] replay_to_new_Random, MediumTypable medium) throws ModelException;

    void rename_key(int key_id, String new_name) throws ModelException;

    void update_person_lock_permission(Person_Lock_Permission new_permission) throws ModelException;

    void delete_person_lock_permission(Person_Lock_Permission loeschung_permission) throws ModelException;
}
