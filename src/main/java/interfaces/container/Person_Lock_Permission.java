/*
 * Empty permission type; insert, update and delete pass it through unchanged.
 */
package interfaces.container;

public class Person_Lock_Permission {
}
