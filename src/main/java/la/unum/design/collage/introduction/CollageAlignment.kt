/*
 * Lists the alignment values a CollageItem can carry, FULL included.
 */
package la.unum.design.collage.introduction

enum class CollageAlignment {
    LEFT,
    CENTER,
    RIGHT,
    FULL
}
