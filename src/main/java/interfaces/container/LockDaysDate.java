/*
 * Empty date entry of a lockday profile, equal only to itself.
 */
package interfaces.container;

public class LockDaysDate {
}
