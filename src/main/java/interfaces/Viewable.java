package interfaces;

import java.util.Locale;

/**
 * Die Oberflaeche (View), die der Aufrufer an AbstractControl uebergibt.
 */
public interface Viewable {

    /**
     * Called with the language setting's locale before open_main_window.
     */
    void setLocale(Locale locale);

    void open_main_window();
}
