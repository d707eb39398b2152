/*
 * Mutable holder for a single float scale value, built only from within its package.
 */
package com.games.zabin;

final class ScrollRatio
{
    public float scale;

    ScrollRatio()
    {
    }
}
