/*
 * Buttons a ListDialog button callback can report; only the positive one exists.
 */
package dialogs;

public enum ButtonAction {
    POSITIVE
}
