/*
 * Empty medium type handed through person calls, equal only to itself.
 */
package interfaces.container;

public class Medium {
}
