/*
 * Enumerates five placements: top, centre, bottom and the two sides.
 */
package com.ixroto.base.view.ycDialog

enum class DialogLocal {
    TOP,
    CENTER,
    BOTTOM,
    LEFT,
    RIGHT
}
