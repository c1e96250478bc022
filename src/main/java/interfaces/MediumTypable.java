package interfaces;

/**
 * Typ eines Mediums (Schluessel, Generalschluessel); der Aufrufer uebergibt ihn.
 */
public interface MediumTypable {
}
