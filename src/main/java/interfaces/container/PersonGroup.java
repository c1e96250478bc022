/*
 * Empty group type that Modelable.get_group returns for a person id.
 */
package interfaces.container;

public class PersonGroup {
}
