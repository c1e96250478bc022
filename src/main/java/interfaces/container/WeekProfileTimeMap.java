/*
 * Empty time map, read and written per week profile id.
 */
package interfaces.container;

public class WeekProfileTimeMap {
}
