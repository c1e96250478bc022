/*
 * Empty answer type returned by every precondition check in Modelable.
 */
package interfaces.container;

public class AnswerToCheckPrecondition {
}
