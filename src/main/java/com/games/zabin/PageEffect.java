/*
 * Ten page-effect constants, from CURL to WAVE; their declaration order sets each ordinal() from 0
 * to 9.
 */
package com.games.zabin;

public enum PageEffect
{
    CURL       ,
    TWIRL      ,
    ZIPPER     ,
    FADE       ,
    FLY        ,
    REVERSE_FLY,
    FLIP       ,
    CARDS      ,
    GROW       ,
    WAVE      
}
