/*
 * Three load states; their ordinals follow declaration order, from NONE 0 to COMPLETED 2.
 */
package ui.progress;

public enum LoadState {
    NONE,
    STARTED,
    COMPLETED
}
