package exceptions;

/**
 * Fehler des Modells, z.B. beim Lesen oder Schreiben der .sec Datei.
 */
public class ModelException extends Exception {

    /**
     * The message reaches callers through the control unchanged.
     */
    public ModelException(String message) {
        super(message);
    }
}
