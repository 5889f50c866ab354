/*
 * Names the layer edges that a handle's move gesture drags.
 */
package la.unum.design.grid.view.colage

enum class Side {
    Left,
    Top,
    Right,
    Bottom,
}
